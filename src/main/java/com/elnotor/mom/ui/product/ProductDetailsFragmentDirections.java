/*
 * Builds the navigation actions that leave the product details screen, with one static factory per
 * action. Three of the actions have their own NavDirections class. Each of these keeps its
 * arguments in a HashMap, writes them to a Bundle in getArguments, and defines equals, hashCode
 * and toString over those values plus the action id. The cart action carries no arguments.
 * Required arguments are checked for null when they are set, while optional ones are taken as
 * given. Navigation reads getActionId and getArguments, so the map keys here are the argument
 * names each destination receives.
 */
package com.elnotor.mom.ui.product;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.elnotor.mom.R;
import com.elnotor.mom.data.model.response.BundleProductOptions;

import java.io.Serializable;
import java.util.HashMap;

public class ProductDetailsFragmentDirections {
  /**
   * Private, so the class is used only through its static factories.
   */
  private ProductDetailsFragmentDirections() {
  }

  /**
   * Returns an action with no arguments set; the chained setters fill them in one at a time.
   */
  @NonNull
  public static ActionProductDetailsFragmentSelf actionProductDetailsFragmentSelf() {
    return new ActionProductDetailsFragmentSelf();
  }

  /**
   * options is required, so a null value throws IllegalArgumentException here rather than at
   * navigation time.
   */
  @NonNull
  public static ActionProductDetailsFragmentToFillerOptionFragment actionProductDetailsFragmentToFillerOptionFragment(@NonNull String options) {
    return new ActionProductDetailsFragmentToFillerOptionFragment(options);
  }

  /**
   * bundleItem is required and stored as the object itself; how it is written to the Bundle is
   * decided in getArguments.
   */
  @NonNull
  public static ActionProductDetailsFragmentToBundleOptionDropDownFragment actionProductDetailsFragmentToBundleOptionDropDownFragment(@NonNull BundleProductOptions bundleItem) {
    return new ActionProductDetailsFragmentToBundleOptionDropDownFragment(bundleItem);
  }

  /**
   * The cart action has no arguments, so a plain ActionOnlyNavDirections holding only the action
   * id is enough.
   */
  @NonNull
  public static NavDirections actionProductDetailsFragmentToCartListFragment() {
    return new ActionOnlyNavDirections(R.id.action_productDetailsFragment_to_cartListFragment);
  }

