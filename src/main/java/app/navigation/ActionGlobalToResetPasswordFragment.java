/*
 * Navigation action to the reset-password destination. Its only constructor takes the
 * ResetPasswordArgs that getArguments puts under "args". If that class is neither Parcelable nor
 * Serializable, each getArguments call raises UnsupportedOperationException rather than returning
 * a Bundle without the key.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.navigator.args.ResetPasswordArgs;

import java.io.Serializable;

import androidx.navigation.NavDirections;
import kotlin.jvm.internal.Intrinsics;

public final class ActionGlobalToResetPasswordFragment implements NavDirections {
    /**
     * Stored in the Bundle under key "args", and the only input to equals, hashCode and toString.
     */
    public final ResetPasswordArgs args;

    public final int actionId;

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        if (Parcelable.class.isAssignableFrom(ResetPasswordArgs.class)) {
            result.putParcelable("args", this.args);
        } else {
            // Reached only when Parcelable does not apply. The check is on the declared class, so
            // it gives the same result for every instance.
            if (!Serializable.class.isAssignableFrom(ResetPasswordArgs.class)) {
                throw new UnsupportedOperationException(ResetPasswordArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            result.putSerializable("args", (Serializable) (Object) this.args);
        }

        return result;
    }

    public ActionGlobalToResetPasswordFragment(ResetPasswordArgs args) {
        this.args = args;
        this.actionId = R.id.action_global_to_resetPasswordFragment;
    }

    @Override
    public final int getActionId() {
        return actionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ActionGlobalToResetPasswordFragment)) {
            return false;
        } else {
            ActionGlobalToResetPasswordFragment that = (ActionGlobalToResetPasswordFragment) other;
            // Null-safe comparison, so two null args are equal.
            if (!Intrinsics.areEqual(this.args, that.args)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        return this.args.hashCode();
    }

    @Override
    public final String toString() {
        return "ActionGlobalToResetPasswordFragment(args=" + this.args + ")";
    }
}
