/*
 * Describes one navigation step from the sign-in screen to the SMS screen, with an SmsArgs value
 * as its single argument. getArguments puts that value into a Bundle under "args", choosing
 * Parcelable or Serializable from the argument class. Equality, hash and string form depend only
 * on the argument.
 */
package app.signin;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.torronor.majica.R;
import com.torronor.majica.features.auth.navigator.args.SmsArgs;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class SmsAction implements NavDirections {
    public final SmsArgs args;
    /**
     * Fixed for all instances, so it takes no part in equals or hashCode.
     */
    public final int actionId = R.id.action_signInFragment_to_smsFragment;

    public SmsAction(SmsArgs smsArgs) {
        this.args = smsArgs;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return this.actionId;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The branch depends only on the SmsArgs class, so the same path is taken on every call.
        if (Parcelable.class.isAssignableFrom(SmsArgs.class)) {
            bundle.putParcelable("args", (Parcelable) this.args);
        } else if (Serializable.class.isAssignableFrom(SmsArgs.class)) {
            bundle.putSerializable("args", (Serializable) (Object) this.args);
        } else {
            // Thrown only if SmsArgs is neither Parcelable nor Serializable.
            throw new UnsupportedOperationException(SmsArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        return bundle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SmsAction)) {
            return false;
        }
        return Intrinsics.areEqual(this.args, ((SmsAction) obj).args);
    }

    public int hashCode() {
        // Calls hashCode on args directly, so args must be non-null here.
        return this.args.hashCode();
    }

    public String toString() {
        return "ActionSignInFragmentToSmsFragment(args=" + this.args + ")";
    }
}
