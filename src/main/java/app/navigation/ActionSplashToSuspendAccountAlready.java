/*
 * Navigation action carrying only a boolean under "args". It keeps no action id field and returns
 * the resource id directly.
 */
package app.navigation;

import android.os.Bundle;

import com.torronor.majica.R;


public final class ActionSplashToSuspendAccountAlready implements androidx.navigation.NavDirections {
    public final boolean args;

    public ActionSplashToSuspendAccountAlready(boolean args) {
        this.args = args;
    }

    @Override
    public final String toString() {
        return "ActionSplashFragmentToSuspendAccountAlreadyFragment(args=" + args + ")";
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The flag is written with putBoolean, so there is no type check and no failure path when
        // the Bundle is built.
        bundle.putBoolean("args", args);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_splashFragment_to_suspendAccountAlreadyFragment;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionSplashToSuspendAccountAlready)) {
            return false;
        }
        ActionSplashToSuspendAccountAlready that = (ActionSplashToSuspendAccountAlready) other;
        return args == that.args;
    }

    @Override
    public final int hashCode() {
        int flag = this.args ? 1 : 0;
        // The hash is 1 for true and 0 for false, consistent with equals comparing the flag alone.
        return flag != 0 ? 1 : flag;
    }
}
