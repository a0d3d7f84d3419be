/*
 * Builds the navigation request from OTP verification to the reset-password screen and passes the
 * phone number on. The factory hands the phone to the private constructor, which rejects null, and
 * setPhone may replace it before use. getArguments copies it into a Bundle under "phone", the same
 * key ResetPasswordFragmentArgs.fromBundle requires. getActionId names the action.
 */
package com.elnotor.mom.ui.login.new_forget_password;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.elnotor.mom.R;

import java.util.HashMap;

public class ForgetPasswordOTPVerificationFragmentDirections {
  private ForgetPasswordOTPVerificationFragmentDirections() {
  }

  @NonNull
  public static ActionForgetPasswordOTPVerificationFragmentToResetPasswordFragment actionForgetPasswordOTPVerificationFragmentToResetPasswordFragment(@NonNull String phone) {
    return new ActionForgetPasswordOTPVerificationFragmentToResetPasswordFragment(phone);
  }

  public static class ActionForgetPasswordOTPVerificationFragmentToResetPasswordFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The constructor is the only way to create the action and it always stores phone, so the
     * required argument is present from the start.
     */
    private ActionForgetPasswordOTPVerificationFragmentToResetPasswordFragment(@NonNull String phone) {
      if (phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phone", phone);
    }

    @NonNull
    public ActionForgetPasswordOTPVerificationFragmentToResetPasswordFragment setPhone(@NonNull String phone) {
      if (phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phone", phone);
      return this;
    }

    /**
     * The stored phone is never null, so this always writes the key. A new Bundle is built on each
     * call.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("phone")) {
        String phone = (String) arguments.get("phone");
        __result.putString("phone", phone);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_forgetPasswordOTPVerificationFragment_to_resetPasswordFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPhone() {
      return (String) arguments.get("phone");
    }

    /**
     * Actions are equal only when their phone strings match and their action ids match.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionForgetPasswordOTPVerificationFragmentToResetPasswordFragment that = (ActionForgetPasswordOTPVerificationFragmentToResetPasswordFragment) object;
      if (arguments.containsKey("phone") != that.arguments.containsKey("phone")) {
        return false;
      }
      if (getPhone() != null ? !getPhone().equals(that.getPhone()) : that.getPhone() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Computes 31*(31 + phone hash) + action id. For phone "a" that is 31*128 + action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionForgetPasswordOTPVerificationFragmentToResetPasswordFragment(actionId=" + getActionId() + "){"
          + "phone=" + getPhone()
          + "}";
    }
  }
}
