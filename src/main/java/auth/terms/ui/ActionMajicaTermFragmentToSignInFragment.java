/*
 * Navigation direction from the terms screen to the sign-in screen, wrapping a SignInArgs;
 * navigation takes its fixed action ID and the bundle built from args.
 */
package auth.terms.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.torronor.majica.R;
import com.torronor.majica.features.auth.navigator.args.SignInArgs;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ActionMajicaTermFragmentToSignInFragment implements NavDirections {
   public ActionMajicaTermFragmentToSignInFragment(SignInArgs args) {
      this.args = args;
      this.actionId = R.id.action_majicaTermFragment_to_signInFragment;
   }

   @Override
   public final String toString() {
      return "ActionMajicaTermFragmentToSignInFragment(args=" + this.args + ")";
   }

   @Override
   public final int hashCode() {
      // Hashing and equality look only at args, since actionId is identical for every instance.
      return this.args.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ActionMajicaTermFragmentToSignInFragment) {
            ActionMajicaTermFragmentToSignInFragment that = (ActionMajicaTermFragmentToSignInFragment)other;
            if (!Intrinsics.areEqual(this.args, that.args)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   public final SignInArgs args;
   public final int actionId;

   @Override
   public final int getActionId() {
      return this.actionId;
   }

   @Override
   public final Bundle getArguments() {
      Bundle result = new Bundle();
      // The bundle method is chosen by SignInArgs' type: Parcelable is tried first, then
      // Serializable, and both store the value under the key "args".
      if (Parcelable.class.isAssignableFrom(SignInArgs.class)) {
         result.putParcelable("args", this.args);
      } else {
         if (!Serializable.class.isAssignableFrom(SignInArgs.class)) {
            // If SignInArgs is neither, this throws UnsupportedOperationException rather than
            // returning a bundle without args.
            throw new UnsupportedOperationException(SignInArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
         }

         result.putSerializable("args", (Serializable)(Object)this.args);
      }

      return result;
   }
}
