/*
 * Wraps a SignInArgs value as a navigation action for the sign-in destination, with its id fixed
 * at construction. getArguments stores the value in a new Bundle under "args", using Parcelable or
 * Serializable storage as the declared class allows. Equality compares args, while the hash is
 * computed only from the isTopLevel flag.
 */
package app.navigation.auth;


import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavDirections;
import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.features.auth.navigator.args.SignInArgs;

import java.io.Serializable;

public final class ActionGlobalSignInFragment implements NavDirections {
    public final SignInArgs args;
    public final int actionId;

    public ActionGlobalSignInFragment(SignInArgs args) {
        this.args = args;
        // Fixed per class, so getActionId returns the same value for every instance.
        this.actionId = R.id.action_global_signInFragment;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        if (Parcelable.class.isAssignableFrom(SignInArgs.class)) {
            // A receiver must read the value back under the key "args" with the matching
            // Parcelable or Serializable getter.
            result.putParcelable("args", this.args);
        } else if (Serializable.class.isAssignableFrom(SignInArgs.class)) {
            result.putSerializable("args", (Serializable) (Object) this.args);
        } else {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(SignInArgs.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Same class and null-safe equal args are required; identity short-circuits first.
        return (other instanceof ActionGlobalSignInFragment) && kotlin.jvm.internal.Intrinsics.areEqual(this.args, ((ActionGlobalSignInFragment) other).args);
    }

    @Override
    public final int hashCode() {
        // the arguments hash by their single boolean field
        int flag = this.args.isTopLevel() ? 1 : 0;
        // Maps the flag to 0 or 1: isTopLevel true gives flag 1, so 1 is returned; false gives 0,
        // so 0 is returned. Any two args with the same flag hash alike.
        return flag != 0 ? 1 : flag;
    }

    @Override
    public final String toString() {
        return "ActionGlobalSignInFragment(args=" + this.args + ")";
    }
}
