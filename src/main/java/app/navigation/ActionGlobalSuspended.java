/*
 * Navigation request for R.id.action_global_suspended carrying a single boolean, stored with
 * putBoolean under "args". Equality and hashing depend only on that flag.
 */
package app.navigation;

import android.os.Bundle;

import com.torronor.majica.R;

public final class ActionGlobalSuspended
implements androidx.navigation.NavDirections {
    /**
     * A primitive, so getArguments needs no Parcelable or Serializable check and cannot throw.
     */
    public final boolean args;

    public ActionGlobalSuspended(boolean suspended) {
        this.args = suspended;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ActionGlobalSuspended)) {
            return false;
        }
        ActionGlobalSuspended other = (ActionGlobalSuspended)object;
        if (this.args != other.args) {
            return false;
        }
        return true;
    }

    @Override
    public int getActionId() {
        // Returns the resource id directly instead of storing it in a field.
        return R.id.action_global_suspended;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("args", this.args);
        return bundle;
    }

    @Override
    public int hashCode() {
        boolean suspended = this.args;
        int hash = 1;
        // Maps true to 1 and false to 0, so the two possible instances never share a hash.
        if (suspended) return hash;
        return 0;
    }

    @Override
    public String toString() {
        return "ActionGlobalSuspended(args=" + this.args + ")";
    }
}
