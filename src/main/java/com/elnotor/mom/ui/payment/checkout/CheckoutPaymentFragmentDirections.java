/*
 * Provides the navigation actions that leave the checkout payment screen: one to the order
 * confirmation screen that carries a required orderId, and one back to the cart list that carries
 * no arguments. The class has a private constructor, so callers only use its static factory
 * methods. The orderId action keeps its value in a map, turns it into a Bundle on request and
 * includes the action id in equals and hashCode.
 */
package com.elnotor.mom.ui.payment.checkout;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.elnotor.mom.R;

import java.util.HashMap;

public class CheckoutPaymentFragmentDirections {
  private CheckoutPaymentFragmentDirections() {
  }

  /**
   * Rejects a null orderId through the action's constructor.
   */
  @NonNull
  public static CheckoutPaymentFragmentToOrderConfirmationFragment checkoutPaymentFragmentToOrderConfirmationFragment(
      @NonNull String orderId) {
    return new CheckoutPaymentFragmentToOrderConfirmationFragment(orderId);
  }

  /**
   * ActionOnlyNavDirections holds only the action id, so this action passes an empty arguments
   * bundle.
   */
  @NonNull
  public static NavDirections checkoutPaymentFragmentToCartListFragment() {
    return new ActionOnlyNavDirections(R.id.checkoutPaymentFragment_to_CartListFragment);
  }

  public static class CheckoutPaymentFragmentToOrderConfirmationFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from the factory method. The orderId key is therefore always
     * present from construction on.
     */
    @SuppressWarnings("unchecked")
    private CheckoutPaymentFragmentToOrderConfirmationFragment(@NonNull String orderId) {
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderId", orderId);
    }

    /**
     * Replaces the id in place and returns the same object. Because hashCode depends on orderId,
     * changing it also changes the hash.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public CheckoutPaymentFragmentToOrderConfirmationFragment setOrderId(@NonNull String orderId) {
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderId", orderId);
      return this;
    }

    /**
     * Builds a new Bundle on each call from the current orderId.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("orderId")) {
        String orderId = (String) arguments.get("orderId");
        __result.putString("orderId", orderId);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOrderId() {
      return (String) arguments.get("orderId");
    }

    @Override
    public int getActionId() {
      return R.id.checkoutPaymentFragment_to_orderConfirmationFragment;
    }

    /**
     * Two actions are equal only when both the orderId and the action id match.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      CheckoutPaymentFragmentToOrderConfirmationFragment that = (CheckoutPaymentFragmentToOrderConfirmationFragment) object;
      if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
        return false;
      }
      if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Combines the orderId hash and then the action id. Starting from 1 this is 31*(31 +
     * orderIdHash) + actionId, with a null orderId counted as 0.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "CheckoutPaymentFragmentToOrderConfirmationFragment(actionId=" + getActionId() + "){"
          + "orderId=" + getOrderId()
          + "}";
    }
  }
}
