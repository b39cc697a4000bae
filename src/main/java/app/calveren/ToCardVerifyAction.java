/*
 * Navigation directions from the card authentication fragment to its verify fragment. They carry
 * an IntegrateArgs value under the bundle key "args". Because the constructor always sets the same
 * actionId, equals and hashCode depend only on args.
 */
package app.calveren;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.features.integrate.navigator.agrs.IntegrateArgs;

import java.io.Serializable;

public final class ToCardVerifyAction implements NavDirections {
    public final int actionId;
    public final IntegrateArgs args;

    public ToCardVerifyAction(IntegrateArgs args) {
        this.args = args;
        // The action resource is fixed, so every instance navigates along the same graph action.
        this.actionId = R.id.action_majicaCalveRenFragment_to_majicaCalveRenVerifyFragment;
    }

    @Override
    public final int getActionId() {
        return actionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        // The branch depends only on the declared class IntegrateArgs, so every call takes the
        // same path. Parcelable is tried before Serializable, and a type implementing neither
        // makes this throw UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(IntegrateArgs.class)) {
            result.putParcelable("args", this.args);
        } else if (Serializable.class.isAssignableFrom(IntegrateArgs.class)) {
            // Casting through Object first lets the compiler accept the cast to Serializable.
            result.putSerializable("args", (Serializable) (Object) this.args);
        } else {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(IntegrateArgs.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        return result;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object){
            return true;
        }
        if (!(object instanceof ToCardVerifyAction)){
            return false;
        }
        ToCardVerifyAction that = (ToCardVerifyAction) object;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.args, that.args)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return args.hashCode();
    }

    @Override
    public final String toString() {
        return "ActionMajicaCalveRenFragmentToMajicaCalveRenVerifyFragment(args=" + args + ")";
    }
}
