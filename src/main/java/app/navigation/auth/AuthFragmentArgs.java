/*
 * Reads the "args" argument for the auth screen out of a navigation Bundle and holds it as a
 * non-null AuthArgs. fromBundle runs its checks in order: key present, type storable, value
 * non-null. Each check throws its own exception, so a bad bundle fails before any object is built.
 */
package app.navigation.auth;


import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavArgs;
import android.os.Bundle;
import android.os.Parcelable;

import app.util.MiscHelpers;

import com.torronor.majica.navigator.args.AuthArgs;

import java.io.Serializable;

public final class AuthFragmentArgs implements NavArgs {
    public final AuthArgs args;

    public AuthFragmentArgs(AuthArgs args) {
        this.args = args;
    }

    public static final AuthFragmentArgs fromBundle(Bundle bundle) {
        // Fails first when the key is absent, because this argument has no default to fall back
        // on.
        if (!MiscHelpers.containsKeyWithLoader(bundle, "bundle", AuthFragmentArgs.class, "args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        // This depends on the declared class, not on bundle content, so it gives the same result
        // for every bundle.
        if (!Parcelable.class.isAssignableFrom(AuthArgs.class) && !Serializable.class.isAssignableFrom(AuthArgs.class)) {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(AuthArgs.class.getName(),
                    " must implement Parcelable or Serializable or must be an Enum."));
        }
        // Cast from the untyped get, so a value of another type under "args" throws
        // ClassCastException here.
        AuthArgs authArgs = (AuthArgs) bundle.get("args");
        // The key can be present but map to null; that case is rejected separately from a missing
        // key.
        if (authArgs == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        return new AuthFragmentArgs(authArgs);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof AuthFragmentArgs) && kotlin.jvm.internal.Intrinsics.areEqual(this.args, ((AuthFragmentArgs) other).args);
    }

    @Override
    public final int hashCode() {
        // Safe from null because fromBundle never builds an instance with null args, though the
        // public constructor can.
        return this.args.hashCode();
    }

    @Override
    public final String toString() {
        return "AuthFragmentArgs(args=" + this.args + ")";
    }
}
