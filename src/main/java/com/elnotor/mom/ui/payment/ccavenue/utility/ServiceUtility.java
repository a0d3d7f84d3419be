package com.elnotor.mom.ui.payment.ccavenue.utility;

/**
 * Small helpers for building the CCAvenue form posts.
 */
public class ServiceUtility {

    /**
     * Null becomes "", anything else is returned as it is.
     */
    public static Object chkNull(Object pData) {
        return pData == null ? "" : pData;
    }

    /**
     * Gives "key=value&", or "" when the value is missing.
     */
    public static String addToPostParams(String paramKey, String paramValue) {
        if (paramValue == null) return "";
        return paramKey + Constants.PARAMETER_EQUALS + paramValue + Constants.PARAMETER_SEP;
    }
}
