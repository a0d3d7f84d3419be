/*
 * A navigation action from the older returns list to the return-detail screen. The static factory
 * checks the required string and wraps it in MyReturnToReturnDetails. That object supplies the
 * navigation library with the action's resource id and a Bundle keyed "selectedReturnDetails",
 * which the detail screen's args class reads back. The setter returns this for chaining, and
 * equality and hashing include both the string and the action id.
 */
package com.elnotor.mom.ui.myreturn.old;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.elnotor.mom.R;

import java.util.HashMap;

public class MyReturnFragmentDirections {
    private MyReturnFragmentDirections() {
    }

    @NonNull
    public static MyReturnToReturnDetails myReturnToReturnDetails(
        @NonNull String selectedReturnDetails) {
        // The private constructor throws IllegalArgumentException when given null, so no action
        // can exist without the string.
        return new MyReturnToReturnDetails(selectedReturnDetails);
    }

    public static class MyReturnToReturnDetails implements NavDirections {
        /**
         * The key is set in the constructor and only replaced by the setter, so getArguments
         * always finds it.
         */
        private final HashMap arguments = new HashMap();

        private MyReturnToReturnDetails(@NonNull String selectedReturnDetails) {
            if (selectedReturnDetails == null) {
                throw new IllegalArgumentException("Argument \"selectedReturnDetails\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("selectedReturnDetails", selectedReturnDetails);
        }

        @NonNull
        public MyReturnToReturnDetails setSelectedReturnDetails(
            @NonNull String selectedReturnDetails) {
            // Rejects null for the same reason as the constructor, so the destination's fromBundle
            // check cannot fail on a null value.
            if (selectedReturnDetails == null) {
                throw new IllegalArgumentException("Argument \"selectedReturnDetails\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("selectedReturnDetails", selectedReturnDetails);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Each call builds a new Bundle, so the caller may change the result without affecting
            // this action.
            Bundle __result = new Bundle();
            if (arguments.containsKey("selectedReturnDetails")) {
                String selectedReturnDetails = (String) arguments.get("selectedReturnDetails");
                __result.putString("selectedReturnDetails", selectedReturnDetails);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.my_return_to_returnDetails;
        }

        @NonNull
        public String getSelectedReturnDetails() {
            return (String) arguments.get("selectedReturnDetails");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            MyReturnToReturnDetails that = (MyReturnToReturnDetails) object;
            if (arguments.containsKey("selectedReturnDetails") != that.arguments.containsKey("selectedReturnDetails")) {
                return false;
            }
            if (getSelectedReturnDetails() != null ? !getSelectedReturnDetails().equals(that.getSelectedReturnDetails()) : that.getSelectedReturnDetails() != null) {
                return false;
            }
            // Actions that carry the same string but have different ids are not equal.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getSelectedReturnDetails() != null ? getSelectedReturnDetails().hashCode() : 0);
            // For "ab" (hash 3105): (31 + 3105) * 31 = 97216, and then the action id is added.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Renders as MyReturnToReturnDetails(actionId=<id>){selectedReturnDetails=<value>}.
            return "MyReturnToReturnDetails(actionId=" + getActionId() + "){"
                + "selectedReturnDetails=" + getSelectedReturnDetails()
                + "}";
        }
    }
}
