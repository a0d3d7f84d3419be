/*
 * Holds the required "options" argument for the item selection screen. Unlike the orderId argument
 * classes, it has no default. fromBundle throws IllegalArgumentException when the key is missing
 * or maps to null. Both the String Builder constructor and setOptions also reject null, so
 * instances built through these paths always hold a non-null value. toBundle writes the value back
 * under the same key, so fromBundle can read it again.
 */
package com.elnotor.mom.ui.profile.return_items;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SelectReturnItemsFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    /**
     * Used only by fromBundle, which fills the map before returning the instance, or throws.
     */
    private SelectReturnItemsFragmentArgs() {
    }

    private SelectReturnItemsFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    @NonNull
    public static SelectReturnItemsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SelectReturnItemsFragmentArgs selectReturnItemsFragmentArgs = new SelectReturnItemsFragmentArgs();
        // The class loader is assigned before any read so that the bundle's contents unparcel with
        // the app's classes.
        bundle.setClassLoader(SelectReturnItemsFragmentArgs.class.getClassLoader());
        // The missing-key check runs first, so an absent key and a null value produce different
        // error messages.
        if (!bundle.containsKey("options")) {
            throw new IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("options");
        // A key that is present but mapped to null still fails; the instance is discarded and
        // never returned.
        if (string != null) {
            selectReturnItemsFragmentArgs.arguments.put("options", string);
            return selectReturnItemsFragmentArgs;
        }
        throw new IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.");
    }

    @NonNull
    public String getOptions() {
        return (String) this.arguments.get("options");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Instances built through this class always contain the key, so the bundle always receives
        // "options".
        if (this.arguments.containsKey("options")) {
            bundle.putString("options", (String) this.arguments.get("options"));
        }
        return bundle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SelectReturnItemsFragmentArgs selectReturnItemsFragmentArgs = (SelectReturnItemsFragmentArgs) obj;
        // Both sides always hold the key, so this check passes and the string comparison below
        // decides the result.
        if (this.arguments.containsKey("options") != selectReturnItemsFragmentArgs.arguments.containsKey("options")) {
            return false;
        }
        return getOptions() == null ? selectReturnItemsFragmentArgs.getOptions() == null : getOptions().equals(selectReturnItemsFragmentArgs.getOptions());
    }

    public int hashCode() {
        // Example: options "a" hashes to 31 + 97 = 128.
        return 31 + (getOptions() != null ? getOptions().hashCode() : 0);
    }

    public String toString() {
        return "SelectReturnItemsFragmentArgs{options=" + getOptions() + "}";
    }

    public static class Builder {
        private final HashMap arguments;

        /**
         * Copies the source map into a new one, so setOptions on the builder leaves the original
         * args unchanged.
         */
        public Builder(@NonNull SelectReturnItemsFragmentArgs selectReturnItemsFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(selectReturnItemsFragmentArgs.arguments);
        }

        /**
         * Starting a builder from a string enforces the same non-null rule as fromBundle.
         */
        public Builder(@NonNull String str) {
            this.arguments = new HashMap();
            if (str != null) {
                this.arguments.put("options", str);
                return;
            }
            throw new IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public SelectReturnItemsFragmentArgs build() {
            return new SelectReturnItemsFragmentArgs(this.arguments);
        }

        @NonNull
        public Builder setOptions(@NonNull String str) {
            if (str != null) {
                this.arguments.put("options", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public String getOptions() {
            return (String) this.arguments.get("options");
        }
    }
}
