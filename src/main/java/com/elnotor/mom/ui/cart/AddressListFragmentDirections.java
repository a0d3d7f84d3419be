/*
 * Builds the navigation actions that leave the address list screen, each pairing a destination
 * action id with the arguments that screen receives. The static factory methods construct one
 * action object per route. Routes with arguments return a nested NavDirections class that keeps
 * its values in a private map, while the add-new-address and cart-list routes return
 * ActionOnlyNavDirections with no arguments. A caller creates an action through a factory,
 * optionally adjusts values with chained setters, and passes it to the navigation library, which
 * reads getActionId and getArguments to perform the move. Constructors and setters reject null for
 * arguments declared non-null, and every nested constructor puts all of its keys, so each map
 * holds its full key set from construction onward.
 */
package com.elnotor.mom.ui.cart;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.elnotor.mom.R;

import java.util.HashMap;

/**
 * Groups one factory per outgoing route of the address list. The four argument-bearing routes
 * return their concrete nested types so callers can use typed setters and getters, while the two
 * plain routes return only the NavDirections interface.
 */
public class AddressListFragmentDirections {
    /**
     * Private, so the class is used only through its static factories and carries no instance
     * state.
     */
    private AddressListFragmentDirections() {
    }

    /**
     * Parameter order here is estimate, shipping address, billing address, email,
     * selectedShipping, paymentMethods, isFromEdit. The payment-selection factory below takes its
     * last three in a different order, and because the two middle values are both Strings,
     * swapping them compiles and silently passes the wrong value. Null for any of the first four
     * throws IllegalArgumentException from the constructor, while selectedShipping and
     * paymentMethods may be null.
     */
    public static ActionAddressListFragmentToShippingMethodFragment actionAddressListFragmentToShippingMethodFragment(@NonNull String estimateShippingMethods, @NonNull String shippingAddress, @NonNull String billingAddress, @NonNull String userEmail, String selectedShipping, String paymentMethods, boolean isFromEdit) {
        return new ActionAddressListFragmentToShippingMethodFragment(estimateShippingMethods, shippingAddress, billingAddress, userEmail, selectedShipping, paymentMethods, isFromEdit);
    }

    /**
     * Takes the same seven values as the shipping-method route but ends with paymentMethods,
     * isFromEdit, selectedShipping. A call converted from one route to the other must have its
     * arguments reordered, not just its method name changed.
     */
    public static ActionAddressListFragmentToPaymentSelectionFragment actionAddressListFragmentToPaymentSelectionFragment(@NonNull String estimateShippingMethods, @NonNull String shippingAddress, @NonNull String billingAddress, @NonNull String userEmail, String paymentMethods, boolean isFromEdit, String selectedShipping) {
        return new ActionAddressListFragmentToPaymentSelectionFragment(estimateShippingMethods, shippingAddress, billingAddress, userEmail, paymentMethods, isFromEdit, selectedShipping);
    }

    /**
     * The only route with a single argument. A null addressId throws IllegalArgumentException
     * before any action object is returned.
     */
    public static ActionAddressListFragmentToEditAddressFragment actionAddressListFragmentToEditAddressFragment(@NonNull String addressId) {
        return new ActionAddressListFragmentToEditAddressFragment(addressId);
    }

    /**
     * Carries the action id alone. ActionOnlyNavDirections returns an empty Bundle, so the
     * destination gets no arguments from this route.
     */
    public static NavDirections actionAddNewAddress() {
        return new ActionOnlyNavDirections(R.id.action_add_new_address);
    }

    /**
     * Unlike the shipping and payment routes, all six Strings here are required, including
     * paymentMethods and selectedShipping, and there is no isFromEdit flag. Note that
     * paymentMethods is the second parameter in this list.
     */
    public static ActionAddressListFragmentToOrderSummeryFragment actionAddressListFragmentToOrderSummeryFragment(@NonNull String estimateShippingMethods, @NonNull String paymentMethods, @NonNull String shippingAddress, @NonNull String billingAddress, @NonNull String userEmail, @NonNull String selectedShipping) {
        return new ActionAddressListFragmentToOrderSummeryFragment(estimateShippingMethods, paymentMethods, shippingAddress, billingAddress, userEmail, selectedShipping);
    }

    /**
     * Argument-free route to the cart list, built the same way as the add-new-address action.
     */
    public static NavDirections actionAddressListFragmentToCartListFragment() {
        return new ActionOnlyNavDirections(R.id.action_addressListFragment_to_CartListFragment);
    }

