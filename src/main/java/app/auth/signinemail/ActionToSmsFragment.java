/*
 * Describes one androidx Navigation step from the email sign-in screen to the SMS screen. The
 * action id selects the graph edge, and getArguments packs the SmsArgs into a Bundle under the key
 * "args" for the destination to read. Equality and hashing use only args, so two instances with
 * equal args are interchangeable.
 */
package app.auth.signinemail;


import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavDirections;
import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.features.auth.navigator.args.SmsArgs;


import java.io.Serializable;

public final class ActionToSmsFragment implements NavDirections {
    public final SmsArgs args;
    public final int actionId;

    public ActionToSmsFragment(SmsArgs args) {
        this.args = args;
        // Every instance targets the same graph action, so only args differ between instances.
        this.actionId = R.id.action_signInEmailFragment_to_smsFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The test is on the class constant, so every instance takes the same branch. Parcelable
        // is preferred and Serializable is the fallback, and a type with neither fails when the
        // Bundle is built, not at construction.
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
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ActionToSmsFragment)) {
            return false;
        } else {
            ActionToSmsFragment other = (ActionToSmsFragment)o;
            // areEqual compares null-safely, so two directions both holding null args are equal.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.args, other.args)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        return this.args.hashCode();
    }

    @Override
    public String toString() {
        return "ActionSignInEmailFragmentToSmsFragment(args=" + this.args + ")";
    }
}
