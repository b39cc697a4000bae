/*
 * Recovers the OTP verification screen's required "args" value from its arguments Bundle and wraps
 * it. The key must be present and its value non-null, or an IllegalArgumentException is thrown.
 */
package app.verifyotp;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.features.auth.navigator.args.VerifyOtpArgs;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavArgs;
import app.util.MiscHelpers;

public final class VerifyOtpFragmentArgs implements NavArgs {
    public final VerifyOtpArgs args;

    public VerifyOtpFragmentArgs(VerifyOtpArgs verifyOtpArgs) {
        this.args = verifyOtpArgs;
    }

    public static final VerifyOtpFragmentArgs fromBundle(Bundle bundle) {
        // A false result is treated as the required key being absent.
        if (!MiscHelpers.containsKeyWithLoader(bundle, "bundle", VerifyOtpFragmentArgs.class, "args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        // A runtime class check; a type that is neither Parcelable nor Serializable ends in
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(VerifyOtpArgs.class) || Serializable.class.isAssignableFrom(VerifyOtpArgs.class)) {
            VerifyOtpArgs verifyOtpArgs = (VerifyOtpArgs) bundle.get("args");
            if (verifyOtpArgs != null) {
                return new VerifyOtpFragmentArgs(verifyOtpArgs);
            }
            // The key may exist with a null value; that case is rejected here.
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        throw new UnsupportedOperationException(VerifyOtpArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof VerifyOtpFragmentArgs) && Intrinsics.areEqual(this.args, ((VerifyOtpFragmentArgs) obj).args);
        }
        return true;
    }

    public int hashCode() {
        return this.args.hashCode();
    }

    public String toString() {
        return "VerifyOtpFragmentArgs(args=" + this.args + ")";
    }
}
