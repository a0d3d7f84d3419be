/*
 * Reads and writes the order details screen's single argument. fromBundle checks a received Bundle
 * and copies the String into a private map, getSelectedOrderDetails returns it, and toBundle
 * writes it back into a new Bundle under the same key. fromBundle is the only way to build an
 * instance, and it throws on a missing or null value. Every instance therefore holds a non-null
 * String, and passing toBundle's result back to fromBundle yields an equal object.
 */
package com.elnotor.mom.ui.profile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments for the order details screen. The only argument is a required, non-null String stored
 * under the key "selectedOrderDetails": the chosen order as JSON.
 */
public class OrderDetailFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from fromBundle, which guarantees the key is filled.
     */
    private OrderDetailFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static OrderDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        OrderDetailFragmentArgs __result = new OrderDetailFragmentArgs();
        // Sets the Bundle's class loader to this class's loader before any value is read, so
        // values are unparcelled with the app's loader.
        bundle.setClassLoader(OrderDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("selectedOrderDetails")) {
            String selectedOrderDetails;
            selectedOrderDetails = bundle.getString("selectedOrderDetails");
            // A key that is present but holds null is rejected just like a missing key, so both
            // failure paths end in IllegalArgumentException.
            if (selectedOrderDetails == null) {
                throw new IllegalArgumentException("Argument \"selectedOrderDetails\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("selectedOrderDetails", selectedOrderDetails);
        } else {
            throw new IllegalArgumentException("Required argument \"selectedOrderDetails\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public String getSelectedOrderDetails() {
        return (String) arguments.get("selectedOrderDetails");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("selectedOrderDetails")) {
            String selectedOrderDetails = (String) arguments.get("selectedOrderDetails");
            __result.putString("selectedOrderDetails", selectedOrderDetails);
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
        OrderDetailFragmentArgs that = (OrderDetailFragmentArgs) object;
        // Compares presence first and then the String with a null-aware equals; unlike the
        // directions classes, there is no action id to compare.
        if (arguments.containsKey("selectedOrderDetails") != that.arguments.containsKey("selectedOrderDetails")) {
            return false;
        }
        if (getSelectedOrderDetails() != null ? !getSelectedOrderDetails().equals(that.getSelectedOrderDetails()) : that.getSelectedOrderDetails() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: for "a" this gives 31 + 97 = 128.
        result = 31 * result + (getSelectedOrderDetails() != null ? getSelectedOrderDetails().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OrderDetailFragmentArgs{"
            + "selectedOrderDetails=" + getSelectedOrderDetails()
            + "}";
    }
}
