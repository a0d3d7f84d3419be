/*
 * Builds navigation requests that leave the guest address screen for one of three destinations:
 * payment selection, shipping method choice or the order summary. Each static factory method
 * passes its values to the private constructor of a nested NavDirections class, which rejects
 * nulls for required values and stores every value in its own private HashMap keyed by argument
 * name. A caller can adjust values through chained setters and then hand the object to the
 * navigation library, which reads getActionId for the route and getArguments for a Bundle rebuilt
 * from the map. equals, hashCode and toString read through the same getters, so two requests match
 * only when their action ids and all stored values agree. The three request classes share no state
 * with each other.
 */
package com.elnotor.mom.ui.cart;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.elnotor.mom.R;

import java.util.HashMap;

/**
 * Holder for the three static factory methods; its private constructor means a request object can
 * only be obtained through one of them.
 */
public class GuestAddAddressFragmentDirections {
    /**
     * Private and empty, so the outer class cannot be instantiated and only its static members are
     * used.
     */
    private GuestAddAddressFragmentDirections() {
    }

    /**
     * Returns a request toward payment selection. paymentMethods and selectedShipping may be null,
     * but the other four strings may not, and a null among them makes the constructor throw
     * IllegalArgumentException before any object is returned. The parameter order differs from the
     * shipping-method factory, where selectedShipping comes second rather than last; since most
     * parameters are String, a swapped call still compiles, so callers must follow this exact
     * order.
     */
    @NonNull
    public static ActionGuestAddAddressFragmentToPaymentSelectionFragment actionGuestAddAddressFragmentToPaymentSelectionFragment(
            @NonNull String estimateShippingMethods,
            @Nullable String paymentMethods, boolean isFromEdit,
            @NonNull String shippingAddress, @NonNull String billingAddress,
            @NonNull String userEmail, @Nullable String selectedShipping) {
        // Arguments are forwarded in the same positions as declared above, so the constructor sees
        // them in this order.
        return new ActionGuestAddAddressFragmentToPaymentSelectionFragment(estimateShippingMethods, paymentMethods, isFromEdit, shippingAddress, billingAddress, userEmail, selectedShipping);
    }

    /**
     * Returns a request toward the shipping method screen. Here selectedShipping directly follows
     * estimateShippingMethods; it and paymentMethods accept null, while the estimate list, both
     * addresses and the email are required.
     */
    @NonNull
    public static ActionGuestAddAddressFragmentToShippingMethodFragment actionGuestAddAddressFragmentToShippingMethodFragment(
            @NonNull String estimateShippingMethods, @Nullable String selectedShipping,
            @Nullable String paymentMethods, boolean isFromEdit,
            @NonNull String shippingAddress, @NonNull String billingAddress,
            @NonNull String userEmail) {
        // Forwarded unchanged; all null checks happen inside the constructor.
        return new ActionGuestAddAddressFragmentToShippingMethodFragment(estimateShippingMethods, selectedShipping, paymentMethods, isFromEdit, shippingAddress, billingAddress, userEmail);
    }

    /**
     * Returns a request toward the order summary. Unlike the other two factories, all six strings
     * are required and there is no isFromEdit flag, so a missing payment or shipping choice throws
     * IllegalArgumentException here instead of travelling on as null.
     */
    @NonNull
    public static ActionGuestAddAddressFragmentToOrderSummeryFragment actionGuestAddAddressFragmentToOrderSummeryFragment(
            @NonNull String estimateShippingMethods, @NonNull String paymentMethods,
            @NonNull String shippingAddress, @NonNull String billingAddress,
            @NonNull String userEmail, @NonNull String selectedShipping) {
        // Forwarded unchanged to the constructor, which checks each value in parameter order.
        return new ActionGuestAddAddressFragmentToOrderSummeryFragment(estimateShippingMethods, paymentMethods, shippingAddress, billingAddress, userEmail, selectedShipping);
    }

