/*
 * Describes navigation along R.id.action_global_passwordAuth, handing PasswordArgs to the
 * destination under the Bundle key "args". The NavController calls getActionId and getArguments.
 * Equality, hashing and the string form depend on args alone.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.navigator.args.PasswordArgs;

import java.io.Serializable;

public final class ActionGlobalPasswordAuth
implements androidx.navigation.NavDirections {
    public final PasswordArgs args;
    /**
     * Always R.id.action_global_passwordAuth; equals ignores it for that reason.
     */
    public final int actionId;

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ActionGlobalPasswordAuth)) {
            return false;
        }
        ActionGlobalPasswordAuth other = (ActionGlobalPasswordAuth)object;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.args, other.args)) {
            return false;
        }
        return true;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Holds the class object first, then the args value in the Serializable branch; the
        // run-time interface check decides which Bundle method stores it.
        Serializable serializable = PasswordArgs.class;
        if (Parcelable.class.isAssignableFrom((Class<?>)serializable)) {
            bundle.putParcelable("args", this.args);
        } else {
            // Any type that is neither Parcelable nor Serializable makes getArguments throw
            // UnsupportedOperationException.
            if (!Serializable.class.isAssignableFrom((Class<?>)serializable)) throw new UnsupportedOperationException(PasswordArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            serializable = (Serializable)(Object)this.args;
            bundle.putSerializable("args", serializable);
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        // Assumes args is non-null.
        return this.args.hashCode();
    }

    @Override
    public String toString() {
        return "ActionGlobalPasswordAuth(args=" + this.args + ')';
    }

    public ActionGlobalPasswordAuth(PasswordArgs passwordArgs) {
        this.args = passwordArgs;
        this.actionId = R.id.action_global_passwordAuth;
    }
}
