/*
 * Packages a navigation step whose action id is fixed to
 * action_cardAuthFragment_to_quavoVelFragment. A single QuavoVelArgs value is placed under the key
 * "args" when the navigation component asks for arguments. Two instances compare equal exactly
 * when their args are equal.
 */
package app.auth.cardauth;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.features.auth.navigator.args.QuavoVelArgs;


import java.io.Serializable;

public final class QuavoVelNavAction implements NavDirections {
    public final QuavoVelArgs args;
    public final int actionId;

    public QuavoVelNavAction(QuavoVelArgs args) {
        this.args = args;
        // Set here and never changed, so every instance reports the same action id and equals can
        // ignore it.
        this.actionId = R.id.action_cardAuthFragment_to_quavoVelFragment;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on each call, so callers can modify the returned one without
        // affecting later calls.
        Bundle bundle = new Bundle();
        // The branch depends only on the declared type QuavoVelArgs, not on the instance. It
        // is the same on every call, and a type that is neither Parcelable nor Serializable throws
        // on every call.
        if (Parcelable.class.isAssignableFrom(QuavoVelArgs.class)) {
            bundle.putParcelable("args", args);
        } else if (Serializable.class.isAssignableFrom(QuavoVelArgs.class)) {
            bundle.putSerializable("args", (Serializable) (Object) this.args);
        } else {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(QuavoVelArgs.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuavoVelNavAction)) {
            return false;
        }
        QuavoVelNavAction quavoVelNavAction = (QuavoVelNavAction) obj;
        if (!Intrinsics.areEqual(this.args, quavoVelNavAction.args)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException when args is null, although equals tolerates null args
        // through Intrinsics.areEqual.
        return args.hashCode();
    }

    @Override
    public final String toString() {
        return "ActionCardAuthFragmentToQuavoVelFragment(args=" + args + ")";
    }
}
