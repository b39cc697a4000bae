/*
 * Describes one navigation step along the action_changePhone_to_otpFragment action, carrying an
 * OtpChangePhoneMailArgs value. getArguments packs that value under the key "args" for the
 * destination to read back. Equality depends only on args, since actionId is fixed by the
 * constructor.
 */
package app.security.phone;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.navigator.args.OtpChangePhoneMailArgs;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ActionChangePhoneToOtpFragment implements androidx.navigation.NavDirections {

    public final OtpChangePhoneMailArgs args;
    public final int actionId;

    public ActionChangePhoneToOtpFragment(OtpChangePhoneMailArgs args) {
        this.args = args;
        this.actionId = R.id.action_changePhone_to_otpFragment;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Parcelable is tried before Serializable, so a type implementing both is stored with
        // putParcelable. A type implementing neither makes every call throw
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(OtpChangePhoneMailArgs.class)) {
            bundle.putParcelable("args", this.args);
        } else if (!Serializable.class.isAssignableFrom(OtpChangePhoneMailArgs.class)) {
            throw new UnsupportedOperationException(OtpChangePhoneMailArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        } else {
            bundle.putSerializable("args", (Serializable)(Object)this.args);
        }

        return bundle;
    }

    public  boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ActionChangePhoneToOtpFragment)) {
            return false;
        } else {
            ActionChangePhoneToOtpFragment that = (ActionChangePhoneToOtpFragment)other;
            return Intrinsics.areEqual(this.args, that.args);
        }
    }

    /**
     * args must be non-null here, or this throws NullPointerException.
     */
    public  int hashCode() {
        return this.args.hashCode();
    }

    public  String toString() {
        return "ActionChangePhoneToOtpFragment(args=" + this.args + ")";
    }
}
