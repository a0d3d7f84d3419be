/*
 * Holds the five navigation arguments for the Tabby checkout screen in a string-keyed map and
 * converts them to and from an Android Bundle. fromBundle checks each key in a fixed order:
 * entityId, data, moengageData, itemIdsForMeta, then totalForMeta. It throws on the first key that
 * is missing or null, so a parsed instance always has all five. toBundle writes back only the keys
 * present in the map and stores the two object arguments as Parcelable or Serializable according
 * to their class. Builder validates non-null on every setter, and build() passes its map to the
 * copying constructor.
 */
package com.elnotor.mom.ui.payment.tabby;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.elnotor.mom.data.model.response.MOEngageDataItems;
import com.elnotor.mom.ui.payment.tabby.model.PaymentParams;

import java.io.Serializable;
import java.util.HashMap;

public class TabbyCheckoutFragmentArgs implements NavArgs {
    /**
     * Argument values keyed by their navigation names. The map is raw, so each getter casts its
     * value, and an absent key reads as null.
     */
    private final HashMap arguments;

    /**
     * Starts empty; only fromBundle uses it, and fromBundle fills the map key by key.
     */
    private TabbyCheckoutFragmentArgs() {
        arguments = new HashMap();
    }

    /**
     * Copies the given map, so a built instance does not share storage with the Builder that
     * created it, and later setter calls leave it unchanged.
     */
    private TabbyCheckoutFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    /**
     * Throws IllegalArgumentException for a missing or null required key. Throws
     * UnsupportedOperationException if PaymentParams or MOEngageDataItems is neither Parcelable
     * nor Serializable. A partly filled instance is never returned.
     */
    public static TabbyCheckoutFragmentArgs fromBundle(Bundle bundle) {
        TabbyCheckoutFragmentArgs tabbyCheckoutFragmentArgs = new TabbyCheckoutFragmentArgs();
        // The class loader is set before any read so the Bundle can unmarshal the custom
        // PaymentParams and MOEngageDataItems objects.
        bundle.setClassLoader(TabbyCheckoutFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("entityId")) {
            // getString also returns null when the key holds a value that is not a String. A
            // wrongly typed value therefore ends in the non-null exception, not a
            // ClassCastException.
            String string = bundle.getString("entityId");
            if (string != null) {
                tabbyCheckoutFragmentArgs.arguments.put("entityId", string);
            } else {
                throw new IllegalArgumentException("Argument \"entityId\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"entityId\" is missing and does not have an android:defaultValue");
        }
        if (!bundle.containsKey("data")) {
            throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(PaymentParams.class) || Serializable.class.isAssignableFrom(PaymentParams.class)) {
            // bundle.get returns whatever object is stored. If the key holds another type, this
            // cast throws ClassCastException, which is not turned into IllegalArgumentException.
            PaymentParams paymentParams = (PaymentParams) bundle.get("data");
            if (paymentParams != null) {
                tabbyCheckoutFragmentArgs.arguments.put("data", paymentParams);
                if (!bundle.containsKey("moengageData")) {
                    throw new IllegalArgumentException("Required argument \"moengageData\" is missing and does not have an android:defaultValue");
                } else if (Parcelable.class.isAssignableFrom(MOEngageDataItems.class) || Serializable.class.isAssignableFrom(MOEngageDataItems.class)) {
                    MOEngageDataItems mOEngageDataItems = (MOEngageDataItems) bundle.get("moengageData");
                    if (mOEngageDataItems != null) {
                        tabbyCheckoutFragmentArgs.arguments.put("moengageData", mOEngageDataItems);
                        // A key that is present with a null value passes this check but fails the
                        // null check below, so it gets the non-null message instead.
                        if (!bundle.containsKey("itemIdsForMeta")) {
                            throw new IllegalArgumentException("Required argument \"itemIdsForMeta\" is missing and does not have an android:defaultValue");
                        }
                        String string2 = bundle.getString("itemIdsForMeta");
                        if (string2 != null) {
                            tabbyCheckoutFragmentArgs.arguments.put("itemIdsForMeta", string2);
                            if (!bundle.containsKey("totalForMeta")) {
                                throw new IllegalArgumentException("Required argument \"totalForMeta\" is missing and does not have an android:defaultValue");
                            }
                            String string3 = bundle.getString("totalForMeta");
                            if (string3 != null) {
                                tabbyCheckoutFragmentArgs.arguments.put("totalForMeta", string3);
                                // This is the only return in the method, and it is reached only
                                // when all five keys were present and non-null.
                                return tabbyCheckoutFragmentArgs;
                            }
                            throw new IllegalArgumentException("Argument \"totalForMeta\" is marked as non-null but was passed a null value.");
                        }
                        throw new IllegalArgumentException("Argument \"itemIdsForMeta\" is marked as non-null but was passed a null value.");
                    }
                    throw new IllegalArgumentException("Argument \"moengageData\" is marked as non-null but was passed a null value.");
                } else {
                    throw new UnsupportedOperationException(MOEngageDataItems.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new UnsupportedOperationException(PaymentParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    /**
     * Every construction path requires all five values to be non-null, so these getters return the
     * stored values and never null.
     */
    public String getEntityId() {
        return (String) this.arguments.get("entityId");
    }

    public PaymentParams getData() {
        return (PaymentParams) this.arguments.get("data");
    }

    public MOEngageDataItems getMoengageData() {
        return (MOEngageDataItems) this.arguments.get("moengageData");
    }

    public String getItemIdsForMeta() {
        return (String) this.arguments.get("itemIdsForMeta");
    }

    public String getTotalForMeta() {
        return (String) this.arguments.get("totalForMeta");
    }

    /**
     * Writes each present key under the same name that fromBundle reads, so the two methods
     * round-trip.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("entityId")) {
            bundle.putString("entityId", (String) this.arguments.get("entityId"));
        }
        if (this.arguments.containsKey("data")) {
            PaymentParams paymentParams = (PaymentParams) this.arguments.get("data");
            // The null branch sends a missing value to putParcelable, because Class.cast(null)
            // succeeds for either type. Parcelable is preferred when a class implements both
            // interfaces.
            if (Parcelable.class.isAssignableFrom(PaymentParams.class) || paymentParams == null) {
                bundle.putParcelable("data", (Parcelable) Parcelable.class.cast(paymentParams));
            } else if (Serializable.class.isAssignableFrom(PaymentParams.class)) {
                bundle.putSerializable("data", (Serializable) Serializable.class.cast(paymentParams));
            } else {
                throw new UnsupportedOperationException(PaymentParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("moengageData")) {
            MOEngageDataItems mOEngageDataItems = (MOEngageDataItems) this.arguments.get("moengageData");
            // Same Parcelable-first rule as for data.
            if (Parcelable.class.isAssignableFrom(MOEngageDataItems.class) || mOEngageDataItems == null) {
                bundle.putParcelable("moengageData", (Parcelable) Parcelable.class.cast(mOEngageDataItems));
            } else if (Serializable.class.isAssignableFrom(MOEngageDataItems.class)) {
                bundle.putSerializable("moengageData", (Serializable) Serializable.class.cast(mOEngageDataItems));
            } else {
                throw new UnsupportedOperationException(MOEngageDataItems.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("itemIdsForMeta")) {
            bundle.putString("itemIdsForMeta", (String) this.arguments.get("itemIdsForMeta"));
        }
        if (this.arguments.containsKey("totalForMeta")) {
            bundle.putString("totalForMeta", (String) this.arguments.get("totalForMeta"));
        }
        return bundle;
    }

    /**
     * Compares key presence and then the value for each of the five arguments in turn, and returns
     * false at the first difference.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TabbyCheckoutFragmentArgs tabbyCheckoutFragmentArgs = (TabbyCheckoutFragmentArgs) obj;
        // Presence is compared separately because, through the getter, a missing key and a key
        // mapped to null both read as null.
        if (this.arguments.containsKey("entityId") != tabbyCheckoutFragmentArgs.arguments.containsKey("entityId")) {
            return false;
        }
        if (getEntityId() == null ? tabbyCheckoutFragmentArgs.getEntityId() != null : !getEntityId().equals(tabbyCheckoutFragmentArgs.getEntityId())) {
            return false;
        }
        if (this.arguments.containsKey("data") != tabbyCheckoutFragmentArgs.arguments.containsKey("data")) {
            return false;
        }
        if (getData() == null ? tabbyCheckoutFragmentArgs.getData() != null : !getData().equals(tabbyCheckoutFragmentArgs.getData())) {
            return false;
        }
        if (this.arguments.containsKey("moengageData") != tabbyCheckoutFragmentArgs.arguments.containsKey("moengageData")) {
            return false;
        }
        if (getMoengageData() == null ? tabbyCheckoutFragmentArgs.getMoengageData() != null : !getMoengageData().equals(tabbyCheckoutFragmentArgs.getMoengageData())) {
            return false;
        }
        if (this.arguments.containsKey("itemIdsForMeta") != tabbyCheckoutFragmentArgs.arguments.containsKey("itemIdsForMeta")) {
            return false;
        }
        if (getItemIdsForMeta() == null ? tabbyCheckoutFragmentArgs.getItemIdsForMeta() != null : !getItemIdsForMeta().equals(tabbyCheckoutFragmentArgs.getItemIdsForMeta())) {
            return false;
        }
        if (this.arguments.containsKey("totalForMeta") != tabbyCheckoutFragmentArgs.arguments.containsKey("totalForMeta")) {
            return false;
        }
        // The last field reverses the pattern: every earlier field has already matched, so
        // equality now depends only on totalForMeta.
        if (getTotalForMeta() == null ? tabbyCheckoutFragmentArgs.getTotalForMeta() == null : getTotalForMeta().equals(tabbyCheckoutFragmentArgs.getTotalForMeta())) {
            return true;
        }
        return false;
    }

    /**
     * Uses the 31-multiplier hash over the five values in the same order as equals, with null
     * counting as 0, so equal args give equal hashes. With every value null, the result runs 31,
     * 961, 29791, 923521, 28629151.
     */
    public int hashCode() {
        int entityIdHash;
        int dataHash;
        int moengageDataHash;
        int itemIdsHash;
        int totalHash = 0;
        if (getEntityId() != null) {
            // The starting value 1 is folded in here: 1 * 31 + hash.
            entityIdHash = 31 + getEntityId().hashCode();
        } else {
            entityIdHash = 31;
        }
        // int arithmetic can wrap on overflow, which does not matter for a hash value.
        int result = entityIdHash * 31;
        if (getData() != null) {
            dataHash = getData().hashCode();
        } else {
            dataHash = 0;
        }
        result = (result + dataHash) * 31;
        if (getMoengageData() != null) {
            moengageDataHash = getMoengageData().hashCode();
        } else {
            moengageDataHash = 0;
        }
        result = (result + moengageDataHash) * 31;
        if (getItemIdsForMeta() != null) {
            itemIdsHash = getItemIdsForMeta().hashCode();
        } else {
            itemIdsHash = 0;
        }
        result = (result + itemIdsHash) * 31;
        if (getTotalForMeta() != null) {
            totalHash = getTotalForMeta().hashCode();
        }
        return result + totalHash;
    }

    /**
     * Each argument is printed through its getter, so nested objects appear through their own
     * toString.
     */
    public String toString() {
        return "TabbyCheckoutFragmentArgs{entityId=" + getEntityId() + ", data=" + getData() + ", moengageData=" + getMoengageData() + ", itemIdsForMeta=" + getItemIdsForMeta() + ", totalForMeta=" + getTotalForMeta() + "}";
    }

    /**
     * Mutable staging map for creating or editing args before build(). Every setter rejects null,
     * so the map never holds a null value.
     */
    public static class Builder {
        private final HashMap arguments;

        /**
         * Starts from a copy of existing args, so setters on this Builder do not change the source
         * instance.
         */
        public Builder(TabbyCheckoutFragmentArgs tabbyCheckoutFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(tabbyCheckoutFragmentArgs.arguments);
        }

        /**
         * Checks the values in parameter order and throws at the first null, so a partly filled
         * Builder is never handed back.
         */
        public Builder(String entityId, PaymentParams paymentParams, MOEngageDataItems mOEngageDataItems, String itemIdsForMeta, String totalForMeta) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (entityId != null) {
                hashMap.put("entityId", entityId);
                if (paymentParams != null) {
                    hashMap.put("data", paymentParams);
                    if (mOEngageDataItems != null) {
                        hashMap.put("moengageData", mOEngageDataItems);
                        if (itemIdsForMeta != null) {
                            hashMap.put("itemIdsForMeta", itemIdsForMeta);
                            if (totalForMeta != null) {
                                hashMap.put("totalForMeta", totalForMeta);
                                return;
                            }
                            throw new IllegalArgumentException("Argument \"totalForMeta\" is marked as non-null but was passed a null value.");
                        }
                        throw new IllegalArgumentException("Argument \"itemIdsForMeta\" is marked as non-null but was passed a null value.");
                    }
                    throw new IllegalArgumentException("Argument \"moengageData\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"entityId\" is marked as non-null but was passed a null value.");
        }

        /**
         * Each call produces a new args object with its own copy of the map, so the Builder can
         * still be changed and reused.
         */
        public TabbyCheckoutFragmentArgs build() {
            return new TabbyCheckoutFragmentArgs(this.arguments);
        }

        /**
         * Replaces any earlier value and returns this for chaining. A null value throws and leaves
         * the map unchanged; the setters below follow the same rule.
         */
        public Builder setEntityId(String str) {
            if (str != null) {
                this.arguments.put("entityId", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"entityId\" is marked as non-null but was passed a null value.");
        }

        public Builder setData(PaymentParams paymentParams) {
            if (paymentParams != null) {
                this.arguments.put("data", paymentParams);
                return this;
            }
            throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
        }

        public Builder setMoengageData(MOEngageDataItems mOEngageDataItems) {
            if (mOEngageDataItems != null) {
                this.arguments.put("moengageData", mOEngageDataItems);
                return this;
            }
            throw new IllegalArgumentException("Argument \"moengageData\" is marked as non-null but was passed a null value.");
        }

        public Builder setItemIdsForMeta(String str) {
            if (str != null) {
                this.arguments.put("itemIdsForMeta", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"itemIdsForMeta\" is marked as non-null but was passed a null value.");
        }

        public Builder setTotalForMeta(String str) {
            if (str != null) {
                this.arguments.put("totalForMeta", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"totalForMeta\" is marked as non-null but was passed a null value.");
        }

        /**
         * Reads the staged value without building; because of the constructors, every key is
         * already present.
         */
        public String getEntityId() {
            return (String) this.arguments.get("entityId");
        }

        public PaymentParams getData() {
            return (PaymentParams) this.arguments.get("data");
        }

        public MOEngageDataItems getMoengageData() {
            return (MOEngageDataItems) this.arguments.get("moengageData");
        }

        public String getItemIdsForMeta() {
            return (String) this.arguments.get("itemIdsForMeta");
        }

        public String getTotalForMeta() {
            return (String) this.arguments.get("totalForMeta");
        }
    }
}