    /**
     * Action toward the shipping method screen. Values live in a map rather than in fields, so
     * getArguments, equals and hashCode can test key presence uniformly. Four Strings are
     * mandatory, two Strings accept null, and the flag takes either boolean.
     */
    public static class ActionAddressListFragmentToShippingMethodFragment implements NavDirections {
        /**
         * Raw HashMap keyed by the same literal names that getArguments writes into the Bundle.
         * Values are Strings, except isFromEdit, which is stored as an autoboxed Boolean. Renaming
         * a key means changing its put, its get and its bundle key together; otherwise the getter
         * returns null.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Each mandatory value is checked and then stored in turn. If billingAddress is null, for
         * example, the estimate and shipping address are already in the map when the exception is
         * thrown, but the partly built object never reaches the caller.
         */
        private ActionAddressListFragmentToShippingMethodFragment(@NonNull String estimateShippingMethods, @NonNull String shippingAddress, @NonNull String billingAddress, @NonNull String userEmail, String selectedShipping, String paymentMethods, boolean isFromEdit) {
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
            // These two have no null check. A null is still stored under its key, so containsKey
            // reports true and the Bundle later receives an explicit null String.
            this.arguments.put("selectedShipping", selectedShipping);
            this.arguments.put("paymentMethods", paymentMethods);
            // The primitive flag is boxed to Boolean here. Because this put always runs, the
            // unboxing in getIsFromEdit and getArguments always finds an entry for this class.
            this.arguments.put("isFromEdit", isFromEdit);
        }

