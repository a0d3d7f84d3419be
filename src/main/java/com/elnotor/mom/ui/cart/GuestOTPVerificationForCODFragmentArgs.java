/*
 * Carries six navigation arguments (two ids, an OrderResponse, a MOEngageDataItems and two further
 * strings) in one map keyed by argument name. fromBundle() reads them from a Bundle and rejects
 * any that are missing or null, and toBundle() writes them back out. The nested Builder assembles
 * or edits a set before build() copies it into a new instance. fromBundle(), the six-value Builder
 * constructor and every setter refuse absent or null values, and the copying Builder starts from
 * an existing instance, so every instance holds all six keys with non-null values.
 */
package com.elnotor.mom.ui.cart;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.elnotor.mom.data.model.response.MOEngageDataItems;
import com.elnotor.mom.data.model.response.OrderResponse;

import java.io.Serializable;
import java.util.HashMap;

public class GuestOTPVerificationForCODFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value. String arguments hold Strings, and the two object
   * arguments hold OrderResponse and MOEngageDataItems, which the getters cast back on the way
   * out.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Starts with an empty map; only fromBundle() uses it, filling the six keys itself or throwing
   * before the instance escapes.
   */
  private GuestOTPVerificationForCODFragmentArgs() {
  }

  /**
   * Copies the entries instead of keeping the Builder's map, so setter calls made on the Builder
   * after build() do not reach this instance. The values themselves are shared, not cloned.
   */
  private GuestOTPVerificationForCODFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Checks the six keys in a fixed order, entityId first and totalForMeta last, and throws
   * IllegalArgumentException at the first one that is absent or null. A bundle missing both
   * orderId and totalForMeta therefore reports only orderId.
   */
  public static GuestOTPVerificationForCODFragmentArgs fromBundle(Bundle bundle) {
    GuestOTPVerificationForCODFragmentArgs __result = new GuestOTPVerificationForCODFragmentArgs();
    // The Bundle needs a class loader that can see the app's own classes before bundle.get() below
    // can unmarshal OrderResponse or MOEngageDataItems from parcelled data.
    bundle.setClassLoader(GuestOTPVerificationForCODFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("entityId")) {
      String entityId;
      entityId = bundle.getString("entityId");
      // getString() also yields null when the key holds a value that is not a String, so a wrongly
      // typed entry fails here with the non-null message rather than with a cast error.
      if (entityId == null) {
        throw new IllegalArgumentException("Argument \"entityId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("entityId", entityId);
    } else {
      throw new IllegalArgumentException("Required argument \"entityId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("orderId")) {
      String orderId;
      orderId = bundle.getString("orderId");
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("orderId", orderId);
    } else {
      throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("orderResponse")) {
      OrderResponse orderResponse;
      // The test looks only at the class literal, not the stored value, so its outcome is the same
      // for every bundle. The else branch is reached only if OrderResponse implements neither
      // interface.
      if (Parcelable.class.isAssignableFrom(OrderResponse.class) || Serializable.class.isAssignableFrom(OrderResponse.class)) {
        // bundle.get() returns whatever object is stored, Parcelable or Serializable alike, and
        // the cast throws ClassCastException if it is some other type.
        orderResponse = (OrderResponse) bundle.get("orderResponse");
      } else {
        throw new UnsupportedOperationException(OrderResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (orderResponse == null) {
        throw new IllegalArgumentException("Argument \"orderResponse\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("orderResponse", orderResponse);
    } else {
      throw new IllegalArgumentException("Required argument \"orderResponse\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("moengageData")) {
      MOEngageDataItems moengageData;
      if (Parcelable.class.isAssignableFrom(MOEngageDataItems.class) || Serializable.class.isAssignableFrom(MOEngageDataItems.class)) {
        moengageData = (MOEngageDataItems) bundle.get("moengageData");
      } else {
        throw new UnsupportedOperationException(MOEngageDataItems.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (moengageData == null) {
        throw new IllegalArgumentException("Argument \"moengageData\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("moengageData", moengageData);
    } else {
      throw new IllegalArgumentException("Required argument \"moengageData\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("itemIdsForMeta")) {
      String itemIdsForMeta;
      itemIdsForMeta = bundle.getString("itemIdsForMeta");
      if (itemIdsForMeta == null) {
        throw new IllegalArgumentException("Argument \"itemIdsForMeta\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("itemIdsForMeta", itemIdsForMeta);
    } else {
      throw new IllegalArgumentException("Required argument \"itemIdsForMeta\" is missing and does not have an android:defaultValue");
    }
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
    // Reached only when all six keys were present and non-null.
    return __result;
  }

  /**
   * Never null on an instance, since every way of building one stores all six values non-null. The
   * same holds for the other five getters.
   */
  public String getEntityId() {
    return (String) arguments.get("entityId");
  }

  public String getOrderId() {
    return (String) arguments.get("orderId");
  }

  public OrderResponse getOrderResponse() {
    return (OrderResponse) arguments.get("orderResponse");
  }

  public MOEngageDataItems getMoengageData() {
    return (MOEngageDataItems) arguments.get("moengageData");
  }

  public String getItemIdsForMeta() {
    return (String) arguments.get("itemIdsForMeta");
  }

  public String getTotalForMeta() {
    return (String) arguments.get("totalForMeta");
  }

  /**
   * Writes only keys present in the map, which for any instance is all six. fromBundle() reads a
   * Bundle produced here back into equal arguments, because bundle.get() there returns both
   * putParcelable and putSerializable entries.
   */
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("entityId")) {
      String entityId = (String) arguments.get("entityId");
      __result.putString("entityId", entityId);
    }
    if (arguments.containsKey("orderId")) {
      String orderId = (String) arguments.get("orderId");
      __result.putString("orderId", orderId);
    }
    if (arguments.containsKey("orderResponse")) {
      OrderResponse orderResponse = (OrderResponse) arguments.get("orderResponse");
      // A null value would take the putParcelable path because Class.cast() accepts null.
      // Otherwise the class decides, with Parcelable chosen ahead of Serializable if the type
      // implements both.
      if (Parcelable.class.isAssignableFrom(OrderResponse.class) || orderResponse == null) {
        __result.putParcelable("orderResponse", (Parcelable) Parcelable.class.cast(orderResponse));
      } else if (Serializable.class.isAssignableFrom(OrderResponse.class)) {
        __result.putSerializable("orderResponse", (Serializable) Serializable.class.cast(orderResponse));
      } else {
        throw new UnsupportedOperationException(OrderResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
   * Compares the six arguments in the same order as fromBundle(): first whether each key is
   * present, then the value, with two nulls counting as equal.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    GuestOTPVerificationForCODFragmentArgs that = (GuestOTPVerificationForCODFragmentArgs) object;
    // A missing key and a key mapped to null both make the getter return null, so presence is
    // compared separately to tell them apart.
    if (arguments.containsKey("entityId") != that.arguments.containsKey("entityId")) {
      return false;
    }
    if (getEntityId() != null ? !getEntityId().equals(that.getEntityId()) : that.getEntityId() != null) {
      return false;
    }
    if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
      return false;
    }
    if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
      return false;
    }
    if (arguments.containsKey("orderResponse") != that.arguments.containsKey("orderResponse")) {
      return false;
    }
    // Compares OrderResponse through its own equals(). If that class keeps Object's identity
    // equality, two separately parcelled copies count as different.
    if (getOrderResponse() != null ? !getOrderResponse().equals(that.getOrderResponse()) : that.getOrderResponse() != null) {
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
   * Folds the six values in the equals() order with multiplier 31, a null adding 0, so equal
   * argument sets hash alike. After two steps the result is 961 + 31·h(entityId) + h(orderId), and
   * int overflow simply wraps.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getEntityId() != null ? getEntityId().hashCode() : 0);
    result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
    result = 31 * result + (getOrderResponse() != null ? getOrderResponse().hashCode() : 0);
    result = 31 * result + (getMoengageData() != null ? getMoengageData().hashCode() : 0);
    result = 31 * result + (getItemIdsForMeta() != null ? getItemIdsForMeta().hashCode() : 0);
    result = 31 * result + (getTotalForMeta() != null ? getTotalForMeta().hashCode() : 0);
    return result;
  }

  /**
   * Embeds each value through its own toString(), so the two object arguments print however
   * OrderResponse and MOEngageDataItems render themselves.
   */
  @Override
  public String toString() {
    return "GuestOTPVerificationForCODFragmentArgs{"
        + "entityId=" + getEntityId()
        + ", orderId=" + getOrderId()
        + ", orderResponse=" + getOrderResponse()
        + ", moengageData=" + getMoengageData()
        + ", itemIdsForMeta=" + getItemIdsForMeta()
        + ", totalForMeta=" + getTotalForMeta()
        + "}";
  }

  /**
   * Mutable staging area for a set of arguments. Start from an existing instance or from all six
   * values, change any of them through chained setters, then call build() for a snapshot the
   * Builder no longer affects.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so the Builder starts with all six values, and edits here
     * never alter the original instance.
     */
    public Builder(GuestOTPVerificationForCODFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Validates and stores the values in parameter order. A null anywhere throws
     * IllegalArgumentException naming the first null argument, and no Builder is returned.
     */
    public Builder(String entityId, String orderId, OrderResponse orderResponse, MOEngageDataItems moengageData, String itemIdsForMeta, String totalForMeta) {
      if (entityId == null) {
        throw new IllegalArgumentException("Argument \"entityId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("entityId", entityId);
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderId", orderId);
      if (orderResponse == null) {
        throw new IllegalArgumentException("Argument \"orderResponse\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderResponse", orderResponse);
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
     * Each call makes a new instance with its own copy of the map, so one Builder can produce
     * several argument sets that differ only where setters were called in between.
     */
    public GuestOTPVerificationForCODFragmentArgs build() {
      GuestOTPVerificationForCODFragmentArgs result = new GuestOTPVerificationForCODFragmentArgs(arguments);
      return result;
    }

    /**
     * Replaces the stored entityId and returns this for chaining. Refusing null keeps the
     * all-six-non-null rule that the getters and toBundle() rely on, and the other five setters
     * work the same way.
     */
    public Builder setEntityId(String entityId) {
      if (entityId == null) {
        throw new IllegalArgumentException("Argument \"entityId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("entityId", entityId);
      return this;
    }

    public Builder setOrderId(String orderId) {
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderId", orderId);
      return this;
    }

    public Builder setOrderResponse(OrderResponse orderResponse) {
      if (orderResponse == null) {
        throw new IllegalArgumentException("Argument \"orderResponse\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderResponse", orderResponse);
      return this;
    }

    public Builder setMoengageData(MOEngageDataItems moengageData) {
      if (moengageData == null) {
        throw new IllegalArgumentException("Argument \"moengageData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("moengageData", moengageData);
      return this;
    }

    public Builder setItemIdsForMeta(String itemIdsForMeta) {
      if (itemIdsForMeta == null) {
        throw new IllegalArgumentException("Argument \"itemIdsForMeta\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("itemIdsForMeta", itemIdsForMeta);
      return this;
    }

    public Builder setTotalForMeta(String totalForMeta) {
      if (totalForMeta == null) {
        throw new IllegalArgumentException("Argument \"totalForMeta\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("totalForMeta", totalForMeta);
      return this;
    }

    /**
     * Returns the value currently staged in the Builder, including changes made since
     * construction.
     */
    public String getEntityId() {
      return (String) arguments.get("entityId");
    }

    public String getOrderId() {
      return (String) arguments.get("orderId");
    }

    public OrderResponse getOrderResponse() {
      return (OrderResponse) arguments.get("orderResponse");
    }

    public MOEngageDataItems getMoengageData() {
      return (MOEngageDataItems) arguments.get("moengageData");
    }

    public String getItemIdsForMeta() {
      return (String) arguments.get("itemIdsForMeta");
    }

    public String getTotalForMeta() {
      return (String) arguments.get("totalForMeta");
    }
  }
}
