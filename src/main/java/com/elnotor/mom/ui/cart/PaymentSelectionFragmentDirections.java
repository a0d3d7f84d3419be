/*
 * Describes the two navigation moves out of the payment selection screen for AndroidX Navigation.
 * One static method returns a plain action to the cart list that carries no arguments. The other
 * builds an ActionPaymentSelectionFragmentToOrderSummeryFragment holding six required strings.
 * That object keeps its values in a map, lets callers replace any of them through chained setters,
 * and copies them into a Bundle in getArguments when a NavController navigates with it. Its
 * equals, hashCode and toString read the same map, so two actions with equal strings and the same
 * action id compare equal.
 */
package com.elnotor.mom.ui.cart;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.elnotor.mom.R;

import java.util.HashMap;

/**
 * Static entry points for leaving the payment selection screen; each returns a NavDirections that
 * a NavController can navigate with.
 */
public class PaymentSelectionFragmentDirections {
  /**
   * Private, so the class is used only through its static methods.
   */
  private PaymentSelectionFragmentDirections() {
  }

  /**
   * This is the only way to create the order-summary action, since its constructor is private; a
   * null in any of the six strings throws IllegalArgumentException before an object is returned.
   */
  @NonNull
  public static ActionPaymentSelectionFragmentToOrderSummeryFragment actionPaymentSelectionFragmentToOrderSummeryFragment(
      @NonNull String estimateShippingMethods, @NonNull String paymentMethods,
      @NonNull String shippingAddress, @NonNull String billingAddress, @NonNull String userEmail,
      @NonNull String selectedShipping) {
    return new ActionPaymentSelectionFragmentToOrderSummeryFragment(estimateShippingMethods, paymentMethods, shippingAddress, billingAddress, userEmail, selectedShipping);
  }

  /**
   * Returns an action that carries only the destination id, so the cart list receives an empty
   * arguments bundle.
   */
  @NonNull
  public static NavDirections actionPaymentSelectionFragmentToCartListFragment() {
    return new ActionOnlyNavDirections(R.id.action_paymentSelectionFragment_to_CartListFragment);
  }

  /**
   * Carries the six strings for the order-summary move; one map is the store that the setters
   * write, the getters read and getArguments copies into a Bundle.
   */
  public static class ActionPaymentSelectionFragmentToOrderSummeryFragment implements NavDirections {
    /**
     * Raw map keyed by argument name with String values, so the getters cast on the way out; the
     * constructor fills all six keys before it returns.
     */
    private final HashMap arguments = new HashMap();

