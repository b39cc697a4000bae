/*
 * Navigation action from OTP verification to the update-password screen; it carries
 * UpdatePasswordArgs in its Bundle under the key "args".
 */
package app.verifyotp;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavDirections;
import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.features.auth.navigator.args.UpdatePasswordArgs;

import java.io.Serializable;


public final class ActionVerifyOtpToUpdatePassword implements NavDirections {
    public final UpdatePasswordArgs args;
    /**
     * Always the same destination action id; equality and hash depend on args alone.
     */
    public final int actionId;

    public ActionVerifyOtpToUpdatePassword(UpdatePasswordArgs updatePasswordArgs) {
        this.args = updatePasswordArgs;
        this.actionId = R.id.action_verifyOtpFragment_to_updatePasswordFragment;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ActionVerifyOtpToUpdatePassword) && Intrinsics.areEqual(this.args, ((ActionVerifyOtpToUpdatePassword) obj).args);
        }
        return true;
    }

    @Override // app.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Checked at runtime on the class: Parcelable is preferred, Serializable is the fallback,
        // and neither leads to UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(UpdatePasswordArgs.class)) {
            bundle.putParcelable("args", this.args);
        } else if (Serializable.class.isAssignableFrom(UpdatePasswordArgs.class)) {
            bundle.putSerializable("args", (Serializable) (Object) this.args);
        } else {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(UpdatePasswordArgs.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        return bundle;
    }

    @Override // app.navigation.NavDirections
    public int getActionId() {
        return this.actionId;
    }

    public int hashCode() {
        return this.args.hashCode();
    }

    public String toString() {
        return "ActionVerifyOtpFragmentToUpdatePasswordFragment(args=" + this.args + ")";
    }
}
