/*
 * Describes navigation from the MelroRex search screen to the store information screen, carrying
 * StoreDetailArgs under the key "args". Equality and hashing depend only on args, since every
 * instance has the same actionId.
 */
package app.storesearch.melrorex;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;


import com.torronor.majica.R;
import com.torronor.majica.features.storesearch.navigator.args.StoreDetailArgs;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class StoreDetailNavAction implements NavDirections {
    public final StoreDetailArgs args;
    public final int actionId;

    public StoreDetailNavAction(StoreDetailArgs args) {
        this.args = args;
        this.actionId = R.id.action_melroRexSearchFragment_to_storeInfoFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The check is made against the declared class, not the runtime value, so the same branch
        // is taken on every call; Parcelable wins when both interfaces apply.
        if (Parcelable.class.isAssignableFrom(StoreDetailArgs.class)) {
            bundle.putParcelable("args", this.args);
        } else if (Serializable.class.isAssignableFrom(StoreDetailArgs.class)) {
            bundle.putSerializable("args", (Serializable) (Object) this.args);
        } else {
            // Thrown only when StoreDetailArgs implements neither Parcelable nor Serializable.
            throw new UnsupportedOperationException(StoreDetailArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoreDetailNavAction)) {
            return false;
        }
        return Intrinsics.areEqual(this.args, ((StoreDetailNavAction) obj).args);
    }

    @Override
    public final int hashCode() {
        // hashCode dereferences args, so it requires a non-null args, whereas equals tolerates
        // null through areEqual.
        return this.args.hashCode();
    }

    @Override
    public final String toString() {
        return "ActionMelroRexSearchFragmentToStoreInfoFragment(args=" + this.args + ")";
    }
}
