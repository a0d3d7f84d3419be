/*
 * Typed navigation arguments for the older return-detail screen, holding one required string under
 * "selectedReturnDetails". fromBundle checks and copies that string out of the Bundle passed to
 * the destination, and toBundle rebuilds such a Bundle. The nested Builder produces new instances
 * or modified copies. Every value lives in an untyped HashMap keyed by argument name, and equals,
 * hashCode and toString all read only the stored string.
 */
package com.elnotor.mom.ui.myreturn.old;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MyReturnDetailFragmentArgs implements NavArgs {
    /**
     * Maps argument name to value. Each constructor path stores the key, so
     * getSelectedReturnDetails can cast to String without a missing entry.
     */
    private final HashMap arguments = new HashMap();

    private MyReturnDetailFragmentArgs() {
    }

    private MyReturnDetailFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static MyReturnDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        MyReturnDetailFragmentArgs __result = new MyReturnDetailFragmentArgs();
        // The class loader is set first, so that any unparcelling the bundle does uses this app's
        // classes.
        bundle.setClassLoader(MyReturnDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("selectedReturnDetails")) {
            String selectedReturnDetails;
            selectedReturnDetails = bundle.getString("selectedReturnDetails");
            // A null stored under the key is rejected just like an absent key, which keeps the
            // getter non-null for instances made here.
            if (selectedReturnDetails == null) {
                throw new IllegalArgumentException("Argument \"selectedReturnDetails\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("selectedReturnDetails", selectedReturnDetails);
        } else {
            // No default value exists, so a Bundle without the key can't produce args at all.
            throw new IllegalArgumentException("Required argument \"selectedReturnDetails\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public String getSelectedReturnDetails() {
        return (String) arguments.get("selectedReturnDetails");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // This check only matters for a map without the key, which none of the construction paths
        // here produce.
        if (arguments.containsKey("selectedReturnDetails")) {
            String selectedReturnDetails = (String) arguments.get("selectedReturnDetails");
            __result.putString("selectedReturnDetails", selectedReturnDetails);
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
        MyReturnDetailFragmentArgs that = (MyReturnDetailFragmentArgs) object;
        // If one side has the key and the other does not, they compare unequal before the values
        // are looked at.
        if (arguments.containsKey("selectedReturnDetails") != that.arguments.containsKey("selectedReturnDetails")) {
            return false;
        }
        if (getSelectedReturnDetails() != null ? !getSelectedReturnDetails().equals(that.getSelectedReturnDetails()) : that.getSelectedReturnDetails() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With result starting at 1, the value "ab" (hash 3105) gives 31 + 3105 = 3136, and a null
        // value gives 31.
        result = 31 * result + (getSelectedReturnDetails() != null ? getSelectedReturnDetails().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MyReturnDetailFragmentArgs{"
            + "selectedReturnDetails=" + getSelectedReturnDetails()
            + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(MyReturnDetailFragmentArgs original) {
            // putAll copies the entries, so editing this builder does not change the args it
            // started from.
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull String selectedReturnDetails) {
            if (selectedReturnDetails == null) {
                throw new IllegalArgumentException("Argument \"selectedReturnDetails\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("selectedReturnDetails", selectedReturnDetails);
        }

        @NonNull
        public MyReturnDetailFragmentArgs build() {
            // build() passes the map to a constructor that copies it again, so each built instance
            // keeps its own entries.
            MyReturnDetailFragmentArgs result = new MyReturnDetailFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public MyReturnDetailFragmentArgs.Builder setSelectedReturnDetails(
            @NonNull String selectedReturnDetails) {
            if (selectedReturnDetails == null) {
                throw new IllegalArgumentException("Argument \"selectedReturnDetails\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("selectedReturnDetails", selectedReturnDetails);
            return this;
        }

        @NonNull
        public String getSelectedReturnDetails() {
            return (String) arguments.get("selectedReturnDetails");
        }
    }
}
