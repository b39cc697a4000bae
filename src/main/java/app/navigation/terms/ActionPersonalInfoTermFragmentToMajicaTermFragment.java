/*
 * Navigation action from the personal info term screen to the majica term screen that carries one
 * boolean, isNextRegister. getArguments stores it in a new Bundle under the key "isNextRegister".
 * PersonalInformationTermFragmentArgs reads a bundle back by that same key, and equality and
 * hashing use only the flag.
 */
package app.navigation.terms;


import androidx.navigation.NavDirections;
import android.os.Bundle;

import app.util.MiscHelpers;

import com.torronor.majica.R;

public final class ActionPersonalInfoTermFragmentToMajicaTermFragment implements NavDirections {
    public final boolean isNextRegister;

    public ActionPersonalInfoTermFragmentToMajicaTermFragment(boolean isNextRegister) {
        this.isNextRegister = isNextRegister;
    }

    @Override
    public final int getActionId() {
        // Returned directly rather than stored, so every instance reports the same id.
        return R.id.action_personalInfoTermFragment_to_majicaTermFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        // The key must match the one the receiving args class reads, or fromBundle on that side
        // will throw for a missing argument.
        result.putBoolean("isNextRegister", this.isNextRegister);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ActionPersonalInfoTermFragmentToMajicaTermFragment) && this.isNextRegister == ((ActionPersonalInfoTermFragmentToMajicaTermFragment) other).isNextRegister;
    }

    @Override
    public final int hashCode() {
        int hash = this.isNextRegister ? 1 : 0;
        // Yields 1 for true and 0 for false; for example isNextRegister true makes hash 1, which
        // is not 0, so 1 is returned.
        return hash != 0 ? 1 : hash;
    }

    @Override
    public final String toString() {
        return MiscHelpers.concatStringBoolean("ActionPersonalInfoTermFragmentToMajicaTermFragment(isNextRegister=", isNextRegister, ")");
    }
}
