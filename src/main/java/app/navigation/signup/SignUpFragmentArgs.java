/*
 * Rebuilds the sign-up screen's arguments from a navigation Bundle. fromBundle checks that the key
 * "args" is present, reads the stored SignUpArgs and wraps it. It fails with an exception when the
 * key is absent, the value is null or the type cannot be stored in a Bundle. Equality and hashing
 * follow the wrapped args.
 */
package app.navigation.signup;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.features.auth.navigator.args.SignUpArgs;

import java.io.Serializable;

import app.util.MiscHelpers;

public final class SignUpFragmentArgs implements NavArgs {
    public final SignUpArgs args;

    public static final SignUpFragmentArgs fromBundle(Bundle bundle) {
        // A missing key is rejected here, before any read, because the argument has no default
        // value to fall back on.
        if (!MiscHelpers.containsKeyWithLoader(bundle, "bundle", SignUpFragmentArgs.class, "args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        if (Parcelable.class.isAssignableFrom(SignUpArgs.class)
        || Serializable.class.isAssignableFrom(SignUpArgs.class)) {
            // bundle.get returns whatever was stored under the key, so this one cast covers both
            // the Parcelable and the Serializable path.
            SignUpArgs signUpArgs = (SignUpArgs) bundle.get("args");
            if (signUpArgs != null) {
                return new SignUpFragmentArgs(signUpArgs);
            }
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(
                    Intrinsics.stringPlus(SignUpArgs.class.getName(), " must implement Parcelable or Serializable or must be an Enum.")
            );
        }
    }

    public SignUpFragmentArgs(SignUpArgs args) {
        this.args = args;
    }

    @Override
    public final int hashCode() {
        return this.args.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SignUpFragmentArgs)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.args, ((SignUpFragmentArgs) other).args)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        return "SignUpFragmentArgs(args=" + this.args + ")";
    }
}
