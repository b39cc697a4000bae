/*
 * Wraps the single UpdatePhoneEmailArgs argument and rebuilds it from a Bundle, failing fast when
 * it is absent or null. Equality and hashing follow that one argument.
 */
package app.security.phone;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import app.util.MiscHelpers;

import com.torronor.majica.navigator.args.UpdatePhoneEmailArgs;

import java.io.Serializable;

public final class ChangePhoneNumberFragmentArgs implements androidx.navigation.NavArgs {

    public final UpdatePhoneEmailArgs args;

    public ChangePhoneNumberFragmentArgs(UpdatePhoneEmailArgs args) {
        this.args = args;
    }

    public static final ChangePhoneNumberFragmentArgs fromBundle(Bundle bundle) {
        UpdatePhoneEmailArgs args;
        if (MiscHelpers.containsKeyWithLoader(bundle, "bundle", ChangePhoneNumberFragmentArgs.class, "args")) {
            // The type check runs on the class rather than on the stored value, so its outcome is
            // the same for every call. When it passes, the value is read with bundle.get and cast,
            // which throws ClassCastException if the key holds another type.
            if (!Parcelable.class.isAssignableFrom(UpdatePhoneEmailArgs.class) && !Serializable.class.isAssignableFrom(UpdatePhoneEmailArgs.class)) {
                throw new UnsupportedOperationException(UpdatePhoneEmailArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                args = (UpdatePhoneEmailArgs)bundle.get("args");
            }

            // A key that is present but holds null reaches this branch, whereas an absent key is
            // reported as missing below.
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            } else {
                return new ChangePhoneNumberFragmentArgs(args);
            }
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
    }

    public boolean equals( Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ChangePhoneNumberFragmentArgs)) {
            return false;
        } else {
            ChangePhoneNumberFragmentArgs that = (ChangePhoneNumberFragmentArgs)other;
            return Intrinsics.areEqual(this.args, that.args);
        }
    }

    public int hashCode() {
        return this.args.hashCode();
    }

    public String toString() {
        return "ChangePhoneNumberFragmentArgs(args=" + this.args + ")";
    }
}
