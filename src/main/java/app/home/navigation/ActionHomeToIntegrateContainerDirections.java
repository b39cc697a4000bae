/*
 * Describes the navigation action from home to the integrate container screen, with two optional
 * arguments: a MyPageMenuArgs under "args" and an IntegrateArgs under "args2". getArguments writes
 * both keys independently. equals, hashCode and toString use both values and ignore the fixed
 * action id.
 */
package app.home.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.navigator.args.IntegrateArgs;
import com.torronor.majica.navigator.args.MyPageMenuArgs;

import java.io.Serializable;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class ActionHomeToIntegrateContainerDirections implements NavDirections {

    public final int actionId;
    public final MyPageMenuArgs args;
    public final IntegrateArgs args2;

    /**
     * Both arguments start null, and the bundle then holds null under each key whose type check
     * passes.
     */
    public ActionHomeToIntegrateContainerDirections() {
        super();
        args = null;
        args2 = null;
        actionId = R.id.action_homeFragment_to_integrateContainerFragment;
    }

    public ActionHomeToIntegrateContainerDirections(MyPageMenuArgs args, IntegrateArgs args2) {
        super();
        this.args = (args);
        this.args2 = (args2);
        actionId = R.id.action_homeFragment_to_integrateContainerFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        MyPageMenuArgs currentArgs = args;
        // Each argument goes through its own type test, so one can be stored as Parcelable while
        // the other is Serializable or left out.
        if (Parcelable.class.isAssignableFrom(MyPageMenuArgs.class)) {
            bundle.putParcelable("args", currentArgs);
        } else if (Serializable.class.isAssignableFrom(MyPageMenuArgs.class)) {
            bundle.putSerializable("args", (Serializable) (Object) currentArgs);
        }
        IntegrateArgs currentArgs2 = args2;
        if (Parcelable.class.isAssignableFrom(IntegrateArgs.class)) {
            bundle.putParcelable("args2", currentArgs2);
        } else if (Serializable.class.isAssignableFrom(IntegrateArgs.class)) {
            bundle.putSerializable("args2", (Serializable) (Object) currentArgs2);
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
        } else if (!(other instanceof ActionHomeToIntegrateContainerDirections)) {
            return false;
        } else {
            ActionHomeToIntegrateContainerDirections that = (ActionHomeToIntegrateContainerDirections)other;
            // args is compared before args2, and both must match. A null value equals only another
            // null.
            if ((!Intrinsics.areEqual(this.args, that.args))) {
                return false;
            } else if ((!Intrinsics.areEqual(this.args2, that.args2))) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        MyPageMenuArgs currentArgs = this.args;
        int result = 0;
        int argsHash = currentArgs != null ? currentArgs.hashCode() : 0;
        IntegrateArgs currentArgs2 = this.args2;
        if (currentArgs2 != null) {
            result = currentArgs2.hashCode();
        }

        // Combines the two hashes as args * 31 + args2, counting null as 0. For hashes 2 and 5
        // that gives 2 * 31 + 5 = 67, and with both null the result is 0.
        return argsHash * 31 + result;
    }

    @Override
    public final String toString() {
        return "ActionHomeFragmentToIntegrateContainerFragment(args=" + this.args + ", args2=" + this.args2 + ")";
    }
}
