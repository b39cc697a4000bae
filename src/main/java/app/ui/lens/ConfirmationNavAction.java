/*
 * Navigation action from the lens screen to registration confirmation, carrying one
 * ConfirmationArgs value. getArguments stores it under the key arg, picking Parcelable or
 * Serializable storage from the args class at run time. Equality and hashing follow args alone, so
 * two actions with equal args compare equal.
 */
package app.ui.lens;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavDirections;
import android.os.Bundle;
import android.os.Parcelable;

import com.torronor.majica.R;
import com.torronor.majica.features.auth.navigator.args.ConfirmationArgs;

import java.io.Serializable;


public final class ConfirmationNavAction implements NavDirections {
    public final ConfirmationArgs args;
    public final int actionId = R.id.action_lensFragment_to_registrationConfirmationFragment;

    public ConfirmationNavAction(final ConfirmationArgs args) {
        super();
        this.args = args;
    }

    @Override
    public final Bundle getArguments() {
        final Bundle bundle = new Bundle();
        // The check is made on the class, not the instance, so every call takes the same branch. A
        // class that is neither Parcelable nor Serializable makes every call throw.
        if (Parcelable.class.isAssignableFrom(ConfirmationArgs.class)) {
            bundle.putParcelable("arg", (Parcelable)this.args);
        }
        else {
            if (!Serializable.class.isAssignableFrom(ConfirmationArgs.class)) {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(ConfirmationArgs.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            bundle.putSerializable("arg", (Serializable)(Object)this.args);
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof ConfirmationNavAction && kotlin.jvm.internal.Intrinsics.areEqual(this.args, ((ConfirmationNavAction)o).args));
    }

    @Override
    public final int hashCode() {
        // args must be non-null here, or hashing throws.
        return this.args.hashCode();
    }

    @Override
    public final String toString() {
        return "ActionLensFragmentToRegistrationConfirmationFragment(arg=" + this.args + ")";
    }
}
