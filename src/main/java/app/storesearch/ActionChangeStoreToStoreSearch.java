/*
 * Navigation direction that carries a StoreSearchArgs value along a fixed action from the
 * change-store screen to the store-search screen. The constructor pins the action ID. getArguments
 * packs the args into a fresh Bundle under the key "args", and equality depends only on the
 * carried args.
 */
package app.storesearch;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.features.storesearch.navigator.args.StoreSearchArgs;

import java.io.Serializable;

public final class ActionChangeStoreToStoreSearch implements NavDirections {
    public final StoreSearchArgs args;
    public final int actionId;

    public ActionChangeStoreToStoreSearch(StoreSearchArgs storeSearchArgs) {
        args = storeSearchArgs;
        actionId = R.id.action_changeStoreFragment_to_storeSearchFragment;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The branch is chosen at run time from the interfaces StoreSearchArgs declares, not from
        // this instance. If it implements neither Parcelable nor Serializable, every call throws
        // UnsupportedOperationException and no Bundle is returned.
        if (Parcelable.class.isAssignableFrom(StoreSearchArgs.class)) {
            bundle.putParcelable("args", this.args);
        } else if (Serializable.class.isAssignableFrom(StoreSearchArgs.class)) {
            bundle.putSerializable("args", (Serializable) (Object) args);
        } else {
            throw new UnsupportedOperationException(StoreSearchArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        return bundle;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionChangeStoreToStoreSearch)) {
            return false;
        }
        ActionChangeStoreToStoreSearch actionChangeStoreToStoreSearch2 = (ActionChangeStoreToStoreSearch) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(args, actionChangeStoreToStoreSearch2.args)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash has only two values: 1 when args reports top level and 0 otherwise. Null args
        // make this call throw NullPointerException.
        boolean z = args.isTopLevel();
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    public String toString() {
        return "ActionChangeStoreFragmentToStoreSearchFragment(args=" + args + ")";
    }
}
