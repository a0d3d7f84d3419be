/*
 * Carries one required BundleProductOptions navigation argument between a Bundle and a typed
 * object. fromBundle reads and checks the value from a Bundle. toBundle writes it back as a
 * Parcelable or a Serializable. Builder assembles an instance in code. Every path keeps the value
 * in a raw HashMap under the key bundleItem, and equals, hashCode and toString all read it through
 * getBundleItem.
 */
package com.elnotor.mom.ui.product;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.elnotor.mom.data.model.response.BundleProductOptions;

import java.io.Serializable;
import java.util.HashMap;

public class BundleOptionDropDownFragmentArgs implements NavArgs {
  /**
   * Holds each argument under its name. The shown code only ever puts bundleItem here, and because
   * the constructors are private, an instance can only come from fromBundle or Builder.
   */
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private BundleOptionDropDownFragmentArgs() {
  }

  /**
   * Copies the builder's entries into this instance's own map, so later Builder calls do not
   * change an object that was already built.
   */
  @SuppressWarnings("unchecked")
  private BundleOptionDropDownFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  public static BundleOptionDropDownFragmentArgs fromBundle(Bundle bundle) {
    BundleOptionDropDownFragmentArgs __result = new BundleOptionDropDownFragmentArgs();
    // Sets the class loader before reading, so the stored BundleProductOptions value can be
    // rebuilt with the app's own classes.
    bundle.setClassLoader(BundleOptionDropDownFragmentArgs.class.getClassLoader());
    // There is no default for this argument. A missing key, a null value, or a type that is
    // neither Parcelable nor Serializable each throws, so a returned instance always holds a
    // non-null bundleItem.
    if (bundle.containsKey("bundleItem")) {
      if (Parcelable.class.isAssignableFrom(BundleProductOptions.class) || Serializable.class.isAssignableFrom(BundleProductOptions.class)) {
        BundleProductOptions bundleItem = (BundleProductOptions) bundle.get("bundleItem");
        if (bundleItem == null) {
          throw new IllegalArgumentException("Argument \"bundleItem\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("bundleItem", bundleItem);
      } else {
        throw new UnsupportedOperationException(BundleProductOptions.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"bundleItem\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  public BundleProductOptions getBundleItem() {
    return (BundleProductOptions) arguments.get("bundleItem");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("bundleItem")) {
      BundleProductOptions bundleItem = (BundleProductOptions) arguments.get("bundleItem");
      // A null item would also take this branch, because Parcelable.class.cast(null) returns null.
      // Serializable is used only when the type is not Parcelable.
      if (Parcelable.class.isAssignableFrom(BundleProductOptions.class) || bundleItem == null) {
        __result.putParcelable("bundleItem", (Parcelable) Parcelable.class.cast(bundleItem));
      } else if (Serializable.class.isAssignableFrom(BundleProductOptions.class)) {
        __result.putSerializable("bundleItem", (Serializable) Serializable.class.cast(bundleItem));
      } else {
        throw new UnsupportedOperationException(BundleProductOptions.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    BundleOptionDropDownFragmentArgs that = (BundleOptionDropDownFragmentArgs) object;
    // Key presence is compared first, so an instance without bundleItem never equals one that has
    // it. After that the values are compared with a null-safe equals.
    if (arguments.containsKey("bundleItem") != that.arguments.containsKey("bundleItem")) {
      return false;
    }
    if (getBundleItem() != null ? !getBundleItem().equals(that.getBundleItem()) : that.getBundleItem() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and mixes in the item's hash. A null item gives 31 * 1 + 0 = 31, and any other
    // item gives 31 plus its hashCode, with int wrap-around.
    result = 31 * result + (getBundleItem() != null ? getBundleItem().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BundleOptionDropDownFragmentArgs{"
        + "bundleItem=" + getBundleItem()
        + "}";
  }

  /**
   * A fluent builder. Its map is copied into each built instance, so one Builder can produce
   * several independent objects.
   */
  @SuppressWarnings("unchecked")
  public static class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(BundleProductOptions bundleItem) {
      if (bundleItem == null) {
        throw new IllegalArgumentException("Argument \"bundleItem\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bundleItem", bundleItem);
    }

    @SuppressWarnings("unchecked")
    public Builder(BundleOptionDropDownFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public BundleOptionDropDownFragmentArgs build() {
      BundleOptionDropDownFragmentArgs result = new BundleOptionDropDownFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public Builder setBundleItem(BundleProductOptions bundleItem) {
      if (bundleItem == null) {
        throw new IllegalArgumentException("Argument \"bundleItem\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bundleItem", bundleItem);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public BundleProductOptions getBundleItem() {
      return (BundleProductOptions) arguments.get("bundleItem");
    }
  }
}
