/*
 * Navigation directions that pair one fixed action id with a ConfirmationArgs value. getArguments
 * packs that value into a new Bundle under the key "arg" for the destination to read back. equals
 * and hashCode compare directions by their args alone.
 */
package app.store.ui;

import androidx.navigation.NavDirections;
import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.features.auth.navigator.args.ConfirmationArgs;

import java.io.Serializable;

public final class ActionMyStoreFragmentToRegistrationConfirmationFragment implements NavDirections {
    public final ConfirmationArgs args;
    public final int actionId = R.id.action_myStoreFragment_to_registrationConfirmationFragment;

    public ActionMyStoreFragmentToRegistrationConfirmationFragment(ConfirmationArgs args) {
        this.args = args;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // The check is made on the declared class, not on the value, so a null args still goes in
        // as a null Parcelable instead of being skipped.
        if (Parcelable.class.isAssignableFrom(ConfirmationArgs.class)) {
            __result.putParcelable("arg", (Parcelable) this.args);
        } else if (Serializable.class.isAssignableFrom(ConfirmationArgs.class)) {
            __result.putSerializable("arg", (Serializable) (Object) this.args);
        } else {
            // Reached only when ConfirmationArgs implements neither interface, and then every call
            // fails the same way whatever the args.
            throw new UnsupportedOperationException(ConfirmationArgs.class.getName() + " must implement Parcelable or Serializable or must"
                    + " be an Enum.");
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ActionMyStoreFragmentToRegistrationConfirmationFragment)) {
            return false;
        }
        ActionMyStoreFragmentToRegistrationConfirmationFragment that = (ActionMyStoreFragmentToRegistrationConfirmationFragment) object;
        // Null-safe: two directions that both hold null args are equal, and a null never equals a
        // non-null value.
        if (this.args != null ? !this.args.equals(that.args) : that.args != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return args.hashCode();
    }

    @Override
    public String toString() {
        return "ActionMyStoreFragmentToRegistrationConfirmationFragment(arg=" + args + ")";
    }
}
