/*
 * Holds the navigation argument args for the offline error screen and rebuilds it from a Bundle.
 * fromBundle sets the bundle's class loader and checks that args is present, then checks that
 * OfflineErrorArgs is Parcelable or Serializable, then reads the value and rejects null. Each
 * failed step throws rather than returning. Equality, hash code and the text form all follow the
 * wrapped args.
 */
package app.offline;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import app.util.MiscHelpers;

import com.torronor.majica.navigator.args.OfflineErrorArgs;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OfflineErrorFragmentArgs implements NavArgs {
    @SuppressWarnings("deprecation")
    @NotNull
    public static final OfflineErrorFragmentArgs fromBundle(@NotNull final Bundle bundle) {
        if (!MiscHelpers.containsKeyWithLoader(bundle, "bundle", OfflineErrorFragmentArgs.class, "args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(OfflineErrorArgs.class) && !Serializable.class.isAssignableFrom(OfflineErrorArgs.class)) {
            throw new UnsupportedOperationException(OfflineErrorArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        } else {
            // A key that is present but holds null passes the containsKey check and is rejected by
            // the null test below.
            final OfflineErrorArgs offlineErrorArgs = (OfflineErrorArgs) bundle.get("args");
            if (offlineErrorArgs != null) {
                return new OfflineErrorFragmentArgs(offlineErrorArgs);
            } else {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
        }
    }

    @NotNull
    public final OfflineErrorArgs args;

    public OfflineErrorFragmentArgs(@NotNull OfflineErrorArgs args) {
        this.args = args;
    }

    public boolean equals(@Nullable final Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof OfflineErrorFragmentArgs)) {
            return false;
        } else {
            final OfflineErrorFragmentArgs offlineErrorFragmentArgs = (OfflineErrorFragmentArgs) o;
            return Intrinsics.areEqual(this.args, offlineErrorFragmentArgs.args);
        }
    }

    public int hashCode() {
        // Matches equals, which also compares only args.
        return this.args.hashCode();
    }

    @NotNull
    public String toString() {
        return "CommonOfflineErrorFragmentArgs(args=" + this.args + ")";
    }
}
