/*
 * Navigation action from the home screen to the security container, carrying an optional
 * MyPageMenuArgs and an optional screen string. getArguments puts them under "args" and
 * "disp_screen", and equals, hashCode and toString use both. Two instances therefore match only
 * when both values match. The no-argument constructor leaves both null.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.navigator.args.MyPageMenuArgs;

import java.io.Serializable;

import androidx.navigation.NavDirections;
import kotlin.jvm.internal.Intrinsics;

public final class ActionHomeFragmentToSecurityContainerFragment implements NavDirections {
    public final MyPageMenuArgs args;
    public final String dispScreen;

    public final int actionId;

    @Override
    public final int hashCode() {
        MyPageMenuArgs args = this.args;
        // Combines as 31 * hash(args) + hash(dispScreen), with null counting as 0; e.g. an args
        // hashing to 2 and a dispScreen of "a" (hash 97) give 2*31 + 97 = 159.
        int result = (args == null ? 0 : args.hashCode()) * 31;
        String dispScreen = this.dispScreen;
        return result + (dispScreen != null ? dispScreen.hashCode() : 0);
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        if (Parcelable.class.isAssignableFrom(MyPageMenuArgs.class)) {
            result.putParcelable("args", this.args);
        } else if (Serializable.class.isAssignableFrom(MyPageMenuArgs.class)) {
            result.putSerializable("args", (Serializable) (Object) this.args);
        }

        // Written even when null, so the key is always present. Unlike "args", it does not depend
        // on a type check.
        result.putString("disp_screen", this.dispScreen);
        return result;
    }

    public ActionHomeFragmentToSecurityContainerFragment() {
        this.args = null;
        this.dispScreen = null;
        this.actionId = R.id.action_homeFragment_to_securityContainerFragment;
    }

    public ActionHomeFragmentToSecurityContainerFragment(MyPageMenuArgs args, String dispScreen) {
        this.args = args;
        this.dispScreen = dispScreen;
        this.actionId = R.id.action_homeFragment_to_securityContainerFragment;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ActionHomeFragmentToSecurityContainerFragment)) {
            return false;
        } else {
            ActionHomeFragmentToSecurityContainerFragment that = (ActionHomeFragmentToSecurityContainerFragment) other;
            // Compares args first and checks dispScreen only when args match, both through the
            // null-safe Intrinsics.areEqual.
            if (!Intrinsics.areEqual(args, that.args)) {
                return false;
            } else {
                return Intrinsics.areEqual(dispScreen, that.dispScreen);
            }
        }
    }

    @Override
    public final String toString() {
        MyPageMenuArgs args = this.args;
        String dispScreen = this.dispScreen;
        return "ActionHomeFragmentToSecurityContainerFragment(args=" + args + ", dispScreen=" + dispScreen + ")";
    }

    @Override
    public final int getActionId() {
        return actionId;
    }
}
