/*
 * Describes one navigation step from the SMS screen to the personal-info input screen, carrying a
 * PersonalInfoArgs value. The navigation component reads getActionId to choose the destination and
 * getArguments to build the bundle the destination receives under the "args" key. Equality,
 * hashing and the printed form depend only on the carried args.
 */
package app.auth.sms;


import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavDirections;
import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.features.auth.navigator.args.PersonalInfoArgs;

import java.io.Serializable;


public final class ActionSmsToPersonalInfoInput implements NavDirections {
    public final PersonalInfoArgs args;
    public final int actionId;

    public ActionSmsToPersonalInfoInput(PersonalInfoArgs args) {
        this.args = args;
        // The action id is fixed for every instance and only args varies, so equals and hashCode
        // ignore this field.
        this.actionId = R.id.action_smsFragment_to_personalInfoInputFragment;
    }
    
    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        // The test is on the declared class, not the runtime object, so every call takes the same
        // branch. The exception is reached only if PersonalInfoArgs is neither Parcelable nor
        // Serializable.
        if (Parcelable.class.isAssignableFrom(PersonalInfoArgs.class)) {
            result.putParcelable("args", args);
        } else if (Serializable.class.isAssignableFrom(PersonalInfoArgs.class)) {
            result.putSerializable("args", (Serializable) (Object) args);
        } else {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(PersonalInfoArgs.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        return result;
    }

    @Override
    public final int getActionId() {
        return actionId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ActionSmsToPersonalInfoInput)) {
            return false;
        }
        ActionSmsToPersonalInfoInput other = (ActionSmsToPersonalInfoInput) o;
        if (!Intrinsics.areEqual(args, other.args)) {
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
        return "ActionSmsFragmentToPersonalInfoInputFragment(args=" + args + ")";
    }

}
