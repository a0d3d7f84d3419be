/*
 * Builds the navigation actions that lead away from the advanced search screen. Each nested class
 * implements NavDirections, keeps its arguments in a private map and gives the navigation library
 * two things: an action id and a Bundle built from that map. A caller gets an action from one of
 * the outer static factory methods and may chain setters, which return the same object. It then
 * passes the action to navigation, which reads getActionId and getArguments. The product details
 * action has only optional text arguments. Both product list actions require a
 * ProductListPageRequest from the moment they are built, and the new list also requires a query.
 */
package com.elnotor.mom.ui.search_new;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.elnotor.mom.R;
import com.elnotor.mom.ui.model.ProductListPageRequest;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Directions from search: product details by SKU, the new product list and the product list of a brand.
 */
public class NewAdvancedSearchFragmentDirections {
  /**
   * Private, so the class is never instantiated and serves only as a holder for the static
   * factories and the nested action types.
   */
  private NewAdvancedSearchFragmentDirections() {
  }

  @NonNull
  public static ActionNewAdvancedSearchFragmentToProductDetailsFragmentNew actionNewAdvancedSearchFragmentToProductDetailsFragmentNew() {
    // The action starts with no arguments stored. Any argument still unset when getArguments runs
    // is sent as the text "null".
    return new ActionNewAdvancedSearchFragmentToProductDetailsFragmentNew();
  }

  @NonNull
  public static ActionNewAdvancedSearchFragmentToNewProductListFragment actionNewAdvancedSearchFragmentToNewProductListFragment(@NonNull ProductListPageRequest category, @NonNull String query) {
    // The action's constructor checks both values at run time and throws IllegalArgumentException
    // on null, since Java callers can ignore @NonNull.
    return new ActionNewAdvancedSearchFragmentToNewProductListFragment(category, query);
  }

  @NonNull
  public static ActionNewAdvancedSearchFragmentToProductListFragment actionNewAdvancedSearchFragmentToProductListFragment(@NonNull ProductListPageRequest category) {
    // A null category throws IllegalArgumentException in the constructor, so this factory never
    // returns an action without one.
    return new ActionNewAdvancedSearchFragmentToProductListFragment(category);
  }

