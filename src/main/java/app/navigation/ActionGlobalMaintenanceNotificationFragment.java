/*
 * Carries MaintenanceNotificationArgs to the destination behind
 * R.id.action_global_maintenanceNotificationFragment. getArguments stores the args under "args" as
 * a Parcelable or Serializable, whichever the type implements, and throws if it implements
 * neither. Two instances compare and hash alike exactly when their args do.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.navigator.args.MaintenanceNotificationArgs;

import java.io.Serializable;

public final class ActionGlobalMaintenanceNotificationFragment
implements androidx.navigation.NavDirections {
    public final MaintenanceNotificationArgs args;
    /**
     * Set only by the constructor, always to the same resource id.
     */
    public final int actionId;

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ActionGlobalMaintenanceNotificationFragment)) {
            return false;
        }
        ActionGlobalMaintenanceNotificationFragment other = (ActionGlobalMaintenanceNotificationFragment)object;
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
        Serializable serializable = MaintenanceNotificationArgs.class;
        // The interface check runs on the class, not on the value, so the chosen branch is the
        // same on every call, even when args is null.
        if (Parcelable.class.isAssignableFrom((Class<?>)serializable)) {
            bundle.putParcelable("args", this.args);
        } else {
            // Reached only when the class implements neither interface; the exception message
            // names the class so the cause shows up in the stack trace.
            if (!Serializable.class.isAssignableFrom((Class<?>)serializable)) throw new UnsupportedOperationException(MaintenanceNotificationArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            serializable = (Serializable)(Object)this.args;
            bundle.putSerializable("args", serializable);
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        // Dereferences args with no null check, unlike equals, which compares through a null-safe
        // helper.
        return this.args.hashCode();
    }

    @Override
    public String toString() {
        return "ActionGlobalMaintenanceNotificationFragment(args=" + this.args + ')';
    }

    /**
     * The id is assigned here rather than passed in, so a caller can only choose the args.
     */
    public ActionGlobalMaintenanceNotificationFragment(MaintenanceNotificationArgs maintenanceNotificationArgs) {
        this.args = maintenanceNotificationArgs;
        this.actionId = R.id.action_global_maintenanceNotificationFragment;
    }
}
