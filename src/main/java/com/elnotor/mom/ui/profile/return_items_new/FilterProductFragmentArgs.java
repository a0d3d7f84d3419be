/*
 * Holds the two string arguments the return product picker receives: fromBundle checks them and
 * copies them out of a Bundle, and toBundle writes them back. Both values live in one private map
 * keyed "options" and "items". equals, hashCode and toString read them through the getters, so two
 * instances built from bundles holding the same strings compare equal.
 */
package com.elnotor.mom.ui.profile.return_items_new;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments for the return product picker: the product options as JSON (required, non-null) and
 * the selectable return items as JSON (required, may be null).
 */
public class FilterProductFragmentArgs implements NavArgs {
    /**
     * Keyed by the bundle key names. fromBundle puts both keys, so every instance it returns has
     * both entries, and "items" may map to null.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private so that instances come only from fromBundle, which does the presence and null
     * checks.
     */
    private FilterProductFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static FilterProductFragmentArgs fromBundle(@NonNull Bundle bundle) {
        FilterProductFragmentArgs __result = new FilterProductFragmentArgs();
        // Set before any value is read, so the bundle unparcels its contents with this class's
        // loader.
        bundle.setClassLoader(FilterProductFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("options")) {
            String options;
            options = bundle.getString("options");
            if (options == null) {
                throw new IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("options", options);
        } else {
            throw new IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue");
        }
        // Unlike options, a present key that holds null is accepted here; only a missing key is
        // rejected.
        if (bundle.containsKey("items")) {
            String items;
            items = bundle.getString("items");
            __result.arguments.put("items", items);
        } else {
            throw new IllegalArgumentException("Required argument \"items\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public String getOptions() {
        return (String) arguments.get("options");
    }

    @Nullable
    public String getItems() {
        return (String) arguments.get("items");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // fromBundle always stores both keys, so both checks pass for any instance. A null items
        // value is written as a null string entry, which fromBundle accepts again on the way back.
        if (arguments.containsKey("options")) {
            __result.putString("options", (String) arguments.get("options"));
        }
        if (arguments.containsKey("items")) {
            __result.putString("items", (String) arguments.get("items"));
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
        FilterProductFragmentArgs that = (FilterProductFragmentArgs) object;
        if (getOptions() != null ? !getOptions().equals(that.getOptions()) : that.getOptions() != null) {
            return false;
        }
        return getItems() != null ? getItems().equals(that.getItems()) : that.getItems() == null;
    }

    @Override
    public int hashCode() {
        // Example: with both values null the result is 31 * (31 * 1 + 0) + 0 = 961.
        int result = 1;
        result = 31 * result + (getOptions() != null ? getOptions().hashCode() : 0);
        result = 31 * result + (getItems() != null ? getItems().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FilterProductFragmentArgs{"
            + "options=" + getOptions()
            + ", items=" + getItems()
            + "}";
    }
}
