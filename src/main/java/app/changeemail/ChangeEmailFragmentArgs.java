/*
 * Reads the change e-mail screen's arguments back out of a Bundle, the reverse of how the global
 * change e-mail action packs them under "args". A missing key and a stored null are both rejected,
 * so a built instance always holds a non-null value. Equality, hashing and the text form follow
 * that single wrapped value.
 */
package app.changeemail;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.navigator.args.UpdatePhoneEmailArgs;

import java.io.Serializable;

import app.util.MiscHelpers;

public final class ChangeEmailFragmentArgs implements androidx.navigation.NavArgs {
    public final UpdatePhoneEmailArgs args;

    public ChangeEmailFragmentArgs(UpdatePhoneEmailArgs args) {
        this.args = args;
    }

    public static final ChangeEmailFragmentArgs fromBundle(Bundle bundle) {
        // This argument has no default value to fall back on. When the helper reports no "args"
        // entry, the call fails at once with IllegalArgumentException.
        if (!MiscHelpers.hasArgument(bundle, "bundle", ChangeEmailFragmentArgs.class, "args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        // The argument type has to be storable in a Bundle
        if (!Parcelable.class.isAssignableFrom(UpdatePhoneEmailArgs.class)
                && !Serializable.class.isAssignableFrom(UpdatePhoneEmailArgs.class)) {
            throw new UnsupportedOperationException(UpdatePhoneEmailArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // Bundle.get returns null for a stored null. If another type was stored under this key,
        // the cast throws ClassCastException.
        UpdatePhoneEmailArgs args = (UpdatePhoneEmailArgs) bundle.get("args");
        // A present key that holds null is rejected too, so callers never receive a null args
        // field.
        if (args == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        return new ChangeEmailFragmentArgs(args);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangeEmailFragmentArgs)) {
            return false;
        }
        ChangeEmailFragmentArgs that = (ChangeEmailFragmentArgs) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(args, that.args)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return args.hashCode();
    }

    @Override
    public final String toString() {
        return "ChangeEmailFragmentArgs(args=" + args + ")";
    }
}
