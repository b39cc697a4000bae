/*
 * Holds the optional SearchStoreArgs passed to the change-store screen and rebuilds it from a
 * Bundle. fromBundle reads the "args" key when MiscHelpers.hasArgument reports it and falls back
 * to null otherwise. equals, hashCode and toString all work from that one field.
 */
package app.storesearch;

import app.util.MiscHelpers;


import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.navigator.args.SearchStoreArgs;

import java.io.Serializable;

public final class ChangeStoreFragmentArgs implements androidx.navigation.NavArgs {
    public final SearchStoreArgs args;

    /**
     * The no-argument form yields args of null, the same value fromBundle produces when the key is
     * absent.
     */
    public ChangeStoreFragmentArgs() {
        this(null);
    }

    public static final ChangeStoreFragmentArgs fromBundle(Bundle bundle) {
        SearchStoreArgs args;
        if (MiscHelpers.hasArgument(bundle, "bundle", ChangeStoreFragmentArgs.class, "args")) {
            // A stored value that is not a SearchStoreArgs makes the cast below throw
            // ClassCastException. A key mapped to null gives null args.
            if (!Parcelable.class.isAssignableFrom(SearchStoreArgs.class) && !Serializable.class.isAssignableFrom(SearchStoreArgs.class)) {
                throw new UnsupportedOperationException(SearchStoreArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            args = (SearchStoreArgs) bundle.get("args");
        } else {
            args = null;
        }
        return new ChangeStoreFragmentArgs(args);
    }

    public ChangeStoreFragmentArgs(SearchStoreArgs searchStoreArgs) {
        args = searchStoreArgs;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangeStoreFragmentArgs)) {
            return false;
        }
        ChangeStoreFragmentArgs args2 = (ChangeStoreFragmentArgs) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(args, args2.args)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        SearchStoreArgs searchStoreArgs = args;
        // Null args hash to 0, which fits equals, where two null args compare equal through
        // Intrinsics.areEqual.
        return searchStoreArgs == null ? 0 : searchStoreArgs.hashCode();
    }

    public String toString() {
        StringBuilder r = new StringBuilder();
        r.append("ChangeStoreFragmentArgs(args=");
        r.append(args);
        r.append(')');
        return r.toString();
    }
}
