/*
 * Holds the arguments of the order-confirmation screen in a map keyed by "orderId". fromBundle
 * reads and checks them from a navigation Bundle, toBundle writes them back, and the Builder
 * creates a new instance or copies an existing one. Every path that stores orderId rejects null
 * first, so an instance from fromBundle or from a Builder made from a string returns a non-null
 * getOrderId.
 */
package com.elnotor.mom.ui.cart;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments with one required, non-null string key, orderId.
 */
public class OrderConfirmationFragmentArgs implements NavArgs {
  /**
   * Raw map shared by all accessors; its only key is "orderId", and its value is always a String.
   */
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private OrderConfirmationFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private OrderConfirmationFragmentArgs(HashMap argumentsMap) {
    // Copies the Builder's entries into this instance's own map, so later setOrderId calls on the
    // same Builder do not change an instance already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  public static OrderConfirmationFragmentArgs fromBundle(Bundle bundle) {
    OrderConfirmationFragmentArgs __result = new OrderConfirmationFragmentArgs();
    // The class loader is set on the bundle before any value is read from it.
    bundle.setClassLoader(OrderConfirmationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("orderId")) {
      String orderId;
      // getString returns null for a stored null and also for a value of another type, so the
      // check below rejects both.
      orderId = bundle.getString("orderId");
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("orderId", orderId);
    } else {
      // A missing key throws because orderId has no default value.
      throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  public String getOrderId() {
    return (String) arguments.get("orderId");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Every instance built by fromBundle or the Builder holds this key, so toBundle always writes
    // orderId.
    if (arguments.containsKey("orderId")) {
      String orderId = (String) arguments.get("orderId");
      __result.putString("orderId", orderId);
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
    OrderConfirmationFragmentArgs that = (OrderConfirmationFragmentArgs) object;
    // Key presence is compared first, so an instance without the key never equals one that has it.
    if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
      return false;
    }
    // Null-safe comparison: two null orderIds count as equal, and a null never equals a non-null
    // value.
    if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For orderId "ab" the result is 31 * 1 + "ab".hashCode() = 31 + 3105 = 3136.
    result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderConfirmationFragmentArgs{"
        + "orderId=" + getOrderId()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(OrderConfirmationFragmentArgs original) {
      // Copies the original's entries, so editing this Builder leaves the original instance
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(String orderId) {
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderId", orderId);
    }

    @SuppressWarnings("unchecked")
    public OrderConfirmationFragmentArgs build() {
      // Every build call creates a fresh instance from the current map, so one Builder can produce
      // several independent copies.
      OrderConfirmationFragmentArgs result = new OrderConfirmationFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public Builder setOrderId(String orderId) {
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderId", orderId);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public String getOrderId() {
      return (String) arguments.get("orderId");
    }
  }
}
