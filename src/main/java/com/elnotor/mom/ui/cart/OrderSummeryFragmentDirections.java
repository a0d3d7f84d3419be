/*
 * Builds the navigation requests that leave the order-summary screen: each static factory returns
 * a NavDirections object that pairs an action resource id with the arguments that destination
 * expects. Every class here that carries arguments keeps them in a private HashMap keyed by
 * argument name. It fills that map in its constructor and through chained setters, and copies it
 * into a fresh Bundle only when getArguments is called. Required parameters are checked for null
 * on entry, so a missing value fails with IllegalArgumentException when the direction is built
 * rather than later. equals, hashCode and toString all read through the same getters, so two
 * directions are equal only when they hold the same keys, the same values and the same action id.
 */
package com.elnotor.mom.ui.cart;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.elnotor.mom.R;
import com.elnotor.mom.data.model.request.CreateOrder;
import com.elnotor.mom.data.model.response.MOEngageDataItems;
import com.elnotor.mom.data.model.response.OrderResponse;
import com.elnotor.mom.ui.payment.tabby.model.PaymentParams;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Serves only as a namespace. Callers obtain direction objects through the static factories below,
 * can adjust them through the returned object's setters, and then hand them to navigation.
 */
public class OrderSummeryFragmentDirections {
  /**
   * The private constructor stops instances from being created, so every member is reached
   * statically.
   */
  private OrderSummeryFragmentDirections() {
  }

  /**
   * Needs no argument class: ActionOnlyNavDirections supplies an empty Bundle, so the cart-list
   * destination receives only the action id and no values from this screen.
   */
  public static NavDirections orderSummeryFragmentToCartListFragment() {
    return new ActionOnlyNavDirections(R.id.orderSummeryFragment_to_CartListFragment);
  }

  /**
   * Only these three values are required. The address-list direction also knows isFromMyAccount
   * and isFromCreateReturn, but they stay absent from the map until their setters are called.
   */
  public static ActionOrderSummeryFragmentToAddressListFragment actionOrderSummeryFragmentToAddressListFragment(
      boolean isFromCheckout, @NonNull String paymentMethods, boolean isEditBillingAddress) {
    return new ActionOrderSummeryFragmentToAddressListFragment(isFromCheckout, paymentMethods, isEditBillingAddress);
  }

  /**
   * Takes the same seven values as the shipping-method factory but in a different order. Here
   * paymentMethods must be non-null and selectedShipping may be null. Because most parameters are
   * Strings, a call with swapped positions still compiles, so callers must follow this declared
   * order.
   */
  public static ActionOrderSummeryFragmentToPaymentSelectionFragment actionOrderSummeryFragmentToPaymentSelectionFragment(
      @NonNull String paymentMethods, boolean isFromEdit, String selectedShipping,
      @NonNull String estimateShippingMethods, @NonNull String shippingAddress,
      @NonNull String billingAddress, @NonNull String userEmail) {
    return new ActionOrderSummeryFragmentToPaymentSelectionFragment(paymentMethods, isFromEdit, selectedShipping, estimateShippingMethods, shippingAddress, billingAddress, userEmail);
  }

  /**
   * Here only the first four Strings are checked for null. Both selectedShipping and
   * paymentMethods are nullable, unlike the payment-selection factory, where paymentMethods is
   * required.
   */
  public static ActionOrderSummeryFragmentToShippingMethodFragment actionOrderSummeryFragmentToShippingMethodFragment(
      @NonNull String estimateShippingMethods, @NonNull String shippingAddress,
      @NonNull String billingAddress, @NonNull String userEmail, String selectedShipping,
      String paymentMethods, boolean isFromEdit) {
    return new ActionOrderSummeryFragmentToShippingMethodFragment(estimateShippingMethods, shippingAddress, billingAddress, userEmail, selectedShipping, paymentMethods, isFromEdit);
  }

  /**
   * All four parameters are required. Whether the two object arguments can go into a Bundle is not
   * tested here; that test runs only when getArguments builds the Bundle.
   */
  public static ActionOrderSummeryFragmentToCheckoutPaymentFragment actionOrderSummeryFragmentToCheckoutPaymentFragment(
      @NonNull CreateOrder createOrder, @NonNull MOEngageDataItems moengageData,
      @NonNull String itemIdsForMeta, @NonNull String totalForMeta) {
    return new ActionOrderSummeryFragmentToCheckoutPaymentFragment(createOrder, moengageData, itemIdsForMeta, totalForMeta);
  }

  /**
   * Six required values. The two object arguments go through the same Parcelable-or-Serializable
   * test at Bundle time as in the checkout-payment direction.
   */
  public static ActionOrderSummeryFragmentToGuestOTPVerificationForCODFragment actionOrderSummeryFragmentToGuestOTPVerificationForCODFragment(
      @NonNull String entityId, @NonNull String orderId, @NonNull MOEngageDataItems moengageData,
      @NonNull String itemIdsForMeta, @NonNull String totalForMeta,
      @NonNull OrderResponse orderResponse) {
    return new ActionOrderSummeryFragmentToGuestOTPVerificationForCODFragment(entityId, orderId, moengageData, itemIdsForMeta, totalForMeta, orderResponse);
  }

  /**
   * Carries only the order id. The returned class name has no Action prefix, unlike most others
   * here, so callers must use this exact name.
   */
  public static OrderSummeryFragmentToOrderConfirmationFragment orderSummeryFragmentToOrderConfirmationFragment(
      @NonNull String orderId) {
    return new OrderSummeryFragmentToOrderConfirmationFragment(orderId);
  }

  /**
   * Uses the same three trailing arguments as the checkout-payment factory, but replaces the order
   * object with entityId and a PaymentParams value that is stored under the key data.
   */
  public static OrderSummeryFragmentToTabbyCheckoutFragment orderSummeryFragmentToTabbyCheckoutFragment(
      @NonNull String entityId, @NonNull PaymentParams data, @NonNull MOEngageDataItems moengageData,
      @NonNull String itemIdsForMeta, @NonNull String totalForMeta) {
    return new OrderSummeryFragmentToTabbyCheckoutFragment(entityId, data, moengageData, itemIdsForMeta, totalForMeta);
  }