  public static class ActionNewAdvancedSearchFragmentToProductDetailsFragmentNew implements NavDirections {
    /**
     * Holds only the arguments whose setter was called. Whether a key is present, and not just its
     * value, matters to getArguments and equals.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNewAdvancedSearchFragmentToProductDetailsFragmentNew() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNewAdvancedSearchFragmentToProductDetailsFragmentNew setProduct(String product) {
      // Stores the value as given, null included, and returns this so calls can be chained, e.g.
      // setProductSKU(sku).setCategoryId(id).
      this.arguments.put("product", product);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNewAdvancedSearchFragmentToProductDetailsFragmentNew setCategoryId(String categoryId) {
      this.arguments.put("categoryId", categoryId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNewAdvancedSearchFragmentToProductDetailsFragmentNew setCategoryName(String categoryName) {
      this.arguments.put("categoryName", categoryName);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNewAdvancedSearchFragmentToProductDetailsFragmentNew setCategoryParentName(String categoryParentName) {
      this.arguments.put("categoryParentName", categoryParentName);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNewAdvancedSearchFragmentToProductDetailsFragmentNew setProductSKU(String productSKU) {
      this.arguments.put("productSKU", productSKU);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // All five keys are always written, so the destination never finds one missing. An argument
      // whose setter was never called becomes the four-letter string "null", while a setter called
      // with null stores a real null. For example, if only setProductSKU("A1") was called, the
      // bundle holds productSKU = "A1" and the text "null" under each of the other four keys.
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
      // NavController looks this id up from the current destination to pick the action to run. The
      // id is a constant, the same for every instance of this class.
      return R.id.action_newAdvancedSearchFragment_to_productDetailsFragmentNew;
    }

    @SuppressWarnings("unchecked")
    public String getProduct() {
      // Returns null both when the argument was never set and when it was set to null. Only
      // getArguments and equals tell these two cases apart, through containsKey.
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
      ActionNewAdvancedSearchFragmentToProductDetailsFragmentNew that = (ActionNewAdvancedSearchFragmentToProductDetailsFragmentNew) object;
      // Key presence is compared before values. So an action with setProduct(null) is not equal to
      // one where product was never set, even though getProduct returns null for both.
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
      // getActionId returns the same constant for every instance of this class, so once the class
      // check above has passed, this comparison cannot fail.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Uses only the getters' values and ignores key presence. The unset and set-to-null cases
      // therefore hash the same, which keeps objects that equals treats as equal hashing alike.
      result = 31 * result + (getProduct() != null ? getProduct().hashCode() : 0);
      result = 31 * result + (getCategoryId() != null ? getCategoryId().hashCode() : 0);
      result = 31 * result + (getCategoryName() != null ? getCategoryName().hashCode() : 0);
      result = 31 * result + (getCategoryParentName() != null ? getCategoryParentName().hashCode() : 0);
      result = 31 * result + (getProductSKU() != null ? getProductSKU().hashCode() : 0);
      // With all five values null, the result is 887503681 (that is, 31 to the sixth power) plus
      // the action id, computed in int arithmetic that wraps on overflow.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the getters' values, so an unset argument appears here as null even though the
      // bundle carries the string "null" for it.
      return "ActionNewAdvancedSearchFragmentToProductDetailsFragmentNew(actionId=" + getActionId() + "){"
          + "product=" + getProduct()
          + ", categoryId=" + getCategoryId()
          + ", categoryName=" + getCategoryName()
          + ", categoryParentName=" + getCategoryParentName()
          + ", productSKU=" + getProductSKU()
          + "}";
    }
  }

  /**
   * Both arguments are mandatory. The constructor and both setters reject null, and nothing
   * removes a key, so the map always holds category and query.
   */
  public static class ActionNewAdvancedSearchFragmentToNewProductListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNewAdvancedSearchFragmentToNewProductListFragment(@NonNull ProductListPageRequest category, @NonNull String query) {
      if (category == null) {
        throw new IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.");
      }
      // category is stored before query is checked. If query is null, the constructor throws and
      // the half-built object is never returned.
      this.arguments.put("category", category);
      if (query == null) {
        throw new IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("query", query);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNewAdvancedSearchFragmentToNewProductListFragment setCategory(@NonNull ProductListPageRequest category) {
      // Replaces the stored category. A null is rejected with an exception, and the previous value
      // stays in place.
      if (category == null) {
        throw new IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("category", category);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNewAdvancedSearchFragmentToNewProductListFragment setQuery(@NonNull String query) {
      if (query == null) {
        throw new IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("query", query);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Unlike the details action, this writes no placeholder: a key goes into the bundle only
      // when it is present in the map, which for this class is always the case.
      Bundle __result = new Bundle();
      if (arguments.containsKey("category")) {
        ProductListPageRequest category = (ProductListPageRequest) arguments.get("category");
        // The branch is chosen by the declared type, not by the instance. If
        // ProductListPageRequest implements Parcelable, every value goes in with putParcelable. A
        // null value also takes this path, because casting null succeeds.
        if (Parcelable.class.isAssignableFrom(ProductListPageRequest.class) || category == null) {
          __result.putParcelable("category", Parcelable.class.cast(category));
        } else if (Serializable.class.isAssignableFrom(ProductListPageRequest.class)) {
          // Taken only when the type is Serializable but not Parcelable. In that case the value is
          // stored with putSerializable under the same key.
          __result.putSerializable("category", Serializable.class.cast(category));
        } else {
          // Depends only on the class, so if one call reaches this throw, every call does,
          // including those from the constructor-built action.
          throw new UnsupportedOperationException(ProductListPageRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("query")) {
        String query = (String) arguments.get("query");
        __result.putString("query", query);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_newAdvancedSearchFragment_to_newProductListFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ProductListPageRequest getCategory() {
      // Not null in practice, because every path that stores category rejects null.
      return (ProductListPageRequest) arguments.get("category");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getQuery() {
      return (String) arguments.get("query");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNewAdvancedSearchFragmentToNewProductListFragment that = (ActionNewAdvancedSearchFragmentToNewProductListFragment) object;
      if (arguments.containsKey("category") != that.arguments.containsKey("category")) {
        return false;
      }
      // Compares categories with ProductListPageRequest.equals, so two requests that method treats
      // as equal give equal actions.
      if (getCategory() != null ? !getCategory().equals(that.getCategory()) : that.getCategory() != null) {
        return false;
      }
      if (arguments.containsKey("query") != that.arguments.containsKey("query")) {
        return false;
      }
      if (getQuery() != null ? !getQuery().equals(that.getQuery()) : that.getQuery() != null) {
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
      // Mixes in category, then query, then the action id, each time multiplying the running
      // result by 31, so the order of the fields affects the hash.
      result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
      result = 31 * result + (getQuery() != null ? getQuery().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNewAdvancedSearchFragmentToNewProductListFragment(actionId=" + getActionId() + "){"
          + "category=" + getCategory()
          + ", query=" + getQuery()
          + "}";
    }
  }

  /**
   * Works like the new product list action but without a query. The constructor and setter reject
   * a null category, so the map always holds one.
   */
  public static class ActionNewAdvancedSearchFragmentToProductListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNewAdvancedSearchFragmentToProductListFragment(@NonNull ProductListPageRequest category) {
      if (category == null) {
        throw new IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("category", category);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNewAdvancedSearchFragmentToProductListFragment setCategory(@NonNull ProductListPageRequest category) {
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
        // Uses the same declared-type rule as the new product list action: Parcelable first, then
        // Serializable, otherwise an exception.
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
      return R.id.action_newAdvancedSearchFragment_to_productListFragment;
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
      ActionNewAdvancedSearchFragmentToProductListFragment that = (ActionNewAdvancedSearchFragmentToProductListFragment) object;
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
      // For a category whose hashCode is h, the result is 31 * (31 + h) + the action id.
      result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNewAdvancedSearchFragmentToProductListFragment(actionId=" + getActionId() + "){"
          + "category=" + getCategory()
          + "}";
    }
  }
}
