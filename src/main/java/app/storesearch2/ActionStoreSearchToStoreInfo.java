/*
 * Describes one navigation step from the store search screen to the store info screen as
 * androidx.navigation NavDirections. It pairs a fixed action id from R with a StoreDetailArgs
 * value, which getArguments packs into a Bundle under the key "args". Equality and hashing rest on
 * args alone, since every instance gets the same action id.
 */
package app.storesearch2;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.features.storesearch.navigator.args.StoreDetailArgs;

import java.io.Serializable;

public final class ActionStoreSearchToStoreInfo implements androidx.navigation.NavDirections {
    public final StoreDetailArgs args;
    public final int actionId;

    public ActionStoreSearchToStoreInfo(StoreDetailArgs args) {
        this.args = args;
        this.actionId = R.id.action_storeSearchFragment_to_storeInfoFragment;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        // The test is on the StoreDetailArgs class, not on the instance, so every call takes the
        // same branch. Parcelable is tried first, so a class implementing both is stored with
        // putParcelable.
        if (Parcelable.class.isAssignableFrom(StoreDetailArgs.class)) {
            __result.putParcelable("args", this.args);
        } else if (Serializable.class.isAssignableFrom(StoreDetailArgs.class)) {
            __result.putSerializable("args", (Serializable) (Object) this.args);
        } else {
            throw new UnsupportedOperationException(StoreDetailArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        return __result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ActionStoreSearchToStoreInfo that = (ActionStoreSearchToStoreInfo) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(args, that.args)) { return false; }
        return true;
    }

    @Override
    public int hashCode() {
        return args.hashCode();
    }

    @Override
    public String toString() {
        return "ActionStoreSearchFragmentToStoreInfoFragment(args=" + args + ")";
    }
}
