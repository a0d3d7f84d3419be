/*
 * Holds the four navigation arguments of the checkout payment screen in a map keyed by argument
 * name: the order to create, the moengageData item, and the itemIdsForMeta and totalForMeta
 * strings. fromBundle reads and checks a Bundle and throws if any key is missing or null. toBundle
 * writes the values back, as Parcelable when the type supports it and as Serializable otherwise.
 * The Builder either copies an existing instance's map or starts from all four values, then
 * build() passes its map to the private constructor. equals, hashCode and toString all read the
 * values through the getters.
 */
package com.elnotor.mom.ui.payment.checkout;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.elnotor.mom.data.model.request.CreateOrder;
import com.elnotor.mom.data.model.response.MOEngageDataItems;

import java.io.Serializable;
import java.util.HashMap;

public class CheckoutPaymentFragmentArgs implements NavArgs {
  /**
   * A raw map from argument name to value, so each getter must cast. It is filled only by
   * fromBundle or by copying a Builder's map.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which fills the map itself after its checks pass.
   */
  private CheckoutPaymentFragmentArgs() {
  }

  /**
   * Copies the entries so that later Builder setters do not change an instance that is already
   * built.
   */
  private CheckoutPaymentFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads the four required keys in a fixed order and throws IllegalArgumentException at the first
   * one that is missing or null, so it never returns a partial result. For example, a bundle that
   * has createOrder and moengageData but no itemIdsForMeta fails at the "Required argument" branch
   * for itemIdsForMeta.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static CheckoutPaymentFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CheckoutPaymentFragmentArgs __result = new CheckoutPaymentFragmentArgs();
    // Sets the class loader so that unparcelling the CreateOrder and MOEngageDataItems values can
    // find the app's own classes.
    bundle.setClassLoader(CheckoutPaymentFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("createOrder")) {
      // Tests the declared class, not the stored value. The result is the same on every call, and
      // the exception branch runs only if CreateOrder implements neither interface.
      if (Parcelable.class.isAssignableFrom(CreateOrder.class) || Serializable.class.isAssignableFrom(CreateOrder.class)) {
        CreateOrder createOrder = (CreateOrder) bundle.get("createOrder");
        // A key that is present but holds null is rejected like a missing key, only with a
        // different message.
        if (createOrder == null) {
          throw new IllegalArgumentException("Argument \"createOrder\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("createOrder", createOrder);
      } else {
        throw new UnsupportedOperationException(CreateOrder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"createOrder\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("moengageData")) {
      if (Parcelable.class.isAssignableFrom(MOEngageDataItems.class) || Serializable.class.isAssignableFrom(MOEngageDataItems.class)) {
        MOEngageDataItems moengageData = (MOEngageDataItems) bundle.get("moengageData");
        if (moengageData == null) {
          throw new IllegalArgumentException("Argument \"moengageData\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("moengageData", moengageData);
      } else {
        throw new UnsupportedOperationException(MOEngageDataItems.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"moengageData\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("itemIdsForMeta")) {
      String itemIdsForMeta;
      // Bundle.getString gives null when the key holds a value that is not a String, so such a
      // value is also rejected by the null check below.
      itemIdsForMeta = bundle.getString("itemIdsForMeta");
      if (itemIdsForMeta == null) {
        throw new IllegalArgumentException("Argument \"itemIdsForMeta\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("itemIdsForMeta", itemIdsForMeta);
    } else {
      throw new IllegalArgumentException("Required argument \"itemIdsForMeta\" is missing and does not have an android:defaultValue");
    }
    // totalForMeta is kept as a String and is never parsed as a number here.
    if (bundle.containsKey("totalForMeta")) {
      String totalForMeta;
      totalForMeta = bundle.getString("totalForMeta");
      if (totalForMeta == null) {
        throw new IllegalArgumentException("Argument \"totalForMeta\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("totalForMeta", totalForMeta);
    } else {
      throw new IllegalArgumentException("Required argument \"totalForMeta\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Returns null only if the key is absent. Instances made through fromBundle or the Builder
   * always hold all four keys with non-null values.
   */
  @SuppressWarnings("unchecked")
  @Nullable
  public CreateOrder getCreateOrder() {
    return (CreateOrder) arguments.get("createOrder");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public MOEngageDataItems getMoengageData() {
    return (MOEngageDataItems) arguments.get("moengageData");
  }

  /**
   * The String getters use the same plain cast from the raw map.
   */
  @Nullable
  public String getItemIdsForMeta() {
    return (String) arguments.get("itemIdsForMeta");
  }

  @Nullable
  public String getTotalForMeta() {
    return (String) arguments.get("totalForMeta");
  }

  /**
   * Writes only the keys that are present, so that fromBundle(toBundle()) rebuilds an equal
   * instance. A fresh Bundle is created on each call.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("createOrder")) {
      CreateOrder createOrder = (CreateOrder) arguments.get("createOrder");
      // The null test sends a null value down the Parcelable path, since Class.cast(null) returns
      // null. This way a null never reaches the exception branch even when the type is not
      // Parcelable.
      if (Parcelable.class.isAssignableFrom(CreateOrder.class) || createOrder == null) {
        __result.putParcelable("createOrder", (Parcelable) Parcelable.class.cast(createOrder));
      } else if (Serializable.class.isAssignableFrom(CreateOrder.class)) {
        // Fallback for a type that is Serializable but not Parcelable.
        __result.putSerializable("createOrder", (Serializable) Serializable.class.cast(createOrder));
      } else {
        throw new UnsupportedOperationException(CreateOrder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("moengageData")) {
      MOEngageDataItems moengageData = (MOEngageDataItems) arguments.get("moengageData");
      if (Parcelable.class.isAssignableFrom(MOEngageDataItems.class) || moengageData == null) {
        __result.putParcelable("moengageData", (Parcelable) Parcelable.class.cast(moengageData));
      } else if (Serializable.class.isAssignableFrom(MOEngageDataItems.class)) {
        __result.putSerializable("moengageData", (Serializable) Serializable.class.cast(moengageData));
      } else {
        throw new UnsupportedOperationException(MOEngageDataItems.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // The strings need no type test and go straight in with putString.
    if (arguments.containsKey("itemIdsForMeta")) {
      String itemIdsForMeta = (String) arguments.get("itemIdsForMeta");
      __result.putString("itemIdsForMeta", itemIdsForMeta);
    }
    if (arguments.containsKey("totalForMeta")) {
      String totalForMeta = (String) arguments.get("totalForMeta");
      __result.putString("totalForMeta", totalForMeta);
    }
    return __result;
  }

  /**
   * Compares key presence and then the value for each of the four arguments. The two instances
   * must also be of the same class.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    CheckoutPaymentFragmentArgs that = (CheckoutPaymentFragmentArgs) object;
    // Presence is checked on its own because a missing key and a key that maps to null both read
    // as null through the getter. Without this check the two would count as equal.
    if (arguments.containsKey("createOrder") != that.arguments.containsKey("createOrder")) {
      return false;
    }
    if (getCreateOrder() != null ? !getCreateOrder().equals(that.getCreateOrder()) : that.getCreateOrder() != null) {
      return false;
    }
    if (arguments.containsKey("moengageData") != that.arguments.containsKey("moengageData")) {
      return false;
    }
    if (getMoengageData() != null ? !getMoengageData().equals(that.getMoengageData()) : that.getMoengageData() != null) {
      return false;
    }
    if (arguments.containsKey("itemIdsForMeta") != that.arguments.containsKey("itemIdsForMeta")) {
      return false;
    }
    if (getItemIdsForMeta() != null ? !getItemIdsForMeta().equals(that.getItemIdsForMeta()) : that.getItemIdsForMeta() != null) {
      return false;
    }
    if (arguments.containsKey("totalForMeta") != that.arguments.containsKey("totalForMeta")) {
      return false;
    }
    if (getTotalForMeta() != null ? !getTotalForMeta().equals(that.getTotalForMeta()) : that.getTotalForMeta() != null) {
      return false;
    }
    return true;
  }

  /**
   * Folds the four values in a fixed order with multiplier 31 and counts null as 0. With all four
   * null the result is 31^4 = 923521, since 1 is multiplied by 31 four times. Equal instances hold
   * equal values, so they give equal hashes.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getCreateOrder() != null ? getCreateOrder().hashCode() : 0);
    result = 31 * result + (getMoengageData() != null ? getMoengageData().hashCode() : 0);
    result = 31 * result + (getItemIdsForMeta() != null ? getItemIdsForMeta().hashCode() : 0);
    result = 31 * result + (getTotalForMeta() != null ? getTotalForMeta().hashCode() : 0);
    return result;
  }

  /**
   * Null values print as "null", because the getters return null for absent keys.
   */
  @Override
  public String toString() {
    return "CheckoutPaymentFragmentArgs{"
        + "createOrder=" + getCreateOrder()
        + ", moengageData=" + getMoengageData()
        + ", itemIdsForMeta=" + getItemIdsForMeta()
        + ", totalForMeta=" + getTotalForMeta()
        + "}";
  }

  /**
   * Collects arguments in its own map before build(). It is started either from an existing
   * instance or from all four required values.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the map entries, so setters here leave the original unchanged. The value objects
     * themselves are shared, not cloned.
     */
    public Builder(CheckoutPaymentFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Checks each argument in turn before storing it. A null in a later position throws after the
     * earlier values were put, and the builder is never returned.
     */
    public Builder(@NonNull CreateOrder createOrder, @NonNull MOEngageDataItems moengageData,
        @NonNull String itemIdsForMeta, @NonNull String totalForMeta) {
      if (createOrder == null) {
        throw new IllegalArgumentException("Argument \"createOrder\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("createOrder", createOrder);
      if (moengageData == null) {
        throw new IllegalArgumentException("Argument \"moengageData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("moengageData", moengageData);
      if (itemIdsForMeta == null) {
        throw new IllegalArgumentException("Argument \"itemIdsForMeta\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("itemIdsForMeta", itemIdsForMeta);
      if (totalForMeta == null) {
        throw new IllegalArgumentException("Argument \"totalForMeta\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("totalForMeta", totalForMeta);
    }

    /**
     * Each call passes the current map to a new instance, which takes its own copy. The builder
     * can keep being changed without altering results it has already built.
     */
    @NonNull
    public CheckoutPaymentFragmentArgs build() {
      CheckoutPaymentFragmentArgs result = new CheckoutPaymentFragmentArgs(arguments);
      return result;
    }

    /**
     * Each setter rejects null, replaces the stored value and returns this so that calls can be
     * chained.
     */
    @NonNull
    public Builder setCreateOrder(@NonNull CreateOrder createOrder) {
      if (createOrder == null) {
        throw new IllegalArgumentException("Argument \"createOrder\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("createOrder", createOrder);
      return this;
    }

    @NonNull
    public Builder setMoengageData(@NonNull MOEngageDataItems moengageData) {
      if (moengageData == null) {
        throw new IllegalArgumentException("Argument \"moengageData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("moengageData", moengageData);
      return this;
    }

    @NonNull
    public Builder setItemIdsForMeta(@NonNull String itemIdsForMeta) {
      if (itemIdsForMeta == null) {
        throw new IllegalArgumentException("Argument \"itemIdsForMeta\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("itemIdsForMeta", itemIdsForMeta);
      return this;
    }

    @NonNull
    public Builder setTotalForMeta(@NonNull String totalForMeta) {
      if (totalForMeta == null) {
        throw new IllegalArgumentException("Argument \"totalForMeta\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("totalForMeta", totalForMeta);
      return this;
    }

    /**
     * Reads the builder's current map, so the value reflects any setter calls made so far.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public CreateOrder getCreateOrder() {
      return (CreateOrder) arguments.get("createOrder");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public MOEngageDataItems getMoengageData() {
      return (MOEngageDataItems) arguments.get("moengageData");
    }

    @Nullable
    public String getItemIdsForMeta() {
      return (String) arguments.get("itemIdsForMeta");
    }

    @Nullable
    public String getTotalForMeta() {
      return (String) arguments.get("totalForMeta");
    }
  }
}
