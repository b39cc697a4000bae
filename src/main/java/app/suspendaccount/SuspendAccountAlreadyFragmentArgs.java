/*
 * Holds one required boolean navigation argument under the key "args". fromBundle reads it from a
 * Bundle, and instances are compared by value.
 */
package app.suspendaccount;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import app.util.MiscHelpers;

public final class SuspendAccountAlreadyFragmentArgs implements NavArgs {
    public final boolean args;

    public SuspendAccountAlreadyFragmentArgs(boolean args) {
        this.args = args;
    }

    public static final SuspendAccountAlreadyFragmentArgs fromBundle(Bundle bundle) {
        boolean args;
        // If the bundle fails this check, IllegalArgumentException is thrown rather than a default
        // being used, because the argument declares none.
        if (MiscHelpers.containsKeyWithLoader(bundle, "bundle", SuspendAccountAlreadyFragmentArgs.class, "args")) {
            args = bundle.getBoolean("args");
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        return new SuspendAccountAlreadyFragmentArgs(args);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SuspendAccountAlreadyFragmentArgs that = (SuspendAccountAlreadyFragmentArgs) object;
        return args == that.args;
    }

    @Override
    public final int hashCode() {
        // Maps true to 1 and false to 0, which matches equals comparing only this flag.
        return args ? 1 : 0;
    }

    @Override
    public final String toString() {
        return MiscHelpers.concatStringBoolean(
                "SuspendAccountAlreadyFragmentArgs(args=",
                args,
                ")");
    }
}
