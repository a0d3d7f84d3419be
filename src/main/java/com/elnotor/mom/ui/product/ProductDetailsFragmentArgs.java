/*
 * Maps five optional String navigation arguments between a Bundle and a typed object: product,
 * categoryId, categoryName, categoryParentName and productSKU. fromBundle fills any argument
 * missing from the Bundle with the four-letter text "null", not a null reference, and toBundle
 * writes the same text for any key absent from the map. Builder starts empty and its setters
 * accept real null. As a result, an instance may hold no key, a real null or the text "null",
 * depending on how it was made. equals, hashCode and toString read every value through the
 * getters.
 */
package com.elnotor.mom.ui.product;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ProductDetailsFragmentArgs implements NavArgs {
  /**
   * Keys appear here only once they are put. Instances from fromBundle always have all five keys,
   * while instances from a Builder have only the keys that were set.
   */
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private ProductDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ProductDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  public static ProductDetailsFragmentArgs fromBundle(Bundle bundle) {
    ProductDetailsFragmentArgs __result = new ProductDetailsFragmentArgs();
    bundle.setClassLoader(ProductDetailsFragmentArgs.class.getClassLoader());
    // A present key is taken as it is, so a Bundle holding null yields a real null, while an
    // absent key yields the text "null". Code that checks for a missing product must allow for
    // both.
    if (bundle.containsKey("product")) {
      String product;
      product = bundle.getString("product");
      __result.arguments.put("product", product);
    } else {
      __result.arguments.put("product", "null");
    }
    if (bundle.containsKey("categoryId")) {
      String categoryId;
      categoryId = bundle.getString("categoryId");
      __result.arguments.put("categoryId", categoryId);
    } else {
      __result.arguments.put("categoryId", "null");
    }
    if (bundle.containsKey("categoryName")) {
      String categoryName;
      categoryName = bundle.getString("categoryName");
      __result.arguments.put("categoryName", categoryName);
    } else {
      __result.arguments.put("categoryName", "null");
    }
    if (bundle.containsKey("categoryParentName")) {
      String categoryParentName;
      categoryParentName = bundle.getString("categoryParentName");
      __result.arguments.put("categoryParentName", categoryParentName);
    } else {
      __result.arguments.put("categoryParentName", "null");
    }
    if (bundle.containsKey("productSKU")) {
      String productSKU;
      productSKU = bundle.getString("productSKU");
      __result.arguments.put("productSKU", productSKU);
    } else {
      __result.arguments.put("productSKU", "null");
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  public String getProduct() {
    return (String) arguments.get("product");
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  public String getCategoryId() {
    return (String) arguments.get("categoryId");
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  public String getCategoryName() {
    return (String) arguments.get("categoryName");
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  public String getCategoryParentName() {
    return (String) arguments.get("categoryParentName");
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  public String getProductSKU() {
    return (String) arguments.get("productSKU");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    // All five keys are always written, so fromBundle never falls back to its defaults on this
    // result. Example: Builder().build().toBundle() holds the text "null" under all five keys, and
    // fromBundle on that Bundle gives getters returning the text instead of a real null.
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

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ProductDetailsFragmentArgs that = (ProductDetailsFragmentArgs) object;
    // For each key, presence is checked before the value. So an instance from an empty Builder
    // does not equal one from a Bundle holding explicit nulls, even though every getter returns
    // null in both.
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
    return true;
  }

  @Override
  public int hashCode() {
    // Key presence is ignored here, so the two cases above hash alike, which equals allows. With
    // all five values null, the result starts at 1 and becomes 31, 961, 29791, 923521 and then
    // 28629151.
    int result = 1;
    result = 31 * result + (getProduct() != null ? getProduct().hashCode() : 0);
    result = 31 * result + (getCategoryId() != null ? getCategoryId().hashCode() : 0);
    result = 31 * result + (getCategoryName() != null ? getCategoryName().hashCode() : 0);
    result = 31 * result + (getCategoryParentName() != null ? getCategoryParentName().hashCode() : 0);
    result = 31 * result + (getProductSKU() != null ? getProductSKU().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProductDetailsFragmentArgs{"
        + "product=" + getProduct()
        + ", categoryId=" + getCategoryId()
        + ", categoryName=" + getCategoryName()
        + ", categoryParentName=" + getCategoryParentName()
        + ", productSKU=" + getProductSKU()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(ProductDetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public ProductDetailsFragmentArgs build() {
      // The private constructor copies the map's entries, so later setter calls do not reach this
      // result.
      ProductDetailsFragmentArgs result = new ProductDetailsFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public Builder setProduct(String product) {
      this.arguments.put("product", product);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public Builder setCategoryId(String categoryId) {
      this.arguments.put("categoryId", categoryId);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public Builder setCategoryName(String categoryName) {
      this.arguments.put("categoryName", categoryName);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public Builder setCategoryParentName(String categoryParentName) {
      this.arguments.put("categoryParentName", categoryParentName);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public Builder setProductSKU(String productSKU) {
      this.arguments.put("productSKU", productSKU);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public String getProduct() {
      return (String) arguments.get("product");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public String getCategoryId() {
      return (String) arguments.get("categoryId");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public String getCategoryName() {
      return (String) arguments.get("categoryName");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public String getCategoryParentName() {
      return (String) arguments.get("categoryParentName");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public String getProductSKU() {
      return (String) arguments.get("productSKU");
    }
  }
}
