/*
 * Rebuilds the isNextRegister flag for the personal information term screen from a navigation
 * Bundle. fromBundle refuses a bundle without the key rather than defaulting to false, then reads
 * the boolean. Equality and the 0-or-1 hash depend only on that flag.
 */
package app.navigation.terms;

import androidx.navigation.NavArgs;
import android.os.Bundle;

import app.util.MiscHelpers;

public final class PersonalInformationTermFragmentArgs implements NavArgs {
    public final boolean isNextRegister;

    public PersonalInformationTermFragmentArgs(boolean isNextRegister) {
        this.isNextRegister = isNextRegister;
    }

    public static final PersonalInformationTermFragmentArgs fromBundle(Bundle bundle) {
        // Because getBoolean would return false for a missing key, the key check is what
        // distinguishes an absent argument from an explicit false.
        if (!MiscHelpers.containsKeyWithLoader(bundle, "bundle", PersonalInformationTermFragmentArgs.class, "isNextRegister")) {
            throw new IllegalArgumentException("Required argument \"isNextRegister\" is missing and does not have an android:defaultValue");
        }
        // Reached only when the key exists, so the value read is the one the sender stored.
        return new PersonalInformationTermFragmentArgs(bundle.getBoolean("isNextRegister"));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof PersonalInformationTermFragmentArgs) && this.isNextRegister == ((PersonalInformationTermFragmentArgs) other).isNextRegister;
    }

    @Override
    public final int hashCode() {
        int hash = this.isNextRegister ? 1 : 0;
        // true hashes to 1 and false to 0, so instances equal under equals always share a hash.
        return hash != 0 ? 1 : hash;
    }

    @Override
    public final String toString() {
        return MiscHelpers.concatStringBoolean("PersonalInformationTermFragmentArgs(isNextRegister=", isNextRegister, ")");
    }
}
