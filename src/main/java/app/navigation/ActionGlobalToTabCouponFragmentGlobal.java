/*
 * Navigation action to the coupon tab destination, with one CouponListArgs value under the Bundle
 * key "args". The field is set to null where it is declared, and the class has only the implicit
 * no-argument constructor. So every instance sends a null "args" entry, hashes to 0 and equals
 * every other instance.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.navigator.args.CouponListArgs;

import java.io.Serializable;

import androidx.navigation.NavDirections;
import kotlin.jvm.internal.Intrinsics;

public final class ActionGlobalToTabCouponFragmentGlobal implements NavDirections {
    public final CouponListArgs args = null;

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        // The type check runs on the class, so the null value still takes the Parcelable branch
        // when the class is Parcelable. A class of neither kind raises
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(CouponListArgs.class)) {
            result.putParcelable("args", this.args);
        } else {
            if (!Serializable.class.isAssignableFrom(CouponListArgs.class)) {
                throw new UnsupportedOperationException(CouponListArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            result.putSerializable("args", (Serializable) (Object) this.args);
        }

        return result;
    }

    @Override
    public final int hashCode() {
        CouponListArgs args = this.args;
        return args == null ? 0 : args.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ActionGlobalToTabCouponFragmentGlobal)) {
            return false;
        } else {
            ActionGlobalToTabCouponFragmentGlobal that = (ActionGlobalToTabCouponFragmentGlobal) other;
            if (!Intrinsics.areEqual(args, that.args)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final String toString() {
        return "ActionGlobalToTabCouponFragmentGlobal(args=" + this.args + ")";
    }

    @Override
    public final int getActionId() {
        // No action id field is kept; the resource constant is returned directly.
        return R.id.action_global_to_tabCouponFragmentGlobal;
    }
}
