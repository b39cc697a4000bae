/*
 * Holds the optional MoneyChargeInformationArgs handed to the charge container screen and rebuilds
 * them from a navigation Bundle. fromBundle reads the value stored under "args", or uses null when
 * the key is absent. The no-argument constructor gives the same empty state. Equality and hashing
 * follow the wrapped args.
 */
package app.charge.nav;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import app.util.MiscHelpers;

import com.torronor.majica.navigator.args.MoneyChargeInformationArgs;

import java.io.Serializable;

public final class ChargeContainerFragmentArgs implements NavArgs {
    public final MoneyChargeInformationArgs args;

    public ChargeContainerFragmentArgs() {
        this(null);
    }

    public ChargeContainerFragmentArgs(MoneyChargeInformationArgs args) {
        this.args = args;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChargeContainerFragmentArgs)) return false;
        ChargeContainerFragmentArgs otherArgs = (ChargeContainerFragmentArgs) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.args, otherArgs.args)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Null args hash to 0, matching equals, under which two holders with null args are equal.
        return args == null ? 0 : args.hashCode();
    }

    @Override
    public String toString() {
        return "ChargeContainerFragmentArgs(args=" + args + ')';
    }

    public static final ChargeContainerFragmentArgs fromBundle(final Bundle bundle) {
        MoneyChargeInformationArgs args;
        // A missing key yields null args rather than an error, so a screen opened without
        // arguments still gets an instance.
        if (MiscHelpers.containsKeyWithLoader(bundle, "bundle", ChargeContainerFragmentArgs.class, "args")) {
            // Decided by the declared type alone, so for this class either every present value is
            // read or every such call throws.
            if (Parcelable.class.isAssignableFrom(MoneyChargeInformationArgs.class) || Serializable.class.isAssignableFrom(MoneyChargeInformationArgs.class)) {
                // The cast throws ClassCastException if a value of another type was stored under
                // "args".
                args = (MoneyChargeInformationArgs) bundle.get("args");
            } else {
                throw new UnsupportedOperationException(MoneyChargeInformationArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            args = null;
        }
        return new ChargeContainerFragmentArgs(args);
    }
}
