/*
 * Carries two required text arguments, a title and a description, for a navigation destination,
 * rebuilding them from a Bundle and comparing them by value. fromBundle is the only path that
 * validates input; the public constructor stores whatever it is given.
 */
package jalvonor;

import androidx.navigation.NavArgs;

import android.os.Bundle;

public final class NordeVexCompleteFragmentArgs implements NavArgs {
  public final String noteTitle;

  public final String noteDescription;

  public NordeVexCompleteFragmentArgs(String noteTitle, String noteDescription) {
    this.noteTitle = noteTitle;
    this.noteDescription = noteDescription;
  }

  public static final NordeVexCompleteFragmentArgs fromBundle(Bundle bundle) {
    String __noteTitle;
    String __noteDescription;
    // The class loader is set before any read so the Bundle unparcels its contents with this app's
    // loader.
    bundle.setClassLoader(NordeVexCompleteFragmentArgs.class.getClassLoader());
    // Both keys must be present and non-null; title is checked first, so a Bundle missing both
    // reports only the title.
    if (bundle.containsKey("noteTitle")) {
      __noteTitle = bundle.getString("noteTitle");
      if (__noteTitle == null) {
        throw new IllegalArgumentException("Argument \"noteTitle\" is marked as non-null but was passed a null value.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"noteTitle\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("noteDescription")) {
      __noteDescription = bundle.getString("noteDescription");
      if (__noteDescription == null) {
        throw new IllegalArgumentException("Argument \"noteDescription\" is marked as non-null but was passed a null value.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"noteDescription\" is missing and does not have an android:defaultValue");
    }
    return new NordeVexCompleteFragmentArgs(__noteTitle, __noteDescription);
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    @SuppressWarnings("unchecked")
    NordeVexCompleteFragmentArgs that = (NordeVexCompleteFragmentArgs)object;
    // Fields are compared by value and null-safely, in the same order hashCode combines them.
    if (this.noteTitle != null ? !this.noteTitle.equals(that.noteTitle) : that.noteTitle != null) {
        return false;
    }
    if (this.noteDescription != null ? !this.noteDescription.equals(that.noteDescription) : that.noteDescription != null) {
        return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Title hash times 31 plus description hash: title "a" (97) and description "b" (98) give 31 *
    // 97 + 98 = 3105.
    int result = noteTitle.hashCode();
    result = 31 * result + noteDescription.hashCode();
    return result;
  }

  @Override
  public final String toString() {
    return "NordeVexCompleteFragmentArgs(noteTitle=" + noteTitle
        + ", noteDescription=" + noteDescription
        + ")";
  }
}
