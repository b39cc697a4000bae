/*
 * Navigation action from registration method selection to sign-up that carries a SignUpArgs. The
 * action id is fixed at construction, so equality and hashCode depend on args alone. getArguments
 * packs args into a Bundle under the key "args".
 */
package registration.methodselection;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.features.auth.navigator.args.SignUpArgs;

import java.io.Serializable;

public final class ActionToSignUpFragment implements NavDirections {
    public final SignUpArgs args;
    public final int actionId;

    public ActionToSignUpFragment(SignUpArgs args) {
        this.args = args;
        // Every instance uses this same destination id, which is why it is left out of equals and
        // hashCode.
        this.actionId = R.id.action_registrationMethodSelectionFragment_to_signUpFragment;
    }

    @Override
    public final int hashCode() {
        return this.args.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToSignUpFragment)) {
            return false;
        }
        ActionToSignUpFragment other = (ActionToSignUpFragment) obj;
        return Intrinsics.areEqual(this.args, other.args);
    }

    @Override
    public final String toString() {
        return "ActionRegistrationMethodSelectionFragmentToSignUpFragment(args=" + this.args + ")";
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        // Picks the write path at runtime: Parcelable is tried first, then Serializable. If
        // SignUpArgs is neither, getArguments throws instead of returning a Bundle without "args".
        if (Parcelable.class.isAssignableFrom(SignUpArgs.class)) {
            result.putParcelable("args", (Parcelable) this.args);
        } else if (Serializable.class.isAssignableFrom(SignUpArgs.class)) {
            result.putSerializable("args", (Serializable) (Object) this.args);
        } else {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(SignUpArgs.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        return result;
    }
}