  /**
   * The action that reopens the product details screen, with up to five optional string arguments.
   */
  public static class ActionProductDetailsFragmentSelf implements NavDirections {
    /**
     * Whether a key is present matters: getArguments and equals treat a key set to null
     * differently from a key never set.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionProductDetailsFragmentSelf() {
    }

    /**
     * Each setter stores its value, null included, and returns this so calls can be chained.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProductDetailsFragmentSelf setProduct(String product) {
      this.arguments.put("product", product);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProductDetailsFragmentSelf setCategoryId(String categoryId) {
      this.arguments.put("categoryId", categoryId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProductDetailsFragmentSelf setCategoryName(String categoryName) {
      this.arguments.put("categoryName", categoryName);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProductDetailsFragmentSelf setCategoryParentName(String categoryParentName) {
      this.arguments.put("categoryParentName", categoryParentName);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProductDetailsFragmentSelf setProductSKU(String productSKU) {
      this.arguments.put("productSKU", productSKU);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // All five keys are always written, so the destination finds every one of them. A value that
      // was never set becomes the four-letter string "null", not a null reference.
      Bundle __result = new Bundle();
      if (arguments.containsKey("product")) {
        String product = (String) arguments.get("product");
        __result.putString("product", product);
      } else {
        // Worked case: after only setProduct("p1"), the bundle holds product="p1" and the text
        // "null" for the other four keys. Calling setCategoryId(null) would instead have put a
        // real null for categoryId.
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
      return R.id.action_productDetailsFragment_self;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getProduct() {
      // Getters read the map directly, so an unset key returns null here even though getArguments
      // writes the text "null" for it.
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
      // Comparing getClass means only an instance of exactly this class can be equal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProductDetailsFragmentSelf that = (ActionProductDetailsFragmentSelf) object;
      // Presence is compared before the value, so an action after setProduct(null) is not equal to
      // one where product was never set, although both getters return null.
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
      // The action id is the same for every instance of this class, so this check never decides
      // equality by itself.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // A standard hash with multiplier 31, starting from 1; a null or unset argument adds 0, so
      // the two unset-versus-null actions above get equal hashes, which equals allows.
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
      // String concatenation prints both an unset and a null argument as null, so toString cannot
      // tell the two apart.
      return "ActionProductDetailsFragmentSelf(actionId=" + getActionId() + "){"
          + "product=" + getProduct()
          + ", categoryId=" + getCategoryId()
          + ", categoryName=" + getCategoryName()
          + ", categoryParentName=" + getCategoryParentName()
          + ", productSKU=" + getProductSKU()
          + "}";
    }
  }

  /**
   * The action to the filler option screen, carrying one required string, options.
   */
  public static class ActionProductDetailsFragmentToFillerOptionFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Private: instances come only from actionProductDetailsFragmentToFillerOptionFragment, so
     * options is present from construction on.
     */
    @SuppressWarnings("unchecked")
    private ActionProductDetailsFragmentToFillerOptionFragment(@NonNull String options) {
      if (options == null) {
        throw new IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("options", options);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProductDetailsFragmentToFillerOptionFragment setOptions(@NonNull String options) {
      // Replacing options follows the same non-null rule as the constructor.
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
      // The key is present in every instance after construction, so this branch always runs.
      if (arguments.containsKey("options")) {
        String options = (String) arguments.get("options");
        __result.putString("options", options);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_productDetailsFragment_to_fillerOptionFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOptions() {
      // Never null, since both the constructor and setOptions reject null.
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
      ActionProductDetailsFragmentToFillerOptionFragment that = (ActionProductDetailsFragmentToFillerOptionFragment) object;
      if (arguments.containsKey("options") != that.arguments.containsKey("options")) {
        return false;
      }
      // Values are compared with String.equals, so two actions with equal options strings are
      // equal.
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
      return "ActionProductDetailsFragmentToFillerOptionFragment(actionId=" + getActionId() + "){"
          + "options=" + getOptions()
          + "}";
    }
  }

  /**
   * The action to the bundle option drop-down screen, carrying one required BundleProductOptions
   * object.
   */
  public static class ActionProductDetailsFragmentToBundleOptionDropDownFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionProductDetailsFragmentToBundleOptionDropDownFragment(@NonNull BundleProductOptions bundleItem) {
      if (bundleItem == null) {
        throw new IllegalArgumentException("Argument \"bundleItem\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bundleItem", bundleItem);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProductDetailsFragmentToBundleOptionDropDownFragment setBundleItem(@NonNull BundleProductOptions bundleItem) {
      if (bundleItem == null) {
        throw new IllegalArgumentException("Argument \"bundleItem\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bundleItem", bundleItem);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("bundleItem")) {
        BundleProductOptions bundleItem = (BundleProductOptions) arguments.get("bundleItem");
        // The branch depends only on which interface the BundleProductOptions class implements, so
        // every call takes the same path; Parcelable wins when both are implemented.
        if (Parcelable.class.isAssignableFrom(BundleProductOptions.class) || bundleItem == null) {
          __result.putParcelable("bundleItem", Parcelable.class.cast(bundleItem));
        } else if (Serializable.class.isAssignableFrom(BundleProductOptions.class)) {
          // Used only when the class is Serializable but not Parcelable.
          __result.putSerializable("bundleItem", Serializable.class.cast(bundleItem));
        } else {
          // Reached only if the class implements neither interface; the error appears when
          // navigation asks for the arguments, not when the action is built.
          throw new UnsupportedOperationException(BundleProductOptions.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_productDetailsFragment_to_bundleOptionDropDownFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public BundleProductOptions getBundleItem() {
      // Returns the same object that was given to the constructor or setBundleItem.
      return (BundleProductOptions) arguments.get("bundleItem");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProductDetailsFragmentToBundleOptionDropDownFragment that = (ActionProductDetailsFragmentToBundleOptionDropDownFragment) object;
      if (arguments.containsKey("bundleItem") != that.arguments.containsKey("bundleItem")) {
        return false;
      }
      // Uses BundleProductOptions.equals, so two actions match only as far as that class's own
      // equality does.
      if (getBundleItem() != null ? !getBundleItem().equals(that.getBundleItem()) : that.getBundleItem() != null) {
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
      // Likewise uses BundleProductOptions.hashCode, keeping hashes in line with the equality
      // above.
      result = 31 * result + (getBundleItem() != null ? getBundleItem().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProductDetailsFragmentToBundleOptionDropDownFragment(actionId=" + getActionId() + "){"
          + "bundleItem=" + getBundleItem()
          + "}";
    }
  }
}