    private ActionPaymentSelectionFragmentToOrderSummeryFragment(
        @NonNull String estimateShippingMethods, @NonNull String paymentMethods,
        @NonNull String shippingAddress, @NonNull String billingAddress, @NonNull String userEmail,
        @NonNull String selectedShipping) {
      // Each argument is checked and then stored in turn, so with two nulls, for example
      // paymentMethods and userEmail, the exception names paymentMethods, the first one reached.
      if (estimateShippingMethods == null) {
        throw new IllegalArgumentException("Argument \"estimateShippingMethods\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("estimateShippingMethods", estimateShippingMethods);
      if (paymentMethods == null) {
        throw new IllegalArgumentException("Argument \"paymentMethods\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentMethods", paymentMethods);
      if (shippingAddress == null) {
        throw new IllegalArgumentException("Argument \"shippingAddress\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("shippingAddress", shippingAddress);
      if (billingAddress == null) {
        throw new IllegalArgumentException("Argument \"billingAddress\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("billingAddress", billingAddress);
      if (userEmail == null) {
        throw new IllegalArgumentException("Argument \"userEmail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userEmail", userEmail);
      if (selectedShipping == null) {
        throw new IllegalArgumentException("Argument \"selectedShipping\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedShipping", selectedShipping);
    }

    /**
     * Setters overwrite one entry and return this so calls chain, e.g.
     * action.setUserEmail(a).setBillingAddress(b); a null still throws, which keeps every key
     * mapped to a non-null String.
     */
    @NonNull
    public ActionPaymentSelectionFragmentToOrderSummeryFragment setEstimateShippingMethods(
        @NonNull String estimateShippingMethods) {
      if (estimateShippingMethods == null) {
        throw new IllegalArgumentException("Argument \"estimateShippingMethods\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("estimateShippingMethods", estimateShippingMethods);
      return this;
    }

    @NonNull
    public ActionPaymentSelectionFragmentToOrderSummeryFragment setPaymentMethods(
        @NonNull String paymentMethods) {
      if (paymentMethods == null) {
        throw new IllegalArgumentException("Argument \"paymentMethods\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentMethods", paymentMethods);
      return this;
    }

    @NonNull
    public ActionPaymentSelectionFragmentToOrderSummeryFragment setShippingAddress(
        @NonNull String shippingAddress) {
      if (shippingAddress == null) {
        throw new IllegalArgumentException("Argument \"shippingAddress\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("shippingAddress", shippingAddress);
      return this;
    }

    @NonNull
    public ActionPaymentSelectionFragmentToOrderSummeryFragment setBillingAddress(
        @NonNull String billingAddress) {
      if (billingAddress == null) {
        throw new IllegalArgumentException("Argument \"billingAddress\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("billingAddress", billingAddress);
      return this;
    }

    @NonNull
    public ActionPaymentSelectionFragmentToOrderSummeryFragment setUserEmail(
        @NonNull String userEmail) {
      if (userEmail == null) {
        throw new IllegalArgumentException("Argument \"userEmail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userEmail", userEmail);
      return this;
    }

    @NonNull
    public ActionPaymentSelectionFragmentToOrderSummeryFragment setSelectedShipping(
        @NonNull String selectedShipping) {
      if (selectedShipping == null) {
        throw new IllegalArgumentException("Argument \"selectedShipping\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedShipping", selectedShipping);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Copies each present entry into a new Bundle under the same key names; because the
      // constructor maps all six keys, every check passes and the bundle always holds six strings,
      // and a fresh Bundle is built on each call.
      Bundle __result = new Bundle();
      if (arguments.containsKey("estimateShippingMethods")) {
        String estimateShippingMethods = (String) arguments.get("estimateShippingMethods");
        __result.putString("estimateShippingMethods", estimateShippingMethods);
      }
      if (arguments.containsKey("paymentMethods")) {
        String paymentMethods = (String) arguments.get("paymentMethods");
        __result.putString("paymentMethods", paymentMethods);
      }
      if (arguments.containsKey("shippingAddress")) {
        String shippingAddress = (String) arguments.get("shippingAddress");
        __result.putString("shippingAddress", shippingAddress);
      }
      if (arguments.containsKey("billingAddress")) {
        String billingAddress = (String) arguments.get("billingAddress");
        __result.putString("billingAddress", billingAddress);
      }
      if (arguments.containsKey("userEmail")) {
        String userEmail = (String) arguments.get("userEmail");
        __result.putString("userEmail", userEmail);
      }
      if (arguments.containsKey("selectedShipping")) {
        String selectedShipping = (String) arguments.get("selectedShipping");
        __result.putString("selectedShipping", selectedShipping);
      }
      return __result;
    }

    /**
     * Getters read straight from the map and never return null, because every path that stores a
     * value rejects null first.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getEstimateShippingMethods() {
      return (String) arguments.get("estimateShippingMethods");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPaymentMethods() {
      return (String) arguments.get("paymentMethods");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getShippingAddress() {
      return (String) arguments.get("shippingAddress");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBillingAddress() {
      return (String) arguments.get("billingAddress");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUserEmail() {
      return (String) arguments.get("userEmail");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSelectedShipping() {
      return (String) arguments.get("selectedShipping");
    }

    @Override
    public int getActionId() {
      // Identifies this action in the navigation graph; equals and hashCode fold it in alongside
      // the six strings.
      return R.id.action_paymentSelectionFragment_to_orderSummeryFragment;
    }

    @Override
    public boolean equals(Object object) {
      // Equal only to an object of exactly this class; for each key it first compares whether the
      // key is present on both sides, then the values with a null-safe equals, and last the action
      // id.
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPaymentSelectionFragmentToOrderSummeryFragment that = (ActionPaymentSelectionFragmentToOrderSummeryFragment) object;
      if (arguments.containsKey("estimateShippingMethods") != that.arguments.containsKey("estimateShippingMethods")) {
        return false;
      }
      if (getEstimateShippingMethods() != null ? !getEstimateShippingMethods().equals(that.getEstimateShippingMethods()) : that.getEstimateShippingMethods() != null) {
        return false;
      }
      if (arguments.containsKey("paymentMethods") != that.arguments.containsKey("paymentMethods")) {
        return false;
      }
      if (getPaymentMethods() != null ? !getPaymentMethods().equals(that.getPaymentMethods()) : that.getPaymentMethods() != null) {
        return false;
      }
      if (arguments.containsKey("shippingAddress") != that.arguments.containsKey("shippingAddress")) {
        return false;
      }
      if (getShippingAddress() != null ? !getShippingAddress().equals(that.getShippingAddress()) : that.getShippingAddress() != null) {
        return false;
      }
      if (arguments.containsKey("billingAddress") != that.arguments.containsKey("billingAddress")) {
        return false;
      }
      if (getBillingAddress() != null ? !getBillingAddress().equals(that.getBillingAddress()) : that.getBillingAddress() != null) {
        return false;
      }
      if (arguments.containsKey("userEmail") != that.arguments.containsKey("userEmail")) {
        return false;
      }
      if (getUserEmail() != null ? !getUserEmail().equals(that.getUserEmail()) : that.getUserEmail() != null) {
        return false;
      }
      if (arguments.containsKey("selectedShipping") != that.arguments.containsKey("selectedShipping")) {
        return false;
      }
      if (getSelectedShipping() != null ? !getSelectedShipping().equals(that.getSelectedShipping()) : that.getSelectedShipping() != null) {
        return false;
      }
      // The id is compared as well, which keeps equals in step with hashCode, since hashCode also
      // mixes in the id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Starts at 1 and folds each value in as result = 31 * result + hash, counting a null as 0;
      // e.g. if every string hashed to 0, the result would be 31^7 plus the action id, wrapped to
      // int range on overflow.
      int result = 1;
      result = 31 * result + (getEstimateShippingMethods() != null ? getEstimateShippingMethods().hashCode() : 0);
      result = 31 * result + (getPaymentMethods() != null ? getPaymentMethods().hashCode() : 0);
      result = 31 * result + (getShippingAddress() != null ? getShippingAddress().hashCode() : 0);
      result = 31 * result + (getBillingAddress() != null ? getBillingAddress().hashCode() : 0);
      result = 31 * result + (getUserEmail() != null ? getUserEmail().hashCode() : 0);
      result = 31 * result + (getSelectedShipping() != null ? getSelectedShipping().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces text such as
      // ActionPaymentSelectionFragmentToOrderSummeryFragment(actionId=N){estimateShippingMethods=...,
      // paymentMethods=..., ...}, listing the values in constructor order.
      return "ActionPaymentSelectionFragmentToOrderSummeryFragment(actionId=" + getActionId() + "){"
          + "estimateShippingMethods=" + getEstimateShippingMethods()
          + ", paymentMethods=" + getPaymentMethods()
          + ", shippingAddress=" + getShippingAddress()
          + ", billingAddress=" + getBillingAddress()
          + ", userEmail=" + getUserEmail()
          + ", selectedShipping=" + getSelectedShipping()
          + "}";
    }
  }
}
