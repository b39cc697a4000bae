/*
 * Describes the navigation step from the talbelia fragment to the account password fragment. It
 * pairs a fixed action id with a PasswordArgs payload stored under "args". getArguments builds a
 * new bundle on each call.
 */
package talbelia;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.torronor.majica.R;
import com.torronor.majica.navigator.args.PasswordArgs;

import java.io.Serializable;
import java.util.Objects;

public final class ToAccountPasswordFragmentAction implements NavDirections {
   public final PasswordArgs args;
   public final int actionId;

   public ToAccountPasswordFragmentAction(PasswordArgs args) {
      this.args = args;
      // The id is the same for every instance, so equals and hashCode depend on args alone.
      this.actionId = R.id.action_talbeLiaFragment_to_accountPasswordFragment;
   }

   @Override
   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      // Parcelable storage is tried first, so a type that is both Parcelable and Serializable is
      // stored as a Parcelable.
      if (Parcelable.class.isAssignableFrom(PasswordArgs.class)) {
         bundle.putParcelable("args", args);
      } else {
         // Only reached for non-Parcelable types; a type that is neither makes the call throw
         // instead of returning a bundle.
         if (!Serializable.class.isAssignableFrom(PasswordArgs.class)) {
            throw new UnsupportedOperationException(PasswordArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
         }

         bundle.putSerializable("args", (Serializable) (Object) args);
      }
      return bundle;
   }

   @Override
   public final int getActionId() {
      return actionId;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof ToAccountPasswordFragmentAction)) {
         return false;
      }
      ToAccountPasswordFragmentAction other = (ToAccountPasswordFragmentAction) o;
      if (!Objects.equals(args, other.args)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return args.hashCode();
   }

   @Override
   public final String toString() {
      return "ActionTalbeLiaFragmentToAccountPasswordFragment(args=" + args + ")";
   }
}
