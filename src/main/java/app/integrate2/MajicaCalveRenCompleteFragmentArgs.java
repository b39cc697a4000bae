/*
 * Carries the two string arguments completeMessage and screenTitle as one navigation argument
 * object. fromBundle rebuilds it from a Bundle and rejects any missing or null value. equals,
 * hashCode and toString treat two instances as the same when both strings match.
 */
package app.integrate2;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import app.util.MiscHelpers;

public final class MajicaCalveRenCompleteFragmentArgs implements androidx.navigation.NavArgs {

    public final String completeMessage;
    public final String screenTitle;

    public MajicaCalveRenCompleteFragmentArgs(String completeMessage, String screenTitle) {
        this.completeMessage = completeMessage;
        this.screenTitle = screenTitle;
    }

    /**
     * completeMessage is checked first, so a bundle lacking both keys reports completeMessage as
     * missing. screenTitle is only read once completeMessage is present and non-null. A key that
     * is present but holds null gives the "marked as non-null" error rather than the "missing"
     * one.
     */
    public static final MajicaCalveRenCompleteFragmentArgs fromBundle(Bundle bundle) {
        if (MiscHelpers.containsKeyWithLoader(bundle, "bundle", MajicaCalveRenCompleteFragmentArgs.class, "completeMessage")) {
            String completeMessage = bundle.getString("completeMessage");
            if (completeMessage == null) {
                throw new IllegalArgumentException("Argument \"completeMessage\" is marked as non-null but was passed a null value.");
            } else {
                if (bundle.containsKey("screenTitle")) {
                    String screenTitle = bundle.getString("screenTitle");
                    if (screenTitle == null) {
                        throw new IllegalArgumentException("Argument \"screenTitle\" is marked as non-null but was passed a null value.");
                    } else {
                        return new MajicaCalveRenCompleteFragmentArgs(completeMessage, screenTitle);
                    }
                } else {
                    throw new IllegalArgumentException("Required argument \"screenTitle\" is missing and does not have an android:defaultValue");
                }
            }
        } else {
            throw new IllegalArgumentException("Required argument \"completeMessage\" is missing and does not have an android:defaultValue");
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MajicaCalveRenCompleteFragmentArgs)) {
            return false;
        } else {
            MajicaCalveRenCompleteFragmentArgs that = (MajicaCalveRenCompleteFragmentArgs) other;
            if (!Intrinsics.areEqual(this.completeMessage, that.completeMessage)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.screenTitle, that.screenTitle);
            }
        }
    }

    /**
     * Combines the hashes as completeMessage.hashCode() * 31 + screenTitle.hashCode(), so hashes 2
     * and 5 give 67. Both fields must be non-null here, or this throws NullPointerException.
     */
    public int hashCode() {
        return this.completeMessage.hashCode() * 31 + this.screenTitle.hashCode();
    }

    public String toString() {
        return "MajicaCalveRenCompleteFragmentArgs(completeMessage=" + this.completeMessage + ", screenTitle=" + this.screenTitle + ")";
    }
}
