/*
 * Typed holder for the two required arguments of the BTSFreeGiftFragment screen, an
 * AmastyPromoData array and an int qty, moved between a Bundle and a HashMap. Neither has a
 * default: fromBundle throws when either key is missing. The Builder can only be created with both
 * values or by copying existing args.
 */
package com.elnotor.mom.ui.cart;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.elnotor.mom.data.model.response.AmastyPromoData;

import java.util.Arrays;
import java.util.HashMap;

public class BTSFreeGiftFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; every construction path stores both list and qty.
   */
  private final HashMap arguments = new HashMap();

  private BTSFreeGiftFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private BTSFreeGiftFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BTSFreeGiftFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BTSFreeGiftFragmentArgs __result = new BTSFreeGiftFragmentArgs();
    // Points the bundle at this app's class loader, which reading the AmastyPromoData parcelables
    // relies on.
    bundle.setClassLoader(BTSFreeGiftFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("list")) {
      AmastyPromoData[] list;
      // The bundle returns a plain Parcelable array, so the elements are copied into a typed
      // AmastyPromoData array. System.arraycopy throws ArrayStoreException if any element is of
      // another type.
      Parcelable[] __array = bundle.getParcelableArray("list");
      if (__array != null) {
        list = new AmastyPromoData[__array.length];
        System.arraycopy(__array, 0, list, 0, __array.length);
      } else {
        list = null;
      }
      // An explicit null under the list key is rejected just like a missing key.
      if (list == null) {
        throw new IllegalArgumentException("Argument \"list\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("list", list);
    } else {
      throw new IllegalArgumentException("Required argument \"list\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("qty")) {
      int qty;
      // There is no range check, so zero or negative quantities pass through unchanged.
      qty = bundle.getInt("qty");
      __result.arguments.put("qty", qty);
    } else {
      throw new IllegalArgumentException("Required argument \"qty\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public AmastyPromoData[] getList() {
    return (AmastyPromoData[]) arguments.get("list");
  }

  @SuppressWarnings("unchecked")
  public int getQty() {
    // Unboxes the Integer that every construction path stores.
    return (int) arguments.get("qty");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("list")) {
      AmastyPromoData[] list = (AmastyPromoData[]) arguments.get("list");
      // No defaults are written for absent keys, because both keys are always stored.
      __result.putParcelableArray("list", list);
    }
    if (arguments.containsKey("qty")) {
      int qty = (int) arguments.get("qty");
      __result.putInt("qty", qty);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    BTSFreeGiftFragmentArgs that = (BTSFreeGiftFragmentArgs) object;
    if (arguments.containsKey("list") != that.arguments.containsKey("list")) {
      return false;
    }
    if (getList() != null ? !getList().equals(that.getList()) : that.getList() != null) {
      return false;
    }
    if (arguments.containsKey("qty") != that.arguments.containsKey("qty")) {
      return false;
    }
    if (getQty() != that.getQty()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Arrays.hashCode hashes the array's elements. For example, an empty list hashes to 1, giving
    // 31 × 1 + 1 = 32, and qty 3 then gives 32 × 31 + 3 = 995.
    result = 31 * result + Arrays.hashCode(getList());
    result = 31 * result + getQty();
    return result;
  }

  @Override
  public String toString() {
    return "BTSFreeGiftFragmentArgs{"
        + "list=" + getList()
        + ", qty=" + getQty()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull BTSFreeGiftFragmentArgs original) {
      // Starts from a copy of the given args' entries, so changes here leave them untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull AmastyPromoData[] list, int qty) {
      if (list == null) {
        throw new IllegalArgumentException("Argument \"list\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("list", list);
      this.arguments.put("qty", qty);
    }

    @NonNull
    public BTSFreeGiftFragmentArgs build() {
      BTSFreeGiftFragmentArgs result = new BTSFreeGiftFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setList(@NonNull AmastyPromoData[] list) {
      // Same null rule as fromBundle.
      if (list == null) {
        throw new IllegalArgumentException("Argument \"list\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("list", list);
      return this;
    }

    @NonNull
    public Builder setQty(int qty) {
      this.arguments.put("qty", qty);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AmastyPromoData[] getList() {
      return (AmastyPromoData[]) arguments.get("list");
    }

    @SuppressWarnings("unchecked")
    public int getQty() {
      return (int) arguments.get("qty");
    }
  }
}
