/*
 * Describes one navigation action from sign-in to the personal-info terms screen. It carries a
 * single boolean argument, which the no-argument constructor fixes at false, and equality, hash,
 * text and the argument bundle all derive from that one flag.
 */
package app.signin;

import androidx.navigation.NavDirections;
import android.os.Bundle;

import app.util.MiscHelpers;

import com.torronor.majica.R;

public final class ActionSignInToPersonalInfoTerm implements NavDirections {

    public final boolean isNextRegister;

    @Override
    public String toString() {
        return MiscHelpers.concatStringBoolean(
                "ActionSignInFragmentToPersonalInfoTermFragment(isNextRegister=",
                isNextRegister,
                ")"
        );
    }

    public ActionSignInToPersonalInfoTerm() {
        this.isNextRegister = false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionSignInToPersonalInfoTerm)) {
            return false;
        }

        ActionSignInToPersonalInfoTerm that = (ActionSignInToPersonalInfoTerm) other;
        return this.isNextRegister == that.isNextRegister;
    }

    @Override
    public int hashCode() {
        // The hash is 1 when the flag is set and 0 otherwise, which keeps it in step with equals,
        // since equals compares only this flag.
        int result = isNextRegister ? 1 : 0;
        return result;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        result.putBoolean("isNextRegister", this.isNextRegister);
        return result;
    }

    @Override
    public int getActionId() {
        return R.id.action_signInFragment_to_personalInfoTermFragment;
    }
}