    /**
     * Request that carries seven values to the payment selection destination. The map is their
     * only store: the constructor fills it, setters overwrite entries, and getArguments, the
     * getters, equals, hashCode and toString all read from it.
     */
    public static class ActionGuestAddAddressFragmentToPaymentSelectionFragment implements NavDirections {
        /**
         * Raw HashMap keyed by argument name, holding String or Boolean values. Nullable arguments
         * are stored as a key mapped to null rather than left out, so the containsKey checks below
         * see every key as present.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private, so instances only come from the outer factory method. Checks run in parameter
         * order, so with both shippingAddress and userEmail null the exception names
         * shippingAddress; the partly filled map is dropped because the constructor never returns.
         */
        private ActionGuestAddAddressFragmentToPaymentSelectionFragment(
                @NonNull String estimateShippingMethods, @Nullable String paymentMethods,
                boolean isFromEdit, @NonNull String shippingAddress,
                @NonNull String billingAddress, @NonNull String userEmail,
                @Nullable String selectedShipping) {
            // Checked before the put so the map never holds null under this required key.
            if (estimateShippingMethods == null) {
                throw new IllegalArgumentException("Argument \"estimateShippingMethods\" is marked as non-null but was passed a null value.");
            }
            arguments.put("estimateShippingMethods", estimateShippingMethods);
            // Put even when null, so containsKey("paymentMethods") is true for every instance and
            // getArguments always writes this key.
            arguments.put("paymentMethods", paymentMethods);
            // Autoboxed to Boolean. Because the constructor always stores it and its setter takes
            // a primitive, getIsFromEdit always finds a non-null value to unbox.
            arguments.put("isFromEdit", isFromEdit);
            // This check comes after three puts, but a throw here still leaves no object behind
            // for the caller.
            if (shippingAddress == null) {
                throw new IllegalArgumentException("Argument \"shippingAddress\" is marked as non-null but was passed a null value.");
            }
            arguments.put("shippingAddress", shippingAddress);
            if (billingAddress == null) {
                throw new IllegalArgumentException("Argument \"billingAddress\" is marked as non-null but was passed a null value.");
            }
            arguments.put("billingAddress", billingAddress);
            if (userEmail == null) {
                throw new IllegalArgumentException("Argument \"userEmail\" is marked as non-null but was passed a null value.");
            }
            arguments.put("userEmail", userEmail);
            // Nullable like paymentMethods; a null is stored as a null mapping, keeping the key
            // present.
            arguments.put("selectedShipping", selectedShipping);
        }

        /**
         * Chained setter. It rejects null with the same message as the constructor, so the
         * required-value rule holds after construction as well, and it returns this so calls can
         * be strung together before navigating.
         */
        @NonNull
        public ActionGuestAddAddressFragmentToPaymentSelectionFragment setEstimateShippingMethods(@NonNull String estimateShippingMethods) {
            // A rejected call throws before the put, leaving the previous value in the map.
            if (estimateShippingMethods == null) {
                throw new IllegalArgumentException("Argument \"estimateShippingMethods\" is marked as non-null but was passed a null value.");
            }
            arguments.put("estimateShippingMethods", estimateShippingMethods);
            return this;
        }

        /**
         * No null check: a null replaces any earlier value and the key stays present.
         */
        @NonNull
        public ActionGuestAddAddressFragmentToPaymentSelectionFragment setPaymentMethods(@Nullable String paymentMethods) {
            arguments.put("paymentMethods", paymentMethods);
            return this;
        }

        /**
         * Overwrites the boxed flag; a primitive parameter cannot be null, so no check is needed.
         */
        @NonNull
        public ActionGuestAddAddressFragmentToPaymentSelectionFragment setIsFromEdit(boolean isFromEdit) {
            arguments.put("isFromEdit", isFromEdit);
            return this;
        }

        /**
         * Same null rule as the constructor; on a null argument the earlier address stays in
         * place.
         */
        @NonNull
        public ActionGuestAddAddressFragmentToPaymentSelectionFragment setShippingAddress(@NonNull String shippingAddress) {
            if (shippingAddress == null) {
                throw new IllegalArgumentException("Argument \"shippingAddress\" is marked as non-null but was passed a null value.");
            }
            arguments.put("shippingAddress", shippingAddress);
            return this;
        }

