/*
 * The Bundle always has the "args" key when MdcCompleteArgs implements Parcelable, even with null
 * args. Equality and hashing go through null-safe paths, so an instance with no args behaves as a
 * normal value.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.navigator.args.MdcCompleteArgs;

import java.io.Serializable;

/**
 * Navigation request for R.id.action_global_to_evbeLiaUcsFragment, whose MdcCompleteArgs
 * are optional.
 */
public final class ActionGlobalToEvbeLiaUcsFragment
implements androidx.navigation.NavDirections {
    /**
     * Null when the no-argument constructor is used.
     */
    public final MdcCompleteArgs args;
    public final int actionId;

    public ActionGlobalToEvbeLiaUcsFragment(MdcCompleteArgs mdcCompleteArgs) {
        this.args = mdcCompleteArgs;
        this.actionId = R.id.action_global_to_evbeLiaUcsFragment;
    }

    /**
     * Delegates with null so the destination receives no completion args.
     */
    public ActionGlobalToEvbeLiaUcsFragment() {
        this(null);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ActionGlobalToEvbeLiaUcsFragment)) {
            return false;
        }
        ActionGlobalToEvbeLiaUcsFragment other = (ActionGlobalToEvbeLiaUcsFragment)object;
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
        MdcCompleteArgs mdcCompleteArgs = this.args;
        Serializable serializable = MdcCompleteArgs.class;
        if (Parcelable.class.isAssignableFrom((Class<?>)serializable)) {
            // With null args this stores a null entry under "args".
            bundle.putParcelable("args", mdcCompleteArgs);
        } else if (Serializable.class.isAssignableFrom((Class<?>)serializable)) {
            bundle.putSerializable("args", (Serializable)(Object)mdcCompleteArgs);
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        MdcCompleteArgs mdcCompleteArgs = this.args;
        int result = 0;
        // Null args hash to 0; for example, two instances from the no-argument constructor both
        // hash to 0 and are equal.
        if (mdcCompleteArgs != null) {
            result = mdcCompleteArgs.hashCode();
        }
        return result;
    }

    @Override
    public String toString() {
        return "ActionGlobalToEvbeLiaUcsFragment(args=" + this.args + ')';
    }
}
