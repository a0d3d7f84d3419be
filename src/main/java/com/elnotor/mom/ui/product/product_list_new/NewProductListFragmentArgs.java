/*
 * Holds the arguments for the new product list screen: a required ProductListPageRequest under
 * "category" and a required "query" string. fromBundle reads and checks both in order. toBundle
 * writes them back, storing the request object as Parcelable or Serializable depending on its
 * type. The nested Builder fills its own map and build() copies it. Both fromBundle and the
 * Builder reject null for either argument, so the getters of an instance made either way return
 * non-null values.
 */
package com.elnotor.mom.ui.product.product_list_new;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.elnotor.mom.ui.model.ProductListPageRequest;

import java.io.Serializable;
import java.util.HashMap;

public class NewProductListFragmentArgs implements NavArgs {
  /**
   * Maps argument name to value. equals compares key presence before it compares the values.
   */
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private NewProductListFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private NewProductListFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  public static NewProductListFragmentArgs fromBundle(Bundle bundle) {
    NewProductListFragmentArgs __result = new NewProductListFragmentArgs();
    // Set before bundle.get below so the request object can be unparcelled with the app's classes.
    bundle.setClassLoader(NewProductListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("category")) {
      // The type test runs before the read. A request type that is neither Parcelable nor
      // Serializable throws UnsupportedOperationException even when the key exists.
      if (Parcelable.class.isAssignableFrom(ProductListPageRequest.class) || Serializable.class.isAssignableFrom(ProductListPageRequest.class)) {
        ProductListPageRequest category = (ProductListPageRequest) bundle.get("category");
        // Unlike the nullable models of the filter screen, the request object is null-checked
        // after reading, so a present key mapped to null throws IllegalArgumentException.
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
    // query is checked only after category has passed, so a Bundle missing both reports category.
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
    return __result;
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  public ProductListPageRequest getCategory() {
    return (ProductListPageRequest) arguments.get("category");
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  public String getQuery() {
    return (String) arguments.get("query");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Written only if present, under the same key fromBundle reads. The storage method is chosen
    // by the type test below.
    if (arguments.containsKey("category")) {
      ProductListPageRequest category = (ProductListPageRequest) arguments.get("category");
      // A null value is routed to putParcelable, because Parcelable.class.cast(null) returns null
      // without throwing.
      if (Parcelable.class.isAssignableFrom(ProductListPageRequest.class) || category == null) {
        __result.putParcelable("category", Parcelable.class.cast(category));
      } else if (Serializable.class.isAssignableFrom(ProductListPageRequest.class)) {
        __result.putSerializable("category", Serializable.class.cast(category));
      } else {
        throw new UnsupportedOperationException(ProductListPageRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("query")) {
      String query = (String) arguments.get("query");
      __result.putString("query", query);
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
    NewProductListFragmentArgs that = (NewProductListFragmentArgs) object;
    if (arguments.containsKey("category") != that.arguments.containsKey("category")) {
      return false;
    }
    // The request object's own equals decides this comparison, so two instances match only as far
    // as that method says.
    if (getCategory() != null ? !getCategory().equals(that.getCategory()) : that.getCategory() != null) {
      return false;
    }
    if (arguments.containsKey("query") != that.arguments.containsKey("query")) {
      return false;
    }
    if (getQuery() != null ? !getQuery().equals(that.getQuery()) : that.getQuery() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: with query "b" and a request whose hashCode is h, the result is 31 * (31 + h) + 98.
    result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
    result = 31 * result + (getQuery() != null ? getQuery().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NewProductListFragmentArgs{"
        + "category=" + getCategory()
        + ", query=" + getQuery()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(NewProductListFragmentArgs original) {
      // Copies the entries by reference into the builder's separate map. The request object is
      // shared with the original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(ProductListPageRequest category, String query) {
      if (category == null) {
        throw new IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("category", category);
      if (query == null) {
        throw new IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("query", query);
    }

    @SuppressWarnings("unchecked")
    public NewProductListFragmentArgs build() {
      NewProductListFragmentArgs result = new NewProductListFragmentArgs(arguments);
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
    public Builder setQuery(String query) {
      if (query == null) {
        throw new IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("query", query);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public ProductListPageRequest getCategory() {
      return (ProductListPageRequest) arguments.get("category");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public String getQuery() {
      return (String) arguments.get("query");
    }
  }
}
