/*
 * Describes the two navigation actions that leave the login screen, one to registration and one to
 * the forgot-password screen. Each action object keeps its single isFromCart flag in a private
 * map. Navigation reads the flag back as a Bundle through getArguments() and reads the destination
 * through getActionId(). The static methods are the only way to create these objects, because both
 * constructors are private, so every instance starts with the flag set.
 */
package com.elnotor.mom.ui.login;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.elnotor.mom.R;

import java.util.HashMap;

public class LoginFragmentDirections {
  private LoginFragmentDirections() {
  }

  /**
   * The flag is required here, so a Register action always has isFromCart in its map.
   */
  public static LoginFragmentToRegister loginFragmentToRegister(boolean isFromCart) {
    return new LoginFragmentToRegister(isFromCart);
  }

  /**
   * This builds the action toward the forgot-password screen and carries the same isFromCart flag
   * as the register action.
   */
  public static ActionLoginFragmentToNewForgotPaasswordFragment actionLoginFragmentToNewForgotPaasswordFragment(
      boolean isFromCart) {
    return new ActionLoginFragmentToNewForgotPaasswordFragment(isFromCart);
  }

  /**
   * Navigation action toward registration, identified by R.id.login_fragment_to_register.
   */
  public static class LoginFragmentToRegister implements NavDirections {
    /**
     * Holds the arguments as boxed values by key. The only key is "isFromCart", and it is stored
     * as a Boolean.
     */
    private final HashMap arguments = new HashMap();

    private LoginFragmentToRegister(boolean isFromCart) {
        // Because the key is stored here, getIsFromCart() can unbox the value without hitting
        // null.
        this.arguments.put("isFromCart", isFromCart);
    }

    /**
     * This overwrites the flag and returns this, so calls can be chained before navigating.
     */
    public LoginFragmentToRegister setIsFromCart(boolean isFromCart) {
        this.arguments.put("isFromCart", isFromCart);
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        // A new Bundle is built on every call, so changing the Bundle that is returned does not
        // affect this action's stored map.
        Bundle __result = new Bundle();
        // The key is always present for instances built through the factory, so the Bundle always
        // carries the flag.
        if (arguments.containsKey("isFromCart")) {
            boolean isFromCart = (boolean) arguments.get("isFromCart");
            __result.putBoolean("isFromCart", isFromCart);
        }
        return __result;
    }

    @Override
    public int getActionId() {
      return R.id.login_fragment_to_register;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromCart() {
      // The cast unboxes the stored Boolean, which is safe because the constructor always stores a
      // value.
      return (boolean) arguments.get("isFromCart");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      LoginFragmentToRegister that = (LoginFragmentToRegister) object;
      // This first compares whether each side has the flag at all, and only then compares the flag
      // values.
      if (arguments.containsKey("isFromCart") != that.arguments.containsKey("isFromCart")) {
        return false;
      }
      if (getIsFromCart() != that.getIsFromCart()) {
        return false;
      }
      // Two actions are equal only when both the flag and the destination id match.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For example, with isFromCart true the result becomes 31·1+1 = 32. The next line then gives
      // 31·32 + actionId = 992 + actionId.
      result = 31 * result + (getIsFromCart() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The text has the form "LoginFragmentToRegister(actionId=N){isFromCart=true}", for logging.
      return "LoginFragmentToRegister(actionId=" + getActionId() + "){"
          + "isFromCart=" + getIsFromCart()
          + "}";
    }
  }

  /**
   * Navigation action toward the forgot-password screen. It has the same argument handling as
   * LoginFragmentToRegister but a different action id.
   */
  public static class ActionLoginFragmentToNewForgotPaasswordFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionLoginFragmentToNewForgotPaasswordFragment(boolean isFromCart) {
        this.arguments.put("isFromCart", isFromCart);
    }

    public ActionLoginFragmentToNewForgotPaasswordFragment setIsFromCart(boolean isFromCart) {
        // This replaces the earlier flag value and returns the same instance so calls can be
        // chained.
        this.arguments.put("isFromCart", isFromCart);
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // The flag is always put into the Bundle under "isFromCart", because the constructor
        // always stores it.
        if (arguments.containsKey("isFromCart")) {
            boolean isFromCart = (boolean) arguments.get("isFromCart");
            __result.putBoolean("isFromCart", isFromCart);
        }
        return __result;
    }

    @Override
    public int getActionId() {
      // The target screen is picked only by this id. The arguments do not affect which screen
      // opens.
      return R.id.action_loginFragment_to_newForgotPaasswordFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromCart() {
      return (boolean) arguments.get("isFromCart");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLoginFragmentToNewForgotPaasswordFragment that = (ActionLoginFragmentToNewForgotPaasswordFragment) object;
      // A difference in whether the flag is present counts as not equal before the values are
      // compared.
      if (arguments.containsKey("isFromCart") != that.arguments.containsKey("isFromCart")) {
        return false;
      }
      if (getIsFromCart() != that.getIsFromCart()) {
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
      result = 31 * result + (getIsFromCart() ? 1 : 0);
      result = 31 * result + getActionId();
      // With isFromCart false: 31·1+0 = 31, then 31·31 + actionId = 961 + actionId.
      return result;
    }

    @Override
    public String toString() {
      // The action's class name is written out in full, followed by its id and flag.
      return "ActionLoginFragmentToNewForgotPaasswordFragment(actionId=" + getActionId() + "){"
          + "isFromCart=" + getIsFromCart()
          + "}";
    }
  }
}
