/*
 * Navigation action from the home screen to the destination named in its action id, carrying one
 * optional MyPageMenuArgs under the Bundle key "args". Both constructors set the same action id,
 * and the no-argument one leaves args null. equals, hashCode and toString depend only on args.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.navigator.args.MyPageMenuArgs;

import java.io.Serializable;

import androidx.navigation.NavDirections;
import kotlin.jvm.internal.Intrinsics;

public final class ActionHomeFragmentToTalbeLiaFragment implements NavDirections {
    public final MyPageMenuArgs args;

    public final int actionId;

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        // Chooses the Bundle method from the declared class. A null args is still written under
        // "args", and a class of neither kind leaves the key out.
        if (Parcelable.class.isAssignableFrom(MyPageMenuArgs.class)) {
            result.putParcelable("args", this.args);
        } else if (Serializable.class.isAssignableFrom(MyPageMenuArgs.class)) {
            result.putSerializable("args", (Serializable) (Object) this.args);
        }

        return result;
    }

    public ActionHomeFragmentToTalbeLiaFragment() {
        this.args = null;
        this.actionId = R.id.action_homeFragment_to_talbeLiaFragment;
    }

    public ActionHomeFragmentToTalbeLiaFragment(MyPageMenuArgs args) {
        this.args = args;
        this.actionId = R.id.action_homeFragment_to_talbeLiaFragment;
    }

    @Override
    public final int getActionId() {
        return actionId;
    }

    @Override
    public final int hashCode() {
        MyPageMenuArgs args = this.args;
        // Null maps to 0, in step with equals, where two null args are equal.
        return args == null ? 0 : args.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ActionHomeFragmentToTalbeLiaFragment)) {
            return false;
        } else {
            ActionHomeFragmentToTalbeLiaFragment that = (ActionHomeFragmentToTalbeLiaFragment) other;
            // Intrinsics.areEqual returns true for two nulls and otherwise calls args.equals.
            if (!Intrinsics.areEqual(args, that.args)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final String toString() {
        return "ActionHomeFragmentToTalbeLiaFragment(args=" + this.args + ")";
    }
}
