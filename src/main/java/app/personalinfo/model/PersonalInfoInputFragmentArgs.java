/*
 * Navigation arguments for the personal-info input screen, holding one PersonalInfoArgs value.
 * fromBundle rebuilds an instance from a destination's bundle, failing fast when the value is
 * missing or null; equality, hashing and toString all depend on args alone.
 */
package app.personalinfo.model;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavArgs;
import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.features.auth.navigator.args.PersonalInfoArgs;

import java.io.Serializable;

import app.util.MiscHelpers;

public class PersonalInfoInputFragmentArgs implements NavArgs {

    public final PersonalInfoArgs args;

    public PersonalInfoInputFragmentArgs(final PersonalInfoArgs args) {
        this.args = args;
    }

    /**
     * Reads the value stored under "args" and wraps it; the three failure cases each throw before
     * any instance is built.
     */
    public static PersonalInfoInputFragmentArgs fromBundle(final Bundle bundle) {
        final PersonalInfoArgs personalInfoArgs;
        // The presence check is delegated to MiscHelpers with this class and the key "args"; a
        // false result means the argument is absent and ends in the exception below.
        if (MiscHelpers.containsKeyWithLoader(bundle, "bundle", PersonalInfoInputFragmentArgs.class, "args")) {
            // Guards against a type that a Bundle could not have stored at all.
            if (!Parcelable.class.isAssignableFrom(PersonalInfoArgs.class) && !Serializable.class.isAssignableFrom(PersonalInfoArgs.class)) {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(PersonalInfoArgs.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            // The cast throws ClassCastException if the stored value is of another type.
            personalInfoArgs = (PersonalInfoArgs) bundle.get("args");
            // A key present but mapped to null is rejected too, so args is non-null in every
            // instance built here.
            if (personalInfoArgs == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
        } else {
            // Thrown when the key is absent, since no default value exists for this argument.
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        return new PersonalInfoInputFragmentArgs(personalInfoArgs);
    }

    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        return (o instanceof PersonalInfoInputFragmentArgs) &&
                Intrinsics.areEqual(this.args, ((PersonalInfoInputFragmentArgs) o).args);
    }

    /**
     * Relies on args being non-null; equality compares args through Intrinsics.areEqual.
     */
    public final int hashCode() {
        return this.args.hashCode();
    }

    public final String toString() {
        return "PersonalInfoInputFragmentArgs(args=" + this.args + ')';
    }

}
