/*
 * Builds the navigation action from the cash-on-delivery OTP screen to order confirmation,
 * carrying the order id. The static factory creates the action; its constructor and setOrderId
 * both refuse a null id. getArguments copies the stored id into the Bundle that navigation reads.
 * equals and hashCode compare the order id and the action id, so two actions for the same order
 * match.
 */
package com.elnotor.mom.ui.cart;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.elnotor.mom.R;

import java.util.HashMap;

/**
 * Static entry point for the navigation action that leaves the cash-on-delivery OTP screen.
 */
public class GuestOTPVerificationForCODFragmentDirections {
    /**
     * Private, so the class is used only through its static factory.
     */
    private GuestOTPVerificationForCODFragmentDirections() {
    }

    public static ActionGuestOTPVerificationForCODFragmentToOrderConfirmationFragment actionGuestOTPVerificationForCODFragmentToOrderConfirmationFragment(String str) {
        return new ActionGuestOTPVerificationForCODFragmentToOrderConfirmationFragment(str);
    }

    public static class ActionGuestOTPVerificationForCODFragmentToOrderConfirmationFragment implements NavDirections {
        /**
         * Raw map keyed by argument name; after construction it always holds "orderId", because
         * the constructor either stores the id or throws.
         */
        private final HashMap arguments;

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.action_guestOTPVerificationForCODFragment_to_orderConfirmationFragment;
        }

        private ActionGuestOTPVerificationForCODFragmentToOrderConfirmationFragment(String str) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // The id is required, so a null id fails here at build time rather than later on the
            // confirmation screen.
            if (str != null) {
                hashMap.put("orderId", str);
                return;
            }
            throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
        }

        public ActionGuestOTPVerificationForCODFragmentToOrderConfirmationFragment setOrderId(String str) {
            if (str != null) {
                this.arguments.put("orderId", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Only keys present in the map are written, so the Bundle carries exactly the
            // arguments that were set.
            if (this.arguments.containsKey("orderId")) {
                bundle.putString("orderId", (String) this.arguments.get("orderId"));
            }
            return bundle;
        }

        public String getOrderId() {
            return (String) this.arguments.get("orderId");
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionGuestOTPVerificationForCODFragmentToOrderConfirmationFragment that = (ActionGuestOTPVerificationForCODFragmentToOrderConfirmationFragment) obj;
            if (this.arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
                return false;
            }
            // A null-safe comparison: two null ids count as equal, and a null id never equals a
            // set one.
            if (getOrderId() == null ? that.getOrderId() != null : !getOrderId().equals(that.getOrderId())) {
                return false;
            }
            if (getActionId() == that.getActionId()) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            // Mixes the id's hash with the action id; with a null id this gives (0 + 31) * 31 +
            // actionId, that is 961 + actionId.
            return (((getOrderId() != null ? getOrderId().hashCode() : 0) + 31) * 31) + getActionId();
        }

        public String toString() {
            return "ActionGuestOTPVerificationForCODFragmentToOrderConfirmationFragment(actionId=" + getActionId() + "){orderId=" + getOrderId() + "}";
        }
    }
}
