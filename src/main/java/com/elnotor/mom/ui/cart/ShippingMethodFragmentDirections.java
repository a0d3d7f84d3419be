/*
 * Describes the navigation from the shipping method screen to the payment selection screen and
 * carries checkout data as arguments. A static factory builds an action object that stores seven
 * values in a map, and four of those values must be non-null. Fluent setters can then replace any
 * value. getArguments copies the map into an Android Bundle under the same keys for the Navigation
 * component. Equality and hashing compare every argument plus the action id, so two actions
 * holding identical data count as equal.
 */
package com.elnotor.mom.ui.cart;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.elnotor.mom.R;

import java.util.HashMap;

public class ShippingMethodFragmentDirections {
  private ShippingMethodFragmentDirections() {
  }

  /**
   * Only estimateShippingMethods, shippingAddress, billingAddress and userEmail are checked for
   * null; selectedShipping and paymentMethods may be null and are stored as given.
   */
  public static ActionShippingMethodFragmentToPaymentSelectionFragment actionShippingMethodFragmentToPaymentSelectionFragment(
      String estimateShippingMethods, String shippingAddress,
      String billingAddress, String userEmail, String selectedShipping,
      String paymentMethods, boolean isFromEdit) {
    return new ActionShippingMethodFragmentToPaymentSelectionFragment(estimateShippingMethods, shippingAddress, billingAddress, userEmail, selectedShipping, paymentMethods, isFromEdit);
  }

  public static class ActionShippingMethodFragmentToPaymentSelectionFragment implements NavDirections {
    /**
     * Maps each argument name to its value. The keys are the same literals used by getArguments
     * and the getters, so a key renamed in one place but not the others would make that getter
     * return null and leave the value out of the Bundle.
     */
    private final HashMap arguments = new HashMap();

    private ActionShippingMethodFragmentToPaymentSelectionFragment(
        String estimateShippingMethods, String shippingAddress,
        String billingAddress, String userEmail,
        String selectedShipping, String paymentMethods, boolean isFromEdit) {
      // Each required value is checked before it is stored, so a null throws
      // IllegalArgumentException and no action is returned. An empty string passes the check.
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
      // These three are stored without checks, so every key is present after construction even
      // when its value is null; isFromEdit is boxed to Boolean here.
      this.arguments.put("selectedShipping", selectedShipping);
      this.arguments.put("paymentMethods", paymentMethods);
      this.arguments.put("isFromEdit", isFromEdit);
    }

