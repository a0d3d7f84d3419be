/*
 * Builds the navigation requests that leave the cart list screen for six destinations: product
 * details, a filler option picker, the address list, a guest address form, payment selection and a
 * free gift screen. Each static factory returns a NavDirections object that pairs a fixed action
 * id from R with a Bundle of arguments. Five of the six destinations have their own nested class
 * that keeps values in a private HashMap, returns itself from setters so calls chain, and copies
 * the map into a fresh Bundle each time getArguments is called. Required values go to the factory
 * and are checked for null at once, optional ones are set afterwards through the setters, and some
 * getArguments methods fill absent keys with defaults.
 */
package com.elnotor.mom.ui.cart;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.elnotor.mom.R;
import com.elnotor.mom.data.model.response.AmastyPromoData;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Holds only static factories and nested action types; the private constructor keeps it from being
 * instantiated.
 */
public class CartListFragmentDirections {
  private CartListFragmentDirections() {
  }

  /**
   * Takes no arguments because every product-details value is optional; callers chain
   * setProductSKU and the other setters on the returned object before handing it to navigation.
   */
  @NonNull
  public static ActionCartListFragmentToProductDetailsFragment actionCartListFragmentToProductDetailsFragment(
      ) {
    return new ActionCartListFragmentToProductDetailsFragment();
  }

  /**
   * options is required, so it is taken here, and a null value fails at once with
   * IllegalArgumentException from the constructor rather than later when the Bundle is built.
   */
  @NonNull
  public static ActionCartListFragmentToFillerOptionFragment actionCartListFragmentToFillerOptionFragment(
      @NonNull String options) {
    return new ActionCartListFragmentToFillerOptionFragment(options);
  }

  /**
   * All five address-list values are optional; flags left unset become false and an unset
   * paymentMethods becomes an empty string when getArguments builds the Bundle.
   */
  @NonNull
  public static ActionCartListFragmentToAddressListFragment actionCartListFragmentToAddressListFragment(
      ) {
    return new ActionCartListFragmentToAddressListFragment();
  }

  /**
   * The guest address form needs no arguments, so a plain ActionOnlyNavDirections carries just the
   * action id and an empty argument Bundle.
   */
  @NonNull
  public static NavDirections actionCartListFragmentToGuestAddAddressFragment() {
    return new ActionOnlyNavDirections(R.id.action_cartListFragment_to_guestAddAddressFragment);
  }

  /**
   * The first four strings must be non-null and are checked in parameter order, so the first null
   * among them decides which message the exception carries; paymentMethods, isFromEdit and
   * selectedShipping are stored as given, null strings included.
   */
  @NonNull
  public static ActionCartListFragmentToPaymentSelectionFragment actionCartListFragmentToPaymentSelectionFragment(
      @NonNull String estimateShippingMethods, @NonNull String shippingAddress,
      @NonNull String billingAddress, @NonNull String userEmail, String paymentMethods,
      boolean isFromEdit, String selectedShipping) {
    return new ActionCartListFragmentToPaymentSelectionFragment(estimateShippingMethods, shippingAddress, billingAddress, userEmail, paymentMethods, isFromEdit, selectedShipping);
  }

  /**
   * list must be non-null; qty is a primitive and is kept boxed as an Integer in the argument map.
   */
  @NonNull
  public static ActionCartListFragmentToBtsFreeGiftFragment actionCartListFragmentToBtsFreeGiftFragment(
      @NonNull AmastyPromoData[] list, int qty) {
    return new ActionCartListFragmentToBtsFreeGiftFragment(list, qty);
  }

  /**
   * Five optional string arguments for the product details screen, held in the map until
   * getArguments turns them into a Bundle.
   */
  public static class ActionCartListFragmentToProductDetailsFragment implements NavDirections {
    /**
     * Keyed by argument name; a key never set is absent, which getArguments and equals treat
     * differently from a key that was set to null.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Reached only through the outer factory, so each instance starts with an empty map.
     */
    private ActionCartListFragmentToProductDetailsFragment() {
    }

    /**
     * A null value is stored as a present key holding null rather than removing the key, so
     * getArguments later sends null for it instead of the "null" text default.
     */
    @NonNull
    public ActionCartListFragmentToProductDetailsFragment setProductSKU(String productSKU) {
      this.arguments.put("productSKU", productSKU);
      return this;
    }

