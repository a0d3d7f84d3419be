/*
 * Holds the isFromCart argument that the registration screen receives. Values come in through
 * fromBundle() or Builder and go back out through toBundle(). Bundle reading and writing both fall
 * back to false when the key is missing, so a Bundle without the flag is treated as "not from
 * cart". Instances cannot be changed once built; to adjust a value, copy it into a Builder.
 */
package com.elnotor.mom.ui.login;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RegisterFragmentArgs implements NavArgs {
  /**
   * Maps "isFromCart" to a boxed Boolean. The map is filled only by fromBundle or by the Builder.
   */
  private final HashMap arguments = new HashMap();

  private RegisterFragmentArgs() {
  }

  private RegisterFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static RegisterFragmentArgs fromBundle(Bundle bundle) {
    RegisterFragmentArgs __result = new RegisterFragmentArgs();
    // The class loader is set before reading so that any stored types can be resolved with this
    // app's loader.
    bundle.setClassLoader(RegisterFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isFromCart")) {
      boolean isFromCart = bundle.getBoolean("isFromCart");
      __result.arguments.put("isFromCart", isFromCart);
    } else {
      // A missing key becomes an explicit false, so getIsFromCart() on a result from fromBundle
      // never unboxes null.
      __result.arguments.put("isFromCart", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsFromCart() {
    // This unboxes the stored value. Results from fromBundle always hold it, but Builder-made
    // instances hold it only if setIsFromCart was called.
    return (boolean) arguments.get("isFromCart");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("isFromCart")) {
      boolean isFromCart = (boolean) arguments.get("isFromCart");
      __result.putBoolean("isFromCart", isFromCart);
    } else {
      // Writing false when the key is absent keeps toBundle and fromBundle consistent: both treat
      // "missing" as false.
      __result.putBoolean("isFromCart", false);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RegisterFragmentArgs that = (RegisterFragmentArgs) object;
    // This checks that both sides agree on whether the flag is present before comparing the flag
    // values.
    if (arguments.containsKey("isFromCart") != that.arguments.containsKey("isFromCart")) {
      return false;
    }
    if (getIsFromCart() != that.getIsFromCart()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, true gives 31·1+1 = 32 and false gives 31.
    result = 31 * result + (getIsFromCart() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RegisterFragmentArgs{"
        + "isFromCart=" + getIsFromCart()
        + "}";
  }

  /**
   * A mutable builder for creating or copying the arguments. build() copies its map, so later
   * setter calls do not change an instance that was already built.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(RegisterFragmentArgs original) {
      // Copies the existing arguments so that one value can be changed without changing the
      // original.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    public RegisterFragmentArgs build() {
      // The private constructor runs putAll on this map, so the new instance gets its own copy.
      RegisterFragmentArgs result = new RegisterFragmentArgs(arguments);
      return result;
    }

    public Builder setIsFromCart(boolean isFromCart) {
      this.arguments.put("isFromCart", isFromCart);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromCart() {
      // This reads the flag as it currently stands in the builder. The value is unboxed, so the
      // flag has to have been set or copied in first.
      return (boolean) arguments.get("isFromCart");
    }
  }
}
