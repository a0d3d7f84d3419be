/*
 * Builds the navigation requests from the quick search screen to three destinations: product
 * details, an options picker and a product filter screen. Each is a NavDirections object created
 * by a static factory that takes the required arguments; it may be changed through chained setters
 * and is then read by the navigator through getActionId and getArguments. Required arguments are
 * checked for null both at construction and in their setters, so they are always present and
 * non-null, while optional ones may be missing or null. equals and hashCode rest on the stored
 * values and the action id, and equals also compares which keys were set.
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
 * Directions from the quick search: product details, the sort picker and the filter screen.
 */
public class SearchFragmentDirections {
  /**
   * Private, because only the static factories below are used.
   */
  private SearchFragmentDirections() {
  }

  /**
   * product is the only required argument for product details; category and SKU values can be
   * added afterwards through setters.
   */
  @NonNull
  public static ActionSearchFragmentToProductDetailsFragment actionSearchFragmentToProductDetailsFragment(@NonNull String product) {
    return new ActionSearchFragmentToProductDetailsFragment(product);
  }

  /**
   * options must be non-null; otherwise the constructor throws IllegalArgumentException.
   */
  @NonNull
  public static ActionSearchFragmentToFillerOptionFragment actionSearchFragmentToFillerOptionFragment(@NonNull String options) {
    return new ActionSearchFragmentToFillerOptionFragment(options);
  }

  /**
   * category and name must be non-null, filterItems may be null, and isFromSearchFragment is
   * stored boxed in the map.
   */
  @NonNull
  public static ActionSearchFragmentToProductFilterFragment actionSearchFragmentToProductFilterFragment(@NonNull ProductListPageRequest category, @NonNull String name, boolean isFromSearchFragment, String filterItems) {
    return new ActionSearchFragmentToProductFilterFragment(category, name, isFromSearchFragment, filterItems);
  }

