/*
 * Builds the navigation request that opens the saved-address screen from My Account, carrying up
 * to five arguments. The static factory returns an action with no values recorded. Optional
 * setters store values in the private map and return the same object for chaining. getArguments
 * turns that map into a Bundle and fills a default for every key that was never set, and
 * getActionId supplies the action id that goes with it. Equality and hashing read the same map, so
 * two actions match only when the same keys were set to the same values.
 */
package com.elnotor.mom.ui.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.elnotor.mom.R;

import java.util.HashMap;

/**
 * Directions from My Account to the saved addresses, opened with isFromMyAccount set.
 */
public class MyAccountFragmentDirections {
  /**
   * Private so the class is used only through its static factory.
   */
  private MyAccountFragmentDirections() {
  }

  /**
   * Starts with no argument recorded, so all five values come from the defaults in getArguments
   * unless a setter is called first.
   */
  @NonNull
  public static MyAccountToSavedAddress myAccountToSavedAddress() {
    return new MyAccountToSavedAddress();
  }

  public static class MyAccountToSavedAddress implements NavDirections {
    /**
     * Raw map keyed by argument name. A key is present only after its setter ran, and getArguments
     * and equals both test that presence.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private MyAccountToSavedAddress() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public MyAccountToSavedAddress setIsFromCheckout(boolean isFromCheckout) {
      this.arguments.put("isFromCheckout", isFromCheckout);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public MyAccountToSavedAddress setIsFromCreateReturn(boolean isFromCreateReturn) {
      this.arguments.put("isFromCreateReturn", isFromCreateReturn);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public MyAccountToSavedAddress setIsFromMyAccount(boolean isFromMyAccount) {
      this.arguments.put("isFromMyAccount", isFromMyAccount);
      return this;
    }

    /**
     * Rejects null up front so getArguments never puts a null string into the Bundle. A later call
     * replaces the earlier value under the same key.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public MyAccountToSavedAddress setPaymentMethods(@NonNull String paymentMethods) {
      if (paymentMethods == null) {
        throw new IllegalArgumentException("Argument \"paymentMethods\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentMethods", paymentMethods);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public MyAccountToSavedAddress setIsEditBillingAddress(boolean isEditBillingAddress) {
      this.arguments.put("isEditBillingAddress", isEditBillingAddress);
      return this;
    }

    /**
     * Writes all five keys on every call, using the recorded value when there is one and the
     * default otherwise: false for the three other flags, true for isFromMyAccount, and an empty
     * string for paymentMethods. For example, after only setIsFromCheckout(true), the Bundle holds
     * isFromCheckout=true, isFromCreateReturn=false, isFromMyAccount=true, paymentMethods empty
     * and isEditBillingAddress=false.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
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
        __result.putBoolean("isFromMyAccount", true);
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
    public int getActionId() {
      return R.id.my_account_to_savedAddress;
    }

    /**
     * Reads only the recorded value, not the Bundle default. Boolean.TRUE.equals yields false when
     * the key is absent.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsFromCheckout() {
      return Boolean.TRUE.equals(arguments.get("isFromCheckout"));
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromCreateReturn() {
      return Boolean.TRUE.equals(arguments.get("isFromCreateReturn"));
    }

    /**
     * Unlike the other flag getters, this unboxes the stored value directly, so it reports what
     * setIsFromMyAccount recorded rather than the true default that getArguments applies.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsFromMyAccount() {
      return (boolean) arguments.get("isFromMyAccount");
    }

    /**
     * Returns the recorded string, or null when setPaymentMethods was never called; the empty
     * default exists only inside getArguments.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public String getPaymentMethods() {
      return (String) arguments.get("paymentMethods");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsEditBillingAddress() {
      return Boolean.TRUE.equals(arguments.get("isEditBillingAddress"));
    }

    /**
     * Checks key presence before value for each argument. So an action with isFromCheckout
     * explicitly set to false is not equal to a fresh one, even though both produce the same
     * Bundle. The action id is compared last.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      MyAccountToSavedAddress that = (MyAccountToSavedAddress) object;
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

    /**
     * Folds the five recorded values and then the action id in a fixed order with multiplier 31,
     * where each flag adds 1 or 0. For example, with isFromCheckout true the first step gives 31*1
     * + 1 = 32. Key presence is not part of the hash, so equal actions still hash alike.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsFromCheckout() ? 1 : 0);
      result = 31 * result + (getIsFromCreateReturn() ? 1 : 0);
      result = 31 * result + (getIsFromMyAccount() ? 1 : 0);
      result = 31 * result + (getPaymentMethods() != null ? getPaymentMethods().hashCode() : 0);
      result = 31 * result + (getIsEditBillingAddress() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Shows the recorded values, not the defaults that getArguments would fill in.
     */
    @Override
    public String toString() {
      return "MyAccountToSavedAddress(actionId=" + getActionId() + "){"
          + "isFromCheckout=" + getIsFromCheckout()
          + ", isFromCreateReturn=" + getIsFromCreateReturn()
          + ", isFromMyAccount=" + getIsFromMyAccount()
          + ", paymentMethods=" + getPaymentMethods()
          + ", isEditBillingAddress=" + getIsEditBillingAddress()
          + "}";
    }
  }
}
