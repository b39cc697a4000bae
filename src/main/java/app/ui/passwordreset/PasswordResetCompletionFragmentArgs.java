/*
 * Holds the single boolean navigation argument isFromEmail for the password-reset completion
 * screen. fromBundle reads it from a Bundle, and equality is by value on that flag.
 */
package app.ui.passwordreset;

import androidx.navigation.NavArgs;
import android.os.Bundle;

public final class PasswordResetCompletionFragmentArgs implements NavArgs {
    public final boolean isFromEmail;

    public PasswordResetCompletionFragmentArgs(boolean isFromEmail) {
        this.isFromEmail = isFromEmail;
    }

    public static final PasswordResetCompletionFragmentArgs fromBundle(Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets the class loader before any read, so the bundle unparcels its contents with this
        // class's loader.
        bundle.setClassLoader(PasswordResetCompletionFragmentArgs.class.getClassLoader());
        // The key is required: a missing key throws IllegalArgumentException rather than
        // defaulting to false, while a present key supplies its stored boolean.
        if (bundle.containsKey("isFromEmail")) {
            return new PasswordResetCompletionFragmentArgs(bundle.getBoolean("isFromEmail"));
        }
        throw new IllegalArgumentException("Required argument \"isFromEmail\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PasswordResetCompletionFragmentArgs(isFromEmail=");
        sb.append(isFromEmail);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // Returns 1 for true and 0 for false, which is consistent with equals comparing only this
        // one field.
        boolean z = this.isFromEmail;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PasswordResetCompletionFragmentArgs) || this.isFromEmail != ((PasswordResetCompletionFragmentArgs) obj).isFromEmail) {
            return false;
        }
        return true;
    }
}
