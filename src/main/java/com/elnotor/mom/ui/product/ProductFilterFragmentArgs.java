package com.elnotor.mom.ui.product;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.elnotor.mom.ui.model.ProductListPageRequest;

import java.io.Serializable;
import java.util.HashMap;

public class ProductFilterFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private ProductFilterFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ProductFilterFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  public static ProductFilterFragmentArgs fromBundle(Bundle bundle) {
    ProductFilterFragmentArgs __result = new ProductFilterFragmentArgs();
    bundle.setClassLoader(ProductFilterFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("category")) {
      if (Parcelable.class.isAssignableFrom(ProductListPageRequest.class) || Serializable.class.isAssignableFrom(ProductListPageRequest.class)) {
        ProductListPageRequest category = (ProductListPageRequest) bundle.get("category");
        if (category == null) {
          throw new IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("category", category);
      } else {
        throw new UnsupportedOperationException(ProductListPageRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("name")) {
      String name;
      name = bundle.getString("name");
      __result.arguments.put("name", name);
    } else {
      __result.arguments.put("name", "");
    }
    if (bundle.containsKey("isFromSearchFragment")) {
      boolean isFromSearchFragment;
      isFromSearchFragment = bundle.getBoolean("isFromSearchFragment");
      __result.arguments.put("isFromSearchFragment", isFromSearchFragment);
    } else {
      __result.arguments.put("isFromSearchFragment", false);
    }
    if (bundle.containsKey("filterItems")) {
      String filterItems;
      filterItems = bundle.getString("filterItems");
      __result.arguments.put("filterItems", filterItems);
    } else {
      throw new IllegalArgumentException("Required argument \"filterItems\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  public ProductListPageRequest getCategory() {
    return (ProductListPageRequest) arguments.get("category");
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  public String getName() {
    return (String) arguments.get("name");
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  public boolean getIsFromSearchFragment() {
    return (boolean) arguments.get("isFromSearchFragment");
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  public String getFilterItems() {
    return (String) arguments.get("filterItems");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("category")) {
      ProductListPageRequest category = (ProductListPageRequest) arguments.get("category");
      if (Parcelable.class.isAssignableFrom(ProductListPageRequest.class) || category == null) {
        __result.putParcelable("category", Parcelable.class.cast(category));
      } else if (Serializable.class.isAssignableFrom(ProductListPageRequest.class)) {
        __result.putSerializable("category", Serializable.class.cast(category));
      } else {
        throw new UnsupportedOperationException(ProductListPageRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("name")) {
      String name = (String) arguments.get("name");
      __result.putString("name", name);
    }
    if (arguments.containsKey("isFromSearchFragment")) {
      boolean isFromSearchFragment = (boolean) arguments.get("isFromSearchFragment");
      __result.putBoolean("isFromSearchFragment", isFromSearchFragment);
    }
    if (arguments.containsKey("filterItems")) {
      String filterItems = (String) arguments.get("filterItems");
      __result.putString("filterItems", filterItems);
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
    ProductFilterFragmentArgs that = (ProductFilterFragmentArgs) object;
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
    if (getIsFromSearchFragment() != that.getIsFromSearchFragment()) {
      return false;
    }
    if (arguments.containsKey("filterItems") != that.arguments.containsKey("filterItems")) {
      return false;
    }
    if (getFilterItems() != null ? !getFilterItems().equals(that.getFilterItems()) : that.getFilterItems() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    result = 31 * result + (getIsFromSearchFragment() ? 1 : 0);
    result = 31 * result + (getFilterItems() != null ? getFilterItems().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProductFilterFragmentArgs{"
        + "category=" + getCategory()
        + ", name=" + getName()
        + ", isFromSearchFragment=" + getIsFromSearchFragment()
        + ", filterItems=" + getFilterItems()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(ProductFilterFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(ProductListPageRequest category, String filterItems) {
      if (category == null) {
        throw new IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("category", category);
      this.arguments.put("filterItems", filterItems);
    }

    @SuppressWarnings("unchecked")
    public ProductFilterFragmentArgs build() {
      ProductFilterFragmentArgs result = new ProductFilterFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public Builder setCategory(ProductListPageRequest category) {
      if (category == null) {
        throw new IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("category", category);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public Builder setName(String name) {
      this.arguments.put("name", name);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public Builder setIsFromSearchFragment(boolean isFromSearchFragment) {
      this.arguments.put("isFromSearchFragment", isFromSearchFragment);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public Builder setFilterItems(String filterItems) {
      this.arguments.put("filterItems", filterItems);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public ProductListPageRequest getCategory() {
      return (ProductListPageRequest) arguments.get("category");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public String getName() {
      return (String) arguments.get("name");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public boolean getIsFromSearchFragment() {
      return (boolean) arguments.get("isFromSearchFragment");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public String getFilterItems() {
      return (String) arguments.get("filterItems");
    }
  }
}
