/*
 * Wraps an SmsArgs value as the navigation action from the reset password screen to the SMS
 * screen. getActionId returns the id fixed in the constructor. getArguments puts the value into a
 * new Bundle under "args", and equality, hash and string form depend only on that value.
 */
package app.navigation.auth;


import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavDirections;
import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.features.auth.navigator.args.SmsArgs;

import java.io.Serializable;

public final class ActionResetPasswordFragmentToSmsFragment implements NavDirections {
    public final SmsArgs args;
    public final int actionId;

    public ActionResetPasswordFragmentToSmsFragment(SmsArgs args) {
        this.args = args;
        // Assigned once, so the action id cannot vary between instances.
        this.actionId = R.id.action_resetPasswordFragment_to_smsFragment;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        // The branch is chosen from SmsArgs' declared type, never from the instance, so for one
        // build it is the same on every call.
        if (Parcelable.class.isAssignableFrom(SmsArgs.class)) {
            result.putParcelable("args", this.args);
        } else if (Serializable.class.isAssignableFrom(SmsArgs.class)) {
            result.putSerializable("args", (Serializable) (Object) this.args);
        } else {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(SmsArgs.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Two actions are equal exactly when their args are equal or both null.
        return (other instanceof ActionResetPasswordFragmentToSmsFragment) && kotlin.jvm.internal.Intrinsics.areEqual(this.args, ((ActionResetPasswordFragmentToSmsFragment) other).args);
    }

    @Override
    public final int hashCode() {
        // Delegates to SmsArgs, keeping it consistent with equals for non-null args.
        return this.args.hashCode();
    }

    @Override
    public final String toString() {
        return "ActionResetPasswordFragmentToSmsFragment(args=" + this.args + ")";
    }
}