  /**
   * Direction to the address list. Its map always holds isFromCheckout, paymentMethods and
   * isEditBillingAddress from the constructor. isFromMyAccount and isFromCreateReturn exist only
   * after their setters run, and both the getters and getArguments treat those two as false while
   * they are absent.
   */
  public static class ActionOrderSummeryFragmentToAddressListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionOrderSummeryFragmentToAddressListFragment(boolean isFromCheckout,
        @NonNull String paymentMethods, boolean isEditBillingAddress) {
      // The boolean is autoboxed to Boolean on put. getIsFromCheckout later unboxes it, and that
      // works because this key is present from construction on and no method removes keys.
      this.arguments.put("isFromCheckout", isFromCheckout);
      // The explicit check exists because @NonNull is not enforced at run time. A null throws
      // before the constructor returns, so a half-filled map is never visible to callers.
      if (paymentMethods == null) {
        throw new IllegalArgumentException("Argument \"paymentMethods\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentMethods", paymentMethods);
      this.arguments.put("isEditBillingAddress", isEditBillingAddress);
    }

    /**
     * Each setter overwrites the previous value for its key and returns this so calls can be
     * chained, as in factory(...).setIsFromMyAccount(true).setIsFromCreateReturn(false).
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderSummeryFragmentToAddressListFragment setIsFromCheckout(boolean isFromCheckout) {
      this.arguments.put("isFromCheckout", isFromCheckout);
      return this;
    }

    /**
     * Adds a key that the constructor never sets. Even setting it to false changes equality: an
     * instance holding false is not equal to one without the key, although both produce the same
     * Bundle.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderSummeryFragmentToAddressListFragment setIsFromMyAccount(
        boolean isFromMyAccount) {
      this.arguments.put("isFromMyAccount", isFromMyAccount);
      return this;
    }

    /**
     * Applies the same null rule as the constructor, so the setter cannot clear the value and
     * paymentMethods stays non-null for the object's whole life.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderSummeryFragmentToAddressListFragment setPaymentMethods(
        @NonNull String paymentMethods) {
      if (paymentMethods == null) {
        throw new IllegalArgumentException("Argument \"paymentMethods\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentMethods", paymentMethods);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderSummeryFragmentToAddressListFragment setIsEditBillingAddress(
        boolean isEditBillingAddress) {
      this.arguments.put("isEditBillingAddress", isEditBillingAddress);
      return this;
    }

    /**
     * Like setIsFromMyAccount, this turns an absent key into a present one. Presence then counts
     * in equals, even when the value is false.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderSummeryFragmentToAddressListFragment setIsFromCreateReturn(
        boolean isFromCreateReturn) {
      this.arguments.put("isFromCreateReturn", isFromCreateReturn);
      return this;
    }

    /**
     * Builds a new Bundle on every call, so setter changes made after one call appear only in the
     * next. Each key present in the map is copied with its typed put method. For the two optional
     * flags, the else branches write an explicit false.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isFromCheckout")) {
        boolean isFromCheckout = (boolean) arguments.get("isFromCheckout");
        __result.putBoolean("isFromCheckout", isFromCheckout);
      }
      // Worked case: after the factory alone, the map has three keys but the Bundle gets five,
      // with isFromMyAccount=false and isFromCreateReturn=false supplied by these default
      // branches.
      if (arguments.containsKey("isFromMyAccount")) {
        boolean isFromMyAccount = (boolean) arguments.get("isFromMyAccount");
        __result.putBoolean("isFromMyAccount", isFromMyAccount);
      } else {
        __result.putBoolean("isFromMyAccount", false);
      }
      if (arguments.containsKey("paymentMethods")) {
        String paymentMethods = (String) arguments.get("paymentMethods");
        __result.putString("paymentMethods", paymentMethods);
      }
      if (arguments.containsKey("isEditBillingAddress")) {
        boolean isEditBillingAddress = (boolean) arguments.get("isEditBillingAddress");
        __result.putBoolean("isEditBillingAddress", isEditBillingAddress);
      }
      if (arguments.containsKey("isFromCreateReturn")) {
        boolean isFromCreateReturn = (boolean) arguments.get("isFromCreateReturn");
        __result.putBoolean("isFromCreateReturn", isFromCreateReturn);
      } else {
        __result.putBoolean("isFromCreateReturn", false);
      }
      return __result;
    }

    /**
     * The action id, not the map, tells navigation which graph action to follow. equals and
     * hashCode include it as their last term.
     */
    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_orderSummeryFragment_to_addressListFragment;
    }

