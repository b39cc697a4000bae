/*
 * Typed holder for the maintenance screen's one required navigation argument, built from a Bundle
 * by fromBundle and compared by value. fromBundle throws when the "args" entry is missing or null,
 * so any instance it returns carries non-null args.
 */
package app.maintenance;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.navigator.args.MaintenanceNotificationArgs;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import app.util.MiscHelpers;

public	final	class	MaintenanceNotificationFragmentArgs	implements	NavArgs
{
    public	final	MaintenanceNotificationArgs args;

    public	static	final	MaintenanceNotificationFragmentArgs fromBundle(Bundle	bundle)
    {
        // When the helper returns false, control skips straight to the missing-argument throw at
        // the end.
        if (MiscHelpers.containsKeyWithLoader(bundle,
                    "bundle", MaintenanceNotificationFragmentArgs.class, "args")) {
            // Depends only on the argument class, not on the bundle. It therefore passes on every
            // call or throws UnsupportedOperationException on every call, before the bundle is
            // read.
            if (!Parcelable.class.isAssignableFrom(MaintenanceNotificationArgs.class) &&	!Serializable.class.isAssignableFrom(MaintenanceNotificationArgs.class))
                {
                    throw	new	UnsupportedOperationException(MaintenanceNotificationArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            MaintenanceNotificationArgs argument = (MaintenanceNotificationArgs) bundle.get("args");

            // A bundle whose "args" value is null reaches this test and ends in the non-null
            // IllegalArgumentException below.
            if (argument	!=	null)
            {
                return	new	MaintenanceNotificationFragmentArgs(argument);
            }
            throw	new	IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        throw	new	IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }

    public MaintenanceNotificationFragmentArgs(MaintenanceNotificationArgs	args)
    {
        this.args = args;
    }

    @Override
    public	final	String	toString()
    {
        return "MaintenanceNotificationFragmentArgs(args=" + this.args + ")";
    }

    @Override
    public	final	boolean	equals(Object object)
    {
        if (this	==	object)
        {
            return	true;
        }
        if (!(object	instanceof	MaintenanceNotificationFragmentArgs)) {
            return false;
        }
        MaintenanceNotificationFragmentArgs argument = (MaintenanceNotificationFragmentArgs) object;
        // Intrinsics.areEqual treats two null args as equal and otherwise delegates to
        // args.equals.
        if (!Intrinsics.areEqual(this.args, argument.args)) {
            return false;
        }
        return true;
    }

    @Override
    public	final	int	hashCode()
    {
        // Unlike equals, this dereferences args directly, relying on the non-null value that
        // fromBundle guarantees.
        return this.args.hashCode();
    }
}