        /**
         * Same null rule as the constructor for the billing address.
         */
        @NonNull
        public ActionGuestAddAddressFragmentToPaymentSelectionFragment setBillingAddress(@NonNull String billingAddress) {
            if (billingAddress == null) {
                throw new IllegalArgumentException("Argument \"billingAddress\" is marked as non-null but was passed a null value.");
            }
            arguments.put("billingAddress", billingAddress);
            return this;
        }

        /**
         * Same null rule as the constructor for the email.
         */
        @NonNull
        public ActionGuestAddAddressFragmentToPaymentSelectionFragment setUserEmail(@NonNull String userEmail) {
            if (userEmail == null) {
                throw new IllegalArgumentException("Argument \"userEmail\" is marked as non-null but was passed a null value.");
            }
            arguments.put("userEmail", userEmail);
            return this;
        }

        /**
         * Nullable; passing null clears the choice but keeps the key with a null value.
         */
        @NonNull
        public ActionGuestAddAddressFragmentToPaymentSelectionFragment setSelectedShipping(@Nullable String selectedShipping) {
            arguments.put("selectedShipping", selectedShipping);
            return this;
        }

        /**
         * Builds a fresh Bundle on every call from the current map, so setter calls made before
         * navigating are reflected, and changes to a returned Bundle do not flow back into the
         * map.
         */
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Every key is present for instances built by the constructor; the check only decides
            // anything if an entry were absent, in which case the Bundle would simply lack that
            // key.
            if (arguments.containsKey("estimateShippingMethods")) {
                String estimateShippingMethods = (String) arguments.get("estimateShippingMethods");
                __result.putString("estimateShippingMethods", estimateShippingMethods);
            }
            if (arguments.containsKey("paymentMethods")) {
                // A null value is written under its key, so a reader of the Bundle finds the key
                // present and gets null back from getString.
                String paymentMethods = (String) arguments.get("paymentMethods");
                __result.putString("paymentMethods", paymentMethods);
            }
            if (arguments.containsKey("isFromEdit")) {
                // Unboxing to a primitive; this would throw NullPointerException if the entry held
                // null, which the constructor and boolean setter rule out.
                boolean isFromEdit = (Boolean) arguments.get("isFromEdit");
                __result.putBoolean("isFromEdit", isFromEdit);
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
            // Bundle keys are the same literal strings as the map keys, so renaming an argument
            // means changing both, along with whatever reads the Bundle at the destination.
            return __result;
        }

        /**
         * Returns the stored value cast from Object; non-null because the constructor and setter
         * both reject null.
         */
        @NonNull
        public String getEstimateShippingMethods() {
            return (String) arguments.get("estimateShippingMethods");
        }

        /**
         * May return null when the factory or setter was given null.
         */
        @Nullable
        public String getPaymentMethods() {
            return (String) arguments.get("paymentMethods");
        }

        /**
         * Unboxes the stored Boolean, which the constructor always puts.
         */
        @SuppressWarnings("unchecked")
        public boolean getIsFromEdit() {
            return (Boolean) arguments.get("isFromEdit");
        }

        @NonNull
        public String getShippingAddress() {
            return (String) arguments.get("shippingAddress");
        }

        @NonNull
        public String getBillingAddress() {
            return (String) arguments.get("billingAddress");
        }

        @NonNull
        public String getUserEmail() {
            return (String) arguments.get("userEmail");
        }

        @Nullable
        public String getSelectedShipping() {
            return (String) arguments.get("selectedShipping");
        }

