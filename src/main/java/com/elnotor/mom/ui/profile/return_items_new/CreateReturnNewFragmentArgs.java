/*
 * Holds the optional "orderId" navigation argument for the newer create-return screen, with the
 * same bundle rules as the older return screen's arguments. fromBundle stores whatever value is
 * found, including null, and substitutes the literal string "null" when the key is missing.
 * toBundle always writes the key. The Builder either starts empty or copies another instance's
 * map.
 */
package com.elnotor.mom.ui.profile.return_items_new;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CreateReturnNewFragmentArgs implements NavArgs {
    /**
     * Present-but-null and absent are distinct states here; equals and toBundle both observe the
     * difference.
     */
    private final HashMap arguments = new HashMap();

    private CreateReturnNewFragmentArgs() {
    }

    private CreateReturnNewFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    @NonNull
    public static CreateReturnNewFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CreateReturnNewFragmentArgs createReturnNewFragmentArgs = new CreateReturnNewFragmentArgs();
        // The class loader is set first so that any parcelled contents resolve against the app's
        // classes.
        bundle.setClassLoader(CreateReturnNewFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("orderId")) {
            String string = bundle.getString("orderId");
            HashMap hashMap = createReturnNewFragmentArgs.arguments;
            // A present key with a null value is kept as null rather than replaced by the "null"
            // default.
            hashMap.put("orderId", string);
        } else {
            HashMap hashMap2 = createReturnNewFragmentArgs.arguments;
            // The default is the text "null", so callers testing getOrderId() == null will not
            // detect a missing argument passed this way.
            hashMap2.put("orderId", "null");
        }
        return createReturnNewFragmentArgs;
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
            // Reached only for builder-made instances without setOrderId; the bundle then gets
            // "null" although getOrderId on the source returned null.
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
        CreateReturnNewFragmentArgs createReturnNewFragmentArgs = (CreateReturnNewFragmentArgs) obj;
        // Example: an empty-builder instance and one whose orderId was set to null differ here,
        // despite both reporting a null id.
        if (this.arguments.containsKey("orderId") != createReturnNewFragmentArgs.arguments.containsKey("orderId")) {
            return false;
        }
        return getOrderId() == null ? createReturnNewFragmentArgs.getOrderId() == null : getOrderId().equals(createReturnNewFragmentArgs.getOrderId());
    }

    public int hashCode() {
        // Null contributes 0, so a null id hashes to 31.
        return 31 + (getOrderId() != null ? getOrderId().hashCode() : 0);
    }

    public String toString() {
        return "CreateReturnNewFragmentArgs{orderId=" + getOrderId() + "}";
    }

    public static class Builder {
        private final HashMap arguments;

        public Builder() {
            this.arguments = new HashMap();
        }

        public Builder(@NonNull CreateReturnNewFragmentArgs createReturnNewFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(createReturnNewFragmentArgs.arguments);
        }

        @NonNull
        public CreateReturnNewFragmentArgs build() {
            return new CreateReturnNewFragmentArgs(this.arguments);
        }

        @NonNull
        public Builder setOrderId(@Nullable String str) {
            // Null is accepted and stored under the key, which makes toBundle write a null value
            // instead of "null".
            this.arguments.put("orderId", str);
            return this;
        }

        @Nullable
        public String getOrderId() {
            return (String) this.arguments.get("orderId");
        }
    }
}
