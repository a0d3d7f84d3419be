/*
 * Carries seven navigation arguments, one boolean and six strings, and moves them between an
 * Android Bundle and one untyped HashMap keyed by argument name. fromBundle fills the map from a
 * received Bundle, the nested Builder fills it from constructor and setter calls, and toBundle
 * writes it back. All seven keys must be present, but only four of the strings must be non-null:
 * paymentMethods and selectedShipping may hold null, and isFromEdit is a primitive stored boxed.
 * The getters, equals, hashCode and toString all read from the map.
 */
package com.elnotor.mom.ui.cart;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PaymentSelectionFragmentArgs implements NavArgs {
    /**
     * Maps argument name to value, with isFromEdit stored as a boxed Boolean that its getter
     * unboxes. A key present with a null value is a different state from an absent key, and both
     * equals and toBundle keep the two apart.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static PaymentSelectionFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PaymentSelectionFragmentArgs __result = new PaymentSelectionFragmentArgs();
        // Set before any read because the Bundle uses this loader when it unparcels its contents.
        bundle.setClassLoader(PaymentSelectionFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("paymentMethods")) {
            String paymentMethods;
            paymentMethods = bundle.getString("paymentMethods");
            // No null check here: the paymentMethods key is required, but its value may be null,
            // and getString also yields null for a value that is not a String.
            __result.arguments.put("paymentMethods", paymentMethods);
        } else {
            throw new IllegalArgumentException("Required argument \"paymentMethods\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("isFromEdit")) {
            boolean isFromEdit;
            // getBoolean returns false for a value of another type, so for this argument only a
            // missing key raises an error.
            isFromEdit = bundle.getBoolean("isFromEdit");
            __result.arguments.put("isFromEdit", isFromEdit);
        } else {
            throw new IllegalArgumentException("Required argument \"isFromEdit\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("estimateShippingMethods")) {
            String estimateShippingMethods;
            estimateShippingMethods = bundle.getString("estimateShippingMethods");
            if (estimateShippingMethods == null) {
                throw new IllegalArgumentException("Argument \"estimateShippingMethods\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("estimateShippingMethods", estimateShippingMethods);
        } else {
            throw new IllegalArgumentException("Required argument \"estimateShippingMethods\" is missing and does not have an android:defaultValue");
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
            // Like paymentMethods, selectedShipping may be null, but its key must be present.
            __result.arguments.put("selectedShipping", selectedShipping);
        } else {
            throw new IllegalArgumentException("Required argument \"selectedShipping\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Private, so instances come only from fromBundle or Builder.build, the two paths that always
     * store all seven keys.
     */
    private PaymentSelectionFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private PaymentSelectionFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPaymentMethods() {
        return (String) arguments.get("paymentMethods");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromEdit() {
        return (boolean) arguments.get("isFromEdit");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEstimateShippingMethods() {
        return (String) arguments.get("estimateShippingMethods");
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
    @Nullable
    public String getSelectedShipping() {
        return (String) arguments.get("selectedShipping");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("paymentMethods")) {
            String paymentMethods = (String) arguments.get("paymentMethods");
            __result.putString("paymentMethods", paymentMethods);
        }
        if (arguments.containsKey("isFromEdit")) {
            boolean isFromEdit = (boolean) arguments.get("isFromEdit");
            __result.putBoolean("isFromEdit", isFromEdit);
        }
        if (arguments.containsKey("estimateShippingMethods")) {
            String estimateShippingMethods = (String) arguments.get("estimateShippingMethods");
            __result.putString("estimateShippingMethods", estimateShippingMethods);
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
        PaymentSelectionFragmentArgs that = (PaymentSelectionFragmentArgs) object;
        if (arguments.containsKey("paymentMethods") != that.arguments.containsKey("paymentMethods")) {
            return false;
        }
        if (getPaymentMethods() != null ? !getPaymentMethods().equals(that.getPaymentMethods()) : that.getPaymentMethods() != null) {
            return false;
        }
        if (arguments.containsKey("isFromEdit") != that.arguments.containsKey("isFromEdit")) {
            return false;
        }
        if (getIsFromEdit() != that.getIsFromEdit()) {
            return false;
        }
        if (arguments.containsKey("estimateShippingMethods") != that.arguments.containsKey("estimateShippingMethods")) {
            return false;
        }
        if (getEstimateShippingMethods() != null ? !getEstimateShippingMethods().equals(that.getEstimateShippingMethods()) : that.getEstimateShippingMethods() != null) {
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
        // Uses the same order as equals. isFromEdit adds 1 for true and 0 for false, and a null
        // string adds 0. Seven steps make 31^7 = 27512614111 the base term, already past the int
        // range; it wraps to 1742810335, which is the hash when all six strings hash to 0 and
        // isFromEdit is false.
        int result = 1;
        result = 31 * result + (getPaymentMethods() != null ? getPaymentMethods().hashCode() : 0);
        result = 31 * result + (getIsFromEdit() ? 1 : 0);
        result = 31 * result + (getEstimateShippingMethods() != null ? getEstimateShippingMethods().hashCode() : 0);
        result = 31 * result + (getShippingAddress() != null ? getShippingAddress().hashCode() : 0);
        result = 31 * result + (getBillingAddress() != null ? getBillingAddress().hashCode() : 0);
        result = 31 * result + (getUserEmail() != null ? getUserEmail().hashCode() : 0);
        result = 31 * result + (getSelectedShipping() != null ? getSelectedShipping().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PaymentSelectionFragmentArgs{"
                + "paymentMethods=" + getPaymentMethods()
                + ", isFromEdit=" + getIsFromEdit()
                + ", estimateShippingMethods=" + getEstimateShippingMethods()
                + ", shippingAddress=" + getShippingAddress()
                + ", billingAddress=" + getBillingAddress()
                + ", userEmail=" + getUserEmail()
                + ", selectedShipping=" + getSelectedShipping()
                + "}";
    }

    /**
     * Mutable counterpart for assembling arguments before build. It holds its own map, independent
     * of the instance it copied or the instances it builds.
     */
    public static class Builder {
        @SuppressWarnings("unchecked")
        private final HashMap arguments = new HashMap();

        /**
         * Copies all seven keys from an instance that has already been validated, so every getter
         * below has a value to read.
         */
        public Builder(@NonNull PaymentSelectionFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@Nullable String paymentMethods, boolean isFromEdit, @NonNull String estimateShippingMethods, @NonNull String shippingAddress, @NonNull String billingAddress, @NonNull String userEmail, @Nullable String selectedShipping) {
            this.arguments.put("paymentMethods", paymentMethods);
            this.arguments.put("isFromEdit", isFromEdit);
            if (estimateShippingMethods == null) {
                throw new IllegalArgumentException("Argument \"estimateShippingMethods\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("estimateShippingMethods", estimateShippingMethods);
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
            this.arguments.put("selectedShipping", selectedShipping);
        }

        @NonNull
        public PaymentSelectionFragmentArgs build() {
            PaymentSelectionFragmentArgs result = new PaymentSelectionFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setPaymentMethods(@Nullable String paymentMethods) {
            this.arguments.put("paymentMethods", paymentMethods);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setIsFromEdit(boolean isFromEdit) {
            this.arguments.put("isFromEdit", isFromEdit);
            return this;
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
        public Builder setSelectedShipping(@Nullable String selectedShipping) {
            this.arguments.put("selectedShipping", selectedShipping);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getPaymentMethods() {
            return (String) arguments.get("paymentMethods");
        }

        @SuppressWarnings("unchecked")
        public boolean getIsFromEdit() {
            return (boolean) arguments.get("isFromEdit");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getEstimateShippingMethods() {
            return (String) arguments.get("estimateShippingMethods");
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
        @Nullable
        public String getSelectedShipping() {
            // Returns the builder's current value, which may be null.
            return (String) arguments.get("selectedShipping");
        }
    }
}
