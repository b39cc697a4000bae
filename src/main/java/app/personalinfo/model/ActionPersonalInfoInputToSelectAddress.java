/*
 * Navigation directions from the personal-info input screen to the address-selection screen,
 * carrying one SelectAddressArgs value. The navigation framework reads getActionId for the graph
 * action and getArguments for the bundle it hands to the destination. Equality and hashing depend
 * on args alone, so two instances holding equal args compare equal.
 */
package app.personalinfo.model;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavDirections;
import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.features.auth.navigator.args.SelectAddressArgs;

import java.io.Serializable;


public class ActionPersonalInfoInputToSelectAddress implements NavDirections {

    public final SelectAddressArgs args;
    /**
     * Set once in the constructor to the same action resource, so it is identical for every
     * instance.
     */
    public final int actionId;

    public ActionPersonalInfoInputToSelectAddress(final SelectAddressArgs args) {
        this.args = args;
        this.actionId = R.id.action_personalInfoInputFragment_to_selectAddressFragment;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The branch depends only on the static type SelectAddressArgs, so every call takes the
        // same path; the value goes under the key "ars", which the receiving side must read with
        // that exact key.
        if (Parcelable.class.isAssignableFrom(SelectAddressArgs.class)) {
            bundle.putParcelable("ars", this.args);
        } else {
            if (!Serializable.class.isAssignableFrom(SelectAddressArgs.class)) {
                // Reached only when the type is neither Parcelable nor Serializable; the message
                // names the offending class.
                throw new UnsupportedOperationException(Intrinsics.stringPlus(SelectAddressArgs.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            bundle.putSerializable("ars", (Serializable) (Object) this.args);
        }
        return bundle;
    }

    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        return (o instanceof ActionPersonalInfoInputToSelectAddress) &&
                Intrinsics.areEqual(this.args, ((ActionPersonalInfoInputToSelectAddress) o).args);
    }

    public final int hashCode() {
        // args must be non-null here, since it is dereferenced directly.
        return this.args.hashCode();
    }

    public final String toString() {
        return "ActionPersonalInfoInputFragmentToSelectAddressFragment(ars=" + this.args + ')';
    }

}