    /**
     * This unboxing cast would throw NullPointerException on a missing key. It finds a value
     * because the constructor always stores isFromCheckout.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsFromCheckout() {
      return (boolean) arguments.get("isFromCheckout");
    }

    /**
     * Boolean.TRUE.equals returns false both for a missing key and for a stored false, which
     * matches the default that getArguments writes.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsFromMyAccount() {
      return Boolean.TRUE.equals(arguments.get("isFromMyAccount"));
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPaymentMethods() {
      return (String) arguments.get("paymentMethods");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsEditBillingAddress() {
      return (boolean) arguments.get("isEditBillingAddress");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromCreateReturn() {
      return Boolean.TRUE.equals(arguments.get("isFromCreateReturn"));
    }

    /**
     * For each argument, compares key presence first and the value second, then compares the
     * action id, and returns false at the first mismatch. Presence is tested apart from the value,
     * so an instance that called setIsFromCreateReturn(false) differs from one that never did,
     * even though both getters return false.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // getClass is compared instead of using instanceof, so only exact instances of this class
      // can be equal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOrderSummeryFragmentToAddressListFragment that = (ActionOrderSummeryFragmentToAddressListFragment) object;
      if (arguments.containsKey("isFromCheckout") != that.arguments.containsKey("isFromCheckout")) {
        return false;
      }
      if (getIsFromCheckout() != that.getIsFromCheckout()) {
        return false;
      }
      if (arguments.containsKey("isFromMyAccount") != that.arguments.containsKey("isFromMyAccount")) {
        return false;
      }
      if (getIsFromMyAccount() != that.getIsFromMyAccount()) {
        return false;
      }
      if (arguments.containsKey("paymentMethods") != that.arguments.containsKey("paymentMethods")) {
        return false;
      }
      // Null-tolerant String comparison: two nulls count as equal, and otherwise String.equals
      // decides.
      if (getPaymentMethods() != null ? !getPaymentMethods().equals(that.getPaymentMethods()) : that.getPaymentMethods() != null) {
        return false;
      }
      if (arguments.containsKey("isEditBillingAddress") != that.arguments.containsKey("isEditBillingAddress")) {
        return false;
      }
      if (getIsEditBillingAddress() != that.getIsEditBillingAddress()) {
        return false;
      }
      if (arguments.containsKey("isFromCreateReturn") != that.arguments.containsKey("isFromCreateReturn")) {
        return false;
      }
      if (getIsFromCreateReturn() != that.getIsFromCreateReturn()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds each getter result into a running value: multiply by 31, then add the term, with
     * booleans counting as 1 or 0, and the action id added last. With every flag false, p the
     * paymentMethods hash and a the action id, the value runs 1, 31, 961, 29791+p, 923521+31p,
     * 28629151+961p, and ends at 887503681+29791p+a, wrapping in int arithmetic. Key presence is
     * not hashed, so instances that differ only in presence share a hash while equals still
     * separates them.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsFromCheckout() ? 1 : 0);
      result = 31 * result + (getIsFromMyAccount() ? 1 : 0);
      result = 31 * result + (getPaymentMethods() != null ? getPaymentMethods().hashCode() : 0);
      result = 31 * result + (getIsEditBillingAddress() ? 1 : 0);
      result = 31 * result + (getIsFromCreateReturn() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints the getter results, so an absent optional flag shows as false and presence cannot be
     * read from this text.
     */
    @Override
    public String toString() {
      return "ActionOrderSummeryFragmentToAddressListFragment(actionId=" + getActionId() + "){"
          + "isFromCheckout=" + getIsFromCheckout()
          + ", isFromMyAccount=" + getIsFromMyAccount()
          + ", paymentMethods=" + getPaymentMethods()
          + ", isEditBillingAddress=" + getIsEditBillingAddress()
          + ", isFromCreateReturn=" + getIsFromCreateReturn()
          + "}";
    }
  }

  /**
   * Direction to the payment-selection screen. The constructor writes all seven keys and no method
   * removes any, so presence never differs between instances. Only selectedShipping may hold null.
   */
  public static class ActionOrderSummeryFragmentToPaymentSelectionFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Checks and puts alternate in parameter order, so the first null among the five required
     * Strings decides which message is thrown. isFromEdit and selectedShipping are stored without
     * any check.
     */
    private ActionOrderSummeryFragmentToPaymentSelectionFragment(@NonNull String paymentMethods,
        boolean isFromEdit, String selectedShipping, @NonNull String estimateShippingMethods,
        @NonNull String shippingAddress, @NonNull String billingAddress,
        @NonNull String userEmail) {
      if (paymentMethods == null) {
        throw new IllegalArgumentException("Argument \"paymentMethods\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentMethods", paymentMethods);
      this.arguments.put("isFromEdit", isFromEdit);
      // A null selectedShipping is stored as a real entry: containsKey returns true, and
      // getArguments writes the key with a null value.
      this.arguments.put("selectedShipping", selectedShipping);
      if (estimateShippingMethods == null) {
        throw new IllegalArgumentException("Argument \"estimateShippingMethods\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("estimateShippingMethods", estimateShippingMethods);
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
    }

    /**
     * Setters for required Strings repeat the constructor's null check, so no chain of setters can
     * put null under those keys.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderSummeryFragmentToPaymentSelectionFragment setPaymentMethods(
        @NonNull String paymentMethods) {
      if (paymentMethods == null) {
        throw new IllegalArgumentException("Argument \"paymentMethods\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentMethods", paymentMethods);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderSummeryFragmentToPaymentSelectionFragment setIsFromEdit(boolean isFromEdit) {
      this.arguments.put("isFromEdit", isFromEdit);
      return this;
    }

    /**
     * The only setter in this class that accepts null. Passing null keeps the key present with a
     * null value instead of removing it.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderSummeryFragmentToPaymentSelectionFragment setSelectedShipping(
        String selectedShipping) {
      this.arguments.put("selectedShipping", selectedShipping);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderSummeryFragmentToPaymentSelectionFragment setEstimateShippingMethods(
        @NonNull String estimateShippingMethods) {
      if (estimateShippingMethods == null) {
        throw new IllegalArgumentException("Argument \"estimateShippingMethods\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("estimateShippingMethods", estimateShippingMethods);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderSummeryFragmentToPaymentSelectionFragment setShippingAddress(
        @NonNull String shippingAddress) {
      if (shippingAddress == null) {
        throw new IllegalArgumentException("Argument \"shippingAddress\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("shippingAddress", shippingAddress);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderSummeryFragmentToPaymentSelectionFragment setBillingAddress(
        @NonNull String billingAddress) {
      if (billingAddress == null) {
        throw new IllegalArgumentException("Argument \"billingAddress\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("billingAddress", billingAddress);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderSummeryFragmentToPaymentSelectionFragment setUserEmail(
        @NonNull String userEmail) {
      if (userEmail == null) {
        throw new IllegalArgumentException("Argument \"userEmail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userEmail", userEmail);
      return this;
    }

    /**
     * Every key is present after construction, so every branch here runs. Strings go through
     * putString and the flag through putBoolean, in the constructor's parameter order.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("paymentMethods")) {
        String paymentMethods = (String) arguments.get("paymentMethods");
        __result.putString("paymentMethods", paymentMethods);
      }
      if (arguments.containsKey("isFromEdit")) {
        boolean isFromEdit = (boolean) arguments.get("isFromEdit");
        __result.putBoolean("isFromEdit", isFromEdit);
      }
      // When selectedShipping is null, putString records the key with a null value, so the Bundle
      // contains the key and reading it returns null.
      if (arguments.containsKey("selectedShipping")) {
        String selectedShipping = (String) arguments.get("selectedShipping");
        __result.putString("selectedShipping", selectedShipping);
      }
      if (arguments.containsKey("estimateShippingMethods")) {
        String estimateShippingMethods = (String) arguments.get("estimateShippingMethods");
        __result.putString("estimateShippingMethods", estimateShippingMethods);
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
      return __result;
    }

    /**
     * The id is fixed for this class, so any two instances agree on it, and the final comparison
     * in equals only matters against a different class.
     */
    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_orderSummeryFragment_to_paymentSelectionFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPaymentMethods() {
      return (String) arguments.get("paymentMethods");
    }

    /**
     * The unboxing cast finds a value because the constructor always stores isFromEdit.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsFromEdit() {
      return (boolean) arguments.get("isFromEdit");
    }

    @SuppressWarnings("unchecked")
    public String getSelectedShipping() {
      return (String) arguments.get("selectedShipping");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEstimateShippingMethods() {
      return (String) arguments.get("estimateShippingMethods");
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

    /**
     * Follows the same pattern as the address-list equals. Because all seven keys are always
     * present here, the presence tests never differ, and the result depends only on the values and
     * the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOrderSummeryFragmentToPaymentSelectionFragment that = (ActionOrderSummeryFragmentToPaymentSelectionFragment) object;
      if (arguments.containsKey("paymentMethods") != that.arguments.containsKey("paymentMethods")) {
        return false;
      }
      if (getPaymentMethods() != null ? !getPaymentMethods().equals(that.getPaymentMethods()) : that.getPaymentMethods() != null) {
        return false;
      }
      if (arguments.containsKey("isFromEdit") != that.arguments.containsKey("isFromEdit")) {
        return false;
      }
      if (getIsFromEdit() != that.getIsFromEdit()) {
        return false;
      }
      if (arguments.containsKey("selectedShipping") != that.arguments.containsKey("selectedShipping")) {
        return false;
      }
      // Handles the one nullable value: null against null counts as equal, and null against a
      // String does not.
      if (getSelectedShipping() != null ? !getSelectedShipping().equals(that.getSelectedShipping()) : that.getSelectedShipping() != null) {
        return false;
      }
      if (arguments.containsKey("estimateShippingMethods") != that.arguments.containsKey("estimateShippingMethods")) {
        return false;
      }
      if (getEstimateShippingMethods() != null ? !getEstimateShippingMethods().equals(that.getEstimateShippingMethods()) : that.getEstimateShippingMethods() != null) {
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * A null String contributes 0 at its position, and the flag contributes 1 or 0. Two instances
     * that differ only in isFromEdit differ by 31 raised to the number of later steps, here six,
     * so by 31^6 = 887503681, which still fits in an int.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPaymentMethods() != null ? getPaymentMethods().hashCode() : 0);
      result = 31 * result + (getIsFromEdit() ? 1 : 0);
      result = 31 * result + (getSelectedShipping() != null ? getSelectedShipping().hashCode() : 0);
      result = 31 * result + (getEstimateShippingMethods() != null ? getEstimateShippingMethods().hashCode() : 0);
      result = 31 * result + (getShippingAddress() != null ? getShippingAddress().hashCode() : 0);
      result = 31 * result + (getBillingAddress() != null ? getBillingAddress().hashCode() : 0);
      result = 31 * result + (getUserEmail() != null ? getUserEmail().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * String concatenation renders a null selectedShipping as the text null.
     */
    @Override
    public String toString() {
      return "ActionOrderSummeryFragmentToPaymentSelectionFragment(actionId=" + getActionId() + "){"
          + "paymentMethods=" + getPaymentMethods()
          + ", isFromEdit=" + getIsFromEdit()
          + ", selectedShipping=" + getSelectedShipping()
          + ", estimateShippingMethods=" + getEstimateShippingMethods()
          + ", shippingAddress=" + getShippingAddress()
          + ", billingAddress=" + getBillingAddress()
          + ", userEmail=" + getUserEmail()
          + "}";
    }
  }

  /**
   * Direction to the shipping-method screen. It carries the same seven keys as the
   * payment-selection direction in another order. The two address Strings and the two other
   * leading Strings are required, while selectedShipping and paymentMethods are optional.
   */
  public static class ActionOrderSummeryFragmentToShippingMethodFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The four required values are checked before anything optional is stored, so a null among the
     * first four parameters throws before selectedShipping, paymentMethods and isFromEdit reach
     * the map.
     */
    private ActionOrderSummeryFragmentToShippingMethodFragment(
        @NonNull String estimateShippingMethods, @NonNull String shippingAddress,
        @NonNull String billingAddress, @NonNull String userEmail, String selectedShipping,
        String paymentMethods, boolean isFromEdit) {
      if (estimateShippingMethods == null) {
        throw new IllegalArgumentException("Argument \"estimateShippingMethods\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("estimateShippingMethods", estimateShippingMethods);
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
      this.arguments.put("selectedShipping", selectedShipping);
      // Unlike the address-list and payment-selection directions, this one accepts a null
      // paymentMethods and stores it as a present key with a null value.
      this.arguments.put("paymentMethods", paymentMethods);
      this.arguments.put("isFromEdit", isFromEdit);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderSummeryFragmentToShippingMethodFragment setEstimateShippingMethods(
        @NonNull String estimateShippingMethods) {
      if (estimateShippingMethods == null) {
        throw new IllegalArgumentException("Argument \"estimateShippingMethods\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("estimateShippingMethods", estimateShippingMethods);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderSummeryFragmentToShippingMethodFragment setShippingAddress(
        @NonNull String shippingAddress) {
      if (shippingAddress == null) {
        throw new IllegalArgumentException("Argument \"shippingAddress\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("shippingAddress", shippingAddress);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderSummeryFragmentToShippingMethodFragment setBillingAddress(
        @NonNull String billingAddress) {
      if (billingAddress == null) {
        throw new IllegalArgumentException("Argument \"billingAddress\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("billingAddress", billingAddress);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderSummeryFragmentToShippingMethodFragment setUserEmail(
        @NonNull String userEmail) {
      if (userEmail == null) {
        throw new IllegalArgumentException("Argument \"userEmail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userEmail", userEmail);
      return this;
    }

    /**
     * Both nullable setters keep the key present when given null, so later equals and getArguments
     * calls still see it.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderSummeryFragmentToShippingMethodFragment setSelectedShipping(
        String selectedShipping) {
      this.arguments.put("selectedShipping", selectedShipping);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderSummeryFragmentToShippingMethodFragment setPaymentMethods(
        String paymentMethods) {
      this.arguments.put("paymentMethods", paymentMethods);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderSummeryFragmentToShippingMethodFragment setIsFromEdit(boolean isFromEdit) {
      this.arguments.put("isFromEdit", isFromEdit);
      return this;
    }

    /**
     * Copies keys in constructor order. Since all seven are always stored, every branch runs, and
     * the two nullable Strings may enter the Bundle as null values.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("estimateShippingMethods")) {
        String estimateShippingMethods = (String) arguments.get("estimateShippingMethods");
        __result.putString("estimateShippingMethods", estimateShippingMethods);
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
      if (arguments.containsKey("paymentMethods")) {
        String paymentMethods = (String) arguments.get("paymentMethods");
        __result.putString("paymentMethods", paymentMethods);
      }
      // isFromEdit is always present, so the Bundle always carries it; unlike the address-list
      // flags, no default branch is needed.
      if (arguments.containsKey("isFromEdit")) {
        boolean isFromEdit = (boolean) arguments.get("isFromEdit");
        __result.putBoolean("isFromEdit", isFromEdit);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_orderSummeryFragment_to_ShippingMethodFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEstimateShippingMethods() {
      return (String) arguments.get("estimateShippingMethods");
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
    public String getSelectedShipping() {
      return (String) arguments.get("selectedShipping");
    }

    /**
     * May return null, because both the constructor and setPaymentMethods accept null for this
     * key.
     */
    @SuppressWarnings("unchecked")
    public String getPaymentMethods() {
      return (String) arguments.get("paymentMethods");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromEdit() {
      return (boolean) arguments.get("isFromEdit");
    }

    /**
     * Walks the keys in constructor order. Both nullable Strings use the null-tolerant comparison,
     * so two instances holding null in both match on those terms.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOrderSummeryFragmentToShippingMethodFragment that = (ActionOrderSummeryFragmentToShippingMethodFragment) object;
      if (arguments.containsKey("estimateShippingMethods") != that.arguments.containsKey("estimateShippingMethods")) {
        return false;
      }
      if (getEstimateShippingMethods() != null ? !getEstimateShippingMethods().equals(that.getEstimateShippingMethods()) : that.getEstimateShippingMethods() != null) {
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
      if (arguments.containsKey("paymentMethods") != that.arguments.containsKey("paymentMethods")) {
        return false;
      }
      if (getPaymentMethods() != null ? !getPaymentMethods().equals(that.getPaymentMethods()) : that.getPaymentMethods() != null) {
        return false;
      }
      if (arguments.containsKey("isFromEdit") != that.arguments.containsKey("isFromEdit")) {
        return false;
      }
      if (getIsFromEdit() != that.getIsFromEdit()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Seven argument terms, then the action id. A change of d in one term's hash shifts the result
     * by d times 31 raised to the number of later steps, with int wrapping. isFromEdit sits one
     * step before the action id, so flipping it changes the result by exactly 31.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getEstimateShippingMethods() != null ? getEstimateShippingMethods().hashCode() : 0);
      result = 31 * result + (getShippingAddress() != null ? getShippingAddress().hashCode() : 0);
      result = 31 * result + (getBillingAddress() != null ? getBillingAddress().hashCode() : 0);
      result = 31 * result + (getUserEmail() != null ? getUserEmail().hashCode() : 0);
      result = 31 * result + (getSelectedShipping() != null ? getSelectedShipping().hashCode() : 0);
      result = 31 * result + (getPaymentMethods() != null ? getPaymentMethods().hashCode() : 0);
      result = 31 * result + (getIsFromEdit() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOrderSummeryFragmentToShippingMethodFragment(actionId=" + getActionId() + "){"
          + "estimateShippingMethods=" + getEstimateShippingMethods()
          + ", shippingAddress=" + getShippingAddress()
          + ", billingAddress=" + getBillingAddress()
          + ", userEmail=" + getUserEmail()
          + ", selectedShipping=" + getSelectedShipping()
          + ", paymentMethods=" + getPaymentMethods()
          + ", isFromEdit=" + getIsFromEdit()
          + "}";
    }
  }

  /**
   * Direction to the checkout-payment screen: two object arguments and two Strings, all required.
   * The map holds the object references themselves, and they are put into a Bundle only when
   * getArguments runs.
   */
  public static class ActionOrderSummeryFragmentToCheckoutPaymentFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Each value is checked just before it is stored, and the first null stops construction with a
     * message naming that argument.
     */
    private ActionOrderSummeryFragmentToCheckoutPaymentFragment(@NonNull CreateOrder createOrder,
        @NonNull MOEngageDataItems moengageData, @NonNull String itemIdsForMeta,
        @NonNull String totalForMeta) {
      if (createOrder == null) {
        throw new IllegalArgumentException("Argument \"createOrder\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("createOrder", createOrder);
      if (moengageData == null) {
        throw new IllegalArgumentException("Argument \"moengageData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("moengageData", moengageData);
      if (itemIdsForMeta == null) {
        throw new IllegalArgumentException("Argument \"itemIdsForMeta\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("itemIdsForMeta", itemIdsForMeta);
      if (totalForMeta == null) {
        throw new IllegalArgumentException("Argument \"totalForMeta\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("totalForMeta", totalForMeta);
    }

    /**
     * Stores the given reference as is, so later changes a caller makes to that CreateOrder are
     * visible through this direction.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderSummeryFragmentToCheckoutPaymentFragment setCreateOrder(
        @NonNull CreateOrder createOrder) {
      if (createOrder == null) {
        throw new IllegalArgumentException("Argument \"createOrder\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("createOrder", createOrder);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderSummeryFragmentToCheckoutPaymentFragment setMoengageData(
        @NonNull MOEngageDataItems moengageData) {
      if (moengageData == null) {
        throw new IllegalArgumentException("Argument \"moengageData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("moengageData", moengageData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderSummeryFragmentToCheckoutPaymentFragment setItemIdsForMeta(
        @NonNull String itemIdsForMeta) {
      if (itemIdsForMeta == null) {
        throw new IllegalArgumentException("Argument \"itemIdsForMeta\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("itemIdsForMeta", itemIdsForMeta);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderSummeryFragmentToCheckoutPaymentFragment setTotalForMeta(
        @NonNull String totalForMeta) {
      if (totalForMeta == null) {
        throw new IllegalArgumentException("Argument \"totalForMeta\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("totalForMeta", totalForMeta);
      return this;
    }

    /**
     * Each object argument chooses its Bundle method from its declared class, not from the runtime
     * instance. If CreateOrder implements Parcelable, putParcelable is used. Otherwise a
     * Serializable CreateOrder goes through putSerializable, and a class that is neither makes
     * this method throw UnsupportedOperationException.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("createOrder")) {
        CreateOrder createOrder = (CreateOrder) arguments.get("createOrder");
        // The outcome of the class test depends only on the type, so it is the same on every call;
        // an unsupported type fails the first time the arguments are read, never at construction.
        if (Parcelable.class.isAssignableFrom(CreateOrder.class) || createOrder == null) {
          __result.putParcelable("createOrder", (Parcelable) Parcelable.class.cast(createOrder));
        } else if (Serializable.class.isAssignableFrom(CreateOrder.class)) {
          __result.putSerializable("createOrder", (Serializable) Serializable.class.cast(createOrder));
        } else {
          // getName puts the fully qualified type in the message, so the failure names the class
          // that needs Parcelable or Serializable.
          throw new UnsupportedOperationException(CreateOrder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // The second object argument gets its own independent test. If either test throws, the
      // method exits and the partly filled Bundle is never returned.
      if (arguments.containsKey("moengageData")) {
        MOEngageDataItems moengageData = (MOEngageDataItems) arguments.get("moengageData");
        if (Parcelable.class.isAssignableFrom(MOEngageDataItems.class) || moengageData == null) {
          __result.putParcelable("moengageData", (Parcelable) Parcelable.class.cast(moengageData));
        } else if (Serializable.class.isAssignableFrom(MOEngageDataItems.class)) {
          __result.putSerializable("moengageData", (Serializable) Serializable.class.cast(moengageData));
        } else {
          throw new UnsupportedOperationException(MOEngageDataItems.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // The two String arguments need no type test and go straight through putString.
      if (arguments.containsKey("itemIdsForMeta")) {
        String itemIdsForMeta = (String) arguments.get("itemIdsForMeta");
        __result.putString("itemIdsForMeta", itemIdsForMeta);
      }
      if (arguments.containsKey("totalForMeta")) {
        String totalForMeta = (String) arguments.get("totalForMeta");
        __result.putString("totalForMeta", totalForMeta);
      }
      return __result;
    }

    /**
     * Distinct for each action; equals and hashCode both take it into account.
     */
    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_orderSummeryFragment_to_checkoutPaymentFragment;
    }

    /**
     * Returns the stored reference itself, not a copy, so mutating the result changes what later
     * getArguments, equals and hashCode calls see.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public CreateOrder getCreateOrder() {
      return (CreateOrder) arguments.get("createOrder");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MOEngageDataItems getMoengageData() {
      return (MOEngageDataItems) arguments.get("moengageData");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getItemIdsForMeta() {
      return (String) arguments.get("itemIdsForMeta");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTotalForMeta() {
      return (String) arguments.get("totalForMeta");
    }

    /**
     * Value comparison delegates to each argument's own equals. For the two object arguments,
     * equality is whatever their classes define, which is identity if they do not override equals.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOrderSummeryFragmentToCheckoutPaymentFragment that = (ActionOrderSummeryFragmentToCheckoutPaymentFragment) object;
      if (arguments.containsKey("createOrder") != that.arguments.containsKey("createOrder")) {
        return false;
      }
      if (getCreateOrder() != null ? !getCreateOrder().equals(that.getCreateOrder()) : that.getCreateOrder() != null) {
        return false;
      }
      if (arguments.containsKey("moengageData") != that.arguments.containsKey("moengageData")) {
        return false;
      }
      if (getMoengageData() != null ? !getMoengageData().equals(that.getMoengageData()) : that.getMoengageData() != null) {
        return false;
      }
      if (arguments.containsKey("itemIdsForMeta") != that.arguments.containsKey("itemIdsForMeta")) {
        return false;
      }
      if (getItemIdsForMeta() != null ? !getItemIdsForMeta().equals(that.getItemIdsForMeta()) : that.getItemIdsForMeta() != null) {
        return false;
      }
      if (arguments.containsKey("totalForMeta") != that.arguments.containsKey("totalForMeta")) {
        return false;
      }
      if (getTotalForMeta() != null ? !getTotalForMeta().equals(that.getTotalForMeta()) : that.getTotalForMeta() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * The starting 1 is multiplied by 31 five times, contributing 31^5 = 28629151 before any
     * argument hash is added. Object terms use their classes' hashCode, which should stay
     * consistent with their equals for the result to be usable in hashed collections.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCreateOrder() != null ? getCreateOrder().hashCode() : 0);
      result = 31 * result + (getMoengageData() != null ? getMoengageData().hashCode() : 0);
      result = 31 * result + (getItemIdsForMeta() != null ? getItemIdsForMeta().hashCode() : 0);
      result = 31 * result + (getTotalForMeta() != null ? getTotalForMeta().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Each object is rendered by its own toString, so the output depends on how those classes
      // describe themselves.
      return "ActionOrderSummeryFragmentToCheckoutPaymentFragment(actionId=" + getActionId() + "){"
          + "createOrder=" + getCreateOrder()
          + ", moengageData=" + getMoengageData()
          + ", itemIdsForMeta=" + getItemIdsForMeta()
          + ", totalForMeta=" + getTotalForMeta()
          + "}";
    }
  }

  /**
   * Direction to the guest OTP verification step: four Strings and two object arguments, all
   * required, with the same class-driven Bundle handling for the objects as the checkout-payment
   * direction.
   */
  public static class ActionOrderSummeryFragmentToGuestOTPVerificationForCODFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Six check-then-put pairs in parameter order. entityId and orderId are checked only for null,
     * not for content.
     */
    private ActionOrderSummeryFragmentToGuestOTPVerificationForCODFragment(
        @NonNull String entityId, @NonNull String orderId, @NonNull MOEngageDataItems moengageData,
        @NonNull String itemIdsForMeta, @NonNull String totalForMeta,
        @NonNull OrderResponse orderResponse) {
      if (entityId == null) {
        throw new IllegalArgumentException("Argument \"entityId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("entityId", entityId);
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderId", orderId);
      if (moengageData == null) {
        throw new IllegalArgumentException("Argument \"moengageData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("moengageData", moengageData);
      if (itemIdsForMeta == null) {
        throw new IllegalArgumentException("Argument \"itemIdsForMeta\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("itemIdsForMeta", itemIdsForMeta);
      if (totalForMeta == null) {
        throw new IllegalArgumentException("Argument \"totalForMeta\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("totalForMeta", totalForMeta);
      if (orderResponse == null) {
        throw new IllegalArgumentException("Argument \"orderResponse\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderResponse", orderResponse);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderSummeryFragmentToGuestOTPVerificationForCODFragment setEntityId(
        @NonNull String entityId) {
      if (entityId == null) {
        throw new IllegalArgumentException("Argument \"entityId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("entityId", entityId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderSummeryFragmentToGuestOTPVerificationForCODFragment setOrderId(
        @NonNull String orderId) {
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderId", orderId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderSummeryFragmentToGuestOTPVerificationForCODFragment setMoengageData(
        @NonNull MOEngageDataItems moengageData) {
      if (moengageData == null) {
        throw new IllegalArgumentException("Argument \"moengageData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("moengageData", moengageData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderSummeryFragmentToGuestOTPVerificationForCODFragment setItemIdsForMeta(
        @NonNull String itemIdsForMeta) {
      if (itemIdsForMeta == null) {
        throw new IllegalArgumentException("Argument \"itemIdsForMeta\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("itemIdsForMeta", itemIdsForMeta);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderSummeryFragmentToGuestOTPVerificationForCODFragment setTotalForMeta(
        @NonNull String totalForMeta) {
      if (totalForMeta == null) {
        throw new IllegalArgumentException("Argument \"totalForMeta\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("totalForMeta", totalForMeta);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderSummeryFragmentToGuestOTPVerificationForCODFragment setOrderResponse(
        @NonNull OrderResponse orderResponse) {
      if (orderResponse == null) {
        throw new IllegalArgumentException("Argument \"orderResponse\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderResponse", orderResponse);
      return this;
    }

    /**
     * Interleaves plain putString calls with the class-driven object handling. entityId and
     * orderId go in first and orderResponse last, and a failure on either object type abandons the
     * whole Bundle.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("entityId")) {
        String entityId = (String) arguments.get("entityId");
        __result.putString("entityId", entityId);
      }
      if (arguments.containsKey("orderId")) {
        String orderId = (String) arguments.get("orderId");
        __result.putString("orderId", orderId);
      }
      if (arguments.containsKey("moengageData")) {
        MOEngageDataItems moengageData = (MOEngageDataItems) arguments.get("moengageData");
        if (Parcelable.class.isAssignableFrom(MOEngageDataItems.class) || moengageData == null) {
          __result.putParcelable("moengageData", (Parcelable) Parcelable.class.cast(moengageData));
        } else if (Serializable.class.isAssignableFrom(MOEngageDataItems.class)) {
          __result.putSerializable("moengageData", (Serializable) Serializable.class.cast(moengageData));
        } else {
          throw new UnsupportedOperationException(MOEngageDataItems.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("itemIdsForMeta")) {
        String itemIdsForMeta = (String) arguments.get("itemIdsForMeta");
        __result.putString("itemIdsForMeta", itemIdsForMeta);
      }
      if (arguments.containsKey("totalForMeta")) {
        String totalForMeta = (String) arguments.get("totalForMeta");
        __result.putString("totalForMeta", totalForMeta);
      }
      // orderResponse gets its own test, independent of the other object argument, so the two
      // types may end up under different Bundle methods.
      if (arguments.containsKey("orderResponse")) {
        OrderResponse orderResponse = (OrderResponse) arguments.get("orderResponse");
        if (Parcelable.class.isAssignableFrom(OrderResponse.class) || orderResponse == null) {
          __result.putParcelable("orderResponse", (Parcelable) Parcelable.class.cast(orderResponse));
        } else if (Serializable.class.isAssignableFrom(OrderResponse.class)) {
          __result.putSerializable("orderResponse", (Serializable) Serializable.class.cast(orderResponse));
        } else {
          throw new UnsupportedOperationException(OrderResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    /**
     * Another fixed action id, compared last in equals.
     */
    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_orderSummeryFragment_to_guestOTPVerificationForCODFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEntityId() {
      return (String) arguments.get("entityId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOrderId() {
      return (String) arguments.get("orderId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MOEngageDataItems getMoengageData() {
      return (MOEngageDataItems) arguments.get("moengageData");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getItemIdsForMeta() {
      return (String) arguments.get("itemIdsForMeta");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTotalForMeta() {
      return (String) arguments.get("totalForMeta");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderResponse getOrderResponse() {
      // Returns the stored reference, so changes made to it later show up in the next getArguments
      // call.
      return (OrderResponse) arguments.get("orderResponse");
    }

    /**
     * Checks the six arguments in constructor order and returns at the first mismatch, so the
     * String comparisons on entityId and orderId run before any object equals call.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOrderSummeryFragmentToGuestOTPVerificationForCODFragment that = (ActionOrderSummeryFragmentToGuestOTPVerificationForCODFragment) object;
      if (arguments.containsKey("entityId") != that.arguments.containsKey("entityId")) {
        return false;
      }
      if (getEntityId() != null ? !getEntityId().equals(that.getEntityId()) : that.getEntityId() != null) {
        return false;
      }
      if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
        return false;
      }
      if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
        return false;
      }
      if (arguments.containsKey("moengageData") != that.arguments.containsKey("moengageData")) {
        return false;
      }
      if (getMoengageData() != null ? !getMoengageData().equals(that.getMoengageData()) : that.getMoengageData() != null) {
        return false;
      }
      if (arguments.containsKey("itemIdsForMeta") != that.arguments.containsKey("itemIdsForMeta")) {
        return false;
      }
      if (getItemIdsForMeta() != null ? !getItemIdsForMeta().equals(that.getItemIdsForMeta()) : that.getItemIdsForMeta() != null) {
        return false;
      }
      if (arguments.containsKey("totalForMeta") != that.arguments.containsKey("totalForMeta")) {
        return false;
      }
      if (getTotalForMeta() != null ? !getTotalForMeta().equals(that.getTotalForMeta()) : that.getTotalForMeta() != null) {
        return false;
      }
      if (arguments.containsKey("orderResponse") != that.arguments.containsKey("orderResponse")) {
        return false;
      }
      if (getOrderResponse() != null ? !getOrderResponse().equals(that.getOrderResponse()) : that.getOrderResponse() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Six argument terms, then the action id, so the starting 1 is multiplied by 31 seven times.
     * 31^7 = 27512614111 exceeds int range and wraps to 1742810335, the contribution before any
     * hash is added.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getEntityId() != null ? getEntityId().hashCode() : 0);
      result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
      result = 31 * result + (getMoengageData() != null ? getMoengageData().hashCode() : 0);
      result = 31 * result + (getItemIdsForMeta() != null ? getItemIdsForMeta().hashCode() : 0);
      result = 31 * result + (getTotalForMeta() != null ? getTotalForMeta().hashCode() : 0);
      result = 31 * result + (getOrderResponse() != null ? getOrderResponse().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists the arguments in constructor order, with object values rendered by their own
      // toString.
      return "ActionOrderSummeryFragmentToGuestOTPVerificationForCODFragment(actionId=" + getActionId() + "){"
          + "entityId=" + getEntityId()
          + ", orderId=" + getOrderId()
          + ", moengageData=" + getMoengageData()
          + ", itemIdsForMeta=" + getItemIdsForMeta()
          + ", totalForMeta=" + getTotalForMeta()
          + ", orderResponse=" + getOrderResponse()
          + "}";
    }
  }

  /**
   * The smallest direction here: one required String. Its action id constant has no action_
   * prefix, matching the factory name rather than the other actions.
   */
  public static class OrderSummeryFragmentToOrderConfirmationFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Rejects null before storing, so the single key is always present and non-null.
     */
    private OrderSummeryFragmentToOrderConfirmationFragment(@NonNull String orderId) {
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderId", orderId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderSummeryFragmentToOrderConfirmationFragment setOrderId(@NonNull String orderId) {
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderId", orderId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Produces a one-entry Bundle. The guard always passes because the constructor always stores
      // orderId.
      Bundle __result = new Bundle();
      if (arguments.containsKey("orderId")) {
        String orderId = (String) arguments.get("orderId");
        __result.putString("orderId", orderId);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.orderSummeryFragment_to_orderConfirmationFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOrderId() {
      return (String) arguments.get("orderId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      OrderSummeryFragmentToOrderConfirmationFragment that = (OrderSummeryFragmentToOrderConfirmationFragment) object;
      if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
        return false;
      }
      // Because orderId is never null here, String.equals decides this comparison.
      if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Two steps: with h the orderId hash, 31*1+h gives 31+h, then adding action id a gives
     * 31*(31+h)+a, which is 961+31h+a, wrapping in int.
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
      return "OrderSummeryFragmentToOrderConfirmationFragment(actionId=" + getActionId() + "){"
          + "orderId=" + getOrderId()
          + "}";
    }
  }

  /**
   * Carries entityId, a PaymentParams stored under the key data, and the same three trailing
   * arguments as the checkout-payment direction; all five are required.
   */
  public static class OrderSummeryFragmentToTabbyCheckoutFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Required values are checked in parameter order, so the message names the first null
     * argument.
     */
    private OrderSummeryFragmentToTabbyCheckoutFragment(@NonNull String entityId,
        @NonNull PaymentParams data, @NonNull MOEngageDataItems moengageData,
        @NonNull String itemIdsForMeta, @NonNull String totalForMeta) {
      if (entityId == null) {
        throw new IllegalArgumentException("Argument \"entityId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("entityId", entityId);
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("data", data);
      if (moengageData == null) {
        throw new IllegalArgumentException("Argument \"moengageData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("moengageData", moengageData);
      if (itemIdsForMeta == null) {
        throw new IllegalArgumentException("Argument \"itemIdsForMeta\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("itemIdsForMeta", itemIdsForMeta);
      if (totalForMeta == null) {
        throw new IllegalArgumentException("Argument \"totalForMeta\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("totalForMeta", totalForMeta);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderSummeryFragmentToTabbyCheckoutFragment setEntityId(@NonNull String entityId) {
      if (entityId == null) {
        throw new IllegalArgumentException("Argument \"entityId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("entityId", entityId);
      return this;
    }

    /**
     * getArguments writes this value under the generic key data, the same key used in the map and
     * in toString.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public OrderSummeryFragmentToTabbyCheckoutFragment setData(@NonNull PaymentParams data) {
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("data", data);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderSummeryFragmentToTabbyCheckoutFragment setMoengageData(
        @NonNull MOEngageDataItems moengageData) {
      if (moengageData == null) {
        throw new IllegalArgumentException("Argument \"moengageData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("moengageData", moengageData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderSummeryFragmentToTabbyCheckoutFragment setItemIdsForMeta(
        @NonNull String itemIdsForMeta) {
      if (itemIdsForMeta == null) {
        throw new IllegalArgumentException("Argument \"itemIdsForMeta\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("itemIdsForMeta", itemIdsForMeta);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderSummeryFragmentToTabbyCheckoutFragment setTotalForMeta(
        @NonNull String totalForMeta) {
      if (totalForMeta == null) {
        throw new IllegalArgumentException("Argument \"totalForMeta\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("totalForMeta", totalForMeta);
      return this;
    }

    /**
     * PaymentParams is tested before the other object type. If PaymentParams is unsupported,
     * UnsupportedOperationException is thrown before the second object is looked at.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("entityId")) {
        String entityId = (String) arguments.get("entityId");
        __result.putString("entityId", entityId);
      }
      if (arguments.containsKey("data")) {
        PaymentParams data = (PaymentParams) arguments.get("data");
        // As elsewhere, the branch is chosen from the declared PaymentParams class and stays the
        // same on every call.
        if (Parcelable.class.isAssignableFrom(PaymentParams.class) || data == null) {
          __result.putParcelable("data", (Parcelable) Parcelable.class.cast(data));
        } else if (Serializable.class.isAssignableFrom(PaymentParams.class)) {
          __result.putSerializable("data", (Serializable) Serializable.class.cast(data));
        } else {
          throw new UnsupportedOperationException(PaymentParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("moengageData")) {
        MOEngageDataItems moengageData = (MOEngageDataItems) arguments.get("moengageData");
        if (Parcelable.class.isAssignableFrom(MOEngageDataItems.class) || moengageData == null) {
          __result.putParcelable("moengageData", (Parcelable) Parcelable.class.cast(moengageData));
        } else if (Serializable.class.isAssignableFrom(MOEngageDataItems.class)) {
          __result.putSerializable("moengageData", (Serializable) Serializable.class.cast(moengageData));
        } else {
          throw new UnsupportedOperationException(MOEngageDataItems.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("itemIdsForMeta")) {
        String itemIdsForMeta = (String) arguments.get("itemIdsForMeta");
        __result.putString("itemIdsForMeta", itemIdsForMeta);
      }
      if (arguments.containsKey("totalForMeta")) {
        String totalForMeta = (String) arguments.get("totalForMeta");
        __result.putString("totalForMeta", totalForMeta);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Fixed per class and part of both equals and hashCode.
      return R.id.orderSummeryFragment_to_tabbyCheckoutFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEntityId() {
      return (String) arguments.get("entityId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PaymentParams getData() {
      // Returns the stored reference, so changes a caller makes to it affect the next Bundle built
      // from this direction.
      return (PaymentParams) arguments.get("data");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MOEngageDataItems getMoengageData() {
      return (MOEngageDataItems) arguments.get("moengageData");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getItemIdsForMeta() {
      return (String) arguments.get("itemIdsForMeta");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTotalForMeta() {
      return (String) arguments.get("totalForMeta");
    }

    /**
     * Compares entityId, data, the other object and the two Strings in constructor order. The
     * object terms depend on their classes' equals.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      OrderSummeryFragmentToTabbyCheckoutFragment that = (OrderSummeryFragmentToTabbyCheckoutFragment) object;
      if (arguments.containsKey("entityId") != that.arguments.containsKey("entityId")) {
        return false;
      }
      if (getEntityId() != null ? !getEntityId().equals(that.getEntityId()) : that.getEntityId() != null) {
        return false;
      }
      if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
        return false;
      }
      if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
        return false;
      }
      if (arguments.containsKey("moengageData") != that.arguments.containsKey("moengageData")) {
        return false;
      }
      if (getMoengageData() != null ? !getMoengageData().equals(that.getMoengageData()) : that.getMoengageData() != null) {
        return false;
      }
      if (arguments.containsKey("itemIdsForMeta") != that.arguments.containsKey("itemIdsForMeta")) {
        return false;
      }
      if (getItemIdsForMeta() != null ? !getItemIdsForMeta().equals(that.getItemIdsForMeta()) : that.getItemIdsForMeta() != null) {
        return false;
      }
      if (arguments.containsKey("totalForMeta") != that.arguments.containsKey("totalForMeta")) {
        return false;
      }
      if (getTotalForMeta() != null ? !getTotalForMeta().equals(that.getTotalForMeta()) : that.getTotalForMeta() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Five argument terms and the action id, so 1 is multiplied by 31 six times, giving 31^6 =
      // 887503681 before the hashes are added. Only the two object terms depend on their classes,
      // and the three Strings use String.hashCode.
      int result = 1;
      result = 31 * result + (getEntityId() != null ? getEntityId().hashCode() : 0);
      result = 31 * result + (getData() != null ? getData().hashCode() : 0);
      result = 31 * result + (getMoengageData() != null ? getMoengageData().hashCode() : 0);
      result = 31 * result + (getItemIdsForMeta() != null ? getItemIdsForMeta().hashCode() : 0);
      result = 31 * result + (getTotalForMeta() != null ? getTotalForMeta().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // data is printed through PaymentParams.toString, under the same label as its map and Bundle
      // key.
      return "OrderSummeryFragmentToTabbyCheckoutFragment(actionId=" + getActionId() + "){"
          + "entityId=" + getEntityId()
          + ", data=" + getData()
          + ", moengageData=" + getMoengageData()
          + ", itemIdsForMeta=" + getItemIdsForMeta()
          + ", totalForMeta=" + getTotalForMeta()
          + "}";
    }
  }
}
