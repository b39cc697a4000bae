/*
 * Navigation action to the link-information destination, carrying one optional MyPageMenuArgs
 * under the Bundle key "args". The no-argument constructor leaves it null, and both constructors
 * set the same action id. equals, hashCode and toString depend only on args, so they agree with
 * what getArguments sends.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.navigator.args.MyPageMenuArgs;

import java.io.Serializable;

import androidx.navigation.NavDirections;
import kotlin.jvm.internal.Intrinsics;

public final class ActionGlobalToLinkInformationFragment implements NavDirections {
    public final MyPageMenuArgs args;

    public final int actionId;

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        // The type is checked at runtime on the class itself. When it is neither Parcelable nor
        // Serializable, the Bundle comes back empty instead of failing.
        if (Parcelable.class.isAssignableFrom(MyPageMenuArgs.class)) {
            result.putParcelable("args", this.args);
        } else if (Serializable.class.isAssignableFrom(MyPageMenuArgs.class)) {
            result.putSerializable("args", (Serializable) (Object) this.args);
        }

        return result;
    }

    public ActionGlobalToLinkInformationFragment() {
        this.args = null;
        this.actionId = R.id.action_global_to_linkInformationFragment;
    }

    public ActionGlobalToLinkInformationFragment(MyPageMenuArgs args) {
        this.args = args;
        this.actionId = R.id.action_global_to_linkInformationFragment;
    }

    @Override
    public final int getActionId() {
        return actionId;
    }

    @Override
    public final int hashCode() {
        MyPageMenuArgs args = this.args;
        // Null maps to 0, which matches equals, where two null args compare equal.
        return args == null ? 0 : args.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ActionGlobalToLinkInformationFragment)) {
            return false;
        } else {
            ActionGlobalToLinkInformationFragment that = (ActionGlobalToLinkInformationFragment) other;
            if (!Intrinsics.areEqual(args, that.args)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final String toString() {
        return "ActionGlobalToLinkInformationFragment(args=" + this.args + ")";
    }
}
