/*
 * Wraps a QuavoVelLoginArgs value as a navigation action whose id is fixed in the constructor.
 * getArguments writes that value into a new Bundle under the key "args", and equals, hashCode and
 * toString all go through the same args field. Two actions with equal args therefore compare equal
 * and hash alike.
 */
package app.navigation.auth;


import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavDirections;
import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.features.auth.navigator.args.QuavoVelLoginArgs;

import java.io.Serializable;

/**
 * Action that passes QuavoVelLoginArgs under the "args" key; d() yields the action id and c()
 * builds the bundle.
 */
public final class ActionGlobalQuavoVelLogin implements NavDirections {
    public final QuavoVelLoginArgs args;
    /**
     * Taken from the generated resource ids once at construction; it never changes, so every
     * instance reports the same id.
     */
    public final int actionId;

    public ActionGlobalQuavoVelLogin(QuavoVelLoginArgs args) {
        this.args = args;
        this.actionId = R.id.action_global_birthday_auth_login;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        // The test is on the declared class, not on the runtime value, so a given build always
        // takes the same branch. Parcelable is checked first and wins if the class implements both
        // interfaces.
        if (Parcelable.class.isAssignableFrom(QuavoVelLoginArgs.class)) {
            result.putParcelable("args", this.args);
        } else if (Serializable.class.isAssignableFrom(QuavoVelLoginArgs.class)) {
            result.putSerializable("args", (Serializable) (Object) this.args);
        } else {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(QuavoVelLoginArgs.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // areEqual handles null, so two actions whose args are both null are equal.
        return (other instanceof ActionGlobalQuavoVelLogin) && kotlin.jvm.internal.Intrinsics.areEqual(this.args, ((ActionGlobalQuavoVelLogin) other).args);
    }

    @Override
    public final int hashCode() {
        // Dereferences args, so a null args throws NullPointerException here even though equals
        // accepts it.
        return this.args.hashCode();
    }

    @Override
    public final String toString() {
        return "ActionGlobalQuavoVelLogin(args=" + this.args + ")";
    }
}
