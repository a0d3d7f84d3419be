/*
 * Holds the payment transaction endpoint, the "&" and "=" separators for key=value parameters, and
 * one mutable static flag.
 */
package com.elnotor.mom.ui.payment.ccavenue.utility;

public class Constants {

    public static final String TRANS_URL = "https://secure.ccavenue.ae/transaction/initTrans";

    public static final String PARAMETER_SEP = "&";
    public static final String PARAMETER_EQUALS = "=";

    public static boolean IS_ABOUT_US = false;

}
