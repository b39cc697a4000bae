/*
 * Wraps the single navigation argument stored under the key "ars" and rebuilds it from a Bundle.
 * fromBundle requires that key to be present and to hold a non-null SelectAddressArgs. equals,
 * hashCode and toString all work on that one value.
 */
package app.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;
import app.util.MiscHelpers;

import com.torronor.majica.features.auth.navigator.args.SelectAddressArgs;

import java.io.Serializable;

public final class SelectAddressFragmentArgs implements NavArgs {

    public final SelectAddressArgs ars;

    public SelectAddressFragmentArgs(SelectAddressArgs selectAddressArgs) {
        this.ars = selectAddressArgs;
    }

    /**
     * Checks run in a fixed order: key presence, then the class check, then the null check. A
     * missing key therefore fails before a null value does, and both throw
     * IllegalArgumentException.
     */
    public static final SelectAddressFragmentArgs fromBundle(Bundle bundle) {
        SelectAddressArgs selectAddressArgs;
        if (!MiscHelpers.containsKeyWithLoader(bundle, "bundle", SelectAddressFragmentArgs.class, "ars")) {
            throw new IllegalArgumentException("Required argument \"ars\" is missing and does not have an android:defaultValue");
        }
        // The check is on the declared class, not on the stored object, so it gives the same
        // answer on every call. The else branch throws only if SelectAddressArgs is neither
        // Parcelable nor Serializable.
        if (Parcelable.class.isAssignableFrom(SelectAddressArgs.class) || Serializable.class.isAssignableFrom(SelectAddressArgs.class)) {
            selectAddressArgs = (SelectAddressArgs) bundle.get("ars");
            if (selectAddressArgs == null) {
                throw new IllegalArgumentException("Argument \"ars\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(SelectAddressArgs.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        return new SelectAddressFragmentArgs(selectAddressArgs);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectAddressFragmentArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.ars, ((SelectAddressFragmentArgs) obj).ars);
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException for an instance built through the public constructor with a
        // null ars, which fromBundle never produces.
        return this.ars.hashCode();
    }

    @Override
    public final String toString() {
        return "SelectAddressFragmentArgs(ars=" + this.ars + ")";
    }
}
