/*
 * Reads the required IntegrateArgs from a fragment's argument Bundle under the key "args", the
 * same key the matching action writes. fromBundle rejects a missing key, an unsupported type and a
 * null value with exceptions, and it returns a holder whose equality depends only on args.
 */
package features.integrate.verify;


import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.torronor.majica.features.integrate.navigator.agrs.IntegrateArgs;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import app.util.MiscHelpers;

public final class MajicaCalveRenVerifyFragmentArgs implements NavArgs {
  @NonNull
  public final IntegrateArgs args;

  public MajicaCalveRenVerifyFragmentArgs(@NonNull final IntegrateArgs args) {
    this.args = args;
  }

  @NonNull
  public static MajicaCalveRenVerifyFragmentArgs fromBundle(@NonNull final Bundle bundle) {
    // When the helper reports the key as absent, the result is IllegalArgumentException, because
    // no default value exists.
    if (!MiscHelpers.containsKeyWithLoader(bundle, "bundle", MajicaCalveRenVerifyFragmentArgs.class, "args")) {
      throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }
    // This checks the declared class, as the writer does, before any value is read.
    if (!Parcelable.class.isAssignableFrom(IntegrateArgs.class) && !Serializable.class.isAssignableFrom(IntegrateArgs.class)) {
      throw new UnsupportedOperationException(IntegrateArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
    // A stored value of another type makes this cast throw ClassCastException, and a present but
    // null value is caught just below.
    final IntegrateArgs args = (IntegrateArgs) bundle.get("args");
    if (args == null) {
      throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
    }
    return new MajicaCalveRenVerifyFragmentArgs(args);
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MajicaCalveRenVerifyFragmentArgs that = (MajicaCalveRenVerifyFragmentArgs) object;
    if (!Intrinsics.areEqual(args, that.args)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // This agrees with equals, which compares only args.
    return args.hashCode();
  }

  @Override
  public String toString() {
    return "MajicaCalveRenVerifyFragmentArgs(args=" + args + ")";
  }
}
