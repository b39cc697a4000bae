/*
 * Navigation directions to the reset-password-completed destination. getActionId names the
 * navigation action, and getArguments packs popBackTo into a new Bundle on each call. Equality and
 * hashing use popBackTo alone, so two instances with the same value compare equal.
 */
package app.resetpassword2;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.torronor.majica.R;

public final class GoToResetPasswordCompletedFragment implements NavDirections {
    public final int popBackTo;

    public GoToResetPasswordCompletedFragment(int popBackTo) {
        this.popBackTo = popBackTo;
    }

    @Override
    public final Bundle getArguments() {
        Bundle arguments = new Bundle();
        // The key string must match the argument name that the destination reads back.
        arguments.putInt("popBackTo", popBackTo);
        return arguments;
    }

    @Override
    public final int getActionId() {
        return R.id.goToResetPasswordCompletedFragment;
    }

    @Override
    public final String toString() {
        return "GoToResetPasswordCompletedFragment(popBackTo=" + popBackTo + ")";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GoToResetPasswordCompletedFragment)) {
            return false;
        }
        GoToResetPasswordCompletedFragment other = (GoToResetPasswordCompletedFragment) o;
        return popBackTo == other.popBackTo;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(popBackTo);
    }
}
