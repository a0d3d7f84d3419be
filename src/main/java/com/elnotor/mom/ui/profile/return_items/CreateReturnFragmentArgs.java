/*
 * Holds the optional "orderId" navigation argument for the create-return screen in a map keyed by
 * argument name. fromBundle reads it from a Bundle, and toBundle writes it back. Both fall back to
 * the literal text "null" when the key is absent. The Builder creates a fresh argument set or
 * copies an existing one.
 */
package com.elnotor.mom.ui.profile.return_items;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CreateReturnFragmentArgs implements NavArgs {
    /**
     * Whether the key is present matters as well as its value: equals treats a missing "orderId"
     * entry differently from one mapped to null.
     */
    private final HashMap arguments = new HashMap();

    private CreateReturnFragmentArgs() {
    }

    private CreateReturnFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    @NonNull
    public static CreateReturnFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CreateReturnFragmentArgs createReturnFragmentArgs = new CreateReturnFragmentArgs();
        // The class loader is set before reading so that bundle contents can be unparcelled with
        // the app's classes.
        bundle.setClassLoader(CreateReturnFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("orderId")) {
            // The key can be present with a null value; that null is stored as it is.
            String string = bundle.getString("orderId");
            HashMap hashMap = createReturnFragmentArgs.arguments;
            hashMap.put("orderId", string);
        } else {
            HashMap hashMap2 = createReturnFragmentArgs.arguments;
            // An absent key yields the four-character string "null", not a null reference, so
            // getOrderId returns "null" here.
            hashMap2.put("orderId", "null");
        }
        return createReturnFragmentArgs;
    }

    @Nullable
    public String getOrderId() {
        return (String) this.arguments.get("orderId");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("orderId")) {
            bundle.putString("orderId", (String) this.arguments.get("orderId"));
        } else {
            // Example: new Builder().build() with no setOrderId has no key, so getOrderId returns
            // null while the bundle written here carries "null".
            bundle.putString("orderId", "null");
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
        CreateReturnFragmentArgs createReturnFragmentArgs = (CreateReturnFragmentArgs) obj;
        // Args with no key and args whose key maps to null compare unequal, even though getOrderId
        // returns null for both.
        if (this.arguments.containsKey("orderId") != createReturnFragmentArgs.arguments.containsKey("orderId")) {
            return false;
        }
        return getOrderId() == null ? createReturnFragmentArgs.getOrderId() == null : getOrderId().equals(createReturnFragmentArgs.getOrderId());
    }

    public int hashCode() {
        // A null id hashes to 31; otherwise the result is 31 plus the string's hash.
        return 31 + (getOrderId() != null ? getOrderId().hashCode() : 0);
    }

    public String toString() {
        return "CreateReturnFragmentArgs{orderId=" + getOrderId() + "}";
    }

    public static class Builder {
        private final HashMap arguments;

        public Builder() {
            this.arguments = new HashMap();
        }

        public Builder(@NonNull CreateReturnFragmentArgs createReturnFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(createReturnFragmentArgs.arguments);
        }

        @NonNull
        public CreateReturnFragmentArgs build() {
            return new CreateReturnFragmentArgs(this.arguments);
        }

        @NonNull
        public Builder setOrderId(@Nullable String str) {
            this.arguments.put("orderId", str);
            return this;
        }

        @Nullable
        public String getOrderId() {
            return (String) this.arguments.get("orderId");
        }
    }
}
