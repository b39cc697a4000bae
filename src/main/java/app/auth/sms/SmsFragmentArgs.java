/*
 * Holds the SmsArgs the SMS screen is opened with and rebuilds it from the fragment's argument
 * bundle. fromBundle accepts the bundle only when the "args" entry is present and non-null.
 * Otherwise it throws an exception that names the missing or null argument.
 */
package app.auth.sms;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.features.auth.navigator.args.SmsArgs;

import java.io.Serializable;

import app.util.MiscHelpers;

public final class SmsFragmentArgs implements NavArgs {
    public final SmsArgs args;

    public SmsFragmentArgs(SmsArgs args) {
        this.args = args;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SmsFragmentArgs)) {
            return false;
        }
        SmsFragmentArgs other = (SmsFragmentArgs) o;
        if (!Intrinsics.areEqual(this.args, other.args)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.args.hashCode();
    }

    @Override
    public final String toString() {
        return "SmsFragmentArgs(args=" + this.args + ')';
    }

    public static final SmsFragmentArgs fromBundle(Bundle bundle) {
        // Reading continues only when the helper reports the "args" key. Otherwise an
        // IllegalArgumentException states that the argument is required and has no default value.
        if (MiscHelpers.containsKeyWithLoader(bundle, "bundle", SmsFragmentArgs.class, "args")) {
            // The check is on the declared type, so if SmsArgs is neither Parcelable nor
            // Serializable it fails the same way for every bundle.
            if (!Parcelable.class.isAssignableFrom(SmsArgs.class) && !Serializable.class.isAssignableFrom(SmsArgs.class)) {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(SmsArgs.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }

            // If the key is present but holds null, the code reaches the null branch below, not
            // the missing-key branch.
            SmsArgs smsArgs = (SmsArgs)bundle.get("args");
            if (smsArgs == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            } else {
                return new SmsFragmentArgs(smsArgs);
            }
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
    }

}
