/*
 * Navigation direction from the BTSFreeGiftFragment screen to the filler option screen, carrying
 * one required options string. The static factory and the setter both reject null, and
 * getArguments copies the value into a Bundle under the options key for the navigation controller.
 */
package com.elnotor.mom.ui.cart;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.elnotor.mom.R;

import java.util.HashMap;

public class BTSFreeGiftFragmentDirections {
  private BTSFreeGiftFragmentDirections() {
  }

  @NonNull
  public static ActionBtsFreeGiftFragmentToFillerOptionFragment actionBtsFreeGiftFragmentToFillerOptionFragment(
      @NonNull String options) {
    return new ActionBtsFreeGiftFragmentToFillerOptionFragment(options);
  }

  public static class ActionBtsFreeGiftFragmentToFillerOptionFragment implements NavDirections {
    /**
     * Holds only the options key, which the constructor always fills.
     */
    private final HashMap arguments = new HashMap();

    private ActionBtsFreeGiftFragmentToFillerOptionFragment(@NonNull String options) {
      // Null is rejected at construction, so every instance starts with a non-null options value.
      if (options == null) {
        throw new IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("options", options);
    }

    @NonNull
    public ActionBtsFreeGiftFragmentToFillerOptionFragment setOptions(@NonNull String options) {
      if (options == null) {
        throw new IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("options", options);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is always present, so the resulting bundle always carries options.
      if (arguments.containsKey("options")) {
        String options = (String) arguments.get("options");
        __result.putString("options", options);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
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
      ActionBtsFreeGiftFragmentToFillerOptionFragment that = (ActionBtsFreeGiftFragmentToFillerOptionFragment) object;
      // Equal only when the options strings match by String.equals and the action ids match.
      if (arguments.containsKey("options") != that.arguments.containsKey("options")) {
        return false;
      }
      if (getOptions() != null ? !getOptions().equals(that.getOptions()) : that.getOptions() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For example, options "a" hashes to 97, giving 31 × 1 + 97 = 128, and the last step is 128
      // × 31 plus the action id.
      result = 31 * result + (getOptions() != null ? getOptions().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBtsFreeGiftFragmentToFillerOptionFragment(actionId=" + getActionId() + "){"
          + "options=" + getOptions()
          + "}";
    }

    @Override
    public int getActionId() {
      // Navigation graph action id, also folded into equals and hashCode.
      return R.id.action_btsFreeGiftFragment_to_fillerOptionFragment;
    }
  }
}
