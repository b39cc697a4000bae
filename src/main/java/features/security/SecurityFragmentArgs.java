/*
 * Navigation arguments for the security screen: an optional MyPageMenuArgs and an optional
 * display-screen string. fromBundle reads each one from a Bundle and leaves null for any absent
 * key. equals, hashCode and toString all cover both fields.
 */
package features.security;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import app.util.MiscHelpers;
import kotlin.jvm.internal.Intrinsics;

import com.torronor.majica.navigator.args.MyPageMenuArgs;

import java.io.Serializable;

public final class SecurityFragmentArgs implements NavArgs {
    public final MyPageMenuArgs args;

    public final String dispScreen;

    public SecurityFragmentArgs() {
        this(null, null);
    }

    public static SecurityFragmentArgs fromBundle(Bundle bundle) {
        MyPageMenuArgs tempDefaultValue = null;
        MyPageMenuArgs __args;
        // Whether args is present is decided by MiscHelpers.containsKeyWithLoader, unlike
        // disp_screen below, which uses a plain containsKey.
        if (MiscHelpers.containsKeyWithLoader(
            bundle,
            "bundle", 
            SecurityFragmentArgs.class, 
            "args")) {
            // Checked at runtime on each call. If MyPageMenuArgs were neither Parcelable nor
            // Serializable, reading a present key would throw instead of casting.
            if (Parcelable.class.isAssignableFrom(MyPageMenuArgs.class) || Serializable.class.isAssignableFrom(MyPageMenuArgs.class)) {
                __args = (MyPageMenuArgs) bundle.get("args");
            } else {
                throw new UnsupportedOperationException(MyPageMenuArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __args = tempDefaultValue;
        }
        String __dispScreen;
        if (bundle.containsKey("disp_screen")) {
            __dispScreen = bundle.getString("disp_screen");
        } else {
            // A missing key gives null, and a key that is present with a null value also gives
            // null through getString.
            __dispScreen = null;
        }
        return new SecurityFragmentArgs(__args, __dispScreen);
    }

    public SecurityFragmentArgs(MyPageMenuArgs args, String dispScreen) {
        this.args = args;
        this.dispScreen = dispScreen;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SecurityFragmentArgs that = (SecurityFragmentArgs) object;
        if (!Intrinsics.areEqual(args, that.args)) {
            return false;
        }
        if (!Intrinsics.areEqual(dispScreen, that.dispScreen)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Null fields count as 0. Example: with args null and dispScreen "a", the first step gives
        // 31*0+0 = 0, then 31*0+97 = 97.
        result = 31 * result + (args != null ? args.hashCode() : 0);
        result = 31 * result + (dispScreen != null ? dispScreen.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SecurityFragmentArgs("
            + "args=" + args
            + ", dispScreen=" + dispScreen
        + ")";
    }
}
