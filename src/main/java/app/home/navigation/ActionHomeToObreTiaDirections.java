/*
 * Describes the navigation action from home to the ObreTia screen, with an optional MyPageMenuArgs
 * argument. getArguments places it under "args", and equals, hashCode and toString all go through
 * that one field, because the action id never varies within the class.
 */
package app.home.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.navigator.args.MyPageMenuArgs;

import java.io.Serializable;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class ActionHomeToObreTiaDirections implements NavDirections {

    public final int actionId;
    public final MyPageMenuArgs args;

    /**
     * With no argument, args is null and the bundle holds a null "args" value.
     */
    public ActionHomeToObreTiaDirections() {
        super();
        args = null;
        actionId = R.id.action_homeFragment_to_obreTiaFragment;
    }

    public ActionHomeToObreTiaDirections(MyPageMenuArgs args) {
        super();
        this.args = (args);
        actionId = R.id.action_homeFragment_to_obreTiaFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        MyPageMenuArgs currentArgs = args;
        // Parcelable takes precedence over Serializable, and a type that is neither is not stored
        // at all.
        if (Parcelable.class.isAssignableFrom(MyPageMenuArgs.class)) {
            bundle.putParcelable("args", currentArgs);
        } else if (Serializable.class.isAssignableFrom(MyPageMenuArgs.class)) {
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
        } else if (!(other instanceof ActionHomeToObreTiaDirections)) {
            return false;
        } else {
            ActionHomeToObreTiaDirections that = (ActionHomeToObreTiaDirections)other;
            // Equality rests only on args, and null equals null.
            if ((!Intrinsics.areEqual(this.args, that.args))) {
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
        if (currentArgs != null) {
            // A null argument gives hash 0.
            result = currentArgs.hashCode();
        }

        return result;
    }

    @Override
    public final String toString() {
        return "ActionHomeFragmentToObreTiaFragment(args=" + this.args + ")";
    }
}
