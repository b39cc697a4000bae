/*
 * The destination's arguments go in the Bundle as a Parcelable or Serializable, whichever
 * CydeLiaArgs implements. A type implementing neither makes getArguments throw. equals, hashCode
 * and toString consider only args.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.navigator.args.CydeLiaArgs;

import java.io.Serializable;

/**
 * Navigation request for R.id.action_global_to_detailAlnovan, with CydeLiaArgs stored
 * under the key "args".
 */
public final class ActionGlobalToDetailAlnovan
implements androidx.navigation.NavDirections {
    /**
     * Expected non-null, because hashCode dereferences it directly.
     */
    public final CydeLiaArgs args;
    public final int actionId;

    public ActionGlobalToDetailAlnovan(CydeLiaArgs cydeLiaArgs) {
        this.args = cydeLiaArgs;
        // Constant for every instance, which lets equals ignore it.
        this.actionId = R.id.action_global_to_detailAlnovan;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ActionGlobalToDetailAlnovan)) {
            return false;
        }
        ActionGlobalToDetailAlnovan other = (ActionGlobalToDetailAlnovan)object;
        // areEqual tolerates nulls, so equals works even where hashCode would throw.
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
        CydeLiaArgs cydeLiaArgs = this.args;
        Serializable serializable = CydeLiaArgs.class;
        // Parcelable is preferred when CydeLiaArgs implements both interfaces.
        if (Parcelable.class.isAssignableFrom((Class<?>)serializable)) {
            bundle.putParcelable("args", cydeLiaArgs);
        } else {
            // An unsupported type makes the whole getArguments call fail instead of sending the
            // destination no args.
            if (!Serializable.class.isAssignableFrom((Class<?>)serializable)) throw new UnsupportedOperationException(CydeLiaArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            bundle.putSerializable("args", (Serializable)(Object)cydeLiaArgs);
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        return this.args.hashCode();
    }

    @Override
    public String toString() {
        return "ActionGlobalToDetailAlnovan(args=" + this.args + ')';
    }
}
