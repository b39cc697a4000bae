/*
 * Navigation direction for one fixed action id, optionally carrying a MyPageMenuArgs under the
 * bundle key args. getArguments chooses putParcelable or putSerializable by checking which
 * interface MyPageMenuArgs implements. Equality and hashing depend on args alone, since actionId
 * is the same for every instance.
 */
package app.biometric;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

import com.torronor.majica.R;
import com.torronor.majica.navigator.args.MyPageMenuArgs;

import java.io.Serializable;

public final class ActionErrorBiometricFragmentToTalbeLiaFragment implements NavDirections {
    public final MyPageMenuArgs args;
    public final int actionId;

    public ActionErrorBiometricFragmentToTalbeLiaFragment(MyPageMenuArgs args) {
        this.args = args;
        this.actionId = R.id.action_errorBiometricFragment_to_talbeLiaFragment;
    }

    /**
     * Leaves args null; getArguments still writes the key args, with a null value, provided one of
     * its two branches applies.
     */
    public ActionErrorBiometricFragmentToTalbeLiaFragment() {
        this.args = null;
        this.actionId = R.id.action_errorBiometricFragment_to_talbeLiaFragment;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The check is on the declared class, so every call takes the same branch. If
        // MyPageMenuArgs is neither Parcelable nor Serializable, the bundle comes back empty.
        if (Parcelable.class.isAssignableFrom(MyPageMenuArgs.class)) {
            bundle.putParcelable("args", (Parcelable)this.args);
        } else if (Serializable.class.isAssignableFrom(MyPageMenuArgs.class)) {
            bundle.putSerializable("args", (Serializable)(Object)this.args);
        }

        return bundle;
    }

    @Override
    public final String toString() {
        return "ActionErrorBiometricFragmentToTalbeLiaFragment(args=" + this.args + ")";
    }

    @Override
    public final int hashCode() {
        // actionId is left out because it never differs between instances.
        MyPageMenuArgs value = this.args;
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ActionErrorBiometricFragmentToTalbeLiaFragment) {
                ActionErrorBiometricFragmentToTalbeLiaFragment other = (ActionErrorBiometricFragmentToTalbeLiaFragment)o;
                if (Intrinsics.areEqual(this.args, other.args)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
