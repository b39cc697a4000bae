/*
 * Bundles MaintenancePaymentArgs under the key "args" for the destination behind
 * R.id.action_global_maintenancePaymentFragment. The NavController reads getActionId and
 * getArguments. equals, hashCode and toString depend on args alone, because the id is the same in
 * every instance.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.navigator.args.MaintenancePaymentArgs;

import java.io.Serializable;

public final class ActionGlobalMaintenancePaymentFragment
implements androidx.navigation.NavDirections {
    public final MaintenancePaymentArgs args;
    /**
     * Always R.id.action_global_maintenancePaymentFragment; there is no way to target another
     * destination with this class.
     */
    public final int actionId;

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ActionGlobalMaintenancePaymentFragment)) {
            return false;
        }
        ActionGlobalMaintenancePaymentFragment other = (ActionGlobalMaintenancePaymentFragment)object;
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
        Serializable serializable = MaintenancePaymentArgs.class;
        // Parcelable is checked first, so a type implementing both interfaces is stored with
        // putParcelable.
        if (Parcelable.class.isAssignableFrom((Class<?>)serializable)) {
            bundle.putParcelable("args", this.args);
        } else {
            // Throws UnsupportedOperationException whenever getArguments is called for an args
            // type with neither interface, so no Bundle is produced.
            if (!Serializable.class.isAssignableFrom((Class<?>)serializable)) throw new UnsupportedOperationException(MaintenancePaymentArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            serializable = (Serializable)(Object)this.args;
            bundle.putSerializable("args", serializable);
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        // Expects a non-null args; a null one makes this throw.
        return this.args.hashCode();
    }

    @Override
    public String toString() {
        return "ActionGlobalMaintenancePaymentFragment(args=" + this.args + ')';
    }

    public ActionGlobalMaintenancePaymentFragment(MaintenancePaymentArgs maintenancePaymentArgs) {
        this.args = maintenancePaymentArgs;
        this.actionId = R.id.action_global_maintenancePaymentFragment;
    }
}
