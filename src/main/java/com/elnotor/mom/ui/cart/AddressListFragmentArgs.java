/*
 * Typed holder for the five arguments of the address list screen: three isFrom flags, an
 * isEditBillingAddress flag and a paymentMethods string, read from and written to a Bundle.
 * fromBundle fills every missing key with a default, false or the empty string, so the getters
 * always find a value. toBundle writes the same defaults back for absent keys, and the Builder
 * assembles instances for callers that navigate here. All values sit in an untyped HashMap and are
 * cast on read.
 */
package com.elnotor.mom.ui.cart;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AddressListFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name. Instances from fromBundle hold all five keys, while Builder-made ones
   * hold only the keys that were set.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Empty constructor used by fromBundle, which then fills the map key by key.
   */
  private AddressListFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private AddressListFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AddressListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AddressListFragmentArgs __result = new AddressListFragmentArgs();
    // Points the bundle at this app's class loader before any value is read from it.
    bundle.setClassLoader(AddressListFragmentArgs.class.getClassLoader());
    // For example, a bundle holding only isFromCheckout=true yields true for that flag, false for
    // the other three and an empty paymentMethods.
    if (bundle.containsKey("isFromCheckout")) {
      boolean isFromCheckout = bundle.getBoolean("isFromCheckout");
      __result.arguments.put("isFromCheckout", isFromCheckout);
    } else {
      __result.arguments.put("isFromCheckout", false);
    }
    if (bundle.containsKey("isFromCreateReturn")) {
      boolean isFromCreateReturn = bundle.getBoolean("isFromCreateReturn");
      __result.arguments.put("isFromCreateReturn", isFromCreateReturn);
    } else {
      __result.arguments.put("isFromCreateReturn", false);
    }
    if (bundle.containsKey("isFromMyAccount")) {
      boolean isFromMyAccount = bundle.getBoolean("isFromMyAccount");
      __result.arguments.put("isFromMyAccount", isFromMyAccount);
    } else {
      __result.arguments.put("isFromMyAccount", false);
    }
    if (bundle.containsKey("paymentMethods")) {
      String paymentMethods;
      paymentMethods = bundle.getString("paymentMethods");
      // A key present with a null value is rejected, unlike a missing key, which falls back to the
      // empty string.
      if (paymentMethods == null) {
        throw new IllegalArgumentException("Argument \"paymentMethods\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("paymentMethods", paymentMethods);
    } else {
      __result.arguments.put("paymentMethods", "");
    }
    if (bundle.containsKey("isEditBillingAddress")) {
      boolean isEditBillingAddress = bundle.getBoolean("isEditBillingAddress");
      __result.arguments.put("isEditBillingAddress", isEditBillingAddress);
    } else {
      __result.arguments.put("isEditBillingAddress", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsFromCheckout() {
    // Unboxing needs the key to be present, which fromBundle guarantees but a Builder provides
    // only if the matching setter was called.
    return (boolean) arguments.get("isFromCheckout");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsFromCreateReturn() {
    return (boolean) arguments.get("isFromCreateReturn");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsFromMyAccount() {
    return (boolean) arguments.get("isFromMyAccount");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPaymentMethods() {
    // fromBundle ensures this is non-null, defaulting to the empty string.
    return (String) arguments.get("paymentMethods");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsEditBillingAddress() {
    return (boolean) arguments.get("isEditBillingAddress");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Absent keys are written with the same defaults fromBundle uses, so passing the toBundle
    // result back through fromBundle gives equal values.
    Bundle __result = new Bundle();
    if (arguments.containsKey("isFromCheckout")) {
      boolean isFromCheckout = (boolean) arguments.get("isFromCheckout");
      __result.putBoolean("isFromCheckout", isFromCheckout);
    } else {
      __result.putBoolean("isFromCheckout", false);
    }
    if (arguments.containsKey("isFromCreateReturn")) {
      boolean isFromCreateReturn = (boolean) arguments.get("isFromCreateReturn");
      __result.putBoolean("isFromCreateReturn", isFromCreateReturn);
    } else {
      __result.putBoolean("isFromCreateReturn", false);
    }
    if (arguments.containsKey("isFromMyAccount")) {
      boolean isFromMyAccount = (boolean) arguments.get("isFromMyAccount");
      __result.putBoolean("isFromMyAccount", isFromMyAccount);
    } else {
      __result.putBoolean("isFromMyAccount", false);
    }
    if (arguments.containsKey("paymentMethods")) {
      String paymentMethods = (String) arguments.get("paymentMethods");
      __result.putString("paymentMethods", paymentMethods);
    } else {
      __result.putString("paymentMethods", "");
    }
    if (arguments.containsKey("isEditBillingAddress")) {
      boolean isEditBillingAddress = (boolean) arguments.get("isEditBillingAddress");
      __result.putBoolean("isEditBillingAddress", isEditBillingAddress);
    } else {
      __result.putBoolean("isEditBillingAddress", false);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AddressListFragmentArgs that = (AddressListFragmentArgs) object;
    // Compares key presence first, then the value, for each of the five arguments in turn.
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
    // paymentMethods is compared with String.equals, and two null values count as equal.
    if (getPaymentMethods() != null ? !getPaymentMethods().equals(that.getPaymentMethods()) : that.getPaymentMethods() != null) {
      return false;
    }
    if (arguments.containsKey("isEditBillingAddress") != that.arguments.containsKey("isEditBillingAddress")) {
      return false;
    }
    if (getIsEditBillingAddress() != that.getIsEditBillingAddress()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, all flags false and an empty paymentMethods give 31, 961, 29791, 923521 and
    // finally 28629151, since every term adds 0.
    result = 31 * result + (getIsFromCheckout() ? 1 : 0);
    result = 31 * result + (getIsFromCreateReturn() ? 1 : 0);
    result = 31 * result + (getIsFromMyAccount() ? 1 : 0);
    result = 31 * result + (getPaymentMethods() != null ? getPaymentMethods().hashCode() : 0);
    result = 31 * result + (getIsEditBillingAddress() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Reads through the getters, so it shares their need for every key to be present.
    return "AddressListFragmentArgs{"
        + "isFromCheckout=" + getIsFromCheckout()
        + ", isFromCreateReturn=" + getIsFromCreateReturn()
        + ", isFromMyAccount=" + getIsFromMyAccount()
        + ", paymentMethods=" + getPaymentMethods()
        + ", isEditBillingAddress=" + getIsEditBillingAddress()
        + "}";
  }

  /**
   * Builds args for navigating to the address list. The no-argument constructor starts with an
   * empty map because toBundle and fromBundle supply defaults for every key.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull AddressListFragmentArgs original) {
      // Copies the entries of the given args, so edits to the builder leave that instance
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AddressListFragmentArgs build() {
      // Hands the map to the private constructor, which copies it, so the builder can keep being
      // edited after build.
      AddressListFragmentArgs result = new AddressListFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIsFromCheckout(boolean isFromCheckout) {
      this.arguments.put("isFromCheckout", isFromCheckout);
      return this;
    }

    @NonNull
    public Builder setIsFromCreateReturn(boolean isFromCreateReturn) {
      this.arguments.put("isFromCreateReturn", isFromCreateReturn);
      return this;
    }

    @NonNull
    public Builder setIsFromMyAccount(boolean isFromMyAccount) {
      this.arguments.put("isFromMyAccount", isFromMyAccount);
      return this;
    }

    @NonNull
    public Builder setPaymentMethods(@NonNull String paymentMethods) {
      // Rejects null when the value is set, matching the null check in fromBundle.
      if (paymentMethods == null) {
        throw new IllegalArgumentException("Argument \"paymentMethods\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentMethods", paymentMethods);
      return this;
    }

    @NonNull
    public Builder setIsEditBillingAddress(boolean isEditBillingAddress) {
      this.arguments.put("isEditBillingAddress", isEditBillingAddress);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromCheckout() {
      // Same unboxing rule as the outer getters: call these only after the matching setter or
      // after copying from existing args.
      return (boolean) arguments.get("isFromCheckout");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromCreateReturn() {
      return (boolean) arguments.get("isFromCreateReturn");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromMyAccount() {
      return (boolean) arguments.get("isFromMyAccount");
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
  }
}
