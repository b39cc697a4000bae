/*
 * Describes one navigation action: getActionId gives the integrate-container action's resource id,
 * and getArguments packs two optional values into a Bundle for the destination. menuArgs goes
 * under key "args" and integrateArgs under "args2", and toString uses the same labels. equals and
 * hashCode both compare the two values, so instances with equal arguments behave alike as map keys
 * and in comparisons.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.navigator.args.IntegrateArgs;
import com.torronor.majica.navigator.args.MyPageMenuArgs;

import java.io.Serializable;

import androidx.navigation.NavDirections;
import kotlin.jvm.internal.Intrinsics;

public final class ActionGlobalToIntegrateContainerFragment implements NavDirections {
    /**
     * Optional: the no-argument constructor leaves it null, and a null value is still written to
     * the Bundle under "args2".
     */
    public final IntegrateArgs integrateArgs;

    public final int actionId;

    public final MyPageMenuArgs menuArgs = null;

    public ActionGlobalToIntegrateContainerFragment() {
        this.integrateArgs = null;
        this.actionId = R.id.action_global_to_integrateContainerFragment;
    }

    public ActionGlobalToIntegrateContainerFragment(IntegrateArgs args2) {
        this.integrateArgs = args2;
        this.actionId = R.id.action_global_to_integrateContainerFragment;
    }

    @Override
    public final int hashCode() {
        MyPageMenuArgs menuArgs = this.menuArgs;
        // Null counts as 0, and the first value is weighted by 31 before the second is added; e.g.
        // a null menuArgs and an integrateArgs hashing to 5 give 0*31 + 5 = 5.
        int result = (menuArgs == null ? 0 : menuArgs.hashCode()) * 31;
        IntegrateArgs integrateArgs = this.integrateArgs;
        return result + (integrateArgs != null ? integrateArgs.hashCode() : 0);
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        // The branch is chosen from the declared class, not from the value, so a null menuArgs
        // still takes the Parcelable path and becomes a null entry. A class of neither kind would
        // leave the key out without an error.
        if (Parcelable.class.isAssignableFrom(MyPageMenuArgs.class)) {
            result.putParcelable("args", menuArgs);
        } else if (Serializable.class.isAssignableFrom(MyPageMenuArgs.class)) {
            // The cast goes through Object so the compiler accepts the cast to Serializable. This
            // line runs only when the class implements Serializable.
            result.putSerializable("args", (Serializable) (Object) menuArgs);
        }

        if (Parcelable.class.isAssignableFrom(IntegrateArgs.class)) {
            result.putParcelable("args2", integrateArgs);
        } else if (Serializable.class.isAssignableFrom(IntegrateArgs.class)) {
            result.putSerializable("args2", (Serializable) (Object) integrateArgs);
        }

        return result;
    }

    @Override
    public final int getActionId() {
        return actionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ActionGlobalToIntegrateContainerFragment)) {
            return false;
        } else {
            ActionGlobalToIntegrateContainerFragment that = (ActionGlobalToIntegrateContainerFragment) other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so no
            // separate null check is needed.
            if (!Intrinsics.areEqual(menuArgs, that.menuArgs)) {
                return false;
            } else {
                return Intrinsics.areEqual(integrateArgs, that.integrateArgs);
            }
        }
    }

    @Override
    public final String toString() {
        return "ActionGlobalToIntegrateContainerFragment(args=" + menuArgs + ", args2=" + integrateArgs + ")";
    }
}
