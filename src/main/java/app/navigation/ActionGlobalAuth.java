/*
 * Global navigation action to the auth screen, carrying a required AuthArgs under the key "args".
 * The action id is the same for every instance, so equality and hashing rest on the arguments
 * only.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.navigator.args.AuthArgs;

import java.io.Serializable;

public final class ActionGlobalAuth implements androidx.navigation.NavDirections {
    public final AuthArgs args;
    public final int actionId;

    public ActionGlobalAuth(AuthArgs args) {
        this.args = args;
        actionId = R.id.action_global_authFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The branch depends on the declared AuthArgs class, not on the runtime object. So the
        // choice between putParcelable and putSerializable is the same on every call.
        if (Parcelable.class.isAssignableFrom(AuthArgs.class)) {
            bundle.putParcelable("args", args);
        } else {
            // A type that fits neither Bundle form fails while the arguments are being built,
            // before any navigation happens.
            if (!Serializable.class.isAssignableFrom(AuthArgs.class)) {
                throw new UnsupportedOperationException(AuthArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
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
        if (!(other instanceof ActionGlobalAuth)) {
            return false;
        }
        ActionGlobalAuth that = (ActionGlobalAuth) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(args, that.args)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return args.hashCode();
    }

    @Override
    public final String toString() {
        return "ActionGlobalAuthFragment(args=" + args + ")";
    }
}
