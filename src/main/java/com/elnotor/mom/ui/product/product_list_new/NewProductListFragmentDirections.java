/*
 * Builds the navigation actions that leave the new product list screen, with one NavDirections
 * class per destination, each created through a static factory. Every action keeps its arguments
 * in a private map that the setters update. getArguments turns that map into the Bundle handed to
 * navigation, and getActionId names the R.id action to follow. Argument keys match the ones the
 * receiving screens read: "options" for NewFilterOptionFragmentArgs and the five filter keys for
 * NewProductFilterFragmentArgs. equals and hashCode include the action id as well as the
 * arguments.
 */
package com.elnotor.mom.ui.product.product_list_new;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.elnotor.mom.R;

import java.io.Serializable;
import java.util.HashMap;

public class NewProductListFragmentDirections {
  /**
   * Private, and the class has no instance members, so it is only used through its static
   * factories.
   */
  private NewProductListFragmentDirections() {
  }

  @NonNull
  public static ActionNewProductListFragmentToProductDetailsFragment actionNewProductListFragmentToProductDetailsFragment() {
    return new ActionNewProductListFragmentToProductDetailsFragment();
  }

  @NonNull
  public static ActionNewProductListFragmentToNewProductFilterFragment actionNewProductListFragmentToNewProductFilterFragment(@NonNull String category, @NonNull String query, ProductFilterResponseModel selectedProperties, PropItemModel selectedPrice, PropertyModel categoryListObj) {
    return new ActionNewProductListFragmentToNewProductFilterFragment(category, query, selectedProperties, selectedPrice, categoryListObj);
  }

  @NonNull
  public static ActionNewProductListFragmentToNewFilterOptionFragment actionNewProductListFragmentToNewFilterOptionFragment(@NonNull String options) {
    return new ActionNewProductListFragmentToNewFilterOptionFragment(options);
  }

