/*
 * Describes the navigation from the MelroRex support screen to the store search container. It
 * holds an optional StoreSearchContainerArgs and a fixed action id, and toBundle stores the args
 * under the key "args". Equality, hashing and toString depend on the args alone, and the
 * no-argument constructor leaves them null.
 */
package app.navigation.store;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.navigator.args.StoreSearchContainerArgs;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import common.NavigationDirections;

public final class SupportMelroRexToSearchContainerAction implements NavigationDirections {
    public final int actionId;
    public final StoreSearchContainerArgs args;

    public SupportMelroRexToSearchContainerAction() {
        this.args = null;
        this.actionId = R.id.action_supportMelroRexFragment_to_searchStoreContainerFragment;
    }

    public SupportMelroRexToSearchContainerAction(StoreSearchContainerArgs storeSearchContainerArgs) {
        this.args = storeSearchContainerArgs;
        this.actionId = R.id.action_supportMelroRexFragment_to_searchStoreContainerFragment;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Parcelable is tried before Serializable. If the type implements neither, the Bundle
        // comes back empty, with no "args" key, instead of throwing.
        if (Parcelable.class.isAssignableFrom(StoreSearchContainerArgs.class)) {
            // A null args from the no-argument constructor is stored as a null value under the
            // key.
            bundle.putParcelable("args", this.args);
        } else if (Serializable.class.isAssignableFrom(StoreSearchContainerArgs.class)) {
            bundle.putSerializable("args", (Serializable) (Object) this.args);
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        StoreSearchContainerArgs storeSearchContainerArgs = this.args;
        // Null args hash to 0, so the no-argument instance hashes consistently with equals, where
        // two null args are equal.
        if (storeSearchContainerArgs == null) {
            return 0;
        }
        return storeSearchContainerArgs.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SupportMelroRexToSearchContainerAction)) {
            return false;
        }
        SupportMelroRexToSearchContainerAction supportMelroRexToSearchContainerAction = (SupportMelroRexToSearchContainerAction) obj;
        return Intrinsics.areEqual(this.args, supportMelroRexToSearchContainerAction.args);
    }

    @Override
    public final String toString() {
        return "ActionSupportMelroRexFragmentToSearchStoreContainerFragment(args=" + this.args + ")";
    }
}
