/*
 * Navigation action to the address selection destination, carrying SelectAddressMemberInfoArgs.
 * getArguments packs the args under the key "args" as Parcelable or Serializable, and getActionId
 * names the action resource.
 */
package app.memberinfo;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.torronor.majica.R;
import com.torronor.majica.navigator.args.SelectAddressMemberInfoArgs;

import java.io.Serializable;

public final class ActionUpdateMemberInfoFragmentToSelectAddressFragment implements androidx.navigation.NavDirections {
    public final SelectAddressMemberInfoArgs args;

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The checks test the declared class, not the value, so the same branch is taken on every
        // call; Parcelable wins if the class implements both interfaces.
        if (Parcelable.class.isAssignableFrom(SelectAddressMemberInfoArgs.class)) {
            // A null args is stored as a null value under the key.
            bundle.putParcelable("args", this.args);
        } else {
            if (Serializable.class.isAssignableFrom(SelectAddressMemberInfoArgs.class)) {
                bundle.putSerializable("args", (Serializable) (Object) this.args);
            } else {
                // Reached only if the args class implements neither interface; the error is thrown
                // on each call to getArguments, not at construction.
                throw new UnsupportedOperationException(SelectAddressMemberInfoArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    public ActionUpdateMemberInfoFragmentToSelectAddressFragment(SelectAddressMemberInfoArgs selectAddressMemberInfoArgs) {
        this.args = selectAddressMemberInfoArgs;
    }

    public final int getActionId() {
        return R.id.action_updateMemberInfoFragment_to_selectAddressFragment;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionUpdateMemberInfoFragmentToSelectAddressFragment)) {
            return false;
        }
        ActionUpdateMemberInfoFragmentToSelectAddressFragment actionUpdateMemberInfoFragmentToSelectAddressFragment = (ActionUpdateMemberInfoFragmentToSelectAddressFragment) other;
        return Intrinsics.areEqual(this.args, actionUpdateMemberInfoFragmentToSelectAddressFragment.args);
    }

    public final int hashCode() {
        SelectAddressMemberInfoArgs selectAddressMemberInfoArgs = this.args;
        // Null args hash to 0, which matches equals, where two null args compare equal.
        if (selectAddressMemberInfoArgs != null) {
            return selectAddressMemberInfoArgs.hashCode();
        }
        return 0;
    }

    public final String toString() {
        return "ActionUpdateMemberInfoFragmentToSelectAddressFragment(args=" + this.args + ")";
    }
}
