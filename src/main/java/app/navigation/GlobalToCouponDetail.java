/*
 * Global navigation action to the coupon detail screen, carrying an optional CouponDetailArgs
 * under the key "args". The no-argument constructor leaves args null. A type that fits neither
 * Bundle form is skipped rather than rejected. Equality and hashing rest on the arguments, with
 * null treated as equal to null and hashed as 0.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.navigator.args.CouponDetailArgs;

import java.io.Serializable;

public final class GlobalToCouponDetail implements androidx.navigation.NavDirections {
    public final CouponDetailArgs args;
    public final int actionId;

    /**
     * Leaves args null. When the type is Parcelable or Serializable, getArguments then writes a
     * null entry under "args".
     */
    public GlobalToCouponDetail() {
        args = null;
        actionId = R.id.global_to_couponDetailFragment;
    }

    public GlobalToCouponDetail(CouponDetailArgs args) {
        this.args = args;
        actionId = R.id.global_to_couponDetailFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Parcelable takes priority over Serializable when a type implements both.
        if (Parcelable.class.isAssignableFrom(CouponDetailArgs.class)) {
            bundle.putParcelable("args", args);
        } else if (Serializable.class.isAssignableFrom(CouponDetailArgs.class)) {
            bundle.putSerializable("args", (Serializable) (Object) args);
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return actionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GlobalToCouponDetail)) {
            return false;
        }
        GlobalToCouponDetail that = (GlobalToCouponDetail) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(args, that.args)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        CouponDetailArgs args = this.args;
        // A null args hashes to 0, consistent with equals treating two null args as equal.
        return args == null ? 0 : args.hashCode();
    }

    @Override
    public final String toString() {
        return "GlobalToCouponDetailFragment(args=" + args + ")";
    }
}
