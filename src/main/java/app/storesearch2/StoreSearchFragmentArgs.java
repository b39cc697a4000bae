/*
 * Holds the navigation arguments of the store search screen, a single StoreSearchArgs, and
 * rebuilds them from a Bundle in fromBundle. Equality compares args through Intrinsics.areEqual.
 */
package app.storesearch2;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.features.storesearch.navigator.args.StoreSearchArgs;

import java.io.Serializable;

import app.util.MiscHelpers;

public final class StoreSearchFragmentArgs implements androidx.navigation.NavArgs {
    public final StoreSearchArgs args;

    public StoreSearchFragmentArgs(StoreSearchArgs storeSearchArgs) {
        this.args = storeSearchArgs;
    }

    public static final StoreSearchFragmentArgs fromBundle(Bundle bundle) {
        // Failures are checked in order. When containsKeyWithLoader reports no "args" key, an
        // IllegalArgumentException is thrown. A StoreSearchArgs class that is neither Parcelable
        // nor Serializable throws UnsupportedOperationException. A key present with a null value
        // throws IllegalArgumentException. Only a non-null value, read with bundle.get and cast,
        // yields an instance.
        if (MiscHelpers.containsKeyWithLoader(bundle, "bundle", StoreSearchFragmentArgs.class, "args")) {
            if (Parcelable.class.isAssignableFrom(StoreSearchArgs.class) || Serializable.class.isAssignableFrom(StoreSearchArgs.class)) {
                StoreSearchArgs storeSearchArgs = (StoreSearchArgs) bundle.get("args");
                if (storeSearchArgs != null) {
                    return new StoreSearchFragmentArgs(storeSearchArgs);
                }
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(StoreSearchArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof would also accept subclasses, but the class is final, so only another
        // StoreSearchFragmentArgs passes.
        if (!(obj instanceof StoreSearchFragmentArgs)) {
            return false;
        }
        StoreSearchFragmentArgs storeSearchFragmentArgs = (StoreSearchFragmentArgs) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.args, storeSearchFragmentArgs.args);
    }

    @Override
    public final int hashCode() {
        // The hash depends only on args.isTopLevel: 1 when true, 0 when false. All instances therefore
        // share just two hash values.
        int flag = this.args.isTopLevel() ? 1 : 0;
        return flag != 0 ? 1 : flag;
    }

    @Override
    public final String toString() {
        return "StoreSearchFragmentArgs(args=" + this.args + ")";
    }
}
