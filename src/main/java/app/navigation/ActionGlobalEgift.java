/*
 * Pairs the fixed action id R.id.action_global_egift with GiftArgs, which getArguments stores in a
 * Bundle under "args". A NavController uses both values to navigate. Equality and hashing look
 * only at args.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.navigator.args.GiftArgs;

import java.io.Serializable;

public final class ActionGlobalEgift
implements androidx.navigation.NavDirections {
    public final GiftArgs args;
    public final int actionId;

    public ActionGlobalEgift(GiftArgs giftArgs) {
        this.args = giftArgs;
        // Every instance gets this same id, which is why equals and hashCode ignore it.
        this.actionId = R.id.action_global_egift;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ActionGlobalEgift)) {
            return false;
        }
        ActionGlobalEgift other = (ActionGlobalEgift)object;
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
        GiftArgs giftArgs = this.args;
        // Picks putParcelable or putSerializable by checking at run time which interface GiftArgs
        // implements; Parcelable is tried first, so it wins if GiftArgs implements both.
        Serializable serializable = GiftArgs.class;
        if (Parcelable.class.isAssignableFrom((Class<?>)serializable)) {
            bundle.putParcelable("args", giftArgs);
        } else {
            // Any other type cannot go into a Bundle, so this throws UnsupportedOperationException
            // rather than silently leaving out "args".
            if (!Serializable.class.isAssignableFrom((Class<?>)serializable)) throw new UnsupportedOperationException(GiftArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            bundle.putSerializable("args", (Serializable)(Object)giftArgs);
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        // A null args throws here instead of hashing to 0.
        return this.args.hashCode();
    }

    @Override
    public String toString() {
        return "ActionGlobalEgift(args=" + this.args + ')';
    }
}
