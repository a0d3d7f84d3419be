/*
 * Builds the navigation requests that leave the home screen, one action class per destination,
 * each created by a static factory from its required arguments. Every action keeps its arguments
 * in a private map keyed by the Bundle names; getActionId names the navigation action and
 * getArguments turns the map into the Bundle the destination reads. The RamadanHomeFragment action
 * carries two required strings, the product-details action one required SKU plus four optional
 * strings, and the product-list action a required ProductListPageRequest. Setters change arguments
 * on the same object and return it, so calls can be chained before navigating.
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
 * Directions from the home screen: the promo page, a product by SKU and a product list.
 */
public class HomeFragmentDirections {
  /**
   * Private so the class is only a holder for the three static factories.
   */
  private HomeFragmentDirections() {
  }

  @NonNull
  public static ActionHomeFragmentToRamadanHomeFragment actionHomeFragmentToRamadanHomeFragment(@NonNull String title, @NonNull String fileName) {
    return new ActionHomeFragmentToRamadanHomeFragment(title, fileName);
  }

  @NonNull
  public static ActionHomeFragmentToProductDetails actionHomeFragmentToProductDetails(@NonNull String productSKU) {
    return new ActionHomeFragmentToProductDetails(productSKU);
  }

  @NonNull
  public static ActionHomeFragmentToProductListFragment actionHomeFragmentToProductListFragment(@NonNull ProductListPageRequest category) {
    return new ActionHomeFragmentToProductListFragment(category);
  }

