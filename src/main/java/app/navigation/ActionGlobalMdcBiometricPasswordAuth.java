/*
 * Requests navigation along R.id.action_global_mdcBiometricPasswordAuth, passing PasswordArgs in a
 * Bundle under "args". ActionGlobalPasswordAuth carries the same args type and key but uses a
 * different action id. Because equals requires this exact class, instances of the two classes are
 * never equal, even with equal args.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.navigator.args.PasswordArgs;

import java.io.Serializable;

public final class ActionGlobalMdcBiometricPasswordAuth
implements androidx.navigation.NavDirections {
    public final PasswordArgs args;
    /**
     * Fixed in the constructor, so it takes no part in equality.
     */
    public final int actionId;

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ActionGlobalMdcBiometricPasswordAuth)) {
            return false;
        }
        ActionGlobalMdcBiometricPasswordAuth other = (ActionGlobalMdcBiometricPasswordAuth)object;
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
        // The class object is checked instead of the value so that the storage form depends only
        // on the PasswordArgs type.
        Serializable serializable = PasswordArgs.class;
        if (Parcelable.class.isAssignableFrom((Class<?>)serializable)) {
            bundle.putParcelable("args", this.args);
        } else {
            // Neither interface means the args cannot be stored, so getArguments throws instead of
            // returning.
            if (!Serializable.class.isAssignableFrom((Class<?>)serializable)) throw new UnsupportedOperationException(PasswordArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            serializable = (Serializable)(Object)this.args;
            bundle.putSerializable("args", serializable);
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        // Throws if args is null; equal args give equal hashes, which matches equals.
        return this.args.hashCode();
    }

    @Override
    public String toString() {
        return "ActionGlobalMdcBiometricPasswordAuth(args=" + this.args + ')';
    }

    public ActionGlobalMdcBiometricPasswordAuth(PasswordArgs passwordArgs) {
        this.args = passwordArgs;
        this.actionId = R.id.action_global_mdcBiometricPasswordAuth;
    }
}
