/*
 * Navigation action from the account password screen to the member information update screen. It
 * carries an optional arguments object under the key "args". Unlike the actions that require
 * arguments, it has a no-argument constructor that leaves args null. Its hashing maps null to 0 to
 * stay consistent with equals.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.navigator.args.UpdateMemberInfoArgs;

import java.io.Serializable;

public final class ActionAccountPasswordToUpdateMemberInfo implements androidx.navigation.NavDirections {
    public final UpdateMemberInfoArgs args;
    public final int actionId;

    /**
     * Leaves args null. getArguments then still writes the key "args", holding null, instead of
     * leaving it out.
     */
    public ActionAccountPasswordToUpdateMemberInfo() {
        args = null;
        actionId = R.id.action_accountPasswordFragment_to_updateMemberInfoFragment;
    }

    public ActionAccountPasswordToUpdateMemberInfo(UpdateMemberInfoArgs args) {
        this.args = args;
        actionId = R.id.action_accountPasswordFragment_to_updateMemberInfoFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // A type that is neither Parcelable nor Serializable is not rejected here. Both branches
        // are skipped and an empty Bundle is returned.
        if (Parcelable.class.isAssignableFrom(UpdateMemberInfoArgs.class)) {
            bundle.putParcelable("args", args);
        } else if (Serializable.class.isAssignableFrom(UpdateMemberInfoArgs.class)) {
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
        if (!(other instanceof ActionAccountPasswordToUpdateMemberInfo)) {
            return false;
        }
        ActionAccountPasswordToUpdateMemberInfo that = (ActionAccountPasswordToUpdateMemberInfo) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(args, that.args)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        UpdateMemberInfoArgs args = this.args;
        // A null args hashes to 0. This matches equals, where two null args compare equal.
        return args == null ? 0 : args.hashCode();
    }

    @Override
    public final String toString() {
        return "ActionAccountPasswordFragmentToUpdateMemberInfoFragment(args=" + args + ")";
    }
}
