/*
 * Reads the confirm screen's navigation argument out of a Bundle. fromBundle requires key args to
 * be present and non-null, otherwise it throws IllegalArgumentException, and the wrapped
 * IntegrateArgs drives equals and hashCode.
 */
package app.integrate.confirm;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.torronor.majica.features.integrate.navigator.agrs.IntegrateArgs;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.util.MiscHelpers;

public final class ConfirmFragmentArgs implements NavArgs {
    public final IntegrateArgs integrateArgs;

    public ConfirmFragmentArgs(IntegrateArgs integrateArgs) {
        this.integrateArgs = integrateArgs;
    }

    @NotNull
    public static final ConfirmFragmentArgs fromBundle(@NotNull Bundle bundle) {
        IntegrateArgs integrateArgs;
        // A failed key check throws before any value is read, because the argument has no default.
        if (!MiscHelpers.containsKeyWithLoader(bundle, "bundle", ConfirmFragmentArgs.class, "args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        // The value can only be read if IntegrateArgs is Parcelable or Serializable; otherwise
        // UnsupportedOperationException is thrown.
        if (Parcelable.class.isAssignableFrom(IntegrateArgs.class) || Serializable.class.isAssignableFrom(IntegrateArgs.class)) {
            integrateArgs = (IntegrateArgs) bundle.get("args");
            // A present key holding null is rejected too, so every instance built here has a
            // non-null value.
            if (integrateArgs == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new UnsupportedOperationException(IntegrateArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        return new ConfirmFragmentArgs(integrateArgs);
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ConfirmFragmentArgs)) {
            return false;
        }
        ConfirmFragmentArgs confirmFragmentArgs = (ConfirmFragmentArgs) object;
        return Intrinsics.areEqual(integrateArgs, confirmFragmentArgs.integrateArgs);
    }

    @Override
    public int hashCode() {
        // Relies on integrateArgs being non-null, which fromBundle ensures.
        return this.integrateArgs.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        return "MajicaCalveRenConfirmFragmentArgs(args=" + integrateArgs + ")";
    }
}
