/*
 * Builds the navigation action from the order details screen to the create-return screen, carrying
 * one non-null order id String under the key "orderId". The factory passes the id to the private
 * constructor, which rejects null and stores it in a private map. setOrderId can swap the id
 * afterwards. A NavController reads getActionId and getArguments, and getArguments copies the map
 * into a new Bundle on each call. equals and hashCode cover both the id and the action id.
 */
package com.elnotor.mom.ui.profile;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.elnotor.mom.R;

import java.util.HashMap;

/**
 * Navigation actions that leave OrderDetailFragment. Only the action to the new create-return
 * screen is defined.
 */
public class OrderDetailFragmentDirections {
    /**
     * Private, so the class only hosts the static factory.
     */
    private OrderDetailFragmentDirections() {
    }

    @NonNull
    public static OrderDetailToReturnItemsNew orderDetailToReturnItemsNew(
        @NonNull String orderId) {
        return new OrderDetailToReturnItemsNew(orderId);
    }

    /**
     * Carries the required orderId String, the key the create-return screen reads.
     */
    public static class OrderDetailToReturnItemsNew implements NavDirections {
        /**
         * Holds the orderId entry from construction on; the getter, getArguments, equals and
         * hashCode all read it.
         */
        private final HashMap arguments = new HashMap();

        private OrderDetailToReturnItemsNew(@NonNull String orderId) {
            // Rejects null at runtime, because the annotation does not stop Java callers from
            // passing one.
            if (orderId == null) {
                throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("orderId", orderId);
        }

        @NonNull
        public OrderDetailToReturnItemsNew setOrderId(
            @NonNull String orderId) {
            // Keeps the non-null rule when the id is replaced, and returns this so calls can be
            // chained.
            if (orderId == null) {
                throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("orderId", orderId);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("orderId")) {
                String orderId = (String) arguments.get("orderId");
                __result.putString("orderId", orderId);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.order_detail_to_returnItemsNew;
        }

        @NonNull
        public String getOrderId() {
            return (String) arguments.get("orderId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            OrderDetailToReturnItemsNew that = (OrderDetailToReturnItemsNew) object;
            // Presence is checked before value, so an action missing the key never equals one that
            // holds it.
            if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
                return false;
            }
            if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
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
            result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
            // Example: orderId "a" gives 31 + 97 = 128 at the previous step, then 3968 plus the
            // action id here.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "OrderDetailToReturnItemsNew(actionId=" + getActionId() + "){"
                + "orderId=" + getOrderId()
                + "}";
        }
    }
}
