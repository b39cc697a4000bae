/*
 * Describes the navigation step from the charge screen to the account password screen. The fixed
 * action id names the step, and getArguments packs the PasswordArgs carried by the step into a
 * Bundle. Equality and hashing depend only on args, so two instances with equal args compare
 * equal.
 */
package app.charge.nav;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.navigator.args.PasswordArgs;

import java.io.Serializable;

public final class ActionChargeToAccountPasswordDirections implements NavDirections {
    public final PasswordArgs args;
    /**
     * Assigned at declaration, so it is the same for every instance and only args tells two
     * directions apart.
     */
    public final int actionId = R.id.action_chargeFragment_to_accountPasswordFragment;

    public ActionChargeToAccountPasswordDirections(final PasswordArgs args) {
        this.args = args;
    }

    @Override
    public Bundle getArguments() {
        final Bundle bundle = new Bundle();
        // The test is on the declared class, not on the value, so every call takes the same
        // branch; Parcelable is tried before Serializable.
        if (Parcelable.class.isAssignableFrom(PasswordArgs.class)) {
            bundle.putParcelable("args", this.args);
        } else if (Serializable.class.isAssignableFrom(PasswordArgs.class)) {
            // Casting through Object lets this compile whatever interfaces the declared type
            // shows.
            bundle.putSerializable("args", (Serializable) (Object) this.args);
        } else {
            throw new UnsupportedOperationException(PasswordArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        if (!(other instanceof ActionChargeToAccountPasswordDirections)) return false;
        ActionChargeToAccountPasswordDirections otherArgs = (ActionChargeToAccountPasswordDirections) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.args, otherArgs.args)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return args.hashCode();
    }

    @Override
    public String toString() {
        return "ActionChargeFragmentToAccountPasswordFragment(args=" + args + ')';
    }
}
