/*
 * Navigation directions from the personal-info screen to the store-selection screen, carrying one
 * StoreSelectionArgs value. The framework reads getActionId for the graph action and getArguments
 * for the bundle passed to the destination. Equality and hashing use only args, so instances with
 * equal args are interchangeable.
 */
package app.personalinfo.model;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavDirections;
import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.features.auth.navigator.args.StoreSelectionArgs;

import java.io.Serializable;


public class ActionPersonalInfoToStoreSelection implements NavDirections {

    public final StoreSelectionArgs args;
    /**
     * Assigned the same action resource in every constructor call.
     */
    public final int actionId;

    public ActionPersonalInfoToStoreSelection(final StoreSelectionArgs args) {
        this.args = args;
        this.actionId = R.id.action_personalInfo_to_storeSelectionFragment;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Decided by the class StoreSelectionArgs, not by the instance, so each call follows the
        // same branch; the key is "ars".
        if (Parcelable.class.isAssignableFrom(StoreSelectionArgs.class)) {
            bundle.putParcelable("ars", this.args);
        } else {
            if (!Serializable.class.isAssignableFrom(StoreSelectionArgs.class)) {
                // Thrown when the type can be stored neither as Parcelable nor as Serializable.
                throw new UnsupportedOperationException(Intrinsics.stringPlus(StoreSelectionArgs.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            bundle.putSerializable("ars", (Serializable) (Object) this.args);
        }
        return bundle;
    }

    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        return (o instanceof ActionPersonalInfoToStoreSelection) &&
                Intrinsics.areEqual(this.args, ((ActionPersonalInfoToStoreSelection) o).args);
    }

    public final int hashCode() {
        // Requires a non-null args, as it is called directly.
        return this.args.hashCode();
    }

    public final String toString() {
        return "ActionPersonalInfoToStoreSelectionFragment(ars=" + this.args + ')';
    }

}
