/*
 * Global navigation action to the change phone number screen. It uses the same
 * UpdatePhoneEmailArgs type and "args" key as the change e-mail action but a different action id.
 * The arguments are required and are packed as Parcelable or Serializable, depending on the
 * declared class. Equality and hashing depend only on the arguments.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.navigator.args.UpdatePhoneEmailArgs;

import java.io.Serializable;

public final class GlobalToChangePhoneNumber implements androidx.navigation.NavDirections {
    public final UpdatePhoneEmailArgs args;
    public final int actionId;

    public GlobalToChangePhoneNumber(UpdatePhoneEmailArgs args) {
        this.args = args;
        actionId = R.id.global_to_changePhoneNumberFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Parcelable is tried first, so a type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable.class.isAssignableFrom(UpdatePhoneEmailArgs.class)) {
            bundle.putParcelable("args", args);
        } else {
            // A type that implements neither interface throws UnsupportedOperationException, and
            // no Bundle is returned.
            if (!Serializable.class.isAssignableFrom(UpdatePhoneEmailArgs.class)) {
                throw new UnsupportedOperationException(UpdatePhoneEmailArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // The cast through Object is needed for the compile-time type and is backed by the
            // check above.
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
        if (!(other instanceof GlobalToChangePhoneNumber)) {
            return false;
        }
        GlobalToChangePhoneNumber that = (GlobalToChangePhoneNumber) other;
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
        return "GlobalToChangePhoneNumberFragment(args=" + args + ")";
    }
}
