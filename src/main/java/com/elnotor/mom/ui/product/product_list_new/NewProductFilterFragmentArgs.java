package com.elnotor.mom.ui.product.product_list_new;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class NewProductFilterFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private NewProductFilterFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private NewProductFilterFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  public static NewProductFilterFragmentArgs fromBundle(Bundle bundle) {
    NewProductFilterFragmentArgs __result = new NewProductFilterFragmentArgs();
    bundle.setClassLoader(NewProductFilterFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("category")) {
      String category;
      category = bundle.getString("category");
      if (category == null) {
        throw new IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("category", category);
    } else {
      throw new IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("query")) {
      String query;
      query = bundle.getString("query");
      if (query == null) {
        throw new IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("query", query);
    } else {
      throw new IllegalArgumentException("Required argument \"query\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("selectedProperties")) {
      if (Parcelable.class.isAssignableFrom(ProductFilterResponseModel.class) || Serializable.class.isAssignableFrom(ProductFilterResponseModel.class)) {
        ProductFilterResponseModel selectedProperties = (ProductFilterResponseModel) bundle.get("selectedProperties");
        __result.arguments.put("selectedProperties", selectedProperties);
      } else {
        throw new UnsupportedOperationException(ProductFilterResponseModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"selectedProperties\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("selectedPrice")) {
      if (Parcelable.class.isAssignableFrom(PropItemModel.class) || Serializable.class.isAssignableFrom(PropItemModel.class)) {
        PropItemModel selectedPrice = (PropItemModel) bundle.get("selectedPrice");
        __result.arguments.put("selectedPrice", selectedPrice);
      } else {
        throw new UnsupportedOperationException(PropItemModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"selectedPrice\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("categoryListObj")) {
      if (Parcelable.class.isAssignableFrom(PropertyModel.class) || Serializable.class.isAssignableFrom(PropertyModel.class)) {
        PropertyModel categoryListObj = (PropertyModel) bundle.get("categoryListObj");
        __result.arguments.put("categoryListObj", categoryListObj);
      } else {
        throw new UnsupportedOperationException(PropertyModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"categoryListObj\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  public String getCategory() {
    return (String) arguments.get("category");
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  public String getQuery() {
    return (String) arguments.get("query");
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  public ProductFilterResponseModel getSelectedProperties() {
    return (ProductFilterResponseModel) arguments.get("selectedProperties");
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  public PropItemModel getSelectedPrice() {
    return (PropItemModel) arguments.get("selectedPrice");
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  public PropertyModel getCategoryListObj() {
    return (PropertyModel) arguments.get("categoryListObj");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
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

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    NewProductFilterFragmentArgs that = (NewProductFilterFragmentArgs) object;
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
    return result;
  }

  @Override
  public String toString() {
    return "NewProductFilterFragmentArgs{"
        + "category=" + getCategory()
        + ", query=" + getQuery()
        + ", selectedProperties=" + getSelectedProperties()
        + ", selectedPrice=" + getSelectedPrice()
        + ", categoryListObj=" + getCategoryListObj()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(NewProductFilterFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(String category, String query, ProductFilterResponseModel selectedProperties, PropItemModel selectedPrice, PropertyModel categoryListObj) {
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

    @SuppressWarnings("unchecked")
    public NewProductFilterFragmentArgs build() {
      NewProductFilterFragmentArgs result = new NewProductFilterFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public Builder setCategory(String category) {
      if (category == null) {
        throw new IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("category", category);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public Builder setQuery(String query) {
      if (query == null) {
        throw new IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("query", query);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public Builder setSelectedProperties(ProductFilterResponseModel selectedProperties) {
      this.arguments.put("selectedProperties", selectedProperties);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public Builder setSelectedPrice(PropItemModel selectedPrice) {
      this.arguments.put("selectedPrice", selectedPrice);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public Builder setCategoryListObj(PropertyModel categoryListObj) {
      this.arguments.put("categoryListObj", categoryListObj);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public String getCategory() {
      return (String) arguments.get("category");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public String getQuery() {
      return (String) arguments.get("query");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public ProductFilterResponseModel getSelectedProperties() {
      return (ProductFilterResponseModel) arguments.get("selectedProperties");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public PropItemModel getSelectedPrice() {
      return (PropItemModel) arguments.get("selectedPrice");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public PropertyModel getCategoryListObj() {
      return (PropertyModel) arguments.get("categoryListObj");
    }
  }
}
