/*
 * Reads and holds the RegistrationMethodSelectionArgs handed to the method selection screen under
 * the bundle key "args". fromBundle first checks the argument is present, then reads it by
 * whichever interface the args type implements, and rejects a null value. equals, hashCode and
 * toString all depend only on the wrapped args.
 */
package registration.methodselection;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import app.util.MiscHelpers;
import com.torronor.majica.features.auth.navigator.args.RegistrationMethodSelectionArgs;

import java.io.Serializable;

public final class RegistrationMethodSelectionFragmentArgs implements NavArgs {
    public final RegistrationMethodSelectionArgs args;

    public static final RegistrationMethodSelectionFragmentArgs fromBundle(Bundle bundle) {
        // When this check fails, control falls to the final throw, which reports the argument as
        // missing.
        if (MiscHelpers.hasArgument(bundle, "bundle", RegistrationMethodSelectionFragmentArgs.class, "args")) {
            RegistrationMethodSelectionArgs registrationMethodSelectionArgs;
            // Both read branches call bundle.get the same way; the type test only decides whether
            // to throw when the class is neither Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(RegistrationMethodSelectionArgs.class)) {
                if (Serializable.class.isAssignableFrom(RegistrationMethodSelectionArgs.class)) {
                    registrationMethodSelectionArgs = (RegistrationMethodSelectionArgs) bundle.get("args");
                } else {
                    throw new UnsupportedOperationException(RegistrationMethodSelectionArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                registrationMethodSelectionArgs = (RegistrationMethodSelectionArgs) bundle.get("args");

            }
            // A key that is present but holds null gets its own error, separate from a missing
            // key.
            if (registrationMethodSelectionArgs != null) {
                return new RegistrationMethodSelectionFragmentArgs(registrationMethodSelectionArgs);
            }
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }

    public RegistrationMethodSelectionFragmentArgs(RegistrationMethodSelectionArgs args) {
        this.args = args;
    }

    @Override
    public final int hashCode() {
        // Delegates to the wrapped args, so two wrappers around equal args hash alike, matching
        // equals.
        return this.args.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegistrationMethodSelectionFragmentArgs)) {
            return false;
        }
        RegistrationMethodSelectionFragmentArgs registrationMethodSelectionFragmentArgs = (RegistrationMethodSelectionFragmentArgs) obj;
        return Intrinsics.areEqual(this.args, registrationMethodSelectionFragmentArgs.args);
    }

    @Override
    public final String toString() {
        return "RegistrationMethodSelectionFragmentArgs(args=" + this.args + ")";
    }
}
