/*
 * Describes the navigation action from the update-password screen to the reset-password completion
 * screen, carrying one boolean argument.
 */
package maps.bitmap;

import androidx.navigation.NavDirections;
import android.os.Bundle;

import com.torronor.majica.R;

public final class UpdatePasswordToResetPasswordCompletionAction implements NavDirections {
    public final  boolean isFromEmail;
    public UpdatePasswordToResetPasswordCompletionAction(boolean isFromEmail)  {
        super();
        this.isFromEmail = isFromEmail;
    }

    @Override
    public Bundle getArguments()  {
        Bundle bundle = new Bundle();
        // Always writes the flag, so the Bundle has the isFromEmail key whether the value is true
        // or false.
        bundle.putBoolean("isFromEmail", this.isFromEmail);
        return bundle;
    }

    @Override
    public int getActionId()  {
        // Resource id of the navigation action; NavController resolves the destination from it.
        return R.id.action_updatePasswordFragment_to_resetPasswordCompletionFragment;
    }

    public boolean equals(Object o)  {
        if (this == o)  {
            return true;
        }
        else if (!(o instanceof UpdatePasswordToResetPasswordCompletionAction))  {
            return false;
        }
        else  {
            UpdatePasswordToResetPasswordCompletionAction other = (UpdatePasswordToResetPasswordCompletionAction) o;
            return this.isFromEmail == other.isFromEmail;
        }
    }

    public int hashCode()  {
        // True hashes to 1 and false to 0, matching equals, which compares only isFromEmail.
        int value = this.isFromEmail ? 1 : 0;
        return value;
    }

    public String toString()  {
        return "ActionUpdatePasswordFragmentToResetPasswordCompletionFragment(isFromEmail=" + this.isFromEmail + ")";
    }
}
