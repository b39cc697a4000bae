/*
 * Typed navigation arguments for the global message detail screen, wrapping one
 * GlobalMessageDetailArgs value. fromBundle checks that the key is present, that the type can be
 * stored in a Bundle and that the stored value is not null, then builds the wrapper. Equality,
 * hashing and toString all delegate to that one value.
 */
package app.message.detail;

import app.util.MiscHelpers;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.navigator.args.GlobalMessageDetailArgs;

import java.io.Serializable;

public final class GlobalMessageDetailFragmentArgs implements androidx.navigation.NavArgs {
    public final GlobalMessageDetailArgs args;

    public static final GlobalMessageDetailFragmentArgs fromBundle(Bundle bundle) {
        // A missing key fails fast with IllegalArgumentException, because there is no default
        // value to fall back on.
        if (!MiscHelpers.hasArgument(bundle, "bundle", GlobalMessageDetailFragmentArgs.class, "args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        } else {
            // This depends only on the class, not on the bundle, so it passes or fails the same
            // way on every call.
            if (!Parcelable.class.isAssignableFrom(GlobalMessageDetailArgs.class) && !Serializable.class.isAssignableFrom(GlobalMessageDetailArgs.class)) {
                throw new UnsupportedOperationException(GlobalMessageDetailArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                // The value is cast without an instanceof check, so a different type stored under
                // "args" throws ClassCastException here.
                GlobalMessageDetailArgs args = (GlobalMessageDetailArgs) bundle.get("args");
                if (args == null) {
                    throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
                }

                return new GlobalMessageDetailFragmentArgs(args);
            }
        }
    }

    public GlobalMessageDetailFragmentArgs(GlobalMessageDetailArgs args) {
        this.args = args;
    }

    @Override
    public final int hashCode() {
        return this.args.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GlobalMessageDetailFragmentArgs)) {
            return false;
        } else {
            GlobalMessageDetailFragmentArgs otherArgs = (GlobalMessageDetailFragmentArgs) other;
            // areEqual is null-safe, though instances built by fromBundle always hold a non-null
            // value.
            return kotlin.jvm.internal.Intrinsics.areEqual(this.args, otherArgs.args);
        }
    }

    @Override
    public final String toString() {
        return "GlobalMessageDetailFragmentArgs(args=" + this.args + ")";
    }
}
