/*
 * Describes one navigation step from the change e-mail screen to the one-time-code screen. It
 * pairs a fixed action id with an arguments object, which getArguments packs into a Bundle under
 * the key "args". The action id is the same for every instance, so equality, hashing and the text
 * form depend only on the arguments.
 */
package app.changeemail;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.navigator.args.OtpChangePhoneMailArgs;

import java.io.Serializable;

public final class ActionChangeEmailToOtpFragment implements androidx.navigation.NavDirections {
    public final OtpChangePhoneMailArgs args;
    public final int actionId;

    public ActionChangeEmailToOtpFragment(OtpChangePhoneMailArgs args) {
        this.args = args;
        actionId = R.id.action_changeEmail_to_otpFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The branch is chosen from the declared class, not from the instance. If the arguments
        // type implements Parcelable, every call takes this branch, and a null args is stored as a
        // null entry under "args".
        if (Parcelable.class.isAssignableFrom(OtpChangePhoneMailArgs.class)) {
            bundle.putParcelable("args", args);
        } else {
            // A type that is neither Parcelable nor Serializable cannot be put into a Bundle.
            // Building the arguments therefore fails here, before navigation starts.
            if (!Serializable.class.isAssignableFrom(OtpChangePhoneMailArgs.class)) {
                throw new UnsupportedOperationException(OtpChangePhoneMailArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // The cast goes through Object because the declared type is not known to be
            // Serializable at compile time. The check just above ensures the class does implement
            // it.
            bundle.putSerializable("args", (Serializable) (Object) args);
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return actionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionChangeEmailToOtpFragment)) {
            return false;
        }
        ActionChangeEmailToOtpFragment that = (ActionChangeEmailToOtpFragment) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(args, that.args)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return args.hashCode();
    }

    @Override
    public final String toString() {
        return "ActionChangeEmailToOtpFragment(args=" + args + ")";
    }
}
