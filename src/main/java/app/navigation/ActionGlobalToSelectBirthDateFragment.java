/*
 * Navigation action to the birth-date selection destination, passing a single int, popBackTo, in
 * the Bundle under the same key. It keeps no action id field: getActionId returns the resource
 * constant directly. equals and hashCode both use only popBackTo.
 */
package app.navigation;

import android.os.Bundle;

import com.torronor.majica.R;

import androidx.navigation.NavDirections;

public final class ActionGlobalToSelectBirthDateFragment implements NavDirections {
    public final int popBackTo;

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        result.putInt("popBackTo", this.popBackTo);
        return result;
    }

    public ActionGlobalToSelectBirthDateFragment(int popBackTo) {
        this.popBackTo = popBackTo;
    }

    @Override
    public final String toString() {
        return "ActionGlobalToSelectBirthDateFragment(popBackTo=" + this.popBackTo + ")";
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so a popBackTo of 3 hashes to 3, and equal
        // values always give equal hashes.
        return Integer.hashCode(this.popBackTo);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ActionGlobalToSelectBirthDateFragment) {
                ActionGlobalToSelectBirthDateFragment that = (ActionGlobalToSelectBirthDateFragment) other;
                if (this.popBackTo == that.popBackTo) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_to_selectBirthDateFragment;
    }
}
