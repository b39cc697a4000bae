/*
 * Navigation arguments for the integrate container, made of two optional values: menu args under
 * the key "args" and integrate args under "args2". fromBundle reads whichever keys are present and
 * leaves the rest null, and equality, hashing and the text form cover both values.
 */
package app.integrate;


import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.util.MiscHelpers;

import com.torronor.majica.navigator.args.IntegrateArgs;
import com.torronor.majica.navigator.args.MyPageMenuArgs;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class IntegrateContainerArgs implements NavArgs {
    public final MyPageMenuArgs menuArgs;
    public final IntegrateArgs integrateArgs;
    /**
     * The no-argument form leaves both values null.
     */
    public IntegrateContainerArgs() {
        this(null, null);
    }
    public IntegrateContainerArgs(MyPageMenuArgs menuArgs, IntegrateArgs integrateArgs) {
        this.menuArgs = menuArgs;
        this.integrateArgs = integrateArgs;
    }

    public static final IntegrateContainerArgs fromBundle(Bundle bundle) {
        MyPageMenuArgs args=null;
        // The "args" key is read only when MiscHelpers.containsKeyWithLoader reports it present;
        // otherwise menuArgs stays null.
        if (MiscHelpers.containsKeyWithLoader(bundle, "bundle", IntegrateContainerArgs.class, "args")) {
            Class<?> menuArgsClass = MyPageMenuArgs.class;
            // Casts the stored value only if the type is Parcelable or Serializable and otherwise
            // throws UnsupportedOperationException; since the class is fixed, the same branch is
            // taken on every call.
            if(Parcelable.class.isAssignableFrom(menuArgsClass) || Serializable.class.isAssignableFrom(menuArgsClass)) {
                args = (MyPageMenuArgs) bundle.get("args");
            } else {
                throw new UnsupportedOperationException(menuArgsClass.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        IntegrateArgs iargs = null;
        // Unlike "args", this key is checked with plain containsKey; a missing key leaves the
        // integrate args null.
        if (bundle.containsKey("args2")) {
            Class<?> integrateArgsClass = IntegrateArgs.class;
            if(Parcelable.class.isAssignableFrom(integrateArgsClass) || Serializable.class.isAssignableFrom(integrateArgsClass)) {
                iargs = (IntegrateArgs) bundle.get("args2");
            } else {
                throw new UnsupportedOperationException(integrateArgsClass.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }

        return new IntegrateContainerArgs(args, iargs);
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntegrateContainerArgs)) {
            return false;
        }
        MyPageMenuArgs ownMenuArgs = this.menuArgs;
        MyPageMenuArgs otherMenuArgs = ((IntegrateContainerArgs) obj).menuArgs;
        // Intrinsics.areEqual treats two nulls as equal, so two empty argument sets compare equal.
        if (!Intrinsics.areEqual(ownMenuArgs, otherMenuArgs)) {
            return false;
        }
        IntegrateArgs ownIntegrateArgs = this.integrateArgs;
        IntegrateArgs otherIntegrateArgs = ((IntegrateContainerArgs) obj).integrateArgs;
        return Intrinsics.areEqual(ownIntegrateArgs, otherIntegrateArgs);
    }
    @Override
    public final int hashCode() {
        MyPageMenuArgs ownMenuArgs = this.menuArgs;
        // A null part hashes as 0. For example, a menu hash of 7 and an integrate hash of 3 give 7
        // * 31 + 3 = 220.
        int iHashCode = (ownMenuArgs == null ? 0 : ownMenuArgs.hashCode()) * 31;
        IntegrateArgs ownIntegrateArgs = this.integrateArgs;
        return iHashCode + (ownIntegrateArgs != null ? ownIntegrateArgs.hashCode() : 0);
    }
    @Override
    public final String toString() {
        MyPageMenuArgs ownMenuArgs = this.menuArgs;
        IntegrateArgs ownIntegrateArgs = this.integrateArgs;
        // Labels the values by their bundle keys, args and args2.
        return "IntegrateContainerFragmentArgs(args=" + ownMenuArgs + ", args2=" + ownIntegrateArgs + ")";
    }

}
