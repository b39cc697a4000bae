package cydelia;

import app.util.MiscHelpers;


import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.navigator.args.CydeLiaArgs;

import java.io.Serializable;

public final class CydeLiaFragmentArgs implements androidx.navigation.NavArgs {
    public final CydeLiaArgs args;

    /**
     * Reads the required "args" entry. A failed bundle check and a null value each throw
     * IllegalArgumentException, with different messages.
     */
    public static final cydelia.CydeLiaFragmentArgs fromBundle(Bundle bundle) {
        CydeLiaArgs args;
        if (MiscHelpers.hasArgument(bundle, "bundle", cydelia.CydeLiaFragmentArgs.class, "args")) {
            // Checked before the read so an unsupported args type fails with
            // UnsupportedOperationException, not a cast error.
            if (!Parcelable.class.isAssignableFrom(CydeLiaArgs.class) && !Serializable.class.isAssignableFrom(CydeLiaArgs.class)) {
                throw new UnsupportedOperationException(CydeLiaArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            // Throws ClassCastException if the entry holds some other type.
            args = (CydeLiaArgs)bundle.get("args");
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }

        return new cydelia.CydeLiaFragmentArgs(args);
    }

    /**
     * No null check here, unlike fromBundle; hashCode then throws on null args.
     */
    public CydeLiaFragmentArgs(CydeLiaArgs args) {
        this.args = args;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof cydelia.CydeLiaFragmentArgs)) {
            return false;
        } else {
            cydelia.CydeLiaFragmentArgs that = (cydelia.CydeLiaFragmentArgs)other;
            return !kotlin.jvm.internal.Intrinsics.areEqual(this.args, that.args) ? false : true;
        }
    }

    public int hashCode() {
        return this.args.hashCode();
    }

    public String toString() {
        return "CydeLiaFragmentArgs(args=" + this.args + ")";
    }
}
