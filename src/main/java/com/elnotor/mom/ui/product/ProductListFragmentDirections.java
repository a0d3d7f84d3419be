/*
 * Builds navigation requests from the product list screen to three destinations: product details,
 * product filter and a filler-option screen. Each static factory creates an action object that
 * keeps its arguments in a private map and lets callers chain setters for optional values.
 * getArguments turns the map into a Bundle, and getActionId gives the destination id alongside it.
 * Arguments a caller never set are either left out of the Bundle or written with a fixed default,
 * depending on the action. Equality compares the set of stored keys, every value and the action
 * id.
 */
package com.elnotor.mom.ui.product;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.elnotor.mom.R;
import com.elnotor.mom.ui.model.ProductListPageRequest;

import java.io.Serializable;
import java.util.HashMap;

public class ProductListFragmentDirections {
  /**
   * Private, so the class is used only through its static factory methods.
   */
  private ProductListFragmentDirections() {
  }

  @NonNull
  public static ActionProductListFragmentToProductDetailsFragment actionProductListFragmentToProductDetailsFragment(String product, String categoryId, String categoryName, String categoryParentName) {
    return new ActionProductListFragmentToProductDetailsFragment(product, categoryId, categoryName, categoryParentName);
  }

  @NonNull
  public static ActionProductListFragmentToProductFilterFragment actionProductListFragmentToProductFilterFragment(@NonNull ProductListPageRequest category, String filterItems) {
    return new ActionProductListFragmentToProductFilterFragment(category, filterItems);
  }

  @NonNull
  public static ActionProductListFragmentToFillerOptionFragment actionProductListFragmentToFillerOptionFragment(@NonNull String options) {
    return new ActionProductListFragmentToFillerOptionFragment(options);
  }

