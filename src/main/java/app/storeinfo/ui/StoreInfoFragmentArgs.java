/*
 * Navigation arguments holding one required, non-null StoreDetailArgs read from the bundle key
 * "args". Equality, hash and text form depend only on that value.
 */
package app.storeinfo.ui;

import android.os.Bundle;
import android.os.Parcelable;

import app.util.MiscHelpers;

import com.torronor.majica.features.storesearch.navigator.args.StoreDetailArgs;

import java.io.Serializable;

public final class StoreInfoFragmentArgs implements androidx.navigation.NavArgs {

    public final StoreDetailArgs args;

    public StoreInfoFragmentArgs(StoreDetailArgs args) {
        this.args = args;
    }

    public static final StoreInfoFragmentArgs fromBundle(Bundle bundle) {
        // A bundle without the key is rejected before any value is read.
        if (!MiscHelpers.containsKeyWithLoader(bundle, "bundle", StoreInfoFragmentArgs.class, "args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        // Rejects a StoreDetailArgs type that is neither Parcelable nor Serializable, with
        // UnsupportedOperationException, before the value is read.
        if (!Parcelable.class.isAssignableFrom(StoreDetailArgs.class) && !Serializable.class.isAssignableFrom(StoreDetailArgs.class)) {
            throw new UnsupportedOperationException(StoreDetailArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        StoreDetailArgs storeDetailArgs = (StoreDetailArgs) bundle.get("args");
        // A key that is present but holds null is reported apart from a missing key.
        if (storeDetailArgs == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        return new StoreInfoFragmentArgs(storeDetailArgs);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoreInfoFragmentArgs))
            return false;

        StoreInfoFragmentArgs storeInfoFragmentArgs = (StoreInfoFragmentArgs) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(args, storeInfoFragmentArgs.args))
            return false;

        return true;
    }

    public int hashCode() {
        // fromBundle never yields a null args, but an instance built directly with null throws
        // NullPointerException here.
        return args.hashCode();
    }

    public String toString() {
        return "StoreInfoFragmentArgs(args=" + args + ")";
    }
}