    /**
     * Same chaining and null handling as setProductSKU; calling it again overwrites the earlier
     * value under the same key.
     */
    @NonNull
    public ActionCartListFragmentToProductDetailsFragment setProduct(String product) {
      this.arguments.put("product", product);
      return this;
    }

    @NonNull
    public ActionCartListFragmentToProductDetailsFragment setCategoryId(String categoryId) {
      this.arguments.put("categoryId", categoryId);
      return this;
    }

    @NonNull
    public ActionCartListFragmentToProductDetailsFragment setCategoryName(String categoryName) {
      this.arguments.put("categoryName", categoryName);
      return this;
    }

    @NonNull
    public ActionCartListFragmentToProductDetailsFragment setCategoryParentName(
        String categoryParentName) {
      this.arguments.put("categoryParentName", categoryParentName);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // A new Bundle is built on each call, so setter calls made after one call show up in the
      // next Bundle but not in Bundles already handed out.
      Bundle __result = new Bundle();
      // For each of the five keys, a set value is copied as is, even null, while a key never set
      // is written as the four-character text "null"; for example, calling only setProduct("x")
      // yields product="x" and the other four keys holding "null".
      if (arguments.containsKey("productSKU")) {
        String productSKU = (String) arguments.get("productSKU");
        __result.putString("productSKU", productSKU);
      } else  {
        __result.putString("productSKU", "null");
      }
      if (arguments.containsKey("product")) {
        String product = (String) arguments.get("product");
        __result.putString("product", product);
      } else  {
        __result.putString("product", "null");
      }
      if (arguments.containsKey("categoryId")) {
        String categoryId = (String) arguments.get("categoryId");
        __result.putString("categoryId", categoryId);
      } else  {
        __result.putString("categoryId", "null");
      }
      if (arguments.containsKey("categoryName")) {
        String categoryName = (String) arguments.get("categoryName");
        __result.putString("categoryName", categoryName);
      } else  {
        __result.putString("categoryName", "null");
      }
      if (arguments.containsKey("categoryParentName")) {
        String categoryParentName = (String) arguments.get("categoryParentName");
        __result.putString("categoryParentName", categoryParentName);
      } else  {
        __result.putString("categoryParentName", "null");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Names the navigation graph action this object triggers; equals and hashCode also fold it
      // in.
      return R.id.action_cartListFragment_to_productDetailsFragment;
    }

    /**
     * Returns null both when the SKU was never set and when it was set to null; only getArguments
     * and equals tell these two cases apart.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public String getProductSKU() {
      return (String) arguments.get("productSKU");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getProduct() {
      return (String) arguments.get("product");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCategoryId() {
      return (String) arguments.get("categoryId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCategoryName() {
      return (String) arguments.get("categoryName");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCategoryParentName() {
      return (String) arguments.get("categoryParentName");
    }

    /**
     * Two instances are equal only when each key is present in both or absent in both, the values
     * match by String.equals, and the action ids agree.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCartListFragmentToProductDetailsFragment that = (ActionCartListFragmentToProductDetailsFragment) object;
      // Presence is checked first because the getter alone cannot tell an unset key from one set
      // to null.
      if (arguments.containsKey("productSKU") != that.arguments.containsKey("productSKU")) {
        return false;
      }
      // Null-aware comparison: two nulls match, while a null and a non-null value do not.
      if (getProductSKU() != null ? !getProductSKU().equals(that.getProductSKU()) : that.getProductSKU() != null) {
        return false;
      }
      if (arguments.containsKey("product") != that.arguments.containsKey("product")) {
        return false;
      }
      if (getProduct() != null ? !getProduct().equals(that.getProduct()) : that.getProduct() != null) {
        return false;
      }
      if (arguments.containsKey("categoryId") != that.arguments.containsKey("categoryId")) {
        return false;
      }
      if (getCategoryId() != null ? !getCategoryId().equals(that.getCategoryId()) : that.getCategoryId() != null) {
        return false;
      }
      if (arguments.containsKey("categoryName") != that.arguments.containsKey("categoryName")) {
        return false;
      }
      if (getCategoryName() != null ? !getCategoryName().equals(that.getCategoryName()) : that.getCategoryName() != null) {
        return false;
      }
      if (arguments.containsKey("categoryParentName") != that.arguments.containsKey("categoryParentName")) {
        return false;
      }
      if (getCategoryParentName() != null ? !getCategoryParentName().equals(that.getCategoryParentName()) : that.getCategoryParentName() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the five values in declaration order with the multiplier 31, using 0 for null, then
      // adds the action id; key presence is not mixed in, so an unset key and one set to null hash
      // alike, which stays consistent with equals.
      int result = 1;
      result = 31 * result + (getProductSKU() != null ? getProductSKU().hashCode() : 0);
      result = 31 * result + (getProduct() != null ? getProduct().hashCode() : 0);
      result = 31 * result + (getCategoryId() != null ? getCategoryId().hashCode() : 0);
      result = 31 * result + (getCategoryName() != null ? getCategoryName().hashCode() : 0);
      result = 31 * result + (getCategoryParentName() != null ? getCategoryParentName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints getter values, so an unset key shows as null here even though getArguments would
      // send the text "null" for it.
      return "ActionCartListFragmentToProductDetailsFragment(actionId=" + getActionId() + "){"
          + "productSKU=" + getProductSKU()
          + ", product=" + getProduct()
          + ", categoryId=" + getCategoryId()
          + ", categoryName=" + getCategoryName()
          + ", categoryParentName=" + getCategoryParentName()
          + "}";
    }
  }

  /**
   * Carries the single required options string to the filler option screen.
   */
  public static class ActionCartListFragmentToFillerOptionFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Rejects null before storing, so once construction succeeds the map holds a non-null options
     * entry.
     */
    private ActionCartListFragmentToFillerOptionFragment(@NonNull String options) {
      if (options == null) {
        throw new IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("options", options);
    }

    /**
     * Replaces options under the same null check as the constructor, so the non-null rule holds
     * for the life of the object.
     */
    @NonNull
    public ActionCartListFragmentToFillerOptionFragment setOptions(@NonNull String options) {
      if (options == null) {
        throw new IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("options", options);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is set by the constructor and never removed, so this branch always copies it and
      // no default is needed.
      if (arguments.containsKey("options")) {
        String options = (String) arguments.get("options");
        __result.putString("options", options);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_cartListFragment_to_fillerOptionFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOptions() {
      // Non-null because both write paths reject null before storing.
      return (String) arguments.get("options");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCartListFragmentToFillerOptionFragment that = (ActionCartListFragmentToFillerOptionFragment) object;
      // Both sides always hold the key, so this presence check never fails and the value
      // comparison decides.
      if (arguments.containsKey("options") != that.arguments.containsKey("options")) {
        return false;
      }
      if (getOptions() != null ? !getOptions().equals(that.getOptions()) : that.getOptions() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // For example, with options "a" (hash 97) the result is 31 * (31 * 1 + 97) + actionId, that
      // is 3968 plus the action id, wrapping on int overflow.
      int result = 1;
      result = 31 * result + (getOptions() != null ? getOptions().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCartListFragmentToFillerOptionFragment(actionId=" + getActionId() + "){"
          + "options=" + getOptions()
          + "}";
    }
  }

  /**
   * Carries four optional flags and an optional payment methods string to the address list screen.
   */
  public static class ActionCartListFragmentToAddressListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionCartListFragmentToAddressListFragment() {
    }

    @NonNull
    public ActionCartListFragmentToAddressListFragment setIsFromCheckout(boolean isFromCheckout) {
      this.arguments.put("isFromCheckout", isFromCheckout);
      return this;
    }

    @NonNull
    public ActionCartListFragmentToAddressListFragment setIsFromCreateReturn(
        boolean isFromCreateReturn) {
      this.arguments.put("isFromCreateReturn", isFromCreateReturn);
      return this;
    }

    @NonNull
    public ActionCartListFragmentToAddressListFragment setIsFromMyAccount(boolean isFromMyAccount) {
      this.arguments.put("isFromMyAccount", isFromMyAccount);
      return this;
    }

    @NonNull
    public ActionCartListFragmentToAddressListFragment setPaymentMethods(
        @NonNull String paymentMethods) {
      if (paymentMethods == null) {
        throw new IllegalArgumentException("Argument \"paymentMethods\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentMethods", paymentMethods);
      return this;
    }

    @NonNull
    public ActionCartListFragmentToAddressListFragment setIsEditBillingAddress(
        boolean isEditBillingAddress) {
      this.arguments.put("isEditBillingAddress", isEditBillingAddress);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // The resulting Bundle always holds all five keys, since each branch that finds a key unset
      // writes a default.
      Bundle __result = new Bundle();
      if (arguments.containsKey("isFromCheckout")) {
        // Unboxing cast; the setters only ever store Boolean values under this key, so it cannot
        // meet a null.
        boolean isFromCheckout = (boolean) arguments.get("isFromCheckout");
        __result.putBoolean("isFromCheckout", isFromCheckout);
      } else  {
        __result.putBoolean("isFromCheckout", false);
      }
      if (arguments.containsKey("isFromCreateReturn")) {
        boolean isFromCreateReturn = (boolean) arguments.get("isFromCreateReturn");
        __result.putBoolean("isFromCreateReturn", isFromCreateReturn);
      } else  {
        __result.putBoolean("isFromCreateReturn", false);
      }
      if (arguments.containsKey("isFromMyAccount")) {
        boolean isFromMyAccount = (boolean) arguments.get("isFromMyAccount");
        __result.putBoolean("isFromMyAccount", isFromMyAccount);
      } else  {
        __result.putBoolean("isFromMyAccount", false);
      }
      if (arguments.containsKey("paymentMethods")) {
        String paymentMethods = (String) arguments.get("paymentMethods");
        __result.putString("paymentMethods", paymentMethods);
      } else  {
        // An unset paymentMethods is sent as the empty string, not as null and not as the "null"
        // text used by the product details action.
        __result.putString("paymentMethods", "");
      }
      if (arguments.containsKey("isEditBillingAddress")) {
        boolean isEditBillingAddress = (boolean) arguments.get("isEditBillingAddress");
        __result.putBoolean("isEditBillingAddress", isEditBillingAddress);
      } else  {
        __result.putBoolean("isEditBillingAddress", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_cartListFragment_to_addressListFragment;
    }

    /**
     * Boolean.TRUE.equals yields false for an absent key instead of failing on a null unboxing,
     * matching the false default written by getArguments.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsFromCheckout() {
      return Boolean.TRUE.equals(arguments.get("isFromCheckout"));
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromCreateReturn() {
      return Boolean.TRUE.equals(arguments.get("isFromCreateReturn"));
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromMyAccount() {
      return Boolean.TRUE.equals(arguments.get("isFromMyAccount"));
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPaymentMethods() {
      // Returns null when setPaymentMethods was never called, even though getArguments would send
      // an empty string for that case.
      return (String) arguments.get("paymentMethods");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsEditBillingAddress() {
      return Boolean.TRUE.equals(arguments.get("isEditBillingAddress"));
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCartListFragmentToAddressListFragment that = (ActionCartListFragmentToAddressListFragment) object;
      // Presence is compared before value because getIsFromCheckout returns false both for an
      // unset flag and for one set to false.
      if (arguments.containsKey("isFromCheckout") != that.arguments.containsKey("isFromCheckout")) {
        return false;
      }
      if (getIsFromCheckout() != that.getIsFromCheckout()) {
        return false;
      }
      if (arguments.containsKey("isFromCreateReturn") != that.arguments.containsKey("isFromCreateReturn")) {
        return false;
      }
      if (getIsFromCreateReturn() != that.getIsFromCreateReturn()) {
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
      if (getPaymentMethods() != null ? !getPaymentMethods().equals(that.getPaymentMethods()) : that.getPaymentMethods() != null) {
        return false;
      }
      if (arguments.containsKey("isEditBillingAddress") != that.arguments.containsKey("isEditBillingAddress")) {
        return false;
      }
      if (getIsEditBillingAddress() != that.getIsEditBillingAddress()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Each flag adds 1 or 0, so an unset flag hashes like false; this stays consistent with
      // equals, which only adds the presence check.
      result = 31 * result + (getIsFromCheckout() ? 1 : 0);
      result = 31 * result + (getIsFromCreateReturn() ? 1 : 0);
      result = 31 * result + (getIsFromMyAccount() ? 1 : 0);
      result = 31 * result + (getPaymentMethods() != null ? getPaymentMethods().hashCode() : 0);
      result = 31 * result + (getIsEditBillingAddress() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCartListFragmentToAddressListFragment(actionId=" + getActionId() + "){"
          + "isFromCheckout=" + getIsFromCheckout()
          + ", isFromCreateReturn=" + getIsFromCreateReturn()
          + ", isFromMyAccount=" + getIsFromMyAccount()
          + ", paymentMethods=" + getPaymentMethods()
          + ", isEditBillingAddress=" + getIsEditBillingAddress()
          + "}";
    }
  }

  /**
   * Carries checkout data to the payment selection screen; all seven values come through the
   * factory, so every key is present from construction on.
   */
  public static class ActionCartListFragmentToPaymentSelectionFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Checks the four required strings in parameter order and stores each before checking the
     * next; a throw ends construction, so no caller ever receives a partly filled instance.
     */
    private ActionCartListFragmentToPaymentSelectionFragment(
        @NonNull String estimateShippingMethods, @NonNull String shippingAddress,
        @NonNull String billingAddress, @NonNull String userEmail, String paymentMethods,
        boolean isFromEdit, String selectedShipping) {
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
      // These three are stored without a check, so null strings remain present keys, and
      // isFromEdit is boxed to Boolean.
      this.arguments.put("paymentMethods", paymentMethods);
      this.arguments.put("isFromEdit", isFromEdit);
      this.arguments.put("selectedShipping", selectedShipping);
    }

    @NonNull
    public ActionCartListFragmentToPaymentSelectionFragment setEstimateShippingMethods(
        @NonNull String estimateShippingMethods) {
      if (estimateShippingMethods == null) {
        throw new IllegalArgumentException("Argument \"estimateShippingMethods\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("estimateShippingMethods", estimateShippingMethods);
      return this;
    }

    @NonNull
    public ActionCartListFragmentToPaymentSelectionFragment setShippingAddress(
        @NonNull String shippingAddress) {
      if (shippingAddress == null) {
        throw new IllegalArgumentException("Argument \"shippingAddress\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("shippingAddress", shippingAddress);
      return this;
    }

    @NonNull
    public ActionCartListFragmentToPaymentSelectionFragment setBillingAddress(
        @NonNull String billingAddress) {
      if (billingAddress == null) {
        throw new IllegalArgumentException("Argument \"billingAddress\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("billingAddress", billingAddress);
      return this;
    }

    @NonNull
    public ActionCartListFragmentToPaymentSelectionFragment setUserEmail(
        @NonNull String userEmail) {
      if (userEmail == null) {
        throw new IllegalArgumentException("Argument \"userEmail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userEmail", userEmail);
      return this;
    }

    /**
     * Unlike the address list action's setter of the same name, this one accepts null and stores
     * it.
     */
    @NonNull
    public ActionCartListFragmentToPaymentSelectionFragment setPaymentMethods(
        String paymentMethods) {
      this.arguments.put("paymentMethods", paymentMethods);
      return this;
    }

    @NonNull
    public ActionCartListFragmentToPaymentSelectionFragment setIsFromEdit(boolean isFromEdit) {
      this.arguments.put("isFromEdit", isFromEdit);
      return this;
    }

    @NonNull
    public ActionCartListFragmentToPaymentSelectionFragment setSelectedShipping(
        String selectedShipping) {
      this.arguments.put("selectedShipping", selectedShipping);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // No defaults are written because the constructor sets every key; a null paymentMethods or
      // selectedShipping is copied into the Bundle as null.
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
      if (arguments.containsKey("paymentMethods")) {
        String paymentMethods = (String) arguments.get("paymentMethods");
        __result.putString("paymentMethods", paymentMethods);
      }
      if (arguments.containsKey("isFromEdit")) {
        // Unboxing cast on the Boolean stored by the constructor or setIsFromEdit; neither path
        // stores null here.
        boolean isFromEdit = (boolean) arguments.get("isFromEdit");
        __result.putBoolean("isFromEdit", isFromEdit);
      }
      if (arguments.containsKey("selectedShipping")) {
        String selectedShipping = (String) arguments.get("selectedShipping");
        __result.putString("selectedShipping", selectedShipping);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_cartListFragment_to_paymentSelectionFragment;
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
    public String getPaymentMethods() {
      return (String) arguments.get("paymentMethods");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromEdit() {
      // Unboxes the stored Boolean directly; the constructor always stores one, so the key is
      // present whenever this runs.
      return (boolean) arguments.get("isFromEdit");
    }

    @SuppressWarnings("unchecked")
    public String getSelectedShipping() {
      return (String) arguments.get("selectedShipping");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCartListFragmentToPaymentSelectionFragment that = (ActionCartListFragmentToPaymentSelectionFragment) object;
      // Same scheme as the other actions: presence, then a null-aware value match, key by key,
      // then the action id; with every key set from construction, the presence checks always
      // agree.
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
      if (getSelectedShipping() != null ? !getSelectedShipping().equals(that.getSelectedShipping()) : that.getSelectedShipping() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the seven values in declaration order with multiplier 31, 0 for null strings and 1
      // or 0 for isFromEdit, then adds the action id.
      int result = 1;
      result = 31 * result + (getEstimateShippingMethods() != null ? getEstimateShippingMethods().hashCode() : 0);
      result = 31 * result + (getShippingAddress() != null ? getShippingAddress().hashCode() : 0);
      result = 31 * result + (getBillingAddress() != null ? getBillingAddress().hashCode() : 0);
      result = 31 * result + (getUserEmail() != null ? getUserEmail().hashCode() : 0);
      result = 31 * result + (getPaymentMethods() != null ? getPaymentMethods().hashCode() : 0);
      result = 31 * result + (getIsFromEdit() ? 1 : 0);
      result = 31 * result + (getSelectedShipping() != null ? getSelectedShipping().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCartListFragmentToPaymentSelectionFragment(actionId=" + getActionId() + "){"
          + "estimateShippingMethods=" + getEstimateShippingMethods()
          + ", shippingAddress=" + getShippingAddress()
          + ", billingAddress=" + getBillingAddress()
          + ", userEmail=" + getUserEmail()
          + ", paymentMethods=" + getPaymentMethods()
          + ", isFromEdit=" + getIsFromEdit()
          + ", selectedShipping=" + getSelectedShipping()
          + "}";
    }
  }

  /**
   * Carries an array of AmastyPromoData and a quantity to the free gift screen.
   */
  public static class ActionCartListFragmentToBtsFreeGiftFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The map holds the caller's array reference itself, so changes to its elements made before
     * getArguments is called appear in the Bundle.
     */
    private ActionCartListFragmentToBtsFreeGiftFragment(@NonNull AmastyPromoData[] list, int qty) {
      if (list == null) {
        throw new IllegalArgumentException("Argument \"list\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("list", list);
      this.arguments.put("qty", qty);
    }

    @NonNull
    public ActionCartListFragmentToBtsFreeGiftFragment setList(@NonNull AmastyPromoData[] list) {
      if (list == null) {
        throw new IllegalArgumentException("Argument \"list\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("list", list);
      return this;
    }

    @NonNull
    public ActionCartListFragmentToBtsFreeGiftFragment setQty(int qty) {
      this.arguments.put("qty", qty);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("list")) {
        AmastyPromoData[] list = (AmastyPromoData[]) arguments.get("list");
        // Written with putParcelableArray, which only compiles because AmastyPromoData is a
        // Parcelable type.
        __result.putParcelableArray("list", list);
      }
      if (arguments.containsKey("qty")) {
        // Unboxes the Integer stored by the constructor or setQty.
        int qty = (int) arguments.get("qty");
        __result.putInt("qty", qty);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_cartListFragment_to_btsFreeGiftFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AmastyPromoData[] getList() {
      // Returns the stored array reference, not a copy, so edits through it change what later
      // Bundles carry.
      return (AmastyPromoData[]) arguments.get("list");
    }

    @SuppressWarnings("unchecked")
    public int getQty() {
      // The key is set in the constructor and never removed, so unboxing always finds a value.
      return (int) arguments.get("qty");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCartListFragmentToBtsFreeGiftFragment that = (ActionCartListFragmentToBtsFreeGiftFragment) object;
      if (arguments.containsKey("list") != that.arguments.containsKey("list")) {
        return false;
      }
      // Arrays are compared here with Object.equals, which matches only when both actions hold the
      // same array instance.
      if (getList() != null ? !getList().equals(that.getList()) : that.getList() != null) {
        return false;
      }
      if (arguments.containsKey("qty") != that.arguments.containsKey("qty")) {
        return false;
      }
      // Primitive int comparison; qty is always present, so the presence check above never
      // differs.
      if (getQty() != that.getQty()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Arrays.hashCode combines element hashes in order, so two arrays with equal elements hash
      // alike, and a null array would add 0.
      result = 31 * result + Arrays.hashCode(getList());
      result = 31 * result + getQty();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The list prints through the array's default toString, a type tag and hash code rather than
      // its elements.
      return "ActionCartListFragmentToBtsFreeGiftFragment(actionId=" + getActionId() + "){"
          + "list=" + getList()
          + ", qty=" + getQty()
          + "}";
    }
  }
}
