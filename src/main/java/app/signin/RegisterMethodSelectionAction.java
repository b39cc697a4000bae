/*
 * Describes one navigation step from the sign-in screen to the registration-method selection
 * screen. It pairs a fixed action id with one RegistrationMethodSelectionArgs value, and packs
 * that value into a Bundle under the key "args" when navigation asks for it. Equality, hashing and
 * the string form use only the argument, because every instance has the same action id.
 */
package app.signin;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.torronor.majica.R;
import com.torronor.majica.features.auth.navigator.args.RegistrationMethodSelectionArgs;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterMethodSelectionAction implements NavDirections {
    public final RegistrationMethodSelectionArgs args;
    /**
     * Every instance has the same id, which is why equals and hashCode ignore it.
     */
    public final int actionId = R.id.action_signInFragment_to_registerMethodSelectionFragment;

    public RegisterMethodSelectionAction(RegistrationMethodSelectionArgs registrationMethodSelectionArgs) {
        this.args = registrationMethodSelectionArgs;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return this.actionId;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The check is on the declared argument class, not on the runtime value, so the same
        // branch runs on every call. Parcelable wins if the type is both Parcelable and
        // Serializable.
        if (Parcelable.class.isAssignableFrom(RegistrationMethodSelectionArgs.class)) {
            bundle.putParcelable("args", (Parcelable) this.args);
        } else if (Serializable.class.isAssignableFrom(RegistrationMethodSelectionArgs.class)) {
            bundle.putSerializable("args", (Serializable) (Object) this.args);
        } else {
            // This branch is reached only when the argument type is neither Parcelable nor
            // Serializable, so it fails on every call.
            throw new UnsupportedOperationException(RegistrationMethodSelectionArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        return bundle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegisterMethodSelectionAction)) {
            return false;
        }
        // Intrinsics.areEqual treats two null args as equal.
        return Intrinsics.areEqual(this.args, ((RegisterMethodSelectionAction) obj).args);
    }

    public int hashCode() {
        // Calls hashCode on args directly, so this needs a non-null args even though equals does
        // not.
        return this.args.hashCode();
    }

    public String toString() {
        return "ActionSignInFragmentToRegisterMethodSelectionFragment(args=" + this.args + ")";
    }
}
