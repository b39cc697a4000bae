/*
 * Describes the navigation from the sign-up screen to the SMS screen. It holds one SmsArgs value
 * and a fixed action id, and getArguments packs that value into a Bundle under the key "args" for
 * the destination to read back. Equality, hashing and toString depend on the args alone, so two
 * instances with equal args count as the same direction.
 */
package app.navigation.signup;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavDirections;
import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.features.auth.navigator.args.SmsArgs;

import java.io.Serializable;


public final class ActionSignUpFragmentToSmsFragment implements NavDirections {
    public final int actionId;
    public final SmsArgs args;

    public ActionSignUpFragmentToSmsFragment(SmsArgs args) {
        this.args = args;
        this.actionId = R.id.action_signUpFragment_to_smsFragment;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The check is made on the class at run time. Parcelable wins when SmsArgs implements both
        // interfaces, and a type implementing neither makes this call throw rather than return a
        // partial Bundle.
        if (Parcelable.class.isAssignableFrom(SmsArgs.class)) {
            bundle.putParcelable("args", this.args);
        } else {
            if (!Serializable.class.isAssignableFrom(SmsArgs.class)) {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(SmsArgs.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            bundle.putSerializable("args", (Serializable) (Object) this.args);
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        return this.args.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionSignUpFragmentToSmsFragment)) {
            return false;
        }
        ActionSignUpFragmentToSmsFragment actionSignUpFragmentToSmsFragment = (ActionSignUpFragmentToSmsFragment) obj;
        return Intrinsics.areEqual(this.args, actionSignUpFragmentToSmsFragment.args);
    }

    @Override
    public final String toString() {
        return "ActionSignUpFragmentToSmsFragment(args=" + this.args + ")";
    }
}
