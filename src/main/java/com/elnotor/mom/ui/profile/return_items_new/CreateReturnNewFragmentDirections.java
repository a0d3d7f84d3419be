/*
 * Builds the three navigation actions that leave the new create-return screen. The first goes to
 * the address list with a boolean flag. The second goes to the product picker with a required
 * options String and an optional items String. The third goes to the option picker with a required
 * options String. Each static factory calls a private constructor that checks required Strings for
 * null and stores the values in the action's private map; a NavController then reads getActionId
 * and getArguments. Only the address action has a default: when its flag was never set, both
 * getArguments and the getter report true.
 */
package com.elnotor.mom.ui.profile.return_items_new;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.elnotor.mom.R;

import java.util.HashMap;

/**
 * Navigation actions leaving the new create-return screen: the pickup address list, the product
 * picker and the picker for quantity, resolution, condition and reason.
 */
public class CreateReturnNewFragmentDirections {
    /**
     * Private, so the class only hosts the static factories.
     */
    private CreateReturnNewFragmentDirections() {
    }

    @NonNull
    public static CreateReturnFragmentToAddressListFragment createReturnFragmentToAddressListFragment() {
        // Takes no argument, so the flag stays unset until setIsFromCreateReturn is called, and
        // until then the default applies.
        return new CreateReturnFragmentToAddressListFragment();
    }

    @NonNull
    public static ActionCreateReturnNewFragmentToSelectProductFragment actionCreateReturnNewFragmentToSelectProductFragment(
        @NonNull String options, @Nullable String items) {
        return new ActionCreateReturnNewFragmentToSelectProductFragment(options, items);
    }

    @NonNull
    public static ActionCreateReturnNewFragmentToSelectItemFragment actionCreateReturnNewFragmentToSelectItemFragment(
        @NonNull String options) {
        return new ActionCreateReturnNewFragmentToSelectItemFragment(options);
    }

    /**
     * Opens the address list; the action's default sets isFromCreateReturn to true, so the list posts
     * the chosen address back under "PICKUP_ADDRESS".
     */
    public static class CreateReturnFragmentToAddressListFragment implements NavDirections {
        /**
         * Starts empty, so an absent isFromCreateReturn key means the default true rather than
         * false.
         */
        private final HashMap arguments = new HashMap();

        private CreateReturnFragmentToAddressListFragment() {
        }

        @NonNull
        public CreateReturnFragmentToAddressListFragment setIsFromCreateReturn(boolean isFromCreateReturn) {
            // Autoboxes the flag into the raw map; no null check is needed because a primitive
            // boolean cannot be null.
            this.arguments.put("isFromCreateReturn", isFromCreateReturn);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("isFromCreateReturn")) {
                // The cast unboxes the stored Boolean; it cannot fail, because only
                // setIsFromCreateReturn writes this key and it always stores a boolean.
                boolean isFromCreateReturn = (boolean) arguments.get("isFromCreateReturn");
                __result.putBoolean("isFromCreateReturn", isFromCreateReturn);
            } else {
                // Writes the default explicitly, so the receiving screen finds the key whether or
                // not the setter ran.
                __result.putBoolean("isFromCreateReturn", true);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.createReturnFragment_to_addressListFragment;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsFromCreateReturn() {
            // Mirrors getArguments: an unset flag reads as true. As a result, equals and hashCode
            // treat an unset action the same as one explicitly set to true.
            return arguments.containsKey("isFromCreateReturn") ? (boolean) arguments.get("isFromCreateReturn") : true;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            CreateReturnFragmentToAddressListFragment that = (CreateReturnFragmentToAddressListFragment) object;
            return getIsFromCreateReturn() == that.getIsFromCreateReturn() && getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example: a true flag gives 31 + 1 = 32 here and 992 plus the action id next; a false
            // flag gives 31, then 961 plus the action id.
            result = 31 * result + (getIsFromCreateReturn() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "CreateReturnFragmentToAddressListFragment(actionId=" + getActionId() + "){"
                + "isFromCreateReturn=" + getIsFromCreateReturn()
                + "}";
        }
    }

    /**
     * Carries the product options (required) and the selectable return items (nullable) as JSON,
     * the keys FilterProductFragmentArgs reads.
     */
    public static class ActionCreateReturnNewFragmentToSelectProductFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionCreateReturnNewFragmentToSelectProductFragment(@NonNull String options, @Nullable String items) {
            // Only options is checked; items is allowed to be null.
            if (options == null) {
                throw new IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("options", options);
            // items is stored even when null, so the key is always present and getArguments puts
            // it into the Bundle with a null value rather than leaving it out.
            this.arguments.put("items", items);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("options")) {
                __result.putString("options", (String) arguments.get("options"));
            }
            if (arguments.containsKey("items")) {
                __result.putString("items", (String) arguments.get("items"));
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_createReturnNewFragment_to_selectProductFragment;
        }

        @NonNull
        public String getOptions() {
            return (String) arguments.get("options");
        }

        @Nullable
        public String getItems() {
            return (String) arguments.get("items");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionCreateReturnNewFragmentToSelectProductFragment that = (ActionCreateReturnNewFragmentToSelectProductFragment) object;
            // Compares options, then items, with a null-aware equals, and finally the action id.
            // The constructor always stores both keys, so presence needs no separate check.
            if (getOptions() != null ? !getOptions().equals(that.getOptions()) : that.getOptions() != null) {
                return false;
            }
            if (getItems() != null ? !getItems().equals(that.getItems()) : that.getItems() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getOptions() != null ? getOptions().hashCode() : 0);
            // A null items adds 0 at this step.
            result = 31 * result + (getItems() != null ? getItems().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionCreateReturnNewFragmentToSelectProductFragment(actionId=" + getActionId() + "){"
                + "options=" + getOptions()
                + ", items=" + getItems()
                + "}";
        }
    }

    /**
     * Carries the required options JSON (a ConfigurableProductOptionsDetail) to the option picker.
     */
    public static class ActionCreateReturnNewFragmentToSelectItemFragment implements NavDirections {
        /**
         * Holds only the options entry, set once by the constructor, because this action has no
         * setter.
         */
        private final HashMap arguments = new HashMap();

        private ActionCreateReturnNewFragmentToSelectItemFragment(@NonNull String options) {
            // Rejects null before storing, so getOptions never returns null.
            if (options == null) {
                throw new IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("options", options);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("options")) {
                __result.putString("options", (String) arguments.get("options"));
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_createReturnNewFragment_to_selectItemFragment;
        }

        @NonNull
        public String getOptions() {
            return (String) arguments.get("options");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionCreateReturnNewFragmentToSelectItemFragment that = (ActionCreateReturnNewFragmentToSelectItemFragment) object;
            if (getOptions() != null ? !getOptions().equals(that.getOptions()) : that.getOptions() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example: options "a" gives 31 + 97 = 128 here, then 3968 plus the action id.
            result = 31 * result + (getOptions() != null ? getOptions().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionCreateReturnNewFragmentToSelectItemFragment(actionId=" + getActionId() + "){"
                + "options=" + getOptions()
                + "}";
        }
    }
}
