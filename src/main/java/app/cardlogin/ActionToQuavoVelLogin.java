/*
 * Describes one navigation step from the card login screen to the QuavoVel login screen, carrying
 * a QuavoVelLoginArgs value. The navigation component reads getActionId for the target action and
 * getArguments for the bundle. Equality, hash and text form all rest on args alone.
 */
package app.cardlogin;


import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavDirections;
import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.features.auth.navigator.args.QuavoVelLoginArgs;

import java.io.Serializable;

public final class ActionToQuavoVelLogin implements NavDirections {
    public final QuavoVelLoginArgs args;
    public final int actionId;

    public ActionToQuavoVelLogin(QuavoVelLoginArgs args) {
        this.args = args;
        this.actionId = R.id.action_cardLoginFragment_to_quavoVelLoginFragment;
    }


    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The test looks at QuavoVelLoginArgs's declared type, so every call takes the same
        // branch; the value is stored under the key "args".
        if (Parcelable.class.isAssignableFrom(QuavoVelLoginArgs.class)) {
            bundle.putParcelable("args", (Parcelable) args);
        } else if (Serializable.class.isAssignableFrom(QuavoVelLoginArgs.class)) {
            bundle.putSerializable("args", (Serializable) (Object) args);
        } else {
            // Reached only if the args type is neither Parcelable nor Serializable, so building
            // the bundle fails instead of leaving the argument out.
            throw new UnsupportedOperationException(Intrinsics.stringPlus(QuavoVelLoginArgs.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ActionToQuavoVelLogin)) return false;
        ActionToQuavoVelLogin that = (ActionToQuavoVelLogin) o;
        // actionId is the same resource id for every instance, so only args is compared.
        if (!Intrinsics.areEqual(args, that.args)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return args.hashCode();
    }

    @Override
    public String toString() {
        return "ActionCardLoginFragmentToQuavoVelLoginFragment(args=" + args + ")";
    }
}