    /**
     * Each setter overwrites one map entry and returns this so calls can be chained, and the
     * required ones repeat the constructor's null check.
     */
    public ActionShippingMethodFragmentToPaymentSelectionFragment setEstimateShippingMethods(
        String estimateShippingMethods) {
      if (estimateShippingMethods == null) {
        throw new IllegalArgumentException("Argument \"estimateShippingMethods\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("estimateShippingMethods", estimateShippingMethods);
      return this;
    }

    public ActionShippingMethodFragmentToPaymentSelectionFragment setShippingAddress(
        String shippingAddress) {
      if (shippingAddress == null) {
        throw new IllegalArgumentException("Argument \"shippingAddress\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("shippingAddress", shippingAddress);
      return this;
    }

    public ActionShippingMethodFragmentToPaymentSelectionFragment setBillingAddress(
        String billingAddress) {
      if (billingAddress == null) {
        throw new IllegalArgumentException("Argument \"billingAddress\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("billingAddress", billingAddress);
      return this;
    }

    public ActionShippingMethodFragmentToPaymentSelectionFragment setUserEmail(
        String userEmail) {
      if (userEmail == null) {
        throw new IllegalArgumentException("Argument \"userEmail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userEmail", userEmail);
      return this;
    }

    /**
     * There is no null check, so a null is stored and later written to the Bundle as a null
     * string.
     */
    public ActionShippingMethodFragmentToPaymentSelectionFragment setSelectedShipping(
        String selectedShipping) {
      this.arguments.put("selectedShipping", selectedShipping);
      return this;
    }

    public ActionShippingMethodFragmentToPaymentSelectionFragment setPaymentMethods(
        String paymentMethods) {
      this.arguments.put("paymentMethods", paymentMethods);
      return this;
    }

    /**
     * The primitive is boxed to Boolean when it goes into the map, so the stored value is never
     * null.
     */
    public ActionShippingMethodFragmentToPaymentSelectionFragment setIsFromEdit(boolean isFromEdit) {
      this.arguments.put("isFromEdit", isFromEdit);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on every call, so a setter called afterwards does not change a
      // Bundle that was already returned.
      Bundle __result = new Bundle();
      // The containsKey guards pass for all seven keys on any object made by the constructor,
      // because it stores each key even when the value is null.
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
      if (arguments.containsKey("isFromEdit")) {
        // Unboxing here cannot hit null, since this key only ever receives primitive booleans.
        boolean isFromEdit = (boolean) arguments.get("isFromEdit");
        __result.putBoolean("isFromEdit", isFromEdit);
      }
      return __result;
    }

    /**
     * Each getter reads the map and casts the value, returning null for an optional value that was
     * left or set to null.
     */
    public String getEstimateShippingMethods() {
      return (String) arguments.get("estimateShippingMethods");
    }

    public String getShippingAddress() {
      return (String) arguments.get("shippingAddress");
    }

    public String getBillingAddress() {
      return (String) arguments.get("billingAddress");
    }

    public String getUserEmail() {
      return (String) arguments.get("userEmail");
    }

    public String getSelectedShipping() {
      return (String) arguments.get("selectedShipping");
    }

    public String getPaymentMethods() {
      return (String) arguments.get("paymentMethods");
    }

    /**
     * Unboxing cannot fail here, because the constructor always stores this key from a primitive.
     */
    public boolean getIsFromEdit() {
      return (boolean) arguments.get("isFromEdit");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Matching the exact class rather than using instanceof means an instance of a subclass is
      // never equal to one of this type.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionShippingMethodFragmentToPaymentSelectionFragment that = (ActionShippingMethodFragmentToPaymentSelectionFragment) object;
      // For each argument, key presence is compared first and then the value, with null equal only
      // to null. Because the constructor sets every key, the presence checks agree for any two
      // objects built through it.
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
      // The action id is compared last, though both sides return the same resource constant.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds each value in with the multiply-by-31 scheme, in the same order equals checks them;
      // null counts as 0 and isFromEdit as 1 or 0. Example: starting from 1, a null first value
      // gives 31*1+0 = 31, and a null second value gives 31*31+0 = 961. Overflow simply wraps
      // around.
      int result = 1;
      result = 31 * result + (getEstimateShippingMethods() != null ? getEstimateShippingMethods().hashCode() : 0);
      result = 31 * result + (getShippingAddress() != null ? getShippingAddress().hashCode() : 0);
      result = 31 * result + (getBillingAddress() != null ? getBillingAddress().hashCode() : 0);
      result = 31 * result + (getUserEmail() != null ? getUserEmail().hashCode() : 0);
      result = 31 * result + (getSelectedShipping() != null ? getSelectedShipping().hashCode() : 0);
      result = 31 * result + (getPaymentMethods() != null ? getPaymentMethods().hashCode() : 0);
      result = 31 * result + (getIsFromEdit() ? 1 : 0);
      // The action id is folded in last, matching its place as the final check in equals.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Optional values that are null print as the word null, and the action id leads the text.
      return "ActionShippingMethodFragmentToPaymentSelectionFragment(actionId=" + getActionId() + "){"
          + "estimateShippingMethods=" + getEstimateShippingMethods()
          + ", shippingAddress=" + getShippingAddress()
          + ", billingAddress=" + getBillingAddress()
          + ", userEmail=" + getUserEmail()
          + ", selectedShipping=" + getSelectedShipping()
          + ", paymentMethods=" + getPaymentMethods()
          + ", isFromEdit=" + getIsFromEdit()
          + "}";
    }

    @Override
    public int getActionId() {
      // This is the resource id of the navigation action in the app's R class, which the
      // Navigation component uses to find the destination.
      return R.id.action_shippingMethodFragment_to_paymentSelectionFragment;
    }
  }
}
