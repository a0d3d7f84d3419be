/*
 * Creates the navigation request from the wish list screen to product details. The factory takes
 * only the product string, and categoryId, categoryName, categoryParentName and productSKU are
 * optional chained setters stored in the same private map. getArguments writes all five keys,
 * using the text "null" for any optional one never set. equals and hashCode cover all values plus
 * the action id.
 */
package com.elnotor.mom.ui.product;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.elnotor.mom.R;

import java.util.HashMap;

public class WishListFragmentDirections {
  private WishListFragmentDirections() {
  }

  @NonNull
  public static ActionWishListFragmentToProductDetailsFragment actionWishListFragmentToProductDetailsFragment(String product) {
    return new ActionWishListFragmentToProductDetailsFragment(product);
  }

  public static class ActionWishListFragmentToProductDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionWishListFragmentToProductDetailsFragment(String product) {
      // Only product is stored at construction, possibly null. The other keys appear only when
      // their setters run.
      this.arguments.put("product", product);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionWishListFragmentToProductDetailsFragment setProduct(String product) {
      this.arguments.put("product", product);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionWishListFragmentToProductDetailsFragment setCategoryId(String categoryId) {
      this.arguments.put("categoryId", categoryId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionWishListFragmentToProductDetailsFragment setCategoryName(String categoryName) {
      this.arguments.put("categoryName", categoryName);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionWishListFragmentToProductDetailsFragment setCategoryParentName(String categoryParentName) {
      this.arguments.put("categoryParentName", categoryParentName);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionWishListFragmentToProductDetailsFragment setProductSKU(String productSKU) {
      // Any value set here, null included, replaces the "null" text default in getArguments.
      this.arguments.put("productSKU", productSKU);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // This is always true, since the constructor put the product key.
      if (arguments.containsKey("product")) {
        String product = (String) arguments.get("product");
        __result.putString("product", product);
      }
      if (arguments.containsKey("categoryId")) {
        String categoryId = (String) arguments.get("categoryId");
        __result.putString("categoryId", categoryId);
      } else {
        // An unset category id is written as the four-character string "null", not a null value.
        // The next three keys get the same default.
        __result.putString("categoryId", "null");
      }
      if (arguments.containsKey("categoryName")) {
        String categoryName = (String) arguments.get("categoryName");
        __result.putString("categoryName", categoryName);
      } else {
        __result.putString("categoryName", "null");
      }
      if (arguments.containsKey("categoryParentName")) {
        String categoryParentName = (String) arguments.get("categoryParentName");
        __result.putString("categoryParentName", categoryParentName);
      } else {
        __result.putString("categoryParentName", "null");
      }
      if (arguments.containsKey("productSKU")) {
        String productSKU = (String) arguments.get("productSKU");
        __result.putString("productSKU", productSKU);
      } else {
        __result.putString("productSKU", "null");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Id of the navigation action that these arguments go with.
      return R.id.action_wishListFragment_to_productDetailsFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getProduct() {
      return (String) arguments.get("product");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCategoryId() {
      return (String) arguments.get("categoryId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCategoryName() {
      return (String) arguments.get("categoryName");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCategoryParentName() {
      return (String) arguments.get("categoryParentName");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getProductSKU() {
      return (String) arguments.get("productSKU");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionWishListFragmentToProductDetailsFragment that = (ActionWishListFragmentToProductDetailsFragment) object;
      if (arguments.containsKey("product") != that.arguments.containsKey("product")) {
        return false;
      }
      if (getProduct() != null ? !getProduct().equals(that.getProduct()) : that.getProduct() != null) {
        return false;
      }
      // Example: setCategoryId(null) and never calling it both give getCategoryId() null, but
      // equals returns false because only one map contains the key. Their Bundles also differ,
      // holding null versus "null".
      if (arguments.containsKey("categoryId") != that.arguments.containsKey("categoryId")) {
        return false;
      }
      if (getCategoryId() != null ? !getCategoryId().equals(that.getCategoryId()) : that.getCategoryId() != null) {
        return false;
      }
      if (arguments.containsKey("categoryName") != that.arguments.containsKey("categoryName")) {
        return false;
      }
      if (getCategoryName() != null ? !getCategoryName().equals(that.getCategoryName()) : that.getCategoryName() != null) {
        return false;
      }
      if (arguments.containsKey("categoryParentName") != that.arguments.containsKey("categoryParentName")) {
        return false;
      }
      if (getCategoryParentName() != null ? !getCategoryParentName().equals(that.getCategoryParentName()) : that.getCategoryParentName() != null) {
        return false;
      }
      if (arguments.containsKey("productSKU") != that.arguments.containsKey("productSKU")) {
        return false;
      }
      if (getProductSKU() != null ? !getProductSKU().equals(that.getProductSKU()) : that.getProductSKU() != null) {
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
      result = 31 * result + (getProduct() != null ? getProduct().hashCode() : 0);
      // Fields are combined in a fixed order with multiplier 31 and 0 for null. An instance with
      // only product set still hashes each unset key as 0.
      result = 31 * result + (getCategoryId() != null ? getCategoryId().hashCode() : 0);
      result = 31 * result + (getCategoryName() != null ? getCategoryName().hashCode() : 0);
      result = 31 * result + (getCategoryParentName() != null ? getCategoryParentName().hashCode() : 0);
      result = 31 * result + (getProductSKU() != null ? getProductSKU().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionWishListFragmentToProductDetailsFragment(actionId=" + getActionId() + "){"
          + "product=" + getProduct()
          + ", categoryId=" + getCategoryId()
          + ", categoryName=" + getCategoryName()
          + ", categoryParentName=" + getCategoryParentName()
          + ", productSKU=" + getProductSKU()
          + "}";
    }
  }
}
