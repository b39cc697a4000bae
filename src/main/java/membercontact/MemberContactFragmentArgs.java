/*
 * Navigation arguments made of a required boolean "args" and a required hospital name, rebuilt
 * from a Bundle by fromBundle and compared by both values.
 */
package membercontact;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavArgs;
import app.util.MiscHelpers;

public final class MemberContactFragmentArgs implements NavArgs {

    public final boolean args;
    public final String hospitalName;

    public MemberContactFragmentArgs(boolean args, String str) {
        this.args = args;
        this.hospitalName = str;
    }

    /**
     * Checks run in order: a missing "args" fails first, then a missing "hospitalName", then a
     * null hospitalName. Each throws IllegalArgumentException with its own message.
     */
    public static final MemberContactFragmentArgs fromBundle(Bundle bundle) {
        boolean args;
        if (MiscHelpers.containsKeyWithLoader(bundle, "bundle", MemberContactFragmentArgs.class, "args")) {
            args = bundle.getBoolean("args");
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("hospitalName")) {
            // containsKey is also true for a key stored with a null value, so the null check below
            // is still needed.
            String string = bundle.getString("hospitalName");
            if (string != null) {
                return new MemberContactFragmentArgs(args, string);
            }
            throw new IllegalArgumentException("Argument \"hospitalName\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"hospitalName\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemberContactFragmentArgs)) {
            return false;
        }
        MemberContactFragmentArgs memberContactFragmentArgs = (MemberContactFragmentArgs) obj;
        return this.args == memberContactFragmentArgs.args && Intrinsics.areEqual(this.hospitalName, memberContactFragmentArgs.hospitalName);
    }

    @Override
    public final int hashCode() {
        // A boolean contributes 1 for true and 0 for false; the branch reassigns only when args is
        // false. The result is 31 * flag + nameHash, so true with a name hash of 10 gives 41, and
        // a null hospitalName throws.
        boolean args = this.args;
        int argsHash = 1;
        if (!args) {
            argsHash = args ? 1 : 0;
        }
        return this.hospitalName.hashCode() + (argsHash * 31);
    }

    @Override
    public final String toString() {
        return "MemberContactFragmentArgs(args=" + this.args + ", hospitalName=" + this.hospitalName + ")";
    }
}
