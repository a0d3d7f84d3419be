/*
 * Carries one required "options" string into the filter-option screen through the Navigation
 * library's NavArgs contract. fromBundle checks a Bundle and copies it into a private map. The
 * getter reads from that map, and toBundle writes it back under the same key, so the two calls
 * round-trip. The nested Builder is a second way in: it keeps its own map, which build() copies,
 * so later setter calls do not change an instance that was already built.
 */
package com.elnotor.mom.ui.product.product_list_new;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class NewFilterOptionFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name. equals checks whether a key is present before it compares values, so
   * an absent key and a key mapped to null are treated differently.
   */
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private NewFilterOptionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private NewFilterOptionFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  public static NewFilterOptionFragmentArgs fromBundle(Bundle bundle) {
    NewFilterOptionFragmentArgs __result = new NewFilterOptionFragmentArgs();
    // Sets this class's loader on the Bundle before anything is read, so unparcelling uses the
    // app's class loader.
    bundle.setClassLoader(NewFilterOptionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("options")) {
      String options;
      options = bundle.getString("options");
      // A present key with a null value is rejected, just like a missing key below. Either way
      // fromBundle throws IllegalArgumentException, so any instance it returns holds a non-null
      // "options".
      if (options == null) {
        throw new IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("options", options);
    } else {
      throw new IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  public String getOptions() {
    return (String) arguments.get("options");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is written only when present. Every instance made by fromBundle or by a Builder
    // holds it, so the output can be fed back into fromBundle without error.
    if (arguments.containsKey("options")) {
      String options = (String) arguments.get("options");
      __result.putString("options", options);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Uses getClass equality rather than instanceof, so an instance of a subclass never equals
    // this one.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    NewFilterOptionFragmentArgs that = (NewFilterOptionFragmentArgs) object;
    if (arguments.containsKey("options") != that.arguments.containsKey("options")) {
      return false;
    }
    if (getOptions() != null ? !getOptions().equals(that.getOptions()) : that.getOptions() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: options "a" gives 31 * 1 + 97 = 128. A null value would add 0.
    result = 31 * result + (getOptions() != null ? getOptions().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NewFilterOptionFragmentArgs{"
        + "options=" + getOptions()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(NewFilterOptionFragmentArgs original) {
      // Copies the entries by reference. The builder starts from the original's arguments, but its
      // own map is separate, so the original's map is not changed.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(String options) {
      if (options == null) {
        throw new IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("options", options);
    }

    @SuppressWarnings("unchecked")
    public NewFilterOptionFragmentArgs build() {
      NewFilterOptionFragmentArgs result = new NewFilterOptionFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public Builder setOptions(String options) {
      if (options == null) {
        throw new IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("options", options);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public String getOptions() {
      return (String) arguments.get("options");
    }
  }
}
