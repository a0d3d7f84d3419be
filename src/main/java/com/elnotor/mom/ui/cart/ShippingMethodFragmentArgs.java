/*
 * Reads and holds the seven arguments that the shipping method screen receives: six strings and an
 * isFromEdit flag. fromBundle is the main entry point: it copies each key from an incoming Bundle
 * into a private map. It throws IllegalArgumentException when a key is absent or, for four of the
 * strings, when the value is null. toBundle reverses this, and equals, hashCode and toString all
 * read the same map. The nested Builder keeps its own map, so callers can assemble or alter a set
 * of arguments and then take a snapshot with build().
 */
package com.elnotor.mom.ui.cart;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Both constructors are private and there are no setters, so instances come only from fromBundle
 * or Builder.build and do not change after that.
 */
public class ShippingMethodFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; isFromEdit is stored as a boxed Boolean, which its getter
   * unboxes with a cast.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which fills the map itself.
   */
  private ShippingMethodFragmentArgs() {
  }

  /**
   * Copies the builder's entries with putAll, so later setter calls on that Builder do not change
   * an object already built.
   */
  private ShippingMethodFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ShippingMethodFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ShippingMethodFragmentArgs __result = new ShippingMethodFragmentArgs();
    // Sets the bundle's class loader before any read, so values are unparcelled with this class's
    // loader.
    bundle.setClassLoader(ShippingMethodFragmentArgs.class.getClassLoader());
    // Keys are read in a fixed order and the first missing one aborts the whole call; e.g. a
    // bundle lacking both isFromEdit and userEmail fails with a message naming isFromEdit, and no
    // partial result is returned.
    if (bundle.containsKey("paymentMethods")) {
      String paymentMethods;
      paymentMethods = bundle.getString("paymentMethods");
      __result.arguments.put("paymentMethods", paymentMethods);
    } else {
      throw new IllegalArgumentException("Required argument \"paymentMethods\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isFromEdit")) {
      boolean isFromEdit;
      // getBoolean would default to false only for a missing key, and the key was just checked, so
      // the stored flag is what gets read.
      isFromEdit = bundle.getBoolean("isFromEdit");
      __result.arguments.put("isFromEdit", isFromEdit);
    } else {
      throw new IllegalArgumentException("Required argument \"isFromEdit\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("estimateShippingMethods")) {
      String estimateShippingMethods;
      estimateShippingMethods = bundle.getString("estimateShippingMethods");
      // A key that is present but maps to null is caught here, for this string and the next three.
      if (estimateShippingMethods == null) {
        throw new IllegalArgumentException("Argument \"estimateShippingMethods\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("estimateShippingMethods", estimateShippingMethods);
    } else {
      throw new IllegalArgumentException("Required argument \"estimateShippingMethods\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("shippingAddress")) {
      String shippingAddress;
      shippingAddress = bundle.getString("shippingAddress");
      if (shippingAddress == null) {
        throw new IllegalArgumentException("Argument \"shippingAddress\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("shippingAddress", shippingAddress);
    } else {
      throw new IllegalArgumentException("Required argument \"shippingAddress\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("billingAddress")) {
      String billingAddress;
      billingAddress = bundle.getString("billingAddress");
      if (billingAddress == null) {
        throw new IllegalArgumentException("Argument \"billingAddress\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("billingAddress", billingAddress);
    } else {
      throw new IllegalArgumentException("Required argument \"billingAddress\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("userEmail")) {
      String userEmail;
      userEmail = bundle.getString("userEmail");
      if (userEmail == null) {
        throw new IllegalArgumentException("Argument \"userEmail\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("userEmail", userEmail);
    } else {
      throw new IllegalArgumentException("Required argument \"userEmail\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("selectedShipping")) {
      String selectedShipping;
      selectedShipping = bundle.getString("selectedShipping");
      __result.arguments.put("selectedShipping", selectedShipping);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedShipping\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Getters return the map's value cast to its declared type, with no further checks.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public String getPaymentMethods() {
    return (String) arguments.get("paymentMethods");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsFromEdit() {
    // Unboxing always finds a value: fromBundle puts isFromEdit or throws, and both Builder
    // constructors put it.
    return (boolean) arguments.get("isFromEdit");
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
  @NonNull
  public String getSelectedShipping() {
    return (String) arguments.get("selectedShipping");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes back every present entry under the key names fromBundle reads, using putBoolean for
    // isFromEdit and putString for the rest, so fromBundle(args.toBundle()) yields an object equal
    // to args.
    Bundle __result = new Bundle();
    if (arguments.containsKey("paymentMethods")) {
      String paymentMethods = (String) arguments.get("paymentMethods");
      __result.putString("paymentMethods", paymentMethods);
    }
    if (arguments.containsKey("isFromEdit")) {
      boolean isFromEdit = (boolean) arguments.get("isFromEdit");
      __result.putBoolean("isFromEdit", isFromEdit);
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
    if (arguments.containsKey("selectedShipping")) {
      String selectedShipping = (String) arguments.get("selectedShipping");
      __result.putString("selectedShipping", selectedShipping);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    // Requires exactly the same class; then, for each key, compares presence on both sides before
    // comparing values, using a null-safe equals for strings and == for isFromEdit.
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ShippingMethodFragmentArgs that = (ShippingMethodFragmentArgs) object;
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
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the seven values in fromBundle order as result = 31 * result + part, with isFromEdit
    // as 1 or 0 and a null string as 0; e.g. if every string hashed to 0 and isFromEdit were true,
    // the result would be 31^7 + 31^5, wrapped to int range.
    int result = 1;
    result = 31 * result + (getPaymentMethods() != null ? getPaymentMethods().hashCode() : 0);
    result = 31 * result + (getIsFromEdit() ? 1 : 0);
    result = 31 * result + (getEstimateShippingMethods() != null ? getEstimateShippingMethods().hashCode() : 0);
    result = 31 * result + (getShippingAddress() != null ? getShippingAddress().hashCode() : 0);
    result = 31 * result + (getBillingAddress() != null ? getBillingAddress().hashCode() : 0);
    result = 31 * result + (getUserEmail() != null ? getUserEmail().hashCode() : 0);
    result = 31 * result + (getSelectedShipping() != null ? getSelectedShipping().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Produces text such as ShippingMethodFragmentArgs{paymentMethods=..., isFromEdit=false, ...},
    // in the same key order as fromBundle.
    return "ShippingMethodFragmentArgs{"
        + "paymentMethods=" + getPaymentMethods()
        + ", isFromEdit=" + getIsFromEdit()
        + ", estimateShippingMethods=" + getEstimateShippingMethods()
        + ", shippingAddress=" + getShippingAddress()
        + ", billingAddress=" + getBillingAddress()
        + ", userEmail=" + getUserEmail()
        + ", selectedShipping=" + getSelectedShipping()
        + "}";
  }

  /**
   * Mutable staging area for arguments: start from an existing instance or from all seven values,
   * change entries with chained setters, then call build().
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so edits made here leave the original untouched.
     */
    public Builder(ShippingMethodFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String paymentMethods, boolean isFromEdit,
        @NonNull String estimateShippingMethods, @NonNull String shippingAddress,
        @NonNull String billingAddress, @NonNull String userEmail, @NonNull String selectedShipping) {
      this.arguments.put("paymentMethods", paymentMethods);
      this.arguments.put("isFromEdit", isFromEdit);
      // The same four strings that fromBundle rejects when null are rejected here; paymentMethods,
      // isFromEdit and selectedShipping are stored as given.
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
    }

    @NonNull
    public ShippingMethodFragmentArgs build() {
      // Each call makes a new instance from a copy of the current map, so one Builder can yield
      // several differing objects, e.g. build(), then setIsFromEdit(true), then build() again.
      ShippingMethodFragmentArgs result = new ShippingMethodFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPaymentMethods(@NonNull String paymentMethods) {
      // Setters replace one entry and return this for chaining; the four null-checked strings
      // throw IllegalArgumentException on null, as in the constructor.
      this.arguments.put("paymentMethods", paymentMethods);
      return this;
    }

    @NonNull
    public Builder setIsFromEdit(boolean isFromEdit) {
      this.arguments.put("isFromEdit", isFromEdit);
      return this;
    }

    @NonNull
    public Builder setEstimateShippingMethods(@NonNull String estimateShippingMethods) {
      if (estimateShippingMethods == null) {
        throw new IllegalArgumentException("Argument \"estimateShippingMethods\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("estimateShippingMethods", estimateShippingMethods);
      return this;
    }

    @NonNull
    public Builder setShippingAddress(@NonNull String shippingAddress) {
      if (shippingAddress == null) {
        throw new IllegalArgumentException("Argument \"shippingAddress\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("shippingAddress", shippingAddress);
      return this;
    }

    @NonNull
    public Builder setBillingAddress(@NonNull String billingAddress) {
      if (billingAddress == null) {
        throw new IllegalArgumentException("Argument \"billingAddress\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("billingAddress", billingAddress);
      return this;
    }

    @NonNull
    public Builder setUserEmail(@NonNull String userEmail) {
      if (userEmail == null) {
        throw new IllegalArgumentException("Argument \"userEmail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userEmail", userEmail);
      return this;
    }

    @NonNull
    public Builder setSelectedShipping(@NonNull String selectedShipping) {
      this.arguments.put("selectedShipping", selectedShipping);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPaymentMethods() {
      // Builder getters read the staged value, so callers can inspect it before build().
      return (String) arguments.get("paymentMethods");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromEdit() {
      // Always finds a value, because both constructors put isFromEdit and no method removes it.
      return (boolean) arguments.get("isFromEdit");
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
    @NonNull
    public String getSelectedShipping() {
      return (String) arguments.get("selectedShipping");
    }
  }
}
