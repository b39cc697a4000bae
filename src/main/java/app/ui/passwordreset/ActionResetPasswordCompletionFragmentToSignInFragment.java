/*
 * Navigation action from the password-reset completion screen to sign-in that carries a
 * SignInArgs. getArguments packs the args into a Bundle under the key "args". Equality and hashing
 * depend only on args.
 */
package app.ui.passwordreset;


import androidx.navigation.NavDirections;
import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.features.auth.navigator.args.SignInArgs;

import java.io.Serializable;

public final class ActionResetPasswordCompletionFragmentToSignInFragment implements NavDirections {
    public final int actionId;
    public final SignInArgs args;

    public ActionResetPasswordCompletionFragmentToSignInFragment(SignInArgs args) {
        this.args = args;
        // Every instance uses the same action id resource, so only args distinguishes two actions.
        this.actionId = R.id.action_resetPasswordCompletionFragment_to_signInFragment;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The check runs on the declared SignInArgs class, not on the runtime value, so every call
        // takes the same branch. Parcelable is chosen first if both interfaces apply. If neither
        // applies, every call throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(SignInArgs.class)) {
            bundle.putParcelable("args", this.args);
        } else if (Serializable.class.isAssignableFrom(SignInArgs.class)) {
            bundle.putSerializable("args", (Serializable) (Object) this.args);
        } else {
            StringBuilder message = new StringBuilder(SignInArgs.class.getName());
            message.append(" must implement Parcelable or Serializable or must be an Enum.");
            throw new UnsupportedOperationException(message.toString());
        }
        return bundle;
    }

    public int hashCode() {
        // args is dereferenced here, so hashCode throws when args is null, although equals handles
        // null through areEqual.
        return this.args.hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionResetPasswordCompletionFragmentToSignInFragment) || !kotlin.jvm.internal.Intrinsics.areEqual(this.args, ((ActionResetPasswordCompletionFragmentToSignInFragment) obj).args)) {
            return false;
        }
        return true;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ActionResetPasswordCompletionFragmentToSignInFragment(args=");
        sb.append(this.args);
        sb.append(')');
        return sb.toString();
    }
}
