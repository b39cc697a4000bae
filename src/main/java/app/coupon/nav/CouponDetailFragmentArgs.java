/*
 * Holds the optional CouponDetailArgs given to the coupon detail screen and rebuilds them from a
 * navigation Bundle. fromBundle reads the value stored under "args" or uses null when the key is
 * missing. The no-argument constructor produces that same empty state.
 */
package app.coupon.nav;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import app.util.MiscHelpers;

import com.torronor.majica.navigator.args.CouponDetailArgs;

import java.io.Serializable;

public final class CouponDetailFragmentArgs implements NavArgs {
    public final CouponDetailArgs args;

    public CouponDetailFragmentArgs() {
        this(null);
    }

    public CouponDetailFragmentArgs(CouponDetailArgs args) {
        this.args = args;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CouponDetailFragmentArgs)) return false;
        CouponDetailFragmentArgs otherArgs = (CouponDetailFragmentArgs) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.args, otherArgs.args)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Null args hash to 0, agreeing with equals, where two holders with null args are equal.
        return args == null ? 0 : args.hashCode();
    }

    @Override
    public String toString() {
        return "CouponDetailFragmentArgs(args=" + args + ')';
    }

    public static final CouponDetailFragmentArgs fromBundle(final Bundle bundle) {
        CouponDetailArgs args;
        // Without the key the result holds null args instead of failing, so the screen still gets
        // an instance.
        if (MiscHelpers.containsKeyWithLoader(bundle, "bundle", CouponDetailFragmentArgs.class, "args")) {
            // Depends only on the declared type, so each call with the key present either reads or
            // throws the same way.
            if (Parcelable.class.isAssignableFrom(CouponDetailArgs.class) || Serializable.class.isAssignableFrom(CouponDetailArgs.class)) {
                // The cast throws ClassCastException if another type was stored under "args".
                args = (CouponDetailArgs) bundle.get("args");
            } else {
                throw new UnsupportedOperationException(CouponDetailArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            args = null;
        }
        return new CouponDetailFragmentArgs(args);
    }
}
