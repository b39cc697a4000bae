/*
 * Holds the single required ErrorBiometricArgs for a navigation destination and rebuilds it from a
 * Bundle. fromBundle checks three things in order, throwing a distinct exception for each failure.
 * The key args must be present, ErrorBiometricArgs must be Parcelable or Serializable, and the
 * stored value must be non-null.
 */
package app.biometric;

import kotlin.jvm.internal.Intrinsics;

import app.util.MiscHelpers;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;


import com.torronor.majica.navigator.args.ErrorBiometricArgs;


import java.io.Serializable;


public final class ErrorBiometricFragmentArgs implements NavArgs {

    public final ErrorBiometricArgs args;

    public ErrorBiometricFragmentArgs(ErrorBiometricArgs args) {
        this.args = args;
    }

    @Override
    public final String toString() {
        return "ErrorBiometricFragmentArgs(args=" + this.args + ")";
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on args directly; fromBundle only builds instances with non-null args.
        return this.args.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ErrorBiometricFragmentArgs) {
                ErrorBiometricFragmentArgs other = (ErrorBiometricFragmentArgs)o;
                if (Intrinsics.areEqual(this.args, other.args)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public static final ErrorBiometricFragmentArgs fromBundle(Bundle bundle) {
        // A false result from the helper is reported as a missing required args key.
        if (!MiscHelpers.hasArgument(bundle, "bundle", ErrorBiometricFragmentArgs.class, "args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        } else {
            // The test is on the declared type, so it gives the same result on every call.
            if (!Parcelable.class.isAssignableFrom(ErrorBiometricArgs.class) && !Serializable.class.isAssignableFrom(ErrorBiometricArgs.class)) {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(ErrorBiometricArgs.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            } else {
                // bundle.get returns Object, so a stored value of another type fails this cast
                // with ClassCastException.
                ErrorBiometricArgs args = (ErrorBiometricArgs)bundle.get("args");
                if (args == null) {
                    throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
                } else {
                    return new ErrorBiometricFragmentArgs(args);
                }
            }
        }
    }
}
