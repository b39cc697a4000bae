/*
 * Holds the QuavoVelArgs a fragment was opened with, and fromBundle rebuilds them from the value
 * stored under "args". Equals, hashCode and toString all depend on that one field.
 */
package app.auth.birthday;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.features.auth.navigator.args.QuavoVelArgs;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import app.util.MiscHelpers;

public final class QuavoVelFragmentArgs implements androidx.navigation.NavArgs {
  public final QuavoVelArgs args;

  public QuavoVelFragmentArgs(QuavoVelArgs args) {
    this.args = args;
  }

  public static final QuavoVelFragmentArgs fromBundle(Bundle bundle) {
      // The checks run in a fixed order: the key must be present, the type must be Parcelable or
      // Serializable, and then the stored value must be non-null. Each failure throws before any
      // object is built.
      if (!MiscHelpers.containsKeyWithLoader(bundle, "bundle", QuavoVelFragmentArgs.class, "args")) {
          throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
      }
      if (!Parcelable.class.isAssignableFrom(QuavoVelArgs.class) && !Serializable.class.isAssignableFrom(QuavoVelArgs.class)) {
          throw new UnsupportedOperationException(QuavoVelArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // bundle.get returns an Object, so this cast throws ClassCastException if something other
      // than a QuavoVelArgs was stored under the key.
      QuavoVelArgs obj = (QuavoVelArgs) bundle.get("args");
      if (obj == null) {
          throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      return new QuavoVelFragmentArgs(obj);
  }

  @Override
  public final boolean equals(Object obj) {
      if (this == obj) {
          return true;
      }
      if (!(obj instanceof QuavoVelFragmentArgs)) {
          return false;
      }
      QuavoVelFragmentArgs quavoVelFragmentArgs = (QuavoVelFragmentArgs) obj;
      return Intrinsics.areEqual(this.args, quavoVelFragmentArgs.args);
  }

  @Override
  public final int hashCode() {
      return this.args.hashCode();
  }

  @Override
  public final String toString() {
      return "QuavoVelFragmentArgs(args=" + this.args + ")";
  }
}
