/*
 * Typed holder for the reset-password screen's navigation arguments. fromBundle takes a required
 * ResetPasswordArgs out of a Bundle and wraps it, and equality and hashing delegate to that one
 * value.
 */
package app.resetpassword2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;
import com.torronor.majica.navigator.args.ResetPasswordArgs;

import java.io.Serializable;

public final class ResetPasswordFragmentArgs implements NavArgs {
    public final ResetPasswordArgs args;

    public static final ResetPasswordFragmentArgs fromBundle(Bundle bundle) {
        ResetPasswordArgs args;
        // Set first so that a Parcelable or Serializable value stored under "args" can be rebuilt
        // with this app's classes when the Bundle is unparceled.
        bundle.setClassLoader(ResetPasswordFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        } else {
            Class argsClass = ResetPasswordArgs.class;
            // The check runs on the declared class rather than on the stored value, so its outcome
            // is the same on every call.
            if (!Parcelable.class.isAssignableFrom(argsClass) && !Serializable.class.isAssignableFrom(argsClass)) {
                throw new UnsupportedOperationException(argsClass.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                args = (ResetPasswordArgs) bundle.get("args");
                // A key that is present but holds null is rejected separately from a missing key,
                // so fromBundle never returns a holder with null args.
                if (args == null) {
                    throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
                }
                return new ResetPasswordFragmentArgs(args);
            }
        }
    }

    public ResetPasswordFragmentArgs(ResetPasswordArgs args) {
        this.args = args;
    }

    @Override
    public final boolean equals(Object o1) {
        if (this == o1) {
            return true;
        }
        if (!(o1 instanceof ResetPasswordFragmentArgs)) {
            return false;
        }
        ResetPasswordFragmentArgs o = (ResetPasswordFragmentArgs) o1;
        if (!Intrinsics.areEqual(args, o.args)) {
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
        return "ResetPasswordFragmentArgs(args=" + args + ")";
    }
}
