/*
 * Converts the single required String argument options between a Bundle and a typed object.
 * fromBundle, the String constructor of Builder and setOptions each reject a null value, and
 * fromBundle also rejects a missing key. The value lives in a raw HashMap that toBundle, equals,
 * hashCode and toString read back through getOptions.
 */
package com.elnotor.mom.ui.product;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FillerOptionFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private FillerOptionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private FillerOptionFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  public static FillerOptionFragmentArgs fromBundle(Bundle bundle) {
    FillerOptionFragmentArgs __result = new FillerOptionFragmentArgs();
    bundle.setClassLoader(FillerOptionFragmentArgs.class.getClassLoader());
    // There is no fallback value. An absent key throws, and a key that is present with a null
    // value throws too.
    if (bundle.containsKey("options")) {
      String options;
      options = bundle.getString("options");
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
    if (arguments.containsKey("options")) {
      String options = (String) arguments.get("options");
      // Writes the key only when the map has it. A non-null value written here is accepted again
      // by fromBundle.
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
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FillerOptionFragmentArgs that = (FillerOptionFragmentArgs) object;
    // Key presence is compared before the values, which are then compared null-safely.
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
    // Example: options "a" has hashCode 97, so the result is 31 * 1 + 97 = 128.
    result = 31 * result + (getOptions() != null ? getOptions().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FillerOptionFragmentArgs{"
        + "options=" + getOptions()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(FillerOptionFragmentArgs original) {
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
    public FillerOptionFragmentArgs build() {
      // The private constructor copies the map's entries, so setOptions calls made after build do
      // not affect this result.
      FillerOptionFragmentArgs result = new FillerOptionFragmentArgs(arguments);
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