  public static class ActionHomeFragmentToRamadanHomeFragment implements NavDirections {
    /**
     * Only the constructor and the two setters write here, and each rejects null, so both keys are
     * always present with non-null strings.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionHomeFragmentToRamadanHomeFragment(@NonNull String title, @NonNull String fileName) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      // Title is stored before fileName is checked, but a null fileName still throws before the
      // object is returned, so no half-filled action escapes.
      if (fileName == null) {
        throw new IllegalArgumentException("Argument \"fileName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fileName", fileName);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToRamadanHomeFragment setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToRamadanHomeFragment setFileName(@NonNull String fileName) {
      if (fileName == null) {
        throw new IllegalArgumentException("Argument \"fileName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fileName", fileName);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Both keys go in as plain strings under the same names as in the map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("fileName")) {
        String fileName = (String) arguments.get("fileName");
        __result.putString("fileName", fileName);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This id, together with getArguments, is what NavController.navigate reads from the
      // directions object.
      return R.id.action_homeFragment_to_ramadanHomeFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getTitle() {
      // Never null, since every write path checks for null.
      return (String) arguments.get("title");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getFileName() {
      return (String) arguments.get("fileName");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHomeFragmentToRamadanHomeFragment that = (ActionHomeFragmentToRamadanHomeFragment) object;
      // Each argument is compared first by key presence, then by value with String.equals, and the
      // action id last.
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (arguments.containsKey("fileName") != that.arguments.containsKey("fileName")) {
        return false;
      }
      if (getFileName() != null ? !getFileName().equals(that.getFileName()) : that.getFileName() != null) {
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
      // With title hash t, fileName hash f and action id a, the result is 31 * (31 * (31 + t) + f)
      // + a, wrapping on int overflow.
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getFileName() != null ? getFileName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentToRamadanHomeFragment(actionId=" + getActionId() + "){"
          + "title=" + getTitle()
          + ", fileName=" + getFileName()
          + "}";
    }
  }

  /**
   * Opens product details for a SKU; the other four strings are optional and may be left unset.
   */
  public static class ActionHomeFragmentToProductDetails implements NavDirections {
    /**
     * The constructor puts only productSKU; each optional key appears once its setter runs, even
     * with a null value.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionHomeFragmentToProductDetails(@NonNull String productSKU) {
      // Only the SKU is required; a null one fails here, before the action exists.
      if (productSKU == null) {
        throw new IllegalArgumentException("Argument \"productSKU\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("productSKU", productSKU);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToProductDetails setProductSKU(@NonNull String productSKU) {
      if (productSKU == null) {
        throw new IllegalArgumentException("Argument \"productSKU\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("productSKU", productSKU);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToProductDetails setProduct(String product) {
      // No null check: passing null stores the key with a null value, which is not the same state
      // as never calling the setter.
      this.arguments.put("product", product);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToProductDetails setCategoryId(String categoryId) {
      this.arguments.put("categoryId", categoryId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToProductDetails setCategoryName(String categoryName) {
      this.arguments.put("categoryName", categoryName);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToProductDetails setCategoryParentName(String categoryParentName) {
      this.arguments.put("categoryParentName", categoryParentName);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // productSKU is always present, so it is copied as is; the optional keys below get a value
      // in every case.
      if (arguments.containsKey("productSKU")) {
        String productSKU = (String) arguments.get("productSKU");
        __result.putString("productSKU", productSKU);
      }
      // An optional key that was never set is written as the text "null", not a null reference,
      // while a key set to null is written as null; so for product, categoryId, categoryName and
      // categoryParentName the Bundle can hold a value, the text "null", or null.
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
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_homeFragment_to_productDetails;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getProductSKU() {
      // Never null: the constructor and setProductSKU both reject null.
      return (String) arguments.get("productSKU");
    }

    /**
     * Returns null both when the key was never set and when it was set to null; only getArguments
     * and equals tell the two apart.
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

    @Override
    public boolean equals(Object object) {
      // Same object is equal without checking arguments; a different class, including another
      // action class here, is never equal.
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHomeFragmentToProductDetails that = (ActionHomeFragmentToProductDetails) object;
      if (arguments.containsKey("productSKU") != that.arguments.containsKey("productSKU")) {
        return false;
      }
      if (getProductSKU() != null ? !getProductSKU().equals(that.getProductSKU()) : that.getProductSKU() != null) {
        return false;
      }
      // Because presence is compared as well as value, an action whose product was never set
      // differs from one whose product was set to null, though both getters return null.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Unlike equals, the hash uses only getter values, so the unset-versus-null difference
      // leaves it the same; equal actions still get equal hashes, as required.
      result = 31 * result + (getProductSKU() != null ? getProductSKU().hashCode() : 0);
      result = 31 * result + (getProduct() != null ? getProduct().hashCode() : 0);
      result = 31 * result + (getCategoryId() != null ? getCategoryId().hashCode() : 0);
      result = 31 * result + (getCategoryName() != null ? getCategoryName().hashCode() : 0);
      result = 31 * result + (getCategoryParentName() != null ? getCategoryParentName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Unset optional arguments print as null here, even though getArguments writes them as the
      // text "null".
      return "ActionHomeFragmentToProductDetails(actionId=" + getActionId() + "){"
          + "productSKU=" + getProductSKU()
          + ", product=" + getProduct()
          + ", categoryId=" + getCategoryId()
          + ", categoryName=" + getCategoryName()
          + ", categoryParentName=" + getCategoryParentName()
          + "}";
    }
  }

  /**
   * Opens the product list for a category from the home screen, built the same way as the category
   * actions of the category tree and the menu.
   */
  public static class ActionHomeFragmentToProductListFragment implements NavDirections {
    /**
     * Holds the single "category" key; the constructor and setter both refuse null, so it is
     * always present.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionHomeFragmentToProductListFragment(@NonNull ProductListPageRequest category) {
      // A null request fails here rather than later when the Bundle is built.
      if (category == null) {
        throw new IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("category", category);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToProductListFragment setCategory(@NonNull ProductListPageRequest category) {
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
        // Parcelable or Serializable is decided by the declared type ProductListPageRequest, so
        // each call takes the same branch; a type that is neither makes getArguments throw at
        // navigation time.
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
      return R.id.action_homeFragment_to_productListFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ProductListPageRequest getCategory() {
      // Never null, since every write refuses null.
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
      ActionHomeFragmentToProductListFragment that = (ActionHomeFragmentToProductListFragment) object;
      // Equal only for the same category by its equals and the same action id.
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
      // With category hash h and action id a this gives 31 * (31 + h) + a.
      result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentToProductListFragment(actionId=" + getActionId() + "){"
          + "category=" + getCategory()
          + "}";
    }
  }
}