        /**
         * Value equality: the other object must be this exact class, hold the same set of keys,
         * have equal values key by key with null equal only to null, and carry the same action id.
         */
        @Override
        public boolean equals(Object object) {
            // Identity shortcut; an object always equals itself without comparing entries.
            if (this == object) {
                return true;
            }
            // getClass comparison rather than instanceof, so a request toward another destination
            // is never equal even when all its values match.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // The cast cannot fail here because the classes were just found identical.
            ActionGuestAddAddressFragmentToPaymentSelectionFragment that = (ActionGuestAddAddressFragmentToPaymentSelectionFragment) object;
            // Key presence is compared before values, so an absent key and a key mapped to null
            // count as different even though both getters would return null.
            if (arguments.containsKey("estimateShippingMethods") != that.arguments.containsKey("estimateShippingMethods")) {
                return false;
            }
            // Null-aware comparison: if this side is null the other must be null too; otherwise
            // String.equals decides.
            if (getEstimateShippingMethods() != null ? !getEstimateShippingMethods().equals(that.getEstimateShippingMethods()) : that.getEstimateShippingMethods() != null) {
                return false;
            }
            if (arguments.containsKey("paymentMethods") != that.arguments.containsKey("paymentMethods")) {
                return false;
            }
            if (getPaymentMethods() != null ? !getPaymentMethods().equals(that.getPaymentMethods()) : that.getPaymentMethods() != null) {
                return false;
            }
            if (arguments.containsKey("isFromEdit") != that.arguments.containsKey("isFromEdit")) {
                return false;
            }
            // Both flags are unboxed and compared as primitives.
            if (getIsFromEdit() != that.getIsFromEdit()) {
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
            // Both objects are the same class here, so this compares the same constant; it keeps
            // the route itself part of equality.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Folds each value in the order equals reads them, so equal requests give equal hashes.
         * Starting at 1, each step is 31 times the running result plus the value's hash, with null
         * counting as 0 and the flag as 1 or 0; int overflow wraps. Example: estimate "a" (hash
         * 97) gives 31*1+97 = 128, null paymentMethods gives 31*128 = 3968, isFromEdit true gives
         * 31*3968+1 = 123009, and the rest continue the same way.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getEstimateShippingMethods() != null ? getEstimateShippingMethods().hashCode() : 0);
            result = 31 * result + (getPaymentMethods() != null ? getPaymentMethods().hashCode() : 0);
            result = 31 * result + (getIsFromEdit() ? 1 : 0);
            result = 31 * result + (getShippingAddress() != null ? getShippingAddress().hashCode() : 0);
            result = 31 * result + (getBillingAddress() != null ? getBillingAddress().hashCode() : 0);
            result = 31 * result + (getUserEmail() != null ? getUserEmail().hashCode() : 0);
            result = 31 * result + (getSelectedShipping() != null ? getSelectedShipping().hashCode() : 0);
            // The action id is folded in last, so equal values toward different routes usually
            // produce different hashes.
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Readable dump of the action id and each value, read through the getters so nulls print
         * as "null"; it includes the email and both addresses, so any log of this output carries
         * them.
         */
        @Override
        public String toString() {
            return "ActionGuestAddAddressFragmentToPaymentSelectionFragment(actionId=" + getActionId() + "){"
                    + "estimateShippingMethods=" + getEstimateShippingMethods()
                    + ", paymentMethods=" + getPaymentMethods()
                    + ", isFromEdit=" + getIsFromEdit()
                    + ", shippingAddress=" + getShippingAddress()
                    + ", billingAddress=" + getBillingAddress()
                    + ", userEmail=" + getUserEmail()
                    + ", selectedShipping=" + getSelectedShipping()
                    + "}";
        }

        /**
         * Resource id of the navigation action from the guest address screen to payment selection;
         * the navigation library uses it to pick the route.
         */
        @Override
        public int getActionId() {
            return R.id.action_guestAddAddressFragment_to_paymentSelectionFragment;
        }
    }

