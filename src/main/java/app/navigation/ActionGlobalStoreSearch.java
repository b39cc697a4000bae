/*
 * Navigation request for R.id.action_global_storeSearch whose StoreSearchContainerArgs may be
 * null. The no-argument constructor produces exactly that case. getArguments, equals and hashCode
 * all accept a null args.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.navigator.args.StoreSearchContainerArgs;

import java.io.Serializable;

public final class ActionGlobalStoreSearch
implements androidx.navigation.NavDirections {
    /**
     * May be null; hashCode maps null to 0.
     */
    public final StoreSearchContainerArgs args;
    public final int actionId;

    public ActionGlobalStoreSearch(StoreSearchContainerArgs storeSearchContainerArgs) {
        this.args = storeSearchContainerArgs;
        this.actionId = R.id.action_global_storeSearch;
    }

    /**
     * Use this when the destination needs no search arguments; it delegates with null.
     */
    public ActionGlobalStoreSearch() {
        this(null);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ActionGlobalStoreSearch)) {
            return false;
        }
        ActionGlobalStoreSearch other = (ActionGlobalStoreSearch)object;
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
        StoreSearchContainerArgs storeSearchContainerArgs = this.args;
        Serializable serializable = StoreSearchContainerArgs.class;
        // When args is null, the Parcelable branch stores a null entry under "args" instead of
        // leaving the key out.
        if (Parcelable.class.isAssignableFrom((Class<?>)serializable)) {
            bundle.putParcelable("args", storeSearchContainerArgs);
        } else if (Serializable.class.isAssignableFrom((Class<?>)serializable)) {
            bundle.putSerializable("args", (Serializable)(Object)storeSearchContainerArgs);
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        StoreSearchContainerArgs storeSearchContainerArgs = this.args;
        int result = 0;
        // Null args hash to 0, so two instances built with the no-argument constructor are equal
        // and hash alike.
        if (storeSearchContainerArgs != null) {
            result = storeSearchContainerArgs.hashCode();
        }
        return result;
    }

    @Override
    public String toString() {
        return "ActionGlobalStoreSearch(args=" + this.args + ')';
    }
}
