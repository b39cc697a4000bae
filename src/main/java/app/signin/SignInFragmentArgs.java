/*
 * Holds the single required SignInArgs navigation argument and rebuilds it from a Bundle through
 * fromBundle. fromBundle fails fast rather than returning a partial object: a missing key, a null
 * value, or an argument class that is neither Parcelable nor Serializable each raise an exception.
 */
package app.signin;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavArgs;
import android.os.Bundle;
import android.os.Parcelable;

import app.util.MiscHelpers;

import com.torronor.majica.features.auth.navigator.args.SignInArgs;

import java.io.Serializable;

public final class SignInFragmentArgs implements NavArgs {

    public final SignInArgs args;

    public static final SignInFragmentArgs fromBundle(Bundle bundle) {
        if (MiscHelpers.containsKeyWithLoader(bundle, "bundle", SignInFragmentArgs.class, "args")) {
            SignInArgs args;
            // This tests the declared class, not the stored value, so the outcome is the same on
            // every call; the cast that follows throws ClassCastException if the bundle holds some
            // other type under "args".
            if (Parcelable.class.isAssignableFrom(SignInArgs.class) || Serializable.class.isAssignableFrom(SignInArgs.class)) {
                args = (SignInArgs) bundle.get("args");
            } else {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(SignInArgs.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            if (args == null) {
                throw new IllegalArgumentException(
                        "Argument \"args\" is marked as non-null but was passed a null value.");
            }
            return new SignInFragmentArgs(args);
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
    }

    public SignInFragmentArgs(SignInArgs args) {
        this.args = args;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SignInFragmentArgs)) {
            return false;
        }

        SignInFragmentArgs that = (SignInFragmentArgs) other;

        if (!kotlin.jvm.internal.Intrinsics.areEqual(args, that.args)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The hash uses only the isTopLevel flag of args, so it is 0 or 1, while equals delegates
        // to the args objects' own equals.
        int result = args.isTopLevel() ? 1 : 0;
        return result;
    }

    @Override
    public String toString() {
        return "SignInFragmentArgs(" +
                "args=" + args +
                ")";
    }
}
