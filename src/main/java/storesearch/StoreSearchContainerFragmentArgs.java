/*
 * Holds one optional StoreSearchContainerArgs for a navigation destination, read from a Bundle and
 * compared by value; a missing key yields null rather than an error.
 */
package storesearch;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.navigator.args.StoreSearchContainerArgs;

import java.io.Serializable;

public final class StoreSearchContainerFragmentArgs implements NavArgs {
  public final StoreSearchContainerArgs args;

  public StoreSearchContainerFragmentArgs() {
    this.args = null;
  }

  public StoreSearchContainerFragmentArgs(StoreSearchContainerArgs args) {
    this.args = args;
  }

  public static final StoreSearchContainerFragmentArgs fromBundle(Bundle bundle) {
    StoreSearchContainerArgs __args;
    // Set before reading so a parcelled value is unparcelled with this app's class loader.
    bundle.setClassLoader(StoreSearchContainerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("args")) {
      // The check depends only on the fixed class, so it has the same outcome on every call; if
      // neither interface applies, every Bundle carrying the key throws.
      if (Parcelable.class.isAssignableFrom(StoreSearchContainerArgs.class) || Serializable.class.isAssignableFrom(StoreSearchContainerArgs.class)) {
        // A stored value of another type fails this cast with ClassCastException.
        __args = (StoreSearchContainerArgs) bundle.get("args");
      } else {
        throw new UnsupportedOperationException(StoreSearchContainerArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __args = null;
    }
    return new StoreSearchContainerFragmentArgs(__args);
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
    StoreSearchContainerFragmentArgs that = (StoreSearchContainerFragmentArgs)object;
    if (this.args != null ? !this.args.equals(that.args) : that.args != null) {
        return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Null args hash to 0, which agrees with equals treating two null args as equal.
    return args != null ? args.hashCode() : 0;
  }

  @Override
  public final String toString() {
    return "StoreSearchContainerFragmentArgs(args=" + args
        + ")";
  }
}
