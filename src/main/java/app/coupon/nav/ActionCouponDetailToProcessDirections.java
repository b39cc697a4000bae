/*
 * Describes the navigation step from the coupon detail screen to its process screen, carrying
 * optional CouponDetailArgs. The no-argument constructor passes null args, and getArguments stores
 * them under "args" for the destination. Equality and hashing use only args.
 */
package app.coupon.nav;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.navigator.args.CouponDetailArgs;

import java.io.Serializable;

public final class ActionCouponDetailToProcessDirections implements NavDirections {
    public final CouponDetailArgs args;
    public final int actionId;

    public ActionCouponDetailToProcessDirections() {
        this((CouponDetailArgs) null);
    }

    public ActionCouponDetailToProcessDirections(final CouponDetailArgs args) {
        this.args = args;
        // Set to one fixed id in the only constructor that assigns fields, so every instance
        // reports the same action.
        this.actionId = R.id.action_couponDetailFragment_to_couponDetailProcessFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // A null args value is still put into the bundle, so the destination finds the key present
        // with a null value.
        if (Parcelable.class.isAssignableFrom(CouponDetailArgs.class)) {
            bundle.putParcelable("args", this.args);
        } else if (Serializable.class.isAssignableFrom(CouponDetailArgs.class)) {
            bundle.putSerializable("args", (Serializable) (Object) this.args);
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ActionCouponDetailToProcessDirections)) return false;
        ActionCouponDetailToProcessDirections otherArgs = (ActionCouponDetailToProcessDirections) other;
        // Two instances with null args compare equal here, since Intrinsics.areEqual treats two
        // nulls as equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.args, otherArgs.args)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Null args hash to 0, keeping hashing consistent with equals for the default instance.
        return args == null ? 0 : args.hashCode();
    }

    @Override
    public String toString() {
        return "ActionCouponDetailFragmentToCouponDetailProcessFragment(args=" + args + ')';
    }
}
