/*
 * Builds the navigation action that carries a VerifyOtpArgs value to the OTP verification
 * destination. The navigator reads the fixed action id from getActionId and the argument bundle
 * from getArguments. In that bundle the args sit under the key "args", stored as either a
 * Parcelable or a Serializable. Equality, hashing and the text form depend only on args.
 */
package app.resetpassword;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.torronor.majica.R;
import com.torronor.majica.features.auth.navigator.args.VerifyOtpArgs;

import java.io.Serializable;


public final class ActionToVerifyOtp implements NavDirections {
    public final int actionId = R.id.action_resetPasswordByEmailFragment_to_verifyOtpFragment;

    public final VerifyOtpArgs args;

    public ActionToVerifyOtp(
            VerifyOtpArgs args
    ) {
        this.args = args;
    }

    @Override
    public final int getActionId() {
        return actionId;
    }

    @NonNull
    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The branch is chosen from the declared class VerifyOtpArgs, not from the runtime value.
        // If the class implements both interfaces, Parcelable wins.
        if (Parcelable.class.isAssignableFrom(VerifyOtpArgs.class)) {
            bundle.putParcelable("args", (Parcelable) this.args);
        } else {
            if (!Serializable.class.isAssignableFrom(VerifyOtpArgs.class)) {
                // If the class implements neither interface, the failure shows up only when the
                // bundle is built, not when the action is constructed.
                throw new UnsupportedOperationException(Intrinsics.stringPlus(VerifyOtpArgs.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }

            bundle.putSerializable("args", (Serializable) (Object) this.args);
        }

        return bundle;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ActionToVerifyOtp)) {
            return false;
        } else {
            ActionToVerifyOtp other = (ActionToVerifyOtp) o;
            if (!Intrinsics.areEqual(this.args, other.args)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Precondition: args is non-null here, since its hashCode is called directly. Only equals
        // tolerates null, through areEqual.
        return this.args.hashCode();
    }

    @Override
    public final String toString() {
        return "ActionResetPasswordByEmailFragmentToVerifyOtpFragment(args=" + this.args + ")";
    }
}
