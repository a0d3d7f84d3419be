/*
 * Builds the navigation requests that leave the advanced search screen, with one NavDirections
 * class per destination, each pairing a fixed action id with a Bundle of arguments. A caller gets
 * an instance from one of the two static factories, may adjust it through the chained setters, and
 * hands it to the navigator, which reads getActionId and getArguments. Each class keeps its values
 * in a private map. Its equals compares both which keys were set and their values, so a value set
 * to null differs from one never set.
 */
package com.elnotor.mom.ui.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.elnotor.mom.R;
import com.elnotor.mom.ui.model.ProductListPageRequest;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Directions from the advanced search: product details by SKU and a product list.
 */
public class AdvancedSearchFragmentDirections {
  /**
   * Private, because the class only holds the static factory methods.
   */
  private AdvancedSearchFragmentDirections() {
  }

  /**
   * All five product details arguments are optional, so this factory takes none; unset ones are
   * still sent, as getArguments shows.
   */
  @NonNull
  public static ActionAdvancedSearchFragmentToProductDetailsFragmentNew actionAdvancedSearchFragmentToProductDetailsFragmentNew() {
    return new ActionAdvancedSearchFragmentToProductDetailsFragmentNew();
  }

  /**
   * category is required, and the constructor checks it for null.
   */
  @NonNull
  public static ActionAdvancedSearchFragmentToProductListFragment actionAdvancedSearchFragmentToProductListFragment(@NonNull ProductListPageRequest category) {
    return new ActionAdvancedSearchFragmentToProductListFragment(category);
  }

  public static class ActionAdvancedSearchFragmentToProductDetailsFragmentNew implements NavDirections {
    /**
     * Holds only the arguments a setter has put. A key stays absent until its setter runs, and a
     * setter called with null stores a null value under that key.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAdvancedSearchFragmentToProductDetailsFragmentNew() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionAdvancedSearchFragmentToProductDetailsFragmentNew setProduct(String product) {
      // No null check: null is stored and later written to the bundle as a null string entry.
      this.arguments.put("product", product);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionAdvancedSearchFragmentToProductDetailsFragmentNew setCategoryId(String categoryId) {
      this.arguments.put("categoryId", categoryId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionAdvancedSearchFragmentToProductDetailsFragmentNew setCategoryName(String categoryName) {
      this.arguments.put("categoryName", categoryName);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionAdvancedSearchFragmentToProductDetailsFragmentNew setCategoryParentName(String categoryParentName) {
      this.arguments.put("categoryParentName", categoryParentName);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionAdvancedSearchFragmentToProductDetailsFragmentNew setProductSKU(String productSKU) {
      this.arguments.put("productSKU", productSKU);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // All five keys are always written. For a key whose setter never ran, the literal
      // four-character text "null" is written instead of a null reference. The receiving screen
      // therefore gets that text, while the getter on this object returns a real null.
      Bundle __result = new Bundle();
      if (arguments.containsKey("product")) {
        String product = (String) arguments.get("product");
        __result.putString("product", product);
      } else {
        __result.putString("product", "null");
      }
      if (arguments.containsKey("categoryId")) {
        String categoryId = (String) arguments.get("categoryId");
        __result.putString("categoryId", categoryId);
      } else {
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
      return R.id.action_advancedSearchFragment_to_productDetailsFragmentNew;
    }

    /**
     * Returns null both when the product was never set and when it was set to null; only equals
     * tells these apart, through containsKey.
     */
    @SuppressWarnings("unchecked")
    public String getProduct() {
      return (String) arguments.get("product");
    }

    @SuppressWarnings("unchecked")
    public String getCategoryId() {
      return (String) arguments.get("categoryId");
    }

    @SuppressWarnings("unchecked")
    public String getCategoryName() {
      return (String) arguments.get("categoryName");
    }

    @SuppressWarnings("unchecked")
    public String getCategoryParentName() {
      return (String) arguments.get("categoryParentName");
    }

    @SuppressWarnings("unchecked")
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
      ActionAdvancedSearchFragmentToProductDetailsFragmentNew that = (ActionAdvancedSearchFragmentToProductDetailsFragmentNew) object;
      // The key-presence check runs before the value check. An instance given setProduct(null) is
      // therefore not equal to one where setProduct was never called, even though both getters
      // return null.
      if (arguments.containsKey("product") != that.arguments.containsKey("product")) {
        return false;
      }
      if (getProduct() != null ? !getProduct().equals(that.getProduct()) : that.getProduct() != null) {
        return false;
      }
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
      // Both objects have this class and its constant action id, so this check passes whenever the
      // arguments match.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Hashes values only, not key presence, so set-to-null and never-set give the same hash,
      // which still keeps equal objects hashing equally. Example: with nothing set, the five steps
      // each add 0, giving 31^5 = 28629151. The last step then gives 31 * 28629151 = 887503681
      // plus the action id, and int overflow wraps silently.
      int result = 1;
      result = 31 * result + (getProduct() != null ? getProduct().hashCode() : 0);
      result = 31 * result + (getCategoryId() != null ? getCategoryId().hashCode() : 0);
      result = 31 * result + (getCategoryName() != null ? getCategoryName().hashCode() : 0);
      result = 31 * result + (getCategoryParentName() != null ? getCategoryParentName().hashCode() : 0);
      result = 31 * result + (getProductSKU() != null ? getProductSKU().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAdvancedSearchFragmentToProductDetailsFragmentNew(actionId=" + getActionId() + "){"
          + "product=" + getProduct()
          + ", categoryId=" + getCategoryId()
          + ", categoryName=" + getCategoryName()
          + ", categoryParentName=" + getCategoryParentName()
          + ", productSKU=" + getProductSKU()
          + "}";
    }
  }

  public static class ActionAdvancedSearchFragmentToProductListFragment implements NavDirections {
    /**
     * Always contains "category" after construction, since the constructor and setCategory both
     * reject null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAdvancedSearchFragmentToProductListFragment(@NonNull ProductListPageRequest category) {
      // The @NonNull annotation is not enforced at runtime, so this explicit check is what rejects
      // a null category, with IllegalArgumentException.
      if (category == null) {
        throw new IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("category", category);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionAdvancedSearchFragmentToProductListFragment setCategory(@NonNull ProductListPageRequest category) {
      if (category == null) {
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
        // Picks how to store the request from the interfaces ProductListPageRequest declares:
        // Parcelable first, then Serializable, and otherwise it throws
        // UnsupportedOperationException. The test is made on the class, not the instance, so every
        // call takes the same branch.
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
      return R.id.action_advancedSearchFragment_to_productListFragment;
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
      ActionAdvancedSearchFragmentToProductListFragment that = (ActionAdvancedSearchFragmentToProductListFragment) object;
      if (arguments.containsKey("category") != that.arguments.containsKey("category")) {
        return false;
      }
      // Delegates to ProductListPageRequest.equals, so whether two requests with the same content
      // compare equal depends on that class.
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
      // Example: a category hash of h gives 31 * (31 + h) plus the action id, with int overflow
      // wrapping.
      result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAdvancedSearchFragmentToProductListFragment(actionId=" + getActionId() + "){"
          + "category=" + getCategory()
          + "}";
    }
  }
}
