/*
 * Describes one navigation step for a NavController: the fixed action id
 * R.id.action_global_commonOfflineErrorFragment, plus OfflineErrorArgs packed into a Bundle under
 * the key "args". The navigator reads getActionId and getArguments. Because every instance has the
 * same id, equals, hashCode and toString depend only on args.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.navigator.args.OfflineErrorArgs;

import java.io.Serializable;

public final class ActionGlobalCommonOfflineErrorFragment
implements androidx.navigation.NavDirections {
    /**
     * Handed to the destination through getArguments; hashCode dereferences it without a null
     * check, so a non-null value is expected.
     */
    public final OfflineErrorArgs args;
    public final int actionId;

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ActionGlobalCommonOfflineErrorFragment)) {
            return false;
        }
        ActionGlobalCommonOfflineErrorFragment other = (ActionGlobalCommonOfflineErrorFragment)object;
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
        // The local first holds the class object, which is itself Serializable, so the interface
        // checks can run on it; the Serializable branch then reuses it for the value.
        Serializable serializable = OfflineErrorArgs.class;
        if (Parcelable.class.isAssignableFrom((Class<?>)serializable)) {
            bundle.putParcelable("args", this.args);
        } else {
            // A type that is neither Parcelable nor Serializable cannot be stored in a Bundle, so
            // getArguments throws instead of returning a bundle without "args".
            if (!Serializable.class.isAssignableFrom((Class<?>)serializable)) throw new UnsupportedOperationException(OfflineErrorArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            serializable = (Serializable)(Object)this.args;
            bundle.putSerializable("args", serializable);
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        return this.args.hashCode();
    }

    @Override
    public String toString() {
        return "ActionGlobalCommonOfflineErrorFragment(args=" + this.args + ')';
    }

    public ActionGlobalCommonOfflineErrorFragment(OfflineErrorArgs offlineErrorArgs) {
        this.args = offlineErrorArgs;
        this.actionId = R.id.action_global_commonOfflineErrorFragment;
    }
}
