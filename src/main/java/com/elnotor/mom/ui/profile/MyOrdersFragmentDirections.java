/*
 * Builds the navigation action that takes the orders list to the order details screen, carrying
 * one non-null String under the key "selectedOrderDetails". The static factory hands the String to
 * the action's private constructor, which rejects null and stores it in a private map. A caller
 * may swap the value with the setter. A NavController then reads getActionId and getArguments, and
 * getArguments copies the map into a new Bundle on every call, so later changes to the action do
 * not reach a Bundle already taken.
 */
package com.elnotor.mom.ui.profile;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.elnotor.mom.R;

import java.util.HashMap;

/**
 * Navigation actions that leave MyOrdersFragment. Only the action to the order details screen is
 * defined.
 */
public class MyOrdersFragmentDirections {
    /**
     * Private, so the class serves only as a holder for the static factory and is never
     * instantiated.
     */
    private MyOrdersFragmentDirections() {
    }

    @NonNull
    public static MyOrderToOrderDetails myOrderToOrderDetails(
        @NonNull String selectedOrderDetails) {
        return new MyOrderToOrderDetails(selectedOrderDetails);
    }

    /**
     * Carries the required selectedOrderDetails String, the key OrderDetailFragmentArgs reads.
     */
    public static class MyOrderToOrderDetails implements NavDirections {
        /**
         * Raw map from argument name to value. The getters, getArguments, equals and hashCode all
         * read it, and it holds the selectedOrderDetails key from construction on.
         */
        private final HashMap arguments = new HashMap();

        private MyOrderToOrderDetails(@NonNull String selectedOrderDetails) {
            // The annotation alone does not stop a Java caller from passing null, so this check
            // throws IllegalArgumentException before anything is stored.
            if (selectedOrderDetails == null) {
                throw new IllegalArgumentException("Argument \"selectedOrderDetails\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("selectedOrderDetails", selectedOrderDetails);
        }

        @NonNull
        public MyOrderToOrderDetails setSelectedOrderDetails(
            @NonNull String selectedOrderDetails) {
            // Applies the constructor's null rule when the value is replaced, so the stored String
            // stays non-null; returns this so calls can be chained.
            if (selectedOrderDetails == null) {
                throw new IllegalArgumentException("Argument \"selectedOrderDetails\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("selectedOrderDetails", selectedOrderDetails);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Always true here because the constructor stores the key, so the returned Bundle
            // always carries the String.
            if (arguments.containsKey("selectedOrderDetails")) {
                String selectedOrderDetails = (String) arguments.get("selectedOrderDetails");
                __result.putString("selectedOrderDetails", selectedOrderDetails);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.my_order_to_orderDetails;
        }

        @NonNull
        public String getSelectedOrderDetails() {
            return (String) arguments.get("selectedOrderDetails");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            MyOrderToOrderDetails that = (MyOrderToOrderDetails) object;
            // Presence is compared before value, so an action lacking the key can never equal one
            // that holds it.
            if (arguments.containsKey("selectedOrderDetails") != that.arguments.containsKey("selectedOrderDetails")) {
                return false;
            }
            if (getSelectedOrderDetails() != null ? !getSelectedOrderDetails().equals(that.getSelectedOrderDetails()) : that.getSelectedOrderDetails() != null) {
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
            // Example: for "a" (hash 97) this step gives 31 + 97 = 128, and the next gives 3968
            // plus the action id, so actions that are equal also hash alike.
            result = 31 * result + (getSelectedOrderDetails() != null ? getSelectedOrderDetails().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "MyOrderToOrderDetails(actionId=" + getActionId() + "){"
                + "selectedOrderDetails=" + getSelectedOrderDetails()
                + "}";
        }
    }
}