  public static class ActionProductListFragmentToProductDetailsFragment implements NavDirections {
    /**
     * Holds product, categoryId, categoryName and categoryParentName from construction on, plus
     * productSKU once its setter runs.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionProductListFragmentToProductDetailsFragment(String product, String categoryId, String categoryName, String categoryParentName) {
      // All four keys are put even for null values, so containsKey is true for each and
      // getArguments always writes them.
      this.arguments.put("product", product);
      this.arguments.put("categoryId", categoryId);
      this.arguments.put("categoryName", categoryName);
      this.arguments.put("categoryParentName", categoryParentName);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProductListFragmentToProductDetailsFragment setProduct(String product) {
      this.arguments.put("product", product);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProductListFragmentToProductDetailsFragment setCategoryId(String categoryId) {
      this.arguments.put("categoryId", categoryId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProductListFragmentToProductDetailsFragment setCategoryName(String categoryName) {
      this.arguments.put("categoryName", categoryName);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProductListFragmentToProductDetailsFragment setCategoryParentName(String categoryParentName) {
      this.arguments.put("categoryParentName", categoryParentName);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProductListFragmentToProductDetailsFragment setProductSKU(String productSKU) {
      // Setting a SKU, even to null, adds the key and so replaces the default that getArguments
      // would write.
      this.arguments.put("productSKU", productSKU);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("product")) {
        String product = (String) arguments.get("product");
        __result.putString("product", product);
      }
      if (arguments.containsKey("categoryId")) {
        String categoryId = (String) arguments.get("categoryId");
        __result.putString("categoryId", categoryId);
      }
      if (arguments.containsKey("categoryName")) {
        String categoryName = (String) arguments.get("categoryName");
        __result.putString("categoryName", categoryName);
      }
      if (arguments.containsKey("categoryParentName")) {
        String categoryParentName = (String) arguments.get("categoryParentName");
        __result.putString("categoryParentName", categoryParentName);
      }
      if (arguments.containsKey("productSKU")) {
        String productSKU = (String) arguments.get("productSKU");
        __result.putString("productSKU", productSKU);
      } else {
        // When setProductSKU was never called, the Bundle gets the four-character text "null"
        // rather than a null value, so a reader of productSKU sees a non-null string.
        __result.putString("productSKU", "null");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Id of the navigation action that these arguments go with.
      return R.id.action_productListFragment_to_productDetailsFragment;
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
      ActionProductListFragmentToProductDetailsFragment that = (ActionProductListFragmentToProductDetailsFragment) object;
      // Key presence is compared before each value. An action whose SKU was set to null therefore
      // differs from one where it was never set, even though getProductSKU returns null for both.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Each step multiplies by 31 and adds the next field's hash, 0 for null, so field order
      // affects the result. Key presence is not mixed in, which still gives equal objects equal
      // hashes.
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
      return "ActionProductListFragmentToProductDetailsFragment(actionId=" + getActionId() + "){"
          + "product=" + getProduct()
          + ", categoryId=" + getCategoryId()
          + ", categoryName=" + getCategoryName()
          + ", categoryParentName=" + getCategoryParentName()
          + ", productSKU=" + getProductSKU()
          + "}";
    }
  }

  public static class ActionProductListFragmentToProductFilterFragment implements NavDirections {
    /**
     * Holds category and filterItems from construction, and name and isFromSearchFragment only
     * once their setters run.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionProductListFragmentToProductFilterFragment(@NonNull ProductListPageRequest category, String filterItems) {
      // Rejecting null here means that getCategory, marked non-null, returns a value for every
      // instance.
      if (category == null) {
        throw new IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("category", category);
      this.arguments.put("filterItems", filterItems);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProductListFragmentToProductFilterFragment setCategory(@NonNull ProductListPageRequest category) {
      if (category == null) {
        throw new IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("category", category);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProductListFragmentToProductFilterFragment setFilterItems(String filterItems) {
      this.arguments.put("filterItems", filterItems);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProductListFragmentToProductFilterFragment setName(String name) {
      this.arguments.put("name", name);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProductListFragmentToProductFilterFragment setIsFromSearchFragment(boolean isFromSearchFragment) {
      // The flag is stored boxed as a Boolean, and the key exists only after this call.
      this.arguments.put("isFromSearchFragment", isFromSearchFragment);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("category")) {
        ProductListPageRequest category = (ProductListPageRequest) arguments.get("category");
        // Follows the same rule as the list arguments' toBundle: Parcelable when the type is
        // Parcelable or the value is null, otherwise Serializable, otherwise an exception.
        if (Parcelable.class.isAssignableFrom(ProductListPageRequest.class) || category == null) {
          __result.putParcelable("category", Parcelable.class.cast(category));
        } else if (Serializable.class.isAssignableFrom(ProductListPageRequest.class)) {
          __result.putSerializable("category", Serializable.class.cast(category));
        } else {
          throw new UnsupportedOperationException(ProductListPageRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("filterItems")) {
        String filterItems = (String) arguments.get("filterItems");
        __result.putString("filterItems", filterItems);
      }
      if (arguments.containsKey("name")) {
        String name = (String) arguments.get("name");
        __result.putString("name", name);
      } else {
        // An unset name goes into the Bundle as an empty string, not null.
        __result.putString("name", "");
      }
      if (arguments.containsKey("isFromSearchFragment")) {
        // Unboxing is reached only after setIsFromSearchFragment stored a primitive, so the value
        // here is never null.
        boolean isFromSearchFragment = (boolean) arguments.get("isFromSearchFragment");
        __result.putBoolean("isFromSearchFragment", isFromSearchFragment);
      } else {
        // An unset flag is written as false, which matches what getIsFromSearchFragment returns
        // for a missing key.
        __result.putBoolean("isFromSearchFragment", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_productListFragment_to_productFilterFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ProductListPageRequest getCategory() {
      return (ProductListPageRequest) arguments.get("category");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getFilterItems() {
      return (String) arguments.get("filterItems");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getName() {
      return (String) arguments.get("name");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromSearchFragment() {
      // Boolean.TRUE.equals returns false for a missing key instead of failing on unboxing null.
      return Boolean.TRUE.equals(arguments.get("isFromSearchFragment"));
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProductListFragmentToProductFilterFragment that = (ActionProductListFragmentToProductFilterFragment) object;
      if (arguments.containsKey("category") != that.arguments.containsKey("category")) {
        return false;
      }
      if (getCategory() != null ? !getCategory().equals(that.getCategory()) : that.getCategory() != null) {
        return false;
      }
      if (arguments.containsKey("filterItems") != that.arguments.containsKey("filterItems")) {
        return false;
      }
      if (getFilterItems() != null ? !getFilterItems().equals(that.getFilterItems()) : that.getFilterItems() != null) {
        return false;
      }
      // Example: setName("") and never calling setName give the same Bundle, both "", yet equals
      // returns false because only one map has the key.
      if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
        return false;
      }
      if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
        return false;
      }
      if (arguments.containsKey("isFromSearchFragment") != that.arguments.containsKey("isFromSearchFragment")) {
        return false;
      }
      if (getIsFromSearchFragment() != that.getIsFromSearchFragment()) {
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
      result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
      result = 31 * result + (getFilterItems() != null ? getFilterItems().hashCode() : 0);
      result = 31 * result + (getName() != null ? getName().hashCode() : 0);
      // The flag adds 1 for true and 0 for false.
      result = 31 * result + (getIsFromSearchFragment() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProductListFragmentToProductFilterFragment(actionId=" + getActionId() + "){"
          + "category=" + getCategory()
          + ", filterItems=" + getFilterItems()
          + ", name=" + getName()
          + ", isFromSearchFragment=" + getIsFromSearchFragment()
          + "}";
    }
  }

  public static class ActionProductListFragmentToFillerOptionFragment implements NavDirections {
    /**
     * Holds only the options string, which the constructor and setter keep non-null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionProductListFragmentToFillerOptionFragment(@NonNull String options) {
      if (options == null) {
        throw new IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("options", options);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProductListFragmentToFillerOptionFragment setOptions(@NonNull String options) {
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
      // This is always true after construction, since the constructor stores options.
      if (arguments.containsKey("options")) {
        String options = (String) arguments.get("options");
        __result.putString("options", options);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_productListFragment_to_fillerOptionFragment;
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
      ActionProductListFragmentToFillerOptionFragment that = (ActionProductListFragmentToFillerOptionFragment) object;
      if (arguments.containsKey("options") != that.arguments.containsKey("options")) {
        return false;
      }
      // A plain value comparison, because options is never null in either object.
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
      // Example: for options "a", whose hash is 97, the result is 31 * (31 * 1 + 97) + action id,
      // which is 3968 + action id.
      result = 31 * result + (getOptions() != null ? getOptions().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProductListFragmentToFillerOptionFragment(actionId=" + getActionId() + "){"
          + "options=" + getOptions()
          + "}";
    }
  }
}
