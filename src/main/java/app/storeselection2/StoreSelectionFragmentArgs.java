/*
 * Navigation arguments for the store selection screen, holding one StoreSelectionArgs read from
 * the bundle key ars. fromBundle rejects a missing or null value, so instances built that way hold
 * non-null args.
 */
package app.storeselection2;

import androidx.navigation.NavArgs;
import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.features.auth.navigator.args.StoreSelectionArgs;

import java.io.Serializable;
import java.util.Objects;

public final class StoreSelectionFragmentArgs implements NavArgs {
    public final StoreSelectionArgs args;

    public StoreSelectionFragmentArgs(StoreSelectionArgs args) {
        this.args = args;
    }

    public static final StoreSelectionFragmentArgs fromBundle(Bundle bundle) {
        // Sets the class loader first so the stored Parcelable or Serializable value can be
        // rebuilt with the app's classes when it is read.
        bundle.setClassLoader(StoreSelectionFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("ars")) {
            throw new IllegalArgumentException("Required argument \"ars\" is missing and does not have an android:defaultValue");
        } else {
            StoreSelectionArgs args;
            // Both checks test a fixed class, so the same branch is taken on every call; the else
            // throws only if StoreSelectionArgs is neither Parcelable nor Serializable.
            if (Parcelable.class.isAssignableFrom(StoreSelectionArgs.class) || Serializable.class.isAssignableFrom(StoreSelectionArgs.class)) {
                args = (StoreSelectionArgs)bundle.get("ars");
                if (args == null) {
                    throw new IllegalArgumentException("Argument \"ars\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(StoreSelectionArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            return new StoreSelectionFragmentArgs(args);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof StoreSelectionFragmentArgs)) {
                return false;
            }

            StoreSelectionFragmentArgs other = (StoreSelectionFragmentArgs)o;
            if (!Objects.equals(this.args, other.args)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Requires non-null args, which fromBundle ensures but the constructor does not check.
        return this.args.hashCode();
    }

    @Override
    public final String toString() {
        return "StoreSelectionFragmentArgs(ars=" + this.args + ')';
    }
}
