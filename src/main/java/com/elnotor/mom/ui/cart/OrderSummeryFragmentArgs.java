/*
 * Holds six string navigation arguments and converts them to and from an Android Bundle. Every
 * value lives in one untyped HashMap keyed by argument name: fromBundle fills it from a received
 * Bundle, the nested Builder fills it from constructor and setter calls, and toBundle writes it
 * back out. Both ways in reject a missing or null value, so any instance that leaves this class
 * carries all six keys with non-null strings. The getters, equals, hashCode and toString all read
 * through that same map.
 */
package com.elnotor.mom.ui.cart;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OrderSummeryFragmentArgs implements NavArgs {
    /**
     * Maps argument name to value. The raw type lets one map hold any argument type, and each
     * getter does its own cast. The map is filled once while the object is built, and no method
     * here changes it afterwards.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static OrderSummeryFragmentArgs fromBundle(@NonNull Bundle bundle) {
        OrderSummeryFragmentArgs __result = new OrderSummeryFragmentArgs();
        // The Bundle uses this class loader when it unparcels its contents, so setting it before
        // the first read lets stored values be rebuilt with the app's own classes.
        bundle.setClassLoader(OrderSummeryFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("estimateShippingMethods")) {
            String estimateShippingMethods;
            // getString returns null both for a key stored with a null value and for a value that
            // is not a String, so both cases fall into the null check below. The same holds for
            // the other five reads.
            estimateShippingMethods = bundle.getString("estimateShippingMethods");
            if (estimateShippingMethods == null) {
                throw new IllegalArgumentException("Argument \"estimateShippingMethods\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("estimateShippingMethods", estimateShippingMethods);
        } else {
            // An absent key gets its own message, separate from a present-but-null one. None of
            // the six arguments has a default to fall back on.
            throw new IllegalArgumentException("Required argument \"estimateShippingMethods\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("paymentMethods")) {
            String paymentMethods;
            paymentMethods = bundle.getString("paymentMethods");
            if (paymentMethods == null) {
                throw new IllegalArgumentException("Argument \"paymentMethods\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("paymentMethods", paymentMethods);
        } else {
            throw new IllegalArgumentException("Required argument \"paymentMethods\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("shippingAddress")) {
            String shippingAddress;
            shippingAddress = bundle.getString("shippingAddress");
            if (shippingAddress == null) {
                throw new IllegalArgumentException("Argument \"shippingAddress\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("shippingAddress", shippingAddress);
        } else {
            throw new IllegalArgumentException("Required argument \"shippingAddress\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("billingAddress")) {
            String billingAddress;
            billingAddress = bundle.getString("billingAddress");
            if (billingAddress == null) {
                throw new IllegalArgumentException("Argument \"billingAddress\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("billingAddress", billingAddress);
        } else {
            throw new IllegalArgumentException("Required argument \"billingAddress\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("userEmail")) {
            String userEmail;
            userEmail = bundle.getString("userEmail");
            if (userEmail == null) {
                throw new IllegalArgumentException("Argument \"userEmail\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("userEmail", userEmail);
        } else {
            throw new IllegalArgumentException("Required argument \"userEmail\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("selectedShipping")) {
            String selectedShipping;
            selectedShipping = bundle.getString("selectedShipping");
            if (selectedShipping == null) {
                throw new IllegalArgumentException("Argument \"selectedShipping\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("selectedShipping", selectedShipping);
        } else {
            throw new IllegalArgumentException("Required argument \"selectedShipping\" is missing and does not have an android:defaultValue");
        }
        // Reached only when all six checks passed, so the map now holds exactly six non-null
        // strings.
        return __result;
    }

    /**
     * Private, so instances come only from fromBundle or Builder.build, the two paths that enforce
     * the non-null rule.
     */
    private OrderSummeryFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private OrderSummeryFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEstimateShippingMethods() {
        return (String) arguments.get("estimateShippingMethods");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPaymentMethods() {
        return (String) arguments.get("paymentMethods");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getShippingAddress() {
        return (String) arguments.get("shippingAddress");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBillingAddress() {
        return (String) arguments.get("billingAddress");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUserEmail() {
        return (String) arguments.get("userEmail");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSelectedShipping() {
        return (String) arguments.get("selectedShipping");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("estimateShippingMethods")) {
            String estimateShippingMethods = (String) arguments.get("estimateShippingMethods");
            __result.putString("estimateShippingMethods", estimateShippingMethods);
        }
        if (arguments.containsKey("paymentMethods")) {
            String paymentMethods = (String) arguments.get("paymentMethods");
            __result.putString("paymentMethods", paymentMethods);
        }
        if (arguments.containsKey("shippingAddress")) {
            String shippingAddress = (String) arguments.get("shippingAddress");
            __result.putString("shippingAddress", shippingAddress);
        }
        if (arguments.containsKey("billingAddress")) {
            String billingAddress = (String) arguments.get("billingAddress");
            __result.putString("billingAddress", billingAddress);
        }
        if (arguments.containsKey("userEmail")) {
            String userEmail = (String) arguments.get("userEmail");
            __result.putString("userEmail", userEmail);
        }
        if (arguments.containsKey("selectedShipping")) {
            String selectedShipping = (String) arguments.get("selectedShipping");
            __result.putString("selectedShipping", selectedShipping);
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
        OrderSummeryFragmentArgs that = (OrderSummeryFragmentArgs) object;
        if (arguments.containsKey("estimateShippingMethods") != that.arguments.containsKey("estimateShippingMethods")) {
            return false;
        }
        if (getEstimateShippingMethods() != null ? !getEstimateShippingMethods().equals(that.getEstimateShippingMethods()) : that.getEstimateShippingMethods() != null) {
            return false;
        }
        if (arguments.containsKey("paymentMethods") != that.arguments.containsKey("paymentMethods")) {
            return false;
        }
        if (getPaymentMethods() != null ? !getPaymentMethods().equals(that.getPaymentMethods()) : that.getPaymentMethods() != null) {
            return false;
        }
        if (arguments.containsKey("shippingAddress") != that.arguments.containsKey("shippingAddress")) {
            return false;
        }
        if (getShippingAddress() != null ? !getShippingAddress().equals(that.getShippingAddress()) : that.getShippingAddress() != null) {
            return false;
        }
        if (arguments.containsKey("billingAddress") != that.arguments.containsKey("billingAddress")) {
            return false;
        }
        if (getBillingAddress() != null ? !getBillingAddress().equals(that.getBillingAddress()) : that.getBillingAddress() != null) {
            return false;
        }
        if (arguments.containsKey("userEmail") != that.arguments.containsKey("userEmail")) {
            return false;
        }
        if (getUserEmail() != null ? !getUserEmail().equals(that.getUserEmail()) : that.getUserEmail() != null) {
            return false;
        }
        if (arguments.containsKey("selectedShipping") != that.arguments.containsKey("selectedShipping")) {
            return false;
        }
        if (getSelectedShipping() != null ? !getSelectedShipping().equals(that.getSelectedShipping()) : that.getSelectedShipping() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the six values in the same order as equals, using result = 31 * result + h with h
        // = 0 for null, so equal instances give equal hashes. With hashes h1 to h6 the result is
        // 31^6 + 31^5*h1 + ... + h6 in int arithmetic, which wraps silently. For example, if every
        // argument were the string "a" (hash 97), the exact sum 3757098913 exceeds the int range
        // and wraps to -537868383.
        int result = 1;
        result = 31 * result + (getEstimateShippingMethods() != null ? getEstimateShippingMethods().hashCode() : 0);
        result = 31 * result + (getPaymentMethods() != null ? getPaymentMethods().hashCode() : 0);
        result = 31 * result + (getShippingAddress() != null ? getShippingAddress().hashCode() : 0);
        result = 31 * result + (getBillingAddress() != null ? getBillingAddress().hashCode() : 0);
        result = 31 * result + (getUserEmail() != null ? getUserEmail().hashCode() : 0);
        result = 31 * result + (getSelectedShipping() != null ? getSelectedShipping().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the arguments in declaration order. Any null value would print as the text null
        // through string concatenation.
        return "OrderSummeryFragmentArgs{"
                + "estimateShippingMethods=" + getEstimateShippingMethods()
                + ", paymentMethods=" + getPaymentMethods()
                + ", shippingAddress=" + getShippingAddress()
                + ", billingAddress=" + getBillingAddress()
                + ", userEmail=" + getUserEmail()
                + ", selectedShipping=" + getSelectedShipping()
                + "}";
    }

    /**
     * Mutable counterpart for assembling or adjusting arguments before calling build. It keeps its
     * own map, separate from any instance it was copied from or has built.
     */
    public static class Builder {
        @SuppressWarnings("unchecked")
        private final HashMap arguments = new HashMap();

        /**
         * Starts from an existing instance's values. That instance already passed validation, so
         * the copy begins with all six keys set.
         */
        public Builder(@NonNull OrderSummeryFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull String estimateShippingMethods, @NonNull String paymentMethods, @NonNull String shippingAddress, @NonNull String billingAddress, @NonNull String userEmail, @NonNull String selectedShipping) {
            if (estimateShippingMethods == null) {
                throw new IllegalArgumentException("Argument \"estimateShippingMethods\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("estimateShippingMethods", estimateShippingMethods);
            if (paymentMethods == null) {
                throw new IllegalArgumentException("Argument \"paymentMethods\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("paymentMethods", paymentMethods);
            if (shippingAddress == null) {
                throw new IllegalArgumentException("Argument \"shippingAddress\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("shippingAddress", shippingAddress);
            if (billingAddress == null) {
                throw new IllegalArgumentException("Argument \"billingAddress\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("billingAddress", billingAddress);
            if (userEmail == null) {
                throw new IllegalArgumentException("Argument \"userEmail\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("userEmail", userEmail);
            if (selectedShipping == null) {
                throw new IllegalArgumentException("Argument \"selectedShipping\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("selectedShipping", selectedShipping);
        }

        @NonNull
        public OrderSummeryFragmentArgs build() {
            OrderSummeryFragmentArgs result = new OrderSummeryFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setEstimateShippingMethods(@NonNull String estimateShippingMethods) {
            if (estimateShippingMethods == null) {
                throw new IllegalArgumentException("Argument \"estimateShippingMethods\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("estimateShippingMethods", estimateShippingMethods);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setPaymentMethods(@NonNull String paymentMethods) {
            if (paymentMethods == null) {
                throw new IllegalArgumentException("Argument \"paymentMethods\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("paymentMethods", paymentMethods);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setShippingAddress(@NonNull String shippingAddress) {
            if (shippingAddress == null) {
                throw new IllegalArgumentException("Argument \"shippingAddress\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("shippingAddress", shippingAddress);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setBillingAddress(@NonNull String billingAddress) {
            if (billingAddress == null) {
                throw new IllegalArgumentException("Argument \"billingAddress\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("billingAddress", billingAddress);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setUserEmail(@NonNull String userEmail) {
            if (userEmail == null) {
                throw new IllegalArgumentException("Argument \"userEmail\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("userEmail", userEmail);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setSelectedShipping(@NonNull String selectedShipping) {
            if (selectedShipping == null) {
                throw new IllegalArgumentException("Argument \"selectedShipping\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("selectedShipping", selectedShipping);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getEstimateShippingMethods() {
            return (String) arguments.get("estimateShippingMethods");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getPaymentMethods() {
            return (String) arguments.get("paymentMethods");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getShippingAddress() {
            return (String) arguments.get("shippingAddress");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getBillingAddress() {
            return (String) arguments.get("billingAddress");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getUserEmail() {
            // Like the other Builder getters, this has no null check of its own; both constructors
            // leave the key set to a non-null string.
            return (String) arguments.get("userEmail");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getSelectedShipping() {
            return (String) arguments.get("selectedShipping");
        }
    }
}