    /**
     * Request toward the shipping method screen with the same seven values as the payment
     * selection request, but held in a different order: selectedShipping follows
     * estimateShippingMethods. That order drives the constructor checks, getArguments, equals,
     * hashCode and toString, so this class hashes the same values differently from the payment
     * selection request.
     */
    public static class ActionGuestAddAddressFragmentToShippingMethodFragment implements NavDirections {
        /**
         * Same map layout as the other requests; nullable values are stored as null mappings so
         * every key is present after construction.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private; reached only through the outer factory method. Null checks run in parameter
         * order and throw IllegalArgumentException before the object can escape.
         */
        private ActionGuestAddAddressFragmentToShippingMethodFragment(
                @NonNull String estimateShippingMethods, @Nullable String selectedShipping,
                @Nullable String paymentMethods, boolean isFromEdit,
                @NonNull String shippingAddress, @NonNull String billingAddress,
                @NonNull String userEmail) {
            // Checked before the put, so the required estimate list never sits in the map as null.
            if (estimateShippingMethods == null) {
                throw new IllegalArgumentException("Argument \"estimateShippingMethods\" is marked as non-null but was passed a null value.");
            }
            arguments.put("estimateShippingMethods", estimateShippingMethods);
            // Both nullable values are put before the flag, so even null entries count as present
            // for containsKey.
            arguments.put("selectedShipping", selectedShipping);
            arguments.put("paymentMethods", paymentMethods);
            // Stored as a Boolean so getIsFromEdit can always unbox it.
            arguments.put("isFromEdit", isFromEdit);
            if (shippingAddress == null) {
                throw new IllegalArgumentException("Argument \"shippingAddress\" is marked as non-null but was passed a null value.");
            }
            arguments.put("shippingAddress", shippingAddress);
            if (billingAddress == null) {
                throw new IllegalArgumentException("Argument \"billingAddress\" is marked as non-null but was passed a null value.");
            }
            arguments.put("billingAddress", billingAddress);
            if (userEmail == null) {
                throw new IllegalArgumentException("Argument \"userEmail\" is marked as non-null but was passed a null value.");
            }
            arguments.put("userEmail", userEmail);
        }

        /**
         * Rejects null before touching the map, keeping the required estimate list non-null after
         * construction.
         */
        @NonNull
        public ActionGuestAddAddressFragmentToShippingMethodFragment setEstimateShippingMethods(@NonNull String estimateShippingMethods) {
            if (estimateShippingMethods == null) {
                throw new IllegalArgumentException("Argument \"estimateShippingMethods\" is marked as non-null but was passed a null value.");
            }
            arguments.put("estimateShippingMethods", estimateShippingMethods);
            return this;
        }

        /**
         * Nullable; a null overwrites the current choice and the key stays present.
         */
        @NonNull
        public ActionGuestAddAddressFragmentToShippingMethodFragment setSelectedShipping(@Nullable String selectedShipping) {
            arguments.put("selectedShipping", selectedShipping);
            return this;
        }

        /**
         * Nullable; no check, a null is stored as a null mapping.
         */
        @NonNull
        public ActionGuestAddAddressFragmentToShippingMethodFragment setPaymentMethods(@Nullable String paymentMethods) {
            arguments.put("paymentMethods", paymentMethods);
            return this;
        }

        /**
         * Primitive flag, so the stored Boolean is never null.
         */
        @NonNull
        public ActionGuestAddAddressFragmentToShippingMethodFragment setIsFromEdit(boolean isFromEdit) {
            arguments.put("isFromEdit", isFromEdit);
            return this;
        }

        /**
         * Same null rule as the constructor; a rejected call keeps the previous address.
         */
        @NonNull
        public ActionGuestAddAddressFragmentToShippingMethodFragment setShippingAddress(@NonNull String shippingAddress) {
            if (shippingAddress == null) {
                throw new IllegalArgumentException("Argument \"shippingAddress\" is marked as non-null but was passed a null value.");
            }
            arguments.put("shippingAddress", shippingAddress);
            return this;
        }

        @NonNull
        public ActionGuestAddAddressFragmentToShippingMethodFragment setBillingAddress(@NonNull String billingAddress) {
            if (billingAddress == null) {
                throw new IllegalArgumentException("Argument \"billingAddress\" is marked as non-null but was passed a null value.");
            }
            arguments.put("billingAddress", billingAddress);
            return this;
        }

        @NonNull
        public ActionGuestAddAddressFragmentToShippingMethodFragment setUserEmail(@NonNull String userEmail) {
            if (userEmail == null) {
                throw new IllegalArgumentException("Argument \"userEmail\" is marked as non-null but was passed a null value.");
            }
            arguments.put("userEmail", userEmail);
            return this;
        }

