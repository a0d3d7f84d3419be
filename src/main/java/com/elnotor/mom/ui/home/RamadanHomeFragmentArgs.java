/*
 * Holds the two required string arguments of the promo destination, title and fileName, in a
 * private map. fromBundle is the entry point on the receiving side: it requires both keys in the
 * incoming Bundle, rejects nulls, and copies the values into a new instance. toBundle reverses
 * this using the same key names. The nested Builder starts from both strings or from an existing
 * instance, can change either value, and builds a new instance from its map. equals, hashCode and
 * toString all read that map through the getters.
 */
package com.elnotor.mom.ui.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.lang.IllegalArgumentException;
import java.lang.Object;
import java.lang.String;
import java.util.HashMap;

/**
 * Arguments of the promo page: its title and the JSON file it is read from.
 */
public class RamadanHomeFragmentArgs implements NavArgs {
  /**
   * Keys are the Bundle names "title" and "fileName". Every public way of creating an instance
   * stores both, so the getters return non-null values.
   */
  private final HashMap arguments = new HashMap();

  private RamadanHomeFragmentArgs() {
  }

  /**
   * Copies the entries so that later Builder changes do not reach the built instance.
   */
  @SuppressWarnings("unchecked")
  private RamadanHomeFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Sets the class loader first so the Bundle can unpack values of app classes. Each key is then
   * checked in turn, and the first one that is missing or null throws IllegalArgumentException
   * before any instance is returned. For instance, a Bundle with title but no fileName passes the
   * first check and fails on the second.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static RamadanHomeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RamadanHomeFragmentArgs __result = new RamadanHomeFragmentArgs();
    bundle.setClassLoader(RamadanHomeFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("fileName")) {
      String fileName;
      fileName = bundle.getString("fileName");
      if (fileName == null) {
        throw new IllegalArgumentException("Argument \"fileName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("fileName", fileName);
    } else {
      throw new IllegalArgumentException("Required argument \"fileName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public String getFileName() {
    return (String) arguments.get("fileName");
  }

  /**
   * Writes only keys present in the map. Both are always present, so the result holds both strings
   * and passes fromBundle again.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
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

  /**
   * Tests key presence before value, then compares the strings with String.equals.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RamadanHomeFragmentArgs that = (RamadanHomeFragmentArgs) object;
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
    return true;
  }

  /**
   * Combines the title hash and then the file name hash with multiplier 31: result = 31*(31 +
   * title hash) + fileName hash.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getFileName() != null ? getFileName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RamadanHomeFragmentArgs{"
        + "title=" + getTitle()
        + ", fileName=" + getFileName()
        + "}";
  }

  /**
   * Works on its own copy of the map. build passes that map to the private constructor, which
   * copies it again, so one Builder can produce several independent instances.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Takes every entry of an existing instance, so both required values are present without
     * restating them.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull RamadanHomeFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Checks title before fileName, so a call with both null reports title. When it throws, no
     * Builder is returned.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull String title, @NonNull String fileName) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      if (fileName == null) {
        throw new IllegalArgumentException("Argument \"fileName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fileName", fileName);
    }

    @NonNull
    public RamadanHomeFragmentArgs build() {
      RamadanHomeFragmentArgs result = new RamadanHomeFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setFileName(@NonNull String fileName) {
      if (fileName == null) {
        throw new IllegalArgumentException("Argument \"fileName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fileName", fileName);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getFileName() {
      return (String) arguments.get("fileName");
    }
  }
}
