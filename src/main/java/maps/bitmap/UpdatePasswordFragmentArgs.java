/*
 * Holds the single required navigation argument of the update-password screen and rebuilds it from
 * a Bundle. fromBundle checks presence, then type support, then non-null, and throws on the first
 * failed check.
 */
package maps.bitmap;

import app.util.MiscHelpers;


import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavArgs;
import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.features.auth.navigator.args.UpdatePasswordArgs;

import java.io.Serializable;

public final class UpdatePasswordFragmentArgs implements NavArgs {
    public final UpdatePasswordArgs args;

    public UpdatePasswordFragmentArgs(UpdatePasswordArgs args) {
        super();
        this.args = args;
    }

    public static  UpdatePasswordFragmentArgs fromBundle(Bundle bundle)  {
        UpdatePasswordArgs args;
        // When MiscHelpers.hasArgument returns false, the lookup stops with
        // IllegalArgumentException because no default value exists.
        if (!MiscHelpers.hasArgument(bundle, "bundle", UpdatePasswordFragmentArgs.class, "args"))  {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        else  {
            // Only types that are Parcelable or Serializable are read back from the Bundle; any
            // other type throws UnsupportedOperationException.
            if (!Parcelable.class.isAssignableFrom(UpdatePasswordArgs.class)
                    && !Serializable.class.isAssignableFrom(UpdatePasswordArgs.class))  {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(UpdatePasswordArgs.class.getName(),
                        " must implement Parcelable or Serializable or must be an Enum."));
            }
            else  {
                args = (UpdatePasswordArgs) bundle.get("args");
                // A key that is present but holds null is still rejected, since args must be
                // non-null.
                if (args == null)  {
                    throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
                } else  {
                    return (new UpdatePasswordFragmentArgs(args));
                }
            }
        }
    }

    public boolean equals(Object o)  {
        if (this == o)  {
            return true;
        }
        else if (!(o instanceof UpdatePasswordFragmentArgs))  {
            return false;
        }
        else  {
            UpdatePasswordFragmentArgs other = (UpdatePasswordFragmentArgs) o;
            return kotlin.jvm.internal.Intrinsics.areEqual(this.args, other.args);
        }
    }

    public int hashCode()  {
        // Dereferences args, so a null passed to the constructor fails here rather than at
        // construction.
        return this.args.hashCode();
    }

    public String toString()  {
        return "UpdatePasswordFragmentArgs(args=" + this.args + ")";
    }
}