        /**
         * Rebuilt on every call from the map, so the latest setter values are what reach the
         * destination; the order of the puts has no effect on lookups by key.
         */
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("estimateShippingMethods")) {
                String estimateShippingMethods = (String) arguments.get("estimateShippingMethods");
                __result.putString("estimateShippingMethods", estimateShippingMethods);
            }
            if (arguments.containsKey("selectedShipping")) {
                String selectedShipping = (String) arguments.get("selectedShipping");
                // A null selection is written under the key, so the destination can tell a present
                // key with no value from an absent one.
                __result.putString("selectedShipping", selectedShipping);
            }
            if (arguments.containsKey("paymentMethods")) {
                String paymentMethods = (String) arguments.get("paymentMethods");
                __result.putString("paymentMethods", paymentMethods);
            }
            if (arguments.containsKey("isFromEdit")) {
                // Unboxing to a primitive; the entry is always a non-null Boolean for instances
                // built here.
                boolean isFromEdit = (Boolean) arguments.get("isFromEdit");
                __result.putBoolean("isFromEdit", isFromEdit);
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
            // Returns a Bundle independent of the map; later setter calls do not change an already
            // returned Bundle.
            return __result;
        }

        /**
         * Non-null because the constructor and setter reject null for this key.
         */
        @NonNull
        public String getEstimateShippingMethods() {
            return (String) arguments.get("estimateShippingMethods");
        }

        /**
         * Null when no shipping choice was passed in.
         */
        @Nullable
        public String getSelectedShipping() {
            return (String) arguments.get("selectedShipping");
        }

        @Nullable
        public String getPaymentMethods() {
            return (String) arguments.get("paymentMethods");
        }

        /**
         * Unboxes the stored flag, which the constructor always puts.
         */
        @SuppressWarnings("unchecked")
        public boolean getIsFromEdit() {
            return (Boolean) arguments.get("isFromEdit");
        }

        @NonNull
        public String getShippingAddress() {
            return (String) arguments.get("shippingAddress");
        }

        @NonNull
        public String getBillingAddress() {
            return (String) arguments.get("billingAddress");
        }

        @NonNull
        public String getUserEmail() {
            return (String) arguments.get("userEmail");
        }

        /**
         * Same equality rules as the payment selection request: exact class, matching key
         * presence, null-aware value comparison and the same action id.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGuestAddAddressFragmentToShippingMethodFragment that = (ActionGuestAddAddressFragmentToShippingMethodFragment) object;
            if (arguments.containsKey("estimateShippingMethods") != that.arguments.containsKey("estimateShippingMethods")) {
                return false;
            }
            if (getEstimateShippingMethods() != null ? !getEstimateShippingMethods().equals(that.getEstimateShippingMethods()) : that.getEstimateShippingMethods() != null) {
                return false;
            }
            // Presence is checked before the value, so an absent key never equals a null mapping.
            if (arguments.containsKey("selectedShipping") != that.arguments.containsKey("selectedShipping")) {
                return false;
            }
            if (getSelectedShipping() != null ? !getSelectedShipping().equals(that.getSelectedShipping()) : that.getSelectedShipping() != null) {
                return false;
            }
            if (arguments.containsKey("paymentMethods") != that.arguments.containsKey("paymentMethods")) {
                return false;
            }
            if (getPaymentMethods() != null ? !getPaymentMethods().equals(that.getPaymentMethods()) : that.getPaymentMethods() != null) {
                return false;
            }
            if (arguments.containsKey("isFromEdit") != that.arguments.containsKey("isFromEdit")) {
                return false;
            }
            // Primitive comparison after unboxing both flags.
            if (getIsFromEdit() != that.getIsFromEdit()) {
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
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Same folding scheme in this class's field order. Example: estimate "a" gives 31*1+97 =
         * 128, null selectedShipping gives 31*128 = 3968, null paymentMethods gives 31*3968 =
         * 123008, a false flag gives 31*123008 = 3813248, and the addresses, email and action id
         * follow.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getEstimateShippingMethods() != null ? getEstimateShippingMethods().hashCode() : 0);
            result = 31 * result + (getSelectedShipping() != null ? getSelectedShipping().hashCode() : 0);
            result = 31 * result + (getPaymentMethods() != null ? getPaymentMethods().hashCode() : 0);
            result = 31 * result + (getIsFromEdit() ? 1 : 0);
            result = 31 * result + (getShippingAddress() != null ? getShippingAddress().hashCode() : 0);
            result = 31 * result + (getBillingAddress() != null ? getBillingAddress().hashCode() : 0);
            result = 31 * result + (getUserEmail() != null ? getUserEmail().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Lists values in this class's own order, so selectedShipping appears second; nulls print
         * as "null".
         */
        @Override
        public String toString() {
            return "ActionGuestAddAddressFragmentToShippingMethodFragment(actionId=" + getActionId() + "){"
                    + "estimateShippingMethods=" + getEstimateShippingMethods()
                    + ", selectedShipping=" + getSelectedShipping()
                    + ", paymentMethods=" + getPaymentMethods()
                    + ", isFromEdit=" + getIsFromEdit()
                    + ", shippingAddress=" + getShippingAddress()
                    + ", billingAddress=" + getBillingAddress()
                    + ", userEmail=" + getUserEmail()
                    + "}";
        }

