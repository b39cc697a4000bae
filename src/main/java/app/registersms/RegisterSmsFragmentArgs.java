/*
 * Holds the two navigation arguments of the SMS registration screen and rebuilds them from a
 * Bundle. fromBundle requires both keys and checks "args" before "barcodeArgs", so a bundle
 * missing both reports args. It casts whatever object is stored, which may be null. Equality,
 * hashing and text cover both fields, and null fields compare equal to null.
 */
package app.registersms;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;
import app.util.MiscHelpers;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.navigator.args.BarcodeArgs;
import com.torronor.majica.navigator.args.RegisterSmsArgs;

import java.io.Serializable;

public final class RegisterSmsFragmentArgs implements NavArgs {
    public final RegisterSmsArgs args;

    public final BarcodeArgs barcodeArgs;

    @Override
    public final int hashCode() {
        // Combines the two hashes as args * 31 + barcodeArgs, using 0 for a null field; hashes 2
        // and 5 give 67.
        int result = (args == null ? 0 : args.hashCode()) * 31;
        return result + (barcodeArgs == null ? 0 : barcodeArgs.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof RegisterSmsFragmentArgs)) return false;

        RegisterSmsArgs smsArgs = args;

        if (!Intrinsics.areEqual(smsArgs, ((RegisterSmsFragmentArgs) other).args)) return false;

        BarcodeArgs barcodeArgs1 = barcodeArgs;

        if (!Intrinsics.areEqual(barcodeArgs1, ((RegisterSmsFragmentArgs) other).barcodeArgs)) return false;

        return true;
    }

    @Override
    public final String toString() {
        return "RegisterSmsFragmentArgs(args=" + args + ", barcodeArgs=" + barcodeArgs + ")";
    }

    public RegisterSmsFragmentArgs(final RegisterSmsArgs args, final BarcodeArgs barcodeArgs) {
        this.args = args;
        this.barcodeArgs = barcodeArgs;
    }

    public static final RegisterSmsFragmentArgs fromBundle(Bundle bundle) {
        // The key check goes through a helper that also receives the bundle label and this class.
        // A missing key throws IllegalArgumentException below.
        if (MiscHelpers.containsKeyWithLoader(bundle, "bundle", RegisterSmsFragmentArgs.class, "args")) {
            // Each read is preceded by a type check: a type that is neither Parcelable nor
            // Serializable throws UnsupportedOperationException and is not read.
            if (Parcelable.class.isAssignableFrom(RegisterSmsArgs.class)
                    || Serializable.class.isAssignableFrom(RegisterSmsArgs.class)) {
                RegisterSmsArgs atr_args = (RegisterSmsArgs) bundle.get("args");

                // barcodeArgs has no default, so its key must be present even though its stored
                // value may be null.
                if (bundle.containsKey("barcodeArgs")) {
                    if (Parcelable.class.isAssignableFrom(BarcodeArgs.class)
                            || Serializable.class.isAssignableFrom(BarcodeArgs.class)) {
                        BarcodeArgs barcodeArgs = (BarcodeArgs) bundle.get("barcodeArgs");

                        return new RegisterSmsFragmentArgs(atr_args, barcodeArgs);
                    } else {
                        throw new UnsupportedOperationException(
                                BarcodeArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum."
                        );
                    }

                } else {
                    throw new IllegalArgumentException("Required argument \"barcodeArgs\" is missing and does not have an android:defaultValue");
                }

            } else {
                throw new UnsupportedOperationException(
                        RegisterSmsArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum."
                );
            }

        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
    }
}
