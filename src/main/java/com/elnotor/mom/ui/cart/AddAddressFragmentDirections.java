/*
 * Navigation direction for the action from the address screen to the edit-address screen. The
 * static factory seeds the data and position arguments, and optional setters add the
 * isFromCheckout and fromCartList flags. getArguments then turns the map into a Bundle for the
 * navigation controller. Values live in an untyped HashMap until getArguments reads them back, and
 * it writes false for any flag that was never set.
 */
package com.elnotor.mom.ui.cart;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.elnotor.mom.R;
import com.elnotor.mom.data.model.response.Addresse;

import java.io.Serializable;
import java.util.HashMap;

public class AddAddressFragmentDirections {
  private AddAddressFragmentDirections() {
  }

  @NonNull
  public static ActionAddressFragmentToEditaddressfragment actionAddressFragmentToEditaddressfragment(
      Addresse data, int position) {
    return new ActionAddressFragmentToEditaddressfragment(data, position);
  }

  public static class ActionAddressFragmentToEditaddressfragment implements NavDirections {
    /**
     * Holds argument values keyed by their navigation argument names; the constructor always
     * stores data and position, so those two keys are present on every instance.
     */
    private final HashMap arguments = new HashMap();

    /**
     * There is no null check on data, so a null address is stored as is.
     */
    private ActionAddressFragmentToEditaddressfragment(Addresse data, int position) {
      this.arguments.put("data", data);
      this.arguments.put("position", position);
    }

    @NonNull
    public ActionAddressFragmentToEditaddressfragment setData(Addresse data) {
      this.arguments.put("data", data);
      return this;
    }

    @NonNull
    public ActionAddressFragmentToEditaddressfragment setPosition(int position) {
      this.arguments.put("position", position);
      return this;
    }

    @NonNull
    public ActionAddressFragmentToEditaddressfragment setIsFromCheckout(boolean isFromCheckout) {
      this.arguments.put("isFromCheckout", isFromCheckout);
      return this;
    }

    @NonNull
    public ActionAddressFragmentToEditaddressfragment setFromCartList(boolean fromCartList) {
      this.arguments.put("fromCartList", fromCartList);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("data")) {
        Addresse data = (Addresse) arguments.get("data");
        // A null address takes the Parcelable branch whatever its type, storing a null parcelable
        // under data. Otherwise the interface Addresse implements decides between putParcelable
        // and putSerializable, and a type with neither throws.
        if (Parcelable.class.isAssignableFrom(Addresse.class) || data == null) {
          __result.putParcelable("data", Parcelable.class.cast(data));
        } else if (Serializable.class.isAssignableFrom(Addresse.class)) {
          __result.putSerializable("data", Serializable.class.cast(data));
        } else {
          throw new UnsupportedOperationException(Addresse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("position")) {
        int position = (int) arguments.get("position");
        __result.putInt("position", position);
      }
      // Flags never set through the setters are written as false, so the receiving screen always
      // finds both keys.
      if (arguments.containsKey("isFromCheckout")) {
        boolean isFromCheckout = (boolean) arguments.get("isFromCheckout");
        __result.putBoolean("isFromCheckout", isFromCheckout);
      } else {
        __result.putBoolean("isFromCheckout", false);
      }
      if (arguments.containsKey("fromCartList")) {
        boolean fromCartList = (boolean) arguments.get("fromCartList");
        __result.putBoolean("fromCartList", fromCartList);
      } else {
        __result.putBoolean("fromCartList", false);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public Addresse getData() {
      return (Addresse) arguments.get("data");
    }

    public int getPosition() {
      // Unboxes the stored Integer, which the constructor always provides.
      return (int) arguments.get("position");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromCheckout() {
      // Boolean.TRUE.equals returns false for a missing key, so an unset flag reads as false
      // without unboxing null.
      return Boolean.TRUE.equals(arguments.get("isFromCheckout"));
    }

    @SuppressWarnings("unchecked")
    public boolean getFromCartList() {
      return Boolean.TRUE.equals(arguments.get("fromCartList"));
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAddressFragmentToEditaddressfragment that = (ActionAddressFragmentToEditaddressfragment) object;
      // Equality needs the same keys present and equal values for each argument, then the same
      // action id.
      if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
        return false;
      }
      if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
        return false;
      }
      if (arguments.containsKey("position") != that.arguments.containsKey("position")) {
        return false;
      }
      if (getPosition() != that.getPosition()) {
        return false;
      }
      if (arguments.containsKey("isFromCheckout") != that.arguments.containsKey("isFromCheckout")) {
        return false;
      }
      if (getIsFromCheckout() != that.getIsFromCheckout()) {
        return false;
      }
      if (arguments.containsKey("fromCartList") != that.arguments.containsKey("fromCartList")) {
        return false;
      }
      if (getFromCartList() != that.getFromCartList()) {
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
      // Combines the fields with the usual 31 multiplier. For example, null data, position 2 and
      // both flags false give 31, then 963, 29853 and 925443, and the last step is 925443 × 31
      // plus the action id.
      result = 31 * result + (getData() != null ? getData().hashCode() : 0);
      result = 31 * result + getPosition();
      result = 31 * result + (getIsFromCheckout() ? 1 : 0);
      result = 31 * result + (getFromCartList() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAddressFragmentToEditaddressfragment(actionId=" + getActionId() + "){"
          + "data=" + getData()
          + ", position=" + getPosition()
          + ", isFromCheckout=" + getIsFromCheckout()
          + ", fromCartList=" + getFromCartList()
          + "}";
    }

    @Override
    public int getActionId() {
      // Identifies the navigation graph action; it also takes part in equals and hashCode.
      return R.id.action_addressFragment_to_editaddressfragment;
    }
  }
}
