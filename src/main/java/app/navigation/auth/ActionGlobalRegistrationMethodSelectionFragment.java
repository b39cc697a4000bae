/*
 * Wraps a RegistrationMethodSelectionArgs value as a navigation action for the registration method
 * selection destination. The action id is fixed at construction. getArguments serialises the
 * wrapped value into a fresh Bundle under "args", which the receiving side reads back by that same
 * key. Equality and hashing depend only on the args field.
 */
package app.navigation.auth;


import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavDirections;
import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.features.auth.navigator.args.RegistrationMethodSelectionArgs;

import java.io.Serializable;

public final class ActionGlobalRegistrationMethodSelectionFragment implements NavDirections {
    public final RegistrationMethodSelectionArgs args;
    public final int actionId;

    public ActionGlobalRegistrationMethodSelectionFragment(RegistrationMethodSelectionArgs args) {
        this.args = args;
        // The id comes from the generated resource ids, so every instance targets the same action
        // regardless of args.
        this.actionId = R.id.action_global_registrationMethodSelectionFragment;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        // Which put method runs depends only on the declared type, so the throw below is reached
        // only if that type implements neither interface.
        if (Parcelable.class.isAssignableFrom(RegistrationMethodSelectionArgs.class)) {
            result.putParcelable("args", this.args);
        } else if (Serializable.class.isAssignableFrom(RegistrationMethodSelectionArgs.class)) {
            // The double cast lets the value pass as Serializable; the branch is only taken when
            // the class is Serializable, so the cast holds.
            result.putSerializable("args", (Serializable) (Object) this.args);
        } else {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(RegistrationMethodSelectionArgs.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires the same class, then null-safe equality of args.
        return (other instanceof ActionGlobalRegistrationMethodSelectionFragment) && kotlin.jvm.internal.Intrinsics.areEqual(this.args, ((ActionGlobalRegistrationMethodSelectionFragment) other).args);
    }

    @Override
    public final int hashCode() {
        // Matches equals, since equal args give equal hashes; a null args would throw here.
        return this.args.hashCode();
    }

    @Override
    public final String toString() {
        return "ActionGlobalRegistrationMethodSelectionFragment(args=" + this.args + ")";
    }
}
