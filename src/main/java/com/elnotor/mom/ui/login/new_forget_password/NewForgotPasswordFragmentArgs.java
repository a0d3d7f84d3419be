/*
 * Holds the optional isFromCart flag of the forgot-password start screen. fromBundle reads it from
 * an incoming Bundle and stores false when the key is absent, so every instance made that way
 * holds a value. toBundle writes it back and also falls back to false. The Builder can start empty
 * or from an existing instance, set the flag, and build a new instance from a copy of its map.
 */
package com.elnotor.mom.ui.login.new_forget_password;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class NewForgotPasswordFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private NewForgotPasswordFragmentArgs() {
  }

  private NewForgotPasswordFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * An absent key and an explicit false produce the same stored value, so the two cases cannot be
   * told apart afterwards.
   */
  @SuppressWarnings("unchecked")
  public static NewForgotPasswordFragmentArgs fromBundle(Bundle bundle) {
    NewForgotPasswordFragmentArgs __result = new NewForgotPasswordFragmentArgs();
    bundle.setClassLoader(NewForgotPasswordFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isFromCart")) {
      boolean isFromCart = bundle.getBoolean("isFromCart");
      __result.arguments.put("isFromCart", isFromCart);
    } else {
      __result.arguments.put("isFromCart", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsFromCart() {
    return (boolean) arguments.get("isFromCart");
  }

  /**
   * The else branch writes false when the map has no entry. That happens only for an instance
   * built from a Builder whose flag was never set.
   */
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("isFromCart")) {
      boolean isFromCart = (boolean) arguments.get("isFromCart");
      __result.putBoolean("isFromCart", isFromCart);
    } else {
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
    NewForgotPasswordFragmentArgs that = (NewForgotPasswordFragmentArgs) object;
    if (arguments.containsKey("isFromCart") != that.arguments.containsKey("isFromCart")) {
      return false;
    }
    if (getIsFromCart() != that.getIsFromCart()) {
      return false;
    }
    return true;
  }

  /**
   * Gives 32 when the flag is true and 31 when it is false.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getIsFromCart() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NewForgotPasswordFragmentArgs{"
        + "isFromCart=" + getIsFromCart()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(NewForgotPasswordFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Starts with no flag entry. Because getIsFromCart unboxes the stored value, call
     * setIsFromCart before reading the flag from this Builder or from what it builds.
     */
    public Builder() {
    }

    public NewForgotPasswordFragmentArgs build() {
      NewForgotPasswordFragmentArgs result = new NewForgotPasswordFragmentArgs(arguments);
      return result;
    }

    public Builder setIsFromCart(boolean isFromCart) {
      this.arguments.put("isFromCart", isFromCart);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromCart() {
      return (boolean) arguments.get("isFromCart");
    }
  }
}
