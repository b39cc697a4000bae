/*
 * Navigation action carrying two plain values: a boolean under "args" and a possibly null string
 * under "hospitalName". Both are written with the Bundle's typed put methods, so no Parcelable or
 * Serializable check is needed. Equality and hashing combine both values.
 */
package app.navigation;

import android.os.Bundle;

import com.torronor.majica.R;

public final class ActionLinkInformationToMemberContact implements androidx.navigation.NavDirections {
    public final boolean args;
    public final String hospitalName;
    public final int actionId;

    public ActionLinkInformationToMemberContact(boolean args, String hospitalName) {
        this.args = args;
        this.hospitalName = hospitalName;
        actionId = R.id.action_linkInformationFragment_to_memberContactFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("args", args);
        bundle.putString("hospitalName", hospitalName);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return actionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionLinkInformationToMemberContact)) {
            return false;
        }
        ActionLinkInformationToMemberContact that = (ActionLinkInformationToMemberContact) other;
        // The boolean is compared directly. The string comparison below accepts null on either
        // side.
        if (args != that.args) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(hospitalName, that.hospitalName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int flag = this.args ? 1 : 0;
        // A true flag gives 1*31 = 31 and false gives 0; the name's hash is then added. For
        // example, true with a null name hashes to 31.
        int i = (flag != 0 ? 1 : flag) * 31;
        return (hospitalName != null ? hospitalName.hashCode() : 0) + i;
    }

    @Override
    public final String toString() {
        return "ActionLinkInformationFragmentToMemberContactFragment(args=" + args + ", hospitalName=" + hospitalName + ")";
    }
}