  /**
   * Carries the product to the details screen, with four optional category and SKU strings.
   */
  public static class ActionSearchFragmentToProductDetailsFragment implements NavDirections {
    /**
     * Always contains "product" from construction. The other four keys appear only after their
     * setters run, possibly with null values.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSearchFragmentToProductDetailsFragment(@NonNull String product) {
      // The annotation does not stop null at runtime. This check throws IllegalArgumentException
      // before anything is stored, so no half-built instance escapes.
      if (product == null) {
        throw new IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("product", product);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSearchFragmentToProductDetailsFragment setProduct(@NonNull String product) {
      // Same check as the constructor, so product can never become null after construction.
      if (product == null) {
        throw new IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("product", product);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSearchFragmentToProductDetailsFragment setCategoryId(String categoryId) {
      // No null check: an explicit null is stored, and getArguments then writes a null string
      // entry rather than the text "null".
      this.arguments.put("categoryId", categoryId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSearchFragmentToProductDetailsFragment setCategoryName(String categoryName) {
      this.arguments.put("categoryName", categoryName);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSearchFragmentToProductDetailsFragment setCategoryParentName(String categoryParentName) {
      this.arguments.put("categoryParentName", categoryParentName);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSearchFragmentToProductDetailsFragment setProductSKU(String productSKU) {
      this.arguments.put("productSKU", productSKU);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // The constructor always puts product, so this branch always runs and the key needs no
      // fallback.
      Bundle __result = new Bundle();
      if (arguments.containsKey("product")) {
        String product = (String) arguments.get("product");
        __result.putString("product", product);
      }
      // For the four optional keys, a setter that never ran yields the literal text "null" in the
      // bundle, not a missing key or a null reference. Example: after only setCategoryId("12"),
      // the bundle holds "12" for categoryId and the text "null" for categoryName,
      // categoryParentName and productSKU. getCategoryName on this object still returns a real
      // null.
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
      return R.id.action_searchFragment_to_productDetailsFragment;
    }

    /**
     * Non-null, because the constructor and setProduct both reject null.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public String getProduct() {
      return (String) arguments.get("product");
    }

    /**
     * Returns null if unset, while the bundle built for the same state carries the text "null"
     * instead.
     */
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
      ActionSearchFragmentToProductDetailsFragment that = (ActionSearchFragmentToProductDetailsFragment) object;
      // The presence check comes first. An explicit setCategoryId(null) and a never-called
      // setCategoryId both read as null, and only this comparison tells them apart for the
      // optional keys. For product it always passes, since both instances hold the key.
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
      // Passes whenever the arguments match, as both objects have this class's constant action id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Hashes values in a fixed order, not key presence, which still keeps equal objects hashing
      // equally. Example: product "p" and nothing else gives 31 + 112 = 143 after the first step,
      // then 143 * 31^4 = 132063503 after the four null steps. The last step multiplies by 31 and
      // adds the action id, wrapping on int overflow.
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
      return "ActionSearchFragmentToProductDetailsFragment(actionId=" + getActionId() + "){"
          + "product=" + getProduct()
          + ", categoryId=" + getCategoryId()
          + ", categoryName=" + getCategoryName()
          + ", categoryParentName=" + getCategoryParentName()
          + ", productSKU=" + getProductSKU()
          + "}";
    }
  }

  /**
   * Carries the options string to the options picker; unlike the product details action, it has no
   * optional arguments.
   */
  public static class ActionSearchFragmentToFillerOptionFragment implements NavDirections {
    /**
     * Always contains "options": the constructor sets it non-null and setOptions keeps it
     * non-null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSearchFragmentToFillerOptionFragment(@NonNull String options) {
      if (options == null) {
        throw new IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("options", options);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSearchFragmentToFillerOptionFragment setOptions(@NonNull String options) {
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
      // The key is always present, so the bundle always carries the options string.
      if (arguments.containsKey("options")) {
        String options = (String) arguments.get("options");
        __result.putString("options", options);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_searchFragment_to_fillerOptionFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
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
      ActionSearchFragmentToFillerOptionFragment that = (ActionSearchFragmentToFillerOptionFragment) object;
      if (arguments.containsKey("options") != that.arguments.containsKey("options")) {
        return false;
      }
      // Both sides hold a non-null options string, so this reduces to String.equals.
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
      result = 31 * result + (getOptions() != null ? getOptions().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSearchFragmentToFillerOptionFragment(actionId=" + getActionId() + "){"
          + "options=" + getOptions()
          + "}";
    }
  }

  /**
   * Carries the request, a name, a flag and optional filter items to the product filter screen.
   */
  public static class ActionSearchFragmentToProductFilterFragment implements NavDirections {
    /**
     * Holds all four keys from construction: category and name non-null, isFromSearchFragment as a
     * boxed Boolean, and filterItems possibly null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSearchFragmentToProductFilterFragment(@NonNull ProductListPageRequest category, @NonNull String name, boolean isFromSearchFragment, String filterItems) {
      if (category == null) {
        throw new IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("category", category);
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("name", name);
      // Autoboxed to Boolean. getIsFromSearchFragment unboxes it, which cannot fail, because this
      // constructor and setIsFromSearchFragment only ever store a primitive value.
      this.arguments.put("isFromSearchFragment", isFromSearchFragment);
      // Stored even when null, so the key is present and getArguments writes it as a null string
      // entry.
      this.arguments.put("filterItems", filterItems);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSearchFragmentToProductFilterFragment setCategory(@NonNull ProductListPageRequest category) {
      if (category == null) {
        throw new IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("category", category);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSearchFragmentToProductFilterFragment setName(@NonNull String name) {
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("name", name);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSearchFragmentToProductFilterFragment setIsFromSearchFragment(boolean isFromSearchFragment) {
      this.arguments.put("isFromSearchFragment", isFromSearchFragment);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSearchFragmentToProductFilterFragment setFilterItems(String filterItems) {
      this.arguments.put("filterItems", filterItems);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("category")) {
        ProductListPageRequest category = (ProductListPageRequest) arguments.get("category");
        // Picks the storage form from the interfaces ProductListPageRequest declares: Parcelable
        // first, then Serializable, and otherwise UnsupportedOperationException. The test is on
        // the class, so every call takes the same branch.
        if (Parcelable.class.isAssignableFrom(ProductListPageRequest.class) || category == null) {
          __result.putParcelable("category", Parcelable.class.cast(category));
        } else if (Serializable.class.isAssignableFrom(ProductListPageRequest.class)) {
          __result.putSerializable("category", Serializable.class.cast(category));
        } else {
          throw new UnsupportedOperationException(ProductListPageRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Unlike the product details action, this method writes no "null" text fallback, because the
      // constructor put every key.
      if (arguments.containsKey("name")) {
        String name = (String) arguments.get("name");
        __result.putString("name", name);
      }
      if (arguments.containsKey("isFromSearchFragment")) {
        // The cast unboxes the stored Boolean.
        boolean isFromSearchFragment = (boolean) arguments.get("isFromSearchFragment");
        __result.putBoolean("isFromSearchFragment", isFromSearchFragment);
      }
      if (arguments.containsKey("filterItems")) {
        String filterItems = (String) arguments.get("filterItems");
        __result.putString("filterItems", filterItems);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_searchFragment_to_productFilterFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ProductListPageRequest getCategory() {
      return (ProductListPageRequest) arguments.get("category");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getName() {
      return (String) arguments.get("name");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromSearchFragment() {
      // Unboxes the stored value; the key is always present, so this never meets a null.
      return (boolean) arguments.get("isFromSearchFragment");
    }

    @SuppressWarnings("unchecked")
    public String getFilterItems() {
      return (String) arguments.get("filterItems");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchFragmentToProductFilterFragment that = (ActionSearchFragmentToProductFilterFragment) object;
      // After construction every key is present on both sides, so these presence checks pass and
      // the value comparisons decide the outcome.
      if (arguments.containsKey("category") != that.arguments.containsKey("category")) {
        return false;
      }
      if (getCategory() != null ? !getCategory().equals(that.getCategory()) : that.getCategory() != null) {
        return false;
      }
      if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
        return false;
      }
      if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
        return false;
      }
      if (arguments.containsKey("isFromSearchFragment") != that.arguments.containsKey("isFromSearchFragment")) {
        return false;
      }
      // Compared with != as primitives, since the flag is always present.
      if (getIsFromSearchFragment() != that.getIsFromSearchFragment()) {
        return false;
      }
      if (arguments.containsKey("filterItems") != that.arguments.containsKey("filterItems")) {
        return false;
      }
      // filterItems may be null on either side, and two nulls compare equal.
      if (getFilterItems() != null ? !getFilterItems().equals(that.getFilterItems()) : that.getFilterItems() != null) {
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
      result = 31 * result + (getName() != null ? getName().hashCode() : 0);
      // true adds 1 and false adds 0. Two instances that differ only in this flag therefore differ
      // by 31 * 31 = 961 in the final hash, modulo int overflow.
      result = 31 * result + (getIsFromSearchFragment() ? 1 : 0);
      result = 31 * result + (getFilterItems() != null ? getFilterItems().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Built through the getters, so a null filterItems appears as the text null.
      return "ActionSearchFragmentToProductFilterFragment(actionId=" + getActionId() + "){"
          + "category=" + getCategory()
          + ", name=" + getName()
          + ", isFromSearchFragment=" + getIsFromSearchFragment()
          + ", filterItems=" + getFilterItems()
          + "}";
    }
  }
}
