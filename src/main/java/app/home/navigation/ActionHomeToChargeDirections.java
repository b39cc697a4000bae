/*
 * Describes one navigation action from the home screen to the charge screen, with an optional
 * MoneyChargeInformationArgs value. A NavController reads getActionId for the action resource and
 * getArguments for the bundle. equals and hashCode compare only the argument, because the action
 * id is the same for every instance.
 */
package app.home.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.navigator.args.MoneyChargeInformationArgs;

import java.io.Serializable;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class ActionHomeToChargeDirections implements NavDirections {
    public final int actionId;
    public final MoneyChargeInformationArgs args;

    /**
     * The no-argument form leaves args null, but getArguments still writes the "args" key, holding
     * null.
     */
    public ActionHomeToChargeDirections() {
        super();
        args = null;
        actionId = R.id.action_homeFragment_to_chargeFragment;
    }

    public ActionHomeToChargeDirections(MoneyChargeInformationArgs args) {
        super();
        this.args = (args);
        actionId = R.id.action_homeFragment_to_chargeFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        MoneyChargeInformationArgs currentArgs = args;
        // The bundle method is chosen from the declared argument type. Parcelable is tested first,
        // so a type that is both uses putParcelable, and a type that is neither leaves the bundle
        // empty.
        if (Parcelable.class.isAssignableFrom(MoneyChargeInformationArgs.class)) {
            bundle.putParcelable("args", currentArgs);
        } else if (Serializable.class.isAssignableFrom(MoneyChargeInformationArgs.class)) {
            bundle.putSerializable("args", (Serializable) (Object) currentArgs);
        }

        return bundle;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ActionHomeToChargeDirections)) {
            return false;
        } else {
            ActionHomeToChargeDirections that = (ActionHomeToChargeDirections)other;
            // Intrinsics.areEqual treats two null args as equal, so any two no-argument instances
            // compare equal.
            if ((!Intrinsics.areEqual(this.args, that.args))) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        MoneyChargeInformationArgs currentArgs = this.args;
        int result = 0;
        if (currentArgs != null) {
            // A null argument hashes to 0, which agrees with equals in the null case.
            result = currentArgs.hashCode();
        }
        return result;
    }

    @Override
    public final String toString() {
        return "ActionHomeFragmentToChargeFragment(args=" + this.args + ")";
    }
}
