/*
 * Builds the one navigation request the menu makes, opening the product list for a category. The
 * static factory wraps a required ProductListPageRequest, getActionId names the menu's navigation
 * action, and getArguments packs the request into a Bundle under "category". The same object can
 * take a new request through setCategory before it is handed to NavController.navigate.
 */
package com.elnotor.mom.ui.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.elnotor.mom.R;
import com.elnotor.mom.ui.model.ProductListPageRequest;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Directions from the menu to the product list of a category.
 */
public class MenuFragmentDirections {
  /**
   * Private so the class only holds the static factory.
   */
  private MenuFragmentDirections() {
  }

  @NonNull
  public static ActionMenuFragmentToProductListFragment actionMenuFragmentToProductListFragment(@NonNull ProductListPageRequest category) {
    return new ActionMenuFragmentToProductListFragment(category);
  }

  public static class ActionMenuFragmentToProductListFragment implements NavDirections {
    /**
     * Its one key, "category", is written only by the constructor and setCategory, and both throw
     * on null, so it is always there and non-null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionMenuFragmentToProductListFragment(@NonNull ProductListPageRequest category) {
      if (category == null) {
        throw new IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("category", category);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionMenuFragmentToProductListFragment setCategory(@NonNull ProductListPageRequest category) {
      if (category == null) {
        // A null request throws before the map is touched, so the old request stays.
        throw new IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("category", category);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("category")) {
        ProductListPageRequest category = (ProductListPageRequest) arguments.get("category");
        // The type check looks at the declared class ProductListPageRequest, so it gives the same
        // branch for every call; if that class is neither Parcelable nor Serializable, the
        // UnsupportedOperationException comes when the Bundle is built, not when the action is
        // created.
        if (Parcelable.class.isAssignableFrom(ProductListPageRequest.class) || category == null) {
          __result.putParcelable("category", Parcelable.class.cast(category));
        } else if (Serializable.class.isAssignableFrom(ProductListPageRequest.class)) {
          __result.putSerializable("category", Serializable.class.cast(category));
        } else {
          throw new UnsupportedOperationException(ProductListPageRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_menuFragment_to_productListFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ProductListPageRequest getCategory() {
      return (ProductListPageRequest) arguments.get("category");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMenuFragmentToProductListFragment that = (ActionMenuFragmentToProductListFragment) object;
      // Presence of the key is compared before the value; then the action id must match too.
      if (arguments.containsKey("category") != that.arguments.containsKey("category")) {
        return false;
      }
      if (getCategory() != null ? !getCategory().equals(that.getCategory()) : that.getCategory() != null) {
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
      // For category hash h and action id a: 31 * (31 + h) + a, with int overflow wrapping.
      result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMenuFragmentToProductListFragment(actionId=" + getActionId() + "){"
          + "category=" + getCategory()
          + "}";
    }
  }
}