        /**
         * Resource id of the navigation action toward the shipping method screen.
         */
        @Override
        public int getActionId() {
            return R.id.action_guestAddAddressFragment_to_ShippingMethodFragment;
        }
    }

    /**
     * Request toward the order summary with six required strings and no edit flag. The constructor
     * and every setter reject null, so each getter returns a non-null string for any instance of
     * this class.
     */
    public static class ActionGuestAddAddressFragmentToOrderSummeryFragment implements NavDirections {
        /**
         * Same map layout as the other requests, but here no value in it can be null.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private; checks each argument just before storing it, in parameter order, so the first
         * null argument decides which message the exception carries.
         */
        private ActionGuestAddAddressFragmentToOrderSummeryFragment(
                @NonNull String estimateShippingMethods, @NonNull String paymentMethods,
                @NonNull String shippingAddress, @NonNull String billingAddress,
                @NonNull String userEmail, @NonNull String selectedShipping) {
            if (estimateShippingMethods == null) {
                throw new IllegalArgumentException("Argument \"estimateShippingMethods\" is marked as non-null but was passed a null value.");
            }
            arguments.put("estimateShippingMethods", estimateShippingMethods);
            // Unlike the other requests, paymentMethods is required here.
            if (paymentMethods == null) {
                throw new IllegalArgumentException("Argument \"paymentMethods\" is marked as non-null but was passed a null value.");
            }
            arguments.put("paymentMethods", paymentMethods);
            if (shippingAddress == null) {
                throw new IllegalArgumentException("Argument \"shippingAddress\" is marked as non-null but was passed a null value.");
            }
            arguments.put("shippingAddress", shippingAddress);
            if (billingAddress == null) {
                throw new IllegalArgumentException("Argument \"billingAddress\" is marked as non-null but was passed a null value.");
            }
            arguments.put("billingAddress", billingAddress);
            if (userEmail == null) {
                throw new IllegalArgumentException("Argument \"userEmail\" is marked as non-null but was passed a null value.");
            }
            arguments.put("userEmail", userEmail);
            // selectedShipping is required here as well, because the summary needs a chosen
            // shipping method rather than an optional one.
            if (selectedShipping == null) {
                throw new IllegalArgumentException("Argument \"selectedShipping\" is marked as non-null but was passed a null value.");
            }
            arguments.put("selectedShipping", selectedShipping);
        }

        @NonNull
        public ActionGuestAddAddressFragmentToOrderSummeryFragment setEstimateShippingMethods(@NonNull String estimateShippingMethods) {
            if (estimateShippingMethods == null) {
                throw new IllegalArgumentException("Argument \"estimateShippingMethods\" is marked as non-null but was passed a null value.");
            }
            arguments.put("estimateShippingMethods", estimateShippingMethods);
            return this;
        }

        /**
         * Rejects null, unlike the setters for the same key on the other two requests.
         */
        @NonNull
        public ActionGuestAddAddressFragmentToOrderSummeryFragment setPaymentMethods(@NonNull String paymentMethods) {
            if (paymentMethods == null) {
                throw new IllegalArgumentException("Argument \"paymentMethods\" is marked as non-null but was passed a null value.");
            }
            arguments.put("paymentMethods", paymentMethods);
            return this;
        }

        @NonNull
        public ActionGuestAddAddressFragmentToOrderSummeryFragment setShippingAddress(@NonNull String shippingAddress) {
            if (shippingAddress == null) {
                throw new IllegalArgumentException("Argument \"shippingAddress\" is marked as non-null but was passed a null value.");
            }
            arguments.put("shippingAddress", shippingAddress);
            return this;
        }

