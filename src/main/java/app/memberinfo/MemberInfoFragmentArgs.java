/*
 * Typed navigation arguments for the member-info screen, holding an optional UpdateMemberInfoArgs.
 * fromBundle rebuilds it from the Bundle key "args" and gives null args when the key is absent;
 * equals and hashCode go by the args alone.
 */
package app.memberinfo;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.torronor.majica.navigator.args.UpdateMemberInfoArgs;

import java.io.Serializable;

public final class MemberInfoFragmentArgs implements androidx.navigation.NavArgs {
    public final UpdateMemberInfoArgs args;

    public MemberInfoFragmentArgs() {
        // The no-arg form gives null args, the same result as fromBundle on a bundle without the
        // key.
        this(null);
    }

    public static final MemberInfoFragmentArgs fromBundle(Bundle bundle) {
        UpdateMemberInfoArgs args;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Set before reading, so the Bundle can unparcel the args class with the app's class
        // loader.
        bundle.setClassLoader(MemberInfoFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("args")) {
            // Only the declared type is checked; the stored value is cast, so a value of another
            // type under "args" throws ClassCastException.
            if (Parcelable.class.isAssignableFrom(UpdateMemberInfoArgs.class) || Serializable.class.isAssignableFrom(UpdateMemberInfoArgs.class)) {
                args = (UpdateMemberInfoArgs) bundle.get("args");
            } else {
                throw new UnsupportedOperationException(UpdateMemberInfoArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // A missing key and an explicitly stored null both give null args.
            args = null;
        }
        return new MemberInfoFragmentArgs(args);
    }

    public MemberInfoFragmentArgs(UpdateMemberInfoArgs args) {
        this.args = args;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MemberInfoFragmentArgs)) {
            return false;
        }
        MemberInfoFragmentArgs memberInfoFragmentArgs = (MemberInfoFragmentArgs) other;
        return Intrinsics.areEqual(this.args, memberInfoFragmentArgs.args);
    }

    public final int hashCode() {
        UpdateMemberInfoArgs args = this.args;
        if (args != null) {
            return args.hashCode();
        }
        return 0;
    }

    public final String toString() {
        return "MemberInfoFragmentArgs(args=" + this.args + ")";
    }
}
