/*
 * Describes a navigation action to the personal info term destination with one boolean argument,
 * isNextRegister, which is packed into a Bundle under the same key.
 */
package app.tutorial;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.torronor.majica.R;

import app.util.MiscHelpers;

public final class TutorialToPersonalInfoTermAction implements NavDirections {
    public final boolean isNextRegister;

    public TutorialToPersonalInfoTermAction(boolean isNextRegister) {
        this.isNextRegister = isNextRegister;
    }

    @Override
    public final int getActionId() {
        // The action id is a constant, so it plays no part in equals or hashCode.
        return R.id.tutorialFragment_to_personalInfoTermFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        // The destination must read the key "isNextRegister". A fresh Bundle is built on each
        // call.
        result.putBoolean("isNextRegister", isNextRegister);
        return result;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        TutorialToPersonalInfoTermAction that = (TutorialToPersonalInfoTermAction) object;
        return isNextRegister == that.isNextRegister;
    }

    @Override
    public final int hashCode() {
        // true hashes to 1 and false to 0, matching equals.
        return isNextRegister ? 1 : 0;
    }

    @Override
    public final String toString() {
        return MiscHelpers.concatStringBoolean(
                "TutorialFragmentToPersonalInfoTermFragment(isNextRegister=",
                isNextRegister,
                ")");
    }
}