  /**
   * Action to the product details screen. All five of its string arguments are optional, so it is
   * created empty and filled by chained setters that each return this.
   */
  public static class ActionNewProductListFragmentToProductDetailsFragment implements NavDirections {
    /**
     * Holds only the arguments a setter has been called for. getArguments supplies text for the
     * rest.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNewProductListFragmentToProductDetailsFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNewProductListFragmentToProductDetailsFragment setProduct(String product) {
      // No null check here: null stores the key with a null value. getArguments then writes a null
      // string, not the "null" default text.
      this.arguments.put("product", product);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNewProductListFragmentToProductDetailsFragment setCategoryId(String categoryId) {
      this.arguments.put("categoryId", categoryId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNewProductListFragmentToProductDetailsFragment setCategoryName(String categoryName) {
      this.arguments.put("categoryName", categoryName);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNewProductListFragmentToProductDetailsFragment setCategoryParentName(String categoryParentName) {
      this.arguments.put("categoryParentName", categoryParentName);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNewProductListFragmentToProductDetailsFragment setProductSKU(String productSKU) {
      this.arguments.put("productSKU", productSKU);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each unset argument is written as the literal text "null". The receiver therefore always
      // finds all five keys, but gets that text instead of a null reference.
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
      // Identifies the navigation action to follow. equals, hashCode and toString all include it.
      return R.id.action_newProductListFragment_to_productDetailsFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getProduct() {
      // Reads the map, not the Bundle, so it returns null for an unset argument even though
      // getArguments writes "null" text for it.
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
      ActionNewProductListFragmentToProductDetailsFragment that = (ActionNewProductListFragmentToProductDetailsFragment) object;
      // Presence is compared before value. An action where setProduct(null) was called is not
      // equal to one where it never was, even though getProduct returns null for both.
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
      result = 31 * result + (getProduct() != null ? getProduct().hashCode() : 0);
      result = 31 * result + (getCategoryId() != null ? getCategoryId().hashCode() : 0);
      result = 31 * result + (getCategoryName() != null ? getCategoryName().hashCode() : 0);
      result = 31 * result + (getCategoryParentName() != null ? getCategoryParentName().hashCode() : 0);
      result = 31 * result + (getProductSKU() != null ? getProductSKU().hashCode() : 0);
      // The action id is added last. With only product "a" set, the fold is 128, then 3968,
      // 123008, 3813248 and 118210688. The final 31 * 118210688 wraps in int arithmetic to
      // -630435968 before the action id is added.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNewProductListFragmentToProductDetailsFragment(actionId=" + getActionId() + "){"
          + "product=" + getProduct()
          + ", categoryId=" + getCategoryId()
          + ", categoryName=" + getCategoryName()
          + ", categoryParentName=" + getCategoryParentName()
          + ", productSKU=" + getProductSKU()
          + "}";
    }
  }

  /**
   * Action to the product filter screen. Its keys and null rules match
   * NewProductFilterFragmentArgs, so that class's fromBundle can read what getArguments writes.
   */
  public static class ActionNewProductListFragmentToNewProductFilterFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNewProductListFragmentToNewProductFilterFragment(@NonNull String category, @NonNull String query, ProductFilterResponseModel selectedProperties, PropItemModel selectedPrice, PropertyModel categoryListObj) {
      if (category == null) {
        throw new IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("category", category);
      if (query == null) {
        throw new IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("query", query);
      this.arguments.put("selectedProperties", selectedProperties);
      this.arguments.put("selectedPrice", selectedPrice);
      this.arguments.put("categoryListObj", categoryListObj);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNewProductListFragmentToNewProductFilterFragment setCategory(@NonNull String category) {
      if (category == null) {
        throw new IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("category", category);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNewProductListFragmentToNewProductFilterFragment setQuery(@NonNull String query) {
      if (query == null) {
        throw new IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("query", query);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNewProductListFragmentToNewProductFilterFragment setSelectedProperties(ProductFilterResponseModel selectedProperties) {
      this.arguments.put("selectedProperties", selectedProperties);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNewProductListFragmentToNewProductFilterFragment setSelectedPrice(PropItemModel selectedPrice) {
      this.arguments.put("selectedPrice", selectedPrice);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNewProductListFragmentToNewProductFilterFragment setCategoryListObj(PropertyModel categoryListObj) {
      this.arguments.put("categoryListObj", categoryListObj);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each presence test holds, because the constructor put all five keys and no method removes
      // one.
      if (arguments.containsKey("category")) {
        String category = (String) arguments.get("category");
        __result.putString("category", category);
      }
      if (arguments.containsKey("query")) {
        String query = (String) arguments.get("query");
        __result.putString("query", query);
      }
      if (arguments.containsKey("selectedProperties")) {
        ProductFilterResponseModel selectedProperties = (ProductFilterResponseModel) arguments.get("selectedProperties");
        // A null model value goes through putParcelable as null, which keeps the key present for
        // the receiving screen.
        if (Parcelable.class.isAssignableFrom(ProductFilterResponseModel.class) || selectedProperties == null) {
          __result.putParcelable("selectedProperties", Parcelable.class.cast(selectedProperties));
        } else if (Serializable.class.isAssignableFrom(ProductFilterResponseModel.class)) {
          __result.putSerializable("selectedProperties", Serializable.class.cast(selectedProperties));
        } else {
          throw new UnsupportedOperationException(ProductFilterResponseModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("selectedPrice")) {
        PropItemModel selectedPrice = (PropItemModel) arguments.get("selectedPrice");
        if (Parcelable.class.isAssignableFrom(PropItemModel.class) || selectedPrice == null) {
          __result.putParcelable("selectedPrice", Parcelable.class.cast(selectedPrice));
        } else if (Serializable.class.isAssignableFrom(PropItemModel.class)) {
          __result.putSerializable("selectedPrice", Serializable.class.cast(selectedPrice));
        } else {
          throw new UnsupportedOperationException(PropItemModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("categoryListObj")) {
        PropertyModel categoryListObj = (PropertyModel) arguments.get("categoryListObj");
        if (Parcelable.class.isAssignableFrom(PropertyModel.class) || categoryListObj == null) {
          __result.putParcelable("categoryListObj", Parcelable.class.cast(categoryListObj));
        } else if (Serializable.class.isAssignableFrom(PropertyModel.class)) {
          __result.putSerializable("categoryListObj", Serializable.class.cast(categoryListObj));
        } else {
          throw new UnsupportedOperationException(PropertyModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_newProductListFragment_to_newProductFilterFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCategory() {
      return (String) arguments.get("category");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getQuery() {
      return (String) arguments.get("query");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ProductFilterResponseModel getSelectedProperties() {
      return (ProductFilterResponseModel) arguments.get("selectedProperties");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public PropItemModel getSelectedPrice() {
      return (PropItemModel) arguments.get("selectedPrice");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public PropertyModel getCategoryListObj() {
      return (PropertyModel) arguments.get("categoryListObj");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNewProductListFragmentToNewProductFilterFragment that = (ActionNewProductListFragmentToNewProductFilterFragment) object;
      if (arguments.containsKey("category") != that.arguments.containsKey("category")) {
        return false;
      }
      if (getCategory() != null ? !getCategory().equals(that.getCategory()) : that.getCategory() != null) {
        return false;
      }
      if (arguments.containsKey("query") != that.arguments.containsKey("query")) {
        return false;
      }
      if (getQuery() != null ? !getQuery().equals(that.getQuery()) : that.getQuery() != null) {
        return false;
      }
      if (arguments.containsKey("selectedProperties") != that.arguments.containsKey("selectedProperties")) {
        return false;
      }
      if (getSelectedProperties() != null ? !getSelectedProperties().equals(that.getSelectedProperties()) : that.getSelectedProperties() != null) {
        return false;
      }
      if (arguments.containsKey("selectedPrice") != that.arguments.containsKey("selectedPrice")) {
        return false;
      }
      if (getSelectedPrice() != null ? !getSelectedPrice().equals(that.getSelectedPrice()) : that.getSelectedPrice() != null) {
        return false;
      }
      if (arguments.containsKey("categoryListObj") != that.arguments.containsKey("categoryListObj")) {
        return false;
      }
      if (getCategoryListObj() != null ? !getCategoryListObj().equals(that.getCategoryListObj()) : that.getCategoryListObj() != null) {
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
      result = 31 * result + (getQuery() != null ? getQuery().hashCode() : 0);
      result = 31 * result + (getSelectedProperties() != null ? getSelectedProperties().hashCode() : 0);
      result = 31 * result + (getSelectedPrice() != null ? getSelectedPrice().hashCode() : 0);
      result = 31 * result + (getCategoryListObj() != null ? getCategoryListObj().hashCode() : 0);
      // Same fold as the other actions: each of the five values is added as 31 * result + hash,
      // with null adding 0, and the action id comes last.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNewProductListFragmentToNewProductFilterFragment(actionId=" + getActionId() + "){"
          + "category=" + getCategory()
          + ", query=" + getQuery()
          + ", selectedProperties=" + getSelectedProperties()
          + ", selectedPrice=" + getSelectedPrice()
          + ", categoryListObj=" + getCategoryListObj()
          + "}";
    }
  }

  /**
   * Action to the filter option screen, carrying one required "options" string.
   */
  public static class ActionNewProductListFragmentToNewFilterOptionFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNewProductListFragmentToNewFilterOptionFragment(@NonNull String options) {
      // This is the same non-null rule NewFilterOptionFragmentArgs.fromBundle enforces on the
      // receiving side, so a null is caught here at the sender instead.
      if (options == null) {
        throw new IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("options", options);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNewProductListFragmentToNewFilterOptionFragment setOptions(@NonNull String options) {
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
      // The key is always present here, because the constructor stores "options" and the setter
      // only replaces it. It is the key NewFilterOptionFragmentArgs.fromBundle reads.
      if (arguments.containsKey("options")) {
        String options = (String) arguments.get("options");
        __result.putString("options", options);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_newProductListFragment_to_newFilterOptionFragment;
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
      ActionNewProductListFragmentToNewFilterOptionFragment that = (ActionNewProductListFragmentToNewFilterOptionFragment) object;
      if (arguments.containsKey("options") != that.arguments.containsKey("options")) {
        return false;
      }
      // String equality on the options text, so two actions carrying the same text compare equal.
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
      // Example: options "a" gives 31 * 1 + 97 = 128, then 31 * 128 + action id, which is 3968
      // plus the action id.
      result = 31 * result + (getOptions() != null ? getOptions().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNewProductListFragmentToNewFilterOptionFragment(actionId=" + getActionId() + "){"
          + "options=" + getOptions()
          + "}";
    }
  }
}
