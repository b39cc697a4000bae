/*
 * Holds the navigation argument of the coupon detail process screen, read from a Bundle under the
 * key "args". Its one CouponDetailArgs may be null, either from the no-arg constructor or when the
 * key is absent. Equality, hash and text follow that field alone.
 */
package coupon.detail;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.navigator.args.CouponDetailArgs;

import java.io.Serializable;
import java.util.Objects;

public final class CouponDetailProcessFragmentArgs implements androidx.navigation.NavArgs {
    public final CouponDetailArgs args;

    public CouponDetailProcessFragmentArgs() {
        args = null;
    }

    public static final CouponDetailProcessFragmentArgs fromBundle(Bundle bundle) {
        CouponDetailArgs args;
        // Sets this class's loader on the bundle so a parcelled CouponDetailArgs can be rebuilt
        // when read.
        bundle.setClassLoader(CouponDetailProcessFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("args")) {
            // Throws UnsupportedOperationException unless CouponDetailArgs is Parcelable or
            // Serializable, the kinds Bundle.get can return for it.
            if (!Parcelable.class.isAssignableFrom(CouponDetailArgs.class)
                    && !Serializable.class.isAssignableFrom(CouponDetailArgs.class)) {
                throw new UnsupportedOperationException(CouponDetailArgs.class.getName()
                        + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key present with a null value also gives null args.
            args = (CouponDetailArgs) bundle.get("args");
        } else {
            args = null;
        }
        return new CouponDetailProcessFragmentArgs(args);
    }

    public CouponDetailProcessFragmentArgs(CouponDetailArgs args) {
        this.args = args;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CouponDetailProcessFragmentArgs)) {
            return false;
        }
        CouponDetailProcessFragmentArgs that = (CouponDetailProcessFragmentArgs) other;
        return Objects.equals(args, that.args);
    }

    @Override
    public final int hashCode() {
        CouponDetailArgs args = this.args;
        return args == null ? 0 : args.hashCode();
    }

    @Override
    public final String toString() {
        return "CouponDetailProcessFragmentArgs(args=" + args + ")";
    }
}