        @NonNull
        public ActionGuestAddAddressFragmentToOrderSummeryFragment setBillingAddress(@NonNull String billingAddress) {
            if (billingAddress == null) {
                throw new IllegalArgumentException("Argument \"billingAddress\" is marked as non-null but was passed a null value.");
            }
            arguments.put("billingAddress", billingAddress);
            return this;
        }

        @NonNull
        public ActionGuestAddAddressFragmentToOrderSummeryFragment setUserEmail(@NonNull String userEmail) {
            if (userEmail == null) {
                throw new IllegalArgumentException("Argument \"userEmail\" is marked as non-null but was passed a null value.");
            }
            arguments.put("userEmail", userEmail);
            return this;
        }

        /**
         * Rejects null, keeping the rule that every value in this request is non-null.
         */
        @NonNull
        public ActionGuestAddAddressFragmentToOrderSummeryFragment setSelectedShipping(@NonNull String selectedShipping) {
            if (selectedShipping == null) {
                throw new IllegalArgumentException("Argument \"selectedShipping\" is marked as non-null but was passed a null value.");
            }
            arguments.put("selectedShipping", selectedShipping);
            return this;
        }

        /**
         * Rebuilt from the map on each call; with the null rules above, all six keys are present
         * with non-null values.
         */
        @Override
        @NonNull
        public Bundle getArguments() {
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

        @NonNull
        public String getEstimateShippingMethods() {
            return (String) arguments.get("estimateShippingMethods");
        }

        /**
         * Non-null here because both the constructor and the setter reject null for this key.
         */
        @NonNull
        public String getPaymentMethods() {
            return (String) arguments.get("paymentMethods");
        }

        @NonNull
        public String getShippingAddress() {
            return (String) arguments.get("shippingAddress");
        }

        @NonNull
        public String getBillingAddress() {
            return (String) arguments.get("billingAddress");
        }

        @NonNull
        public String getUserEmail() {
            return (String) arguments.get("userEmail");
        }

        /**
         * Non-null for the same reason as the other getters in this class.
         */
        @NonNull
        public String getSelectedShipping() {
            return (String) arguments.get("selectedShipping");
        }

        /**
         * Same equality rules as the other requests. Since no stored value can be null here, each
         * value comparison effectively comes down to String.equals.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGuestAddAddressFragmentToOrderSummeryFragment that = (ActionGuestAddAddressFragmentToOrderSummeryFragment) object;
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
            // Same class on both sides, so this compares the same constant.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Same folding scheme over six strings and the action id. Example: estimate "a" (97) gives
         * 31*1+97 = 128, then paymentMethods "b" (98) gives 31*128+98 = 4066, and the remaining
         * values follow the same way.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getEstimateShippingMethods() != null ? getEstimateShippingMethods().hashCode() : 0);
            result = 31 * result + (getPaymentMethods() != null ? getPaymentMethods().hashCode() : 0);
            result = 31 * result + (getShippingAddress() != null ? getShippingAddress().hashCode() : 0);
            result = 31 * result + (getBillingAddress() != null ? getBillingAddress().hashCode() : 0);
            result = 31 * result + (getUserEmail() != null ? getUserEmail().hashCode() : 0);
            result = 31 * result + (getSelectedShipping() != null ? getSelectedShipping().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Prints all six values and the action id, including the email and addresses.
         */
        @Override
        public String toString() {
            return "ActionGuestAddAddressFragmentToOrderSummeryFragment(actionId=" + getActionId() + "){"
                    + "estimateShippingMethods=" + getEstimateShippingMethods()
                    + ", paymentMethods=" + getPaymentMethods()
                    + ", shippingAddress=" + getShippingAddress()
                    + ", billingAddress=" + getBillingAddress()
                    + ", userEmail=" + getUserEmail()
                    + ", selectedShipping=" + getSelectedShipping()
                    + "}";
        }

        /**
         * Resource id of the navigation action toward the order summary.
         */
        @Override
        public int getActionId() {
            return R.id.action_guestAddAddressFragment_to_orderSummeryFragment;
        }
    }
}
