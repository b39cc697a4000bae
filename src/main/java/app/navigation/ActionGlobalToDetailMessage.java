/*
 * Sends GlobalMessageDetailArgs to the destination behind R.id.action_global_to_detailMessage
 * under the Bundle key "args". The NavController reads the id and the Bundle through the two
 * NavDirections methods. Two instances are equal and hash alike when their args are equal.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.navigator.args.GlobalMessageDetailArgs;

import java.io.Serializable;

public final class ActionGlobalToDetailMessage
implements androidx.navigation.NavDirections {
    /**
     * Hashed without a null check, so a non-null value is required for use in hash-based
     * collections.
     */
    public final GlobalMessageDetailArgs args;
    public final int actionId;

    public ActionGlobalToDetailMessage(GlobalMessageDetailArgs globalMessageDetailArgs) {
        this.args = globalMessageDetailArgs;
        // Fixed here, so callers choose only the message args.
        this.actionId = R.id.action_global_to_detailMessage;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ActionGlobalToDetailMessage)) {
            return false;
        }
        ActionGlobalToDetailMessage other = (ActionGlobalToDetailMessage)object;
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
        GlobalMessageDetailArgs globalMessageDetailArgs = this.args;
        Serializable serializable = GlobalMessageDetailArgs.class;
        // Parcelable is checked before Serializable, so a type with both interfaces uses
        // putParcelable.
        if (Parcelable.class.isAssignableFrom((Class<?>)serializable)) {
            bundle.putParcelable("args", globalMessageDetailArgs);
        } else {
            // When the type implements neither interface, this throws on every getArguments call.
            if (!Serializable.class.isAssignableFrom((Class<?>)serializable)) throw new UnsupportedOperationException(GlobalMessageDetailArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            bundle.putSerializable("args", (Serializable)(Object)globalMessageDetailArgs);
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        // Throws if args is null.
        return this.args.hashCode();
    }

    @Override
    public String toString() {
        return "ActionGlobalToDetailMessage(args=" + this.args + ')';
    }
}
