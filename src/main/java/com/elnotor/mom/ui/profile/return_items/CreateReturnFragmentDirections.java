/*
 * Describes the navigation action from the create-return screen to the item selection screen,
 * which carries a required "options" string. The static factory method is the entry point. The
 * object it returns reports the action id from the resource table and packs its argument into a
 * Bundle for the navigation library. equals and hashCode take both the argument and the action id
 * into account.
 */
package com.elnotor.mom.ui.profile.return_items;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.elnotor.mom.R;

import java.util.HashMap;

public class CreateReturnFragmentDirections {
    private CreateReturnFragmentDirections() {
    }

    @NonNull
    public static ActionCreateReturnFragmentToSelectItemFragment actionCreateReturnFragmentToSelectItemFragment(@NonNull String str) {
        return new ActionCreateReturnFragmentToSelectItemFragment(str);
    }

    public static class ActionCreateReturnFragmentToSelectItemFragment implements NavDirections {
        private final HashMap arguments;

        /**
         * Null is rejected up front, so every constructed action holds an "options" entry with a
         * non-null value.
         */
        private ActionCreateReturnFragmentToSelectItemFragment(@NonNull String str) {
            this.arguments = new HashMap();
            if (str != null) {
                this.arguments.put("options", str);
                return;
            }
            throw new IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public ActionCreateReturnFragmentToSelectItemFragment setOptions(@NonNull String str) {
            // The setter keeps the same non-null rule as the constructor, so later changes cannot
            // clear the argument.
            if (str != null) {
                this.arguments.put("options", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.");
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The key is written only when present in the map; with the constructor's check it is
            // present on every instance.
            if (this.arguments.containsKey("options")) {
                bundle.putString("options", (String) this.arguments.get("options"));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            // Every instance returns the same resource id, so equality in practice depends on the
            // options string.
            return R.id.action_createReturnFragment_to_selectItemFragment;
        }

        @NonNull
        public String getOptions() {
            return (String) this.arguments.get("options");
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionCreateReturnFragmentToSelectItemFragment actionCreateReturnFragmentToSelectItemFragment = (ActionCreateReturnFragmentToSelectItemFragment) obj;
            if (this.arguments.containsKey("options") != actionCreateReturnFragmentToSelectItemFragment.arguments.containsKey("options")) {
                return false;
            }
            // The null branch here can only match another null, and options is never null after
            // construction.
            if (getOptions() == null ? actionCreateReturnFragmentToSelectItemFragment.getOptions() != null : !getOptions().equals(actionCreateReturnFragmentToSelectItemFragment.getOptions())) {
                return false;
            }
            return getActionId() == actionCreateReturnFragmentToSelectItemFragment.getActionId();
        }

        public int hashCode() {
            // Worked example: an options hash h and action id a give (h + 31) * 31 + a.
            return ((getOptions() != null ? getOptions().hashCode() : 0) + 31) * 31 + getActionId();
        }

        public String toString() {
            return "ActionCreateReturnFragmentToSelectItemFragment(actionId=" + getActionId() + "){options=" + getOptions() + "}";
        }
    }
}
