/*
 * Declares one method that receives an OrderSummeryFragment for member injection.
 */
package com.elnotor.mom.ui.cart;

public interface OrderSummeryFragment_GeneratedInjector {
    void injectOrderSummeryFragment(OrderSummeryFragment fragment);
}
