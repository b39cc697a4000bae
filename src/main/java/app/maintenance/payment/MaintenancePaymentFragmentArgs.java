/*
 * Reads the maintenance payment screen's single required argument back out of a navigation Bundle
 * and wraps it for value comparison. fromBundle checks, in order, that the "args" key is present,
 * that the argument type can live in a Bundle, and that the stored value is non-null, throwing on
 * the first check that fails.
 */
package app.maintenance.payment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.torronor.majica.navigator.args.MaintenancePaymentArgs;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import app.util.MiscHelpers;

public final class MaintenancePaymentFragmentArgs implements NavArgs {
    public final MaintenancePaymentArgs args;

    public MaintenancePaymentFragmentArgs(
            MaintenancePaymentArgs args
    ) {
        this.args = args;
    }

    public static final MaintenancePaymentFragmentArgs fromBundle(Bundle bundle) {
        MaintenancePaymentFragmentArgs __result;
        // Presence is decided by MiscHelpers.hasArgument for the key "args"; when it reports
        // absence the else branch throws, as there is no default value.
        if (MiscHelpers.hasArgument(bundle, "bundle", MaintenancePaymentFragmentArgs.class, "args")) {
            if (!Parcelable.class.isAssignableFrom(MaintenancePaymentArgs.class)
                    && !Serializable.class.isAssignableFrom(MaintenancePaymentArgs.class)) {
                throw new UnsupportedOperationException(MaintenancePaymentArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A bundle holding "args" mapped to null passes the presence check but is rejected
            // just below, so fromBundle never builds an object with null args.
            MaintenancePaymentArgs args = (MaintenancePaymentArgs) bundle.get("args");
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            __result = new MaintenancePaymentFragmentArgs(args);
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MaintenancePaymentFragmentArgs that = (MaintenancePaymentFragmentArgs) object;
        return Intrinsics.areEqual(args, that.args);
    }

    @Override
    public int hashCode() {
        // Matches equals, which compares only args, so equal objects hash alike.
        return args.hashCode();
    }

    @Override
    public String toString() {
        return "MaintenancePaymentFragmentArgs(args=" + args + ")";
    }
}