        /**
         * Setters overwrite one map entry and return this, which allows chained calls such as
         * setUserEmail(x).setIsFromEdit(true) on the object the factory returned. The non-null
         * setters repeat the constructor's check and throw the same exception.
         */
        @NonNull
        public ActionAddressListFragmentToShippingMethodFragment setEstimateShippingMethods(@NonNull String estimateShippingMethods) {
            if (estimateShippingMethods == null) {
                throw new IllegalArgumentException("Argument \"estimateShippingMethods\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("estimateShippingMethods", estimateShippingMethods);
            return this;
        }

        @NonNull
        public ActionAddressListFragmentToShippingMethodFragment setShippingAddress(@NonNull String shippingAddress) {
            if (shippingAddress == null) {
                throw new IllegalArgumentException("Argument \"shippingAddress\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("shippingAddress", shippingAddress);
            return this;
        }

        @NonNull
        public ActionAddressListFragmentToShippingMethodFragment setBillingAddress(@NonNull String billingAddress) {
            if (billingAddress == null) {
                throw new IllegalArgumentException("Argument \"billingAddress\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("billingAddress", billingAddress);
            return this;
        }

        @NonNull
        public ActionAddressListFragmentToShippingMethodFragment setUserEmail(@NonNull String userEmail) {
            if (userEmail == null) {
                throw new IllegalArgumentException("Argument \"userEmail\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("userEmail", userEmail);
            return this;
        }

        /**
         * Accepts null, matching the constructor. It changes the instance in place, so an action
         * already used as a hash key gets a different hashCode afterwards.
         */
        @NonNull
        public ActionAddressListFragmentToShippingMethodFragment setSelectedShipping(String selectedShipping) {

            this.arguments.put("selectedShipping", selectedShipping);

            return this;
        }

        @NonNull
        public ActionAddressListFragmentToShippingMethodFragment setPaymentMethods(String paymentMethods) {

            this.arguments.put("paymentMethods", paymentMethods);

            return this;
        }

        /**
         * Stores the boxed flag, replacing the value put by the constructor. Any boolean is
         * accepted.
         */
        @NonNull
        public ActionAddressListFragmentToShippingMethodFragment setIsFromEdit(boolean isFromEdit) {

            this.arguments.put("isFromEdit", isFromEdit);

            return this;
        }

        /**
         * Builds a fresh Bundle on each call by copying every present map entry under its own key,
         * using putString for text and putBoolean for the flag. Writes to the returned Bundle do
         * not reach the map.
         */
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The constructor puts all seven keys and nothing removes them, so every guard passes
            // and the Bundle always ends up with seven entries, some of which may be null.
            if (this.arguments.containsKey("estimateShippingMethods")) {
                String estimateShippingMethods = (String) this.arguments.get("estimateShippingMethods");
                bundle.putString("estimateShippingMethods", estimateShippingMethods);
            }

            if (this.arguments.containsKey("shippingAddress")) {
                String shippingAddress = (String) this.arguments.get("shippingAddress");
                bundle.putString("shippingAddress", shippingAddress);
            }

            if (this.arguments.containsKey("billingAddress")) {
                String billingAddress = (String) this.arguments.get("billingAddress");
                bundle.putString("billingAddress", billingAddress);
            }

            if (this.arguments.containsKey("userEmail")) {
                String userEmail = (String) this.arguments.get("userEmail");
                bundle.putString("userEmail", userEmail);
            }

            // selectedShipping can be null here. Bundle keeps the null, so a reader calling the
            // one-argument getString on this key receives null.
            if (this.arguments.containsKey("selectedShipping")) {
                String selectedShipping = (String) this.arguments.get("selectedShipping");
                bundle.putString("selectedShipping", selectedShipping);
            }

            if (this.arguments.containsKey("paymentMethods")) {
                String paymentMethods = (String) this.arguments.get("paymentMethods");
                bundle.putString("paymentMethods", paymentMethods);
            }

            if (this.arguments.containsKey("isFromEdit")) {
                // Unboxes the stored Boolean. The cast holds because only the constructor and
                // setIsFromEdit write this key, and both pass a boolean.
                boolean isFromEdit = (Boolean) this.arguments.get("isFromEdit");
                bundle.putBoolean("isFromEdit", isFromEdit);
            }

            return bundle;
        }

        @NonNull
        public String getEstimateShippingMethods() {
            return (String) this.arguments.get("estimateShippingMethods");
        }

        @NonNull
        public String getShippingAddress() {
            return (String) this.arguments.get("shippingAddress");
        }

        @NonNull
        public String getBillingAddress() {
            return (String) this.arguments.get("billingAddress");
        }

        @NonNull
        public String getUserEmail() {
            return (String) this.arguments.get("userEmail");
        }

        public String getSelectedShipping() {
            return (String) this.arguments.get("selectedShipping");
        }

        public String getPaymentMethods() {
            return (String) this.arguments.get("paymentMethods");
        }

        /**
         * Unboxes the stored Boolean. The key is always present, so this returns the last flag
         * passed in.
         */
        public boolean getIsFromEdit() {
            return (Boolean) this.arguments.get("isFromEdit");
        }

        /**
         * Equality requires the exact same class, the same key presence and equal values for each
         * of the seven arguments, and the same action id. A null String compares equal only to
         * another null.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ActionAddressListFragmentToShippingMethodFragment other = (ActionAddressListFragmentToShippingMethodFragment) object;
                // Presence is checked before each value so that an absent key and a key mapped to
                // null are told apart. Instances built by this class always hold every key, so
                // this branch never fires between two of them.
                if (this.arguments.containsKey("estimateShippingMethods") != other.arguments.containsKey("estimateShippingMethods")) {
                    return false;
                } else if (this.getEstimateShippingMethods() != null ? !this.getEstimateShippingMethods().equals(other.getEstimateShippingMethods()) : other.getEstimateShippingMethods() != null) {
                    return false;
                } else if (this.arguments.containsKey("shippingAddress") != other.arguments.containsKey("shippingAddress")) {
                    return false;
                } else if (this.getShippingAddress() != null ? !this.getShippingAddress().equals(other.getShippingAddress()) : other.getShippingAddress() != null) {
                    return false;
                } else if (this.arguments.containsKey("billingAddress") != other.arguments.containsKey("billingAddress")) {
                    return false;
                } else if (this.getBillingAddress() != null ? !this.getBillingAddress().equals(other.getBillingAddress()) : other.getBillingAddress() != null) {
                    return false;
                } else if (this.arguments.containsKey("userEmail") != other.arguments.containsKey("userEmail")) {
                    return false;
                } else if (this.getUserEmail() != null ? !this.getUserEmail().equals(other.getUserEmail()) : other.getUserEmail() != null) {
                    return false;
                } else if (this.arguments.containsKey("selectedShipping") != other.arguments.containsKey("selectedShipping")) {
                    return false;
                } else if (this.getSelectedShipping() != null ? !this.getSelectedShipping().equals(other.getSelectedShipping()) : other.getSelectedShipping() != null) {
                    return false;
                } else if (this.arguments.containsKey("paymentMethods") != other.arguments.containsKey("paymentMethods")) {
                    return false;
                } else if (this.getPaymentMethods() != null ? !this.getPaymentMethods().equals(other.getPaymentMethods()) : other.getPaymentMethods() != null) {
                    return false;
                } else if (this.arguments.containsKey("isFromEdit") != other.arguments.containsKey("isFromEdit")) {
                    return false;
                } else if (this.getIsFromEdit() != other.getIsFromEdit()) {
                    return false;
                } else {
                    // All arguments matched. getActionId returns the same constant for every
                    // instance of this class, so the result here is true.
                    return this.getActionId() == other.getActionId();
                }
            } else {
                return false;
            }
        }

        /**
         * Null Strings hash as 0, so the nullable arguments never throw here.
         */
        public int hashCode() {
            int estimateShippingMethodsHash = this.getEstimateShippingMethods() != null ? this.getEstimateShippingMethods().hashCode() : 0;
            int shippingAddressHash = this.getShippingAddress() != null ? this.getShippingAddress().hashCode() : 0;
            int billingAddressHash = this.getBillingAddress() != null ? this.getBillingAddress().hashCode() : 0;
            int userEmailHash = this.getUserEmail() != null ? this.getUserEmail().hashCode() : 0;
            int selectedShippingHash = this.getSelectedShipping() != null ? this.getSelectedShipping().hashCode() : 0;
            int paymentMethodsHash = this.getPaymentMethods() != null ? this.getPaymentMethods().hashCode() : 0;
            // Folds the seven values with multiplier 31, seeded by adding 31 to the estimate hash.
            // estimateShippingMethods ends up weighted by 31 to the seventh power, isFromEdit adds
            // 31 when true and 0 when false, and the action id is added last without a multiplier.
            // Int arithmetic wraps on overflow as Java defines, so large sums simply turn
            // negative.
            return ((((((((estimateShippingMethodsHash + 31) * 31 + shippingAddressHash) * 31 + billingAddressHash) * 31 + userEmailHash) * 31 + selectedShippingHash) * 31 + paymentMethodsHash) * 31 + (this.getIsFromEdit() ? 1 : 0)) * 31) + this.getActionId();
        }

        /**
         * Lists the action id and then every argument in constructor order, printing null for null
         * optional values. Addresses and the email appear in full.
         */
        public String toString() {
            return "ActionAddressListFragmentToShippingMethodFragment(actionId=" + this.getActionId() + "){estimateShippingMethods=" + this.getEstimateShippingMethods() + ", shippingAddress=" + this.getShippingAddress() + ", billingAddress=" + this.getBillingAddress() + ", userEmail=" + this.getUserEmail() + ", selectedShipping=" + this.getSelectedShipping() + ", paymentMethods=" + this.getPaymentMethods() + ", isFromEdit=" + this.getIsFromEdit() + "}";
        }

        /**
         * Tells the navigation library which action to run for this route. equals and hashCode
         * both include it, although it is constant for the class.
         */
        @Override
        public int getActionId() {
            return R.id.action_addressListFragment_to_shippingMethodFragment;
        }
    }

    /**
     * Action toward the payment selection screen, holding the same seven values as the
     * shipping-method action. Only the parameter order, the order of Bundle writes and the hash
     * order differ. Instances of the two classes are never equal, because equals compares classes.
     */
    public static class ActionAddressListFragmentToPaymentSelectionFragment implements NavDirections {
        /**
         * Same map layout as the shipping action: String values plus a boxed Boolean under
         * isFromEdit.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Validates and stores the four required Strings one at a time, then stores
         * paymentMethods, isFromEdit and selectedShipping without checks, which lets both of those
         * Strings be null.
         */
        private ActionAddressListFragmentToPaymentSelectionFragment(@NonNull String estimateShippingMethods, @NonNull String shippingAddress, @NonNull String billingAddress, @NonNull String userEmail, String paymentMethods, boolean isFromEdit, String selectedShipping) {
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
            this.arguments.put("paymentMethods", paymentMethods);
            this.arguments.put("isFromEdit", isFromEdit);
            // This is the last put, so even a null selectedShipping leaves the key present, and
            // getArguments copies it into the Bundle as null.
            this.arguments.put("selectedShipping", selectedShipping);
        }

        /**
         * Chained setters mirror the constructor. The four required fields reject null with
         * IllegalArgumentException, and the rest store whatever is passed.
         */
        @NonNull
        public ActionAddressListFragmentToPaymentSelectionFragment setEstimateShippingMethods(@NonNull String estimateShippingMethods) {
            if (estimateShippingMethods == null) {
                throw new IllegalArgumentException("Argument \"estimateShippingMethods\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("estimateShippingMethods", estimateShippingMethods);
            return this;
        }

        @NonNull
        public ActionAddressListFragmentToPaymentSelectionFragment setShippingAddress(@NonNull String shippingAddress) {
            if (shippingAddress == null) {
                throw new IllegalArgumentException("Argument \"shippingAddress\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("shippingAddress", shippingAddress);
            return this;
        }

        @NonNull
        public ActionAddressListFragmentToPaymentSelectionFragment setBillingAddress(@NonNull String billingAddress) {
            if (billingAddress == null) {
                throw new IllegalArgumentException("Argument \"billingAddress\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("billingAddress", billingAddress);
            return this;
        }

        @NonNull
        public ActionAddressListFragmentToPaymentSelectionFragment setUserEmail(@NonNull String userEmail) {
            if (userEmail == null) {
                throw new IllegalArgumentException("Argument \"userEmail\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("userEmail", userEmail);
            return this;
        }

        /**
         * Accepts null. The Bundle then carries a null String under paymentMethods.
         */
        @NonNull
        public ActionAddressListFragmentToPaymentSelectionFragment setPaymentMethods(String paymentMethods) {
            this.arguments.put("paymentMethods", paymentMethods);
            return this;
        }

        /**
         * Replaces the boxed flag, so getIsFromEdit and the Bundle reflect the new value on their
         * next read.
         */
        @NonNull
        public ActionAddressListFragmentToPaymentSelectionFragment setIsFromEdit(boolean isFromEdit) {
            this.arguments.put("isFromEdit", isFromEdit);
            return this;
        }

        /**
         * Stores null as readily as a value. Like every setter here, it mutates this instance and
         * returns it.
         */
        public ActionAddressListFragmentToPaymentSelectionFragment setSelectedShipping(String selectedShipping) {

            this.arguments.put("selectedShipping", selectedShipping);

            return this;
        }

        /**
         * Copies all seven entries into a new Bundle. The order of the put calls has no effect on
         * which keys a destination can read.
         */
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("estimateShippingMethods")) {
                String estimateShippingMethods = (String) this.arguments.get("estimateShippingMethods");
                bundle.putString("estimateShippingMethods", estimateShippingMethods);
            }

            if (this.arguments.containsKey("shippingAddress")) {
                String shippingAddress = (String) this.arguments.get("shippingAddress");
                bundle.putString("shippingAddress", shippingAddress);
            }

            if (this.arguments.containsKey("billingAddress")) {
                String billingAddress = (String) this.arguments.get("billingAddress");
                bundle.putString("billingAddress", billingAddress);
            }

            if (this.arguments.containsKey("userEmail")) {
                String userEmail = (String) this.arguments.get("userEmail");
                bundle.putString("userEmail", userEmail);
            }

            if (this.arguments.containsKey("paymentMethods")) {
                String paymentMethods = (String) this.arguments.get("paymentMethods");
                bundle.putString("paymentMethods", paymentMethods);
            }

            // The stored Boolean is unboxed before putBoolean. The constructor always stores it,
            // so this branch always runs.
            if (this.arguments.containsKey("isFromEdit")) {
                boolean isFromEdit = (Boolean) this.arguments.get("isFromEdit");
                bundle.putBoolean("isFromEdit", isFromEdit);
            }

            // selectedShipping is copied last, matching its position at the end of this class's
            // constructor.
            if (this.arguments.containsKey("selectedShipping")) {
                String selectedShipping = (String) this.arguments.get("selectedShipping");
                bundle.putString("selectedShipping", selectedShipping);
            }

            return bundle;
        }

        /**
         * The getters for the four required fields return values that the checks guarantee are
         * non-null. The other three return whatever was stored.
         */
        @NonNull
        public String getEstimateShippingMethods() {
            return (String) this.arguments.get("estimateShippingMethods");
        }

        @NonNull
        public String getShippingAddress() {
            return (String) this.arguments.get("shippingAddress");
        }

        @NonNull
        public String getBillingAddress() {
            return (String) this.arguments.get("billingAddress");
        }

        @NonNull
        public String getUserEmail() {
            return (String) this.arguments.get("userEmail");
        }

        public String getPaymentMethods() {
            return (String) this.arguments.get("paymentMethods");
        }

        /**
         * Unboxes the stored Boolean. Because the key is always put, this returns the current
         * flag.
         */
        public boolean getIsFromEdit() {
            return (Boolean) this.arguments.get("isFromEdit");
        }

        public String getSelectedShipping() {
            return (String) this.arguments.get("selectedShipping");
        }

        /**
         * Uses the same equality rule as the shipping action, but checks isFromEdit before
         * selectedShipping to follow this class's field order.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ActionAddressListFragmentToPaymentSelectionFragment other = (ActionAddressListFragmentToPaymentSelectionFragment) object;
                if (this.arguments.containsKey("estimateShippingMethods") != other.arguments.containsKey("estimateShippingMethods")) {
                    return false;
                } else if (this.getEstimateShippingMethods() != null ? !this.getEstimateShippingMethods().equals(other.getEstimateShippingMethods()) : other.getEstimateShippingMethods() != null) {
                    return false;
                } else if (this.arguments.containsKey("shippingAddress") != other.arguments.containsKey("shippingAddress")) {
                    return false;
                } else if (this.getShippingAddress() != null ? !this.getShippingAddress().equals(other.getShippingAddress()) : other.getShippingAddress() != null) {
                    return false;
                } else if (this.arguments.containsKey("billingAddress") != other.arguments.containsKey("billingAddress")) {
                    return false;
                } else if (this.getBillingAddress() != null ? !this.getBillingAddress().equals(other.getBillingAddress()) : other.getBillingAddress() != null) {
                    return false;
                } else if (this.arguments.containsKey("userEmail") != other.arguments.containsKey("userEmail")) {
                    return false;
                } else if (this.getUserEmail() != null ? !this.getUserEmail().equals(other.getUserEmail()) : other.getUserEmail() != null) {
                    return false;
                } else if (this.arguments.containsKey("paymentMethods") != other.arguments.containsKey("paymentMethods")) {
                    return false;
                } else if (this.getPaymentMethods() != null ? !this.getPaymentMethods().equals(other.getPaymentMethods()) : other.getPaymentMethods() != null) {
                    return false;
                } else if (this.arguments.containsKey("isFromEdit") != other.arguments.containsKey("isFromEdit")) {
                    return false;
                } else if (this.getIsFromEdit() != other.getIsFromEdit()) {
                    return false;
                } else if (this.arguments.containsKey("selectedShipping") != other.arguments.containsKey("selectedShipping")) {
                    // A key present on only one side makes the objects unequal. Instances built by
                    // this class always hold the key, so two of them never take this branch.
                    return false;
                } else if (this.getSelectedShipping() != null ? !this.getSelectedShipping().equals(other.getSelectedShipping()) : other.getSelectedShipping() != null) {
                    return false;
                } else {
                    // Both instances return the same class constant here, so reaching this point
                    // means the objects are equal.
                    return this.getActionId() == other.getActionId();
                }
            } else {
                return false;
            }
        }

        /**
         * Null Strings hash as 0. The selectedShipping hash is computed inline in the return
         * expression rather than in a local.
         */
        public int hashCode() {
            int estimateShippingMethodsHash = this.getEstimateShippingMethods() != null ? this.getEstimateShippingMethods().hashCode() : 0;
            int shippingAddressHash = this.getShippingAddress() != null ? this.getShippingAddress().hashCode() : 0;
            int billingAddressHash = this.getBillingAddress() != null ? this.getBillingAddress().hashCode() : 0;
            int userEmailHash = this.getUserEmail() != null ? this.getUserEmail().hashCode() : 0;
            int paymentMethodsHash = this.getPaymentMethods() != null ? this.getPaymentMethods().hashCode() : 0;
            // Because selectedShipping is folded in after isFromEdit, a true flag contributes 31
            // times 31, which is 961, instead of the 31 it adds in the shipping action. The
            // estimate hash is weighted by 31 to the eighth power, and the action id is added
            // last.
            return (((((((((estimateShippingMethodsHash + 31) * 31 + shippingAddressHash) * 31 + billingAddressHash) * 31 + userEmailHash) * 31 + paymentMethodsHash) * 31 + (this.getIsFromEdit() ? 1 : 0)) * 31) + (this.getSelectedShipping() != null ? this.getSelectedShipping().hashCode() : 0)) * 31) + this.getActionId();
        }

        /**
         * Prints the values in this class's field order, ending with selectedShipping.
         */
        public String toString() {
            return "ActionAddressListFragmentToPaymentSelectionFragment(actionId=" + this.getActionId() + "){estimateShippingMethods=" + this.getEstimateShippingMethods() + ", shippingAddress=" + this.getShippingAddress() + ", billingAddress=" + this.getBillingAddress() + ", userEmail=" + this.getUserEmail() + ", paymentMethods=" + this.getPaymentMethods() + ", isFromEdit=" + this.getIsFromEdit() + ", selectedShipping=" + this.getSelectedShipping() + "}";
        }

        /**
         * Constant resource id for this route. Both equals and hashCode read it after comparing or
         * folding the arguments.
         */
        @Override
        public int getActionId() {
            return R.id.action_addressListFragment_to_paymentSelectionFragment;
        }
    }

    /**
     * Action toward the edit-address screen. It carries only addressId, which must be non-null in
     * both the constructor and setAddressId.
     */
    public static class ActionAddressListFragmentToEditAddressFragment implements NavDirections {
        /**
         * Holds exactly one key, addressId, from construction onward.
         */
        private final HashMap arguments = new HashMap();

        private ActionAddressListFragmentToEditAddressFragment(@NonNull String addressId) {
            if (addressId == null) {
                throw new IllegalArgumentException("Argument \"addressId\" is marked as non-null but was passed a null value.");
            }
            // Reached only after the null check, so the stored value is never null.
            this.arguments.put("addressId", addressId);
        }

        /**
         * Overwrites the single entry and returns this. Passing null throws
         * IllegalArgumentException and leaves the previous addressId in place.
         */
        @NonNull
        public ActionAddressListFragmentToEditAddressFragment setAddressId(@NonNull String addressId) {
            if (addressId == null) {
                throw new IllegalArgumentException("Argument \"addressId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("addressId", addressId);
            return this;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // Returns a new Bundle with the single addressId String. The guard always passes
            // because the constructor stored the key.
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("addressId")) {
                String addressId = (String) this.arguments.get("addressId");
                bundle.putString("addressId", addressId);
            }

            return bundle;
        }

        /**
         * Non-null because of the constructor and setter checks, which are the only places that
         * write this key.
         */
        @NonNull
        public String getAddressId() {
            return (String) this.arguments.get("addressId");
        }

        /**
         * Two instances are equal when both are this class and hold equal addressId Strings. The
         * final action id comparison is between identical constants.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ActionAddressListFragmentToEditAddressFragment other = (ActionAddressListFragmentToEditAddressFragment) object;
                if (this.arguments.containsKey("addressId") != other.arguments.containsKey("addressId")) {
                    return false;
                } else if (this.getAddressId() != null ? !this.getAddressId().equals(other.getAddressId()) : other.getAddressId() != null) {
                    return false;
                } else {
                    return this.getActionId() == other.getActionId();
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            int addressIdHash = this.getAddressId() != null ? this.getAddressId().hashCode() : 0;
            // For an addressId of "a", whose String hash is 97, this gives (97 + 31) * 31 = 3968,
            // plus the action id. Equal addressId Strings therefore always produce equal hashes.
            return ((addressIdHash + 31) * 31) + this.getActionId();
        }

        /**
         * Prints the action id followed by the addressId.
         */
        public String toString() {
            return "ActionAddressListFragmentToEditAddressFragment(actionId=" + this.getActionId() + "){addressId=" + this.getAddressId() + "}";
        }

        @Override
        public int getActionId() {
            return R.id.action_addressListFragment_to_editAddressFragment;
        }
    }

    /**
     * Action toward the order summary screen. It holds six Strings, all required, and no flag, so
     * every getter is non-null and getArguments writes six entries using putString only.
     */
    public static class ActionAddressListFragmentToOrderSummeryFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Checks each argument just before storing it. paymentMethods and selectedShipping accept
         * null on the other routes but throw IllegalArgumentException here, so a caller holding a
         * possibly null selection must resolve it before choosing this route.
         */
        private ActionAddressListFragmentToOrderSummeryFragment(@NonNull String estimateShippingMethods, @NonNull String paymentMethods, @NonNull String shippingAddress, @NonNull String billingAddress, @NonNull String userEmail, @NonNull String selectedShipping) {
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
            // Last check. Reaching the put below means all six map entries exist and are non-null.
            if (selectedShipping == null) {
                throw new IllegalArgumentException("Argument \"selectedShipping\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("selectedShipping", selectedShipping);
        }

        @NonNull
        public ActionAddressListFragmentToOrderSummeryFragment setEstimateShippingMethods(@NonNull String estimateShippingMethods) {
            if (estimateShippingMethods == null) {
                throw new IllegalArgumentException("Argument \"estimateShippingMethods\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("estimateShippingMethods", estimateShippingMethods);
            return this;
        }

        /**
         * Here paymentMethods is mandatory, unlike on the shipping and payment actions, where the
         * matching setter accepts null.
         */
        @NonNull
        public ActionAddressListFragmentToOrderSummeryFragment setPaymentMethods(@NonNull String paymentMethods) {
            if (paymentMethods == null) {
                throw new IllegalArgumentException("Argument \"paymentMethods\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("paymentMethods", paymentMethods);
            return this;
        }

        @NonNull
        public ActionAddressListFragmentToOrderSummeryFragment setShippingAddress(@NonNull String shippingAddress) {
            if (shippingAddress == null) {
                throw new IllegalArgumentException("Argument \"shippingAddress\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("shippingAddress", shippingAddress);
            return this;
        }

        @NonNull
        public ActionAddressListFragmentToOrderSummeryFragment setBillingAddress(@NonNull String billingAddress) {
            if (billingAddress == null) {
                throw new IllegalArgumentException("Argument \"billingAddress\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("billingAddress", billingAddress);
            return this;
        }

        @NonNull
        public ActionAddressListFragmentToOrderSummeryFragment setUserEmail(@NonNull String userEmail) {
            if (userEmail == null) {
                throw new IllegalArgumentException("Argument \"userEmail\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("userEmail", userEmail);
            return this;
        }

        /**
         * Also mandatory on this route. A null throws before the map changes, so the previous
         * value stays.
         */
        @NonNull
        public ActionAddressListFragmentToOrderSummeryFragment setSelectedShipping(@NonNull String selectedShipping) {
            if (selectedShipping == null) {
                throw new IllegalArgumentException("Argument \"selectedShipping\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("selectedShipping", selectedShipping);
            return this;
        }

        /**
         * Six guarded putString calls in parameter order. Each guard passes, since the constructor
         * stored every key.
         */
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("estimateShippingMethods")) {
                String estimateShippingMethods = (String) this.arguments.get("estimateShippingMethods");
                bundle.putString("estimateShippingMethods", estimateShippingMethods);
            }

            if (this.arguments.containsKey("paymentMethods")) {
                String paymentMethods = (String) this.arguments.get("paymentMethods");
                bundle.putString("paymentMethods", paymentMethods);
            }

            if (this.arguments.containsKey("shippingAddress")) {
                String shippingAddress = (String) this.arguments.get("shippingAddress");
                bundle.putString("shippingAddress", shippingAddress);
            }

            if (this.arguments.containsKey("billingAddress")) {
                String billingAddress = (String) this.arguments.get("billingAddress");
                bundle.putString("billingAddress", billingAddress);
            }

            if (this.arguments.containsKey("userEmail")) {
                String userEmail = (String) this.arguments.get("userEmail");
                bundle.putString("userEmail", userEmail);
            }

            if (this.arguments.containsKey("selectedShipping")) {
                String selectedShipping = (String) this.arguments.get("selectedShipping");
                bundle.putString("selectedShipping", selectedShipping);
            }

            return bundle;
        }

        /**
         * Getters cast map values back to String. Every key was written with a String, so the
         * casts hold.
         */
        @NonNull
        public String getEstimateShippingMethods() {
            return (String) this.arguments.get("estimateShippingMethods");
        }

        @NonNull
        public String getPaymentMethods() {
            return (String) this.arguments.get("paymentMethods");
        }

        @NonNull
        public String getShippingAddress() {
            return (String) this.arguments.get("shippingAddress");
        }

        @NonNull
        public String getBillingAddress() {
            return (String) this.arguments.get("billingAddress");
        }

        @NonNull
        public String getUserEmail() {
            return (String) this.arguments.get("userEmail");
        }

        @NonNull
        public String getSelectedShipping() {
            return (String) this.arguments.get("selectedShipping");
        }

        /**
         * Compares the presence and value of each of the six Strings in parameter order, then the
         * action id. Values are never null in instances built here, so the null branches of the
         * ternaries are not taken for them.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ActionAddressListFragmentToOrderSummeryFragment other = (ActionAddressListFragmentToOrderSummeryFragment) object;
                if (this.arguments.containsKey("estimateShippingMethods") != other.arguments.containsKey("estimateShippingMethods")) {
                    return false;
                } else if (this.getEstimateShippingMethods() != null ? !this.getEstimateShippingMethods().equals(other.getEstimateShippingMethods()) : other.getEstimateShippingMethods() != null) {
                    return false;
                } else if (this.arguments.containsKey("paymentMethods") != other.arguments.containsKey("paymentMethods")) {
                    return false;
                } else if (this.getPaymentMethods() != null ? !this.getPaymentMethods().equals(other.getPaymentMethods()) : other.getPaymentMethods() != null) {
                    return false;
                } else if (this.arguments.containsKey("shippingAddress") != other.arguments.containsKey("shippingAddress")) {
                    return false;
                } else if (this.getShippingAddress() != null ? !this.getShippingAddress().equals(other.getShippingAddress()) : other.getShippingAddress() != null) {
                    return false;
                } else if (this.arguments.containsKey("billingAddress") != other.arguments.containsKey("billingAddress")) {
                    return false;
                } else if (this.getBillingAddress() != null ? !this.getBillingAddress().equals(other.getBillingAddress()) : other.getBillingAddress() != null) {
                    return false;
                } else if (this.arguments.containsKey("userEmail") != other.arguments.containsKey("userEmail")) {
                    return false;
                } else if (this.getUserEmail() != null ? !this.getUserEmail().equals(other.getUserEmail()) : other.getUserEmail() != null) {
                    return false;
                } else if (this.arguments.containsKey("selectedShipping") != other.arguments.containsKey("selectedShipping")) {
                    return false;
                } else if (this.getSelectedShipping() != null ? !this.getSelectedShipping().equals(other.getSelectedShipping()) : other.getSelectedShipping() != null) {
                    return false;
                } else {
                    // Action ids are the same class constant, so this returns true once all six
                    // values match.
                    return this.getActionId() == other.getActionId();
                }
            } else {
                return false;
            }
        }

        /**
         * Unlike the other multi-argument actions, no boolean term enters this hash.
         */
        public int hashCode() {
            int estimateShippingMethodsHash = this.getEstimateShippingMethods() != null ? this.getEstimateShippingMethods().hashCode() : 0;
            int paymentMethodsHash = this.getPaymentMethods() != null ? this.getPaymentMethods().hashCode() : 0;
            int shippingAddressHash = this.getShippingAddress() != null ? this.getShippingAddress().hashCode() : 0;
            int billingAddressHash = this.getBillingAddress() != null ? this.getBillingAddress().hashCode() : 0;
            int userEmailHash = this.getUserEmail() != null ? this.getUserEmail().hashCode() : 0;
            int selectedShippingHash = this.getSelectedShipping() != null ? this.getSelectedShipping().hashCode() : 0;
            // Folds six fields with multiplier 31 after seeding the first with plus 31.
            // estimateShippingMethods is weighted by 31 to the sixth power and selectedShipping by
            // 31, and then the action id is added.
            return ((((((((estimateShippingMethodsHash + 31) * 31 + paymentMethodsHash) * 31 + shippingAddressHash) * 31 + billingAddressHash) * 31 + userEmailHash) * 31 + selectedShippingHash) * 31) + this.getActionId());
        }

        /**
         * Prints the action id and all six values in parameter order.
         */
        public String toString() {
            return "ActionAddressListFragmentToOrderSummeryFragment(actionId=" + this.getActionId() + "){estimateShippingMethods=" + this.getEstimateShippingMethods() + ", paymentMethods=" + this.getPaymentMethods() + ", shippingAddress=" + this.getShippingAddress() + ", billingAddress=" + this.getBillingAddress() + ", userEmail=" + this.getUserEmail() + ", selectedShipping=" + this.getSelectedShipping() + "}";
        }

        /**
         * Constant resource id for this route, read by the navigation library to choose the
         * destination.
         */
        @Override
        public int getActionId() {
            return R.id.action_addressListFragment_to_orderSummeryFragment;
        }
    }
}
