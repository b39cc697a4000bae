/*
 * Navigation direction from the terms screen to the registration-method selection screen, carrying
 * a RegistrationMethodSelectionArgs. Navigation reads getActionId for the action to run and
 * getArguments for the bundle passed along; equality and hashing depend only on args, because
 * actionId is fixed by the constructor.
 */
package auth.terms.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.torronor.majica.R;
import com.torronor.majica.features.auth.navigator.args.RegistrationMethodSelectionArgs;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ActionMajicaTermFragmentToRegistrationMethodSelectionFragment implements NavDirections {
   public ActionMajicaTermFragmentToRegistrationMethodSelectionFragment(RegistrationMethodSelectionArgs args) {
      this.args = args;
      this.actionId = R.id.action_majicaTermFragment_to_registrationMethodSelectionFragment;
   }

   @Override
   public final String toString() {
      return "ActionMajicaTermFragmentToRegistrationMethodSelectionFragment(args=" + this.args + ")";
   }

   @Override
   public final int hashCode() {
      return this.args.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      // The same instance is equal; otherwise only another instance of this class whose args match
      // under Intrinsics.areEqual, which also treats two nulls as equal.
      if (this != other) {
         if (other instanceof ActionMajicaTermFragmentToRegistrationMethodSelectionFragment) {
            ActionMajicaTermFragmentToRegistrationMethodSelectionFragment that = (ActionMajicaTermFragmentToRegistrationMethodSelectionFragment)other;
            if (!Intrinsics.areEqual(this.args, that.args)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   public final RegistrationMethodSelectionArgs args;
   public final int actionId;

   @Override
   public final int getActionId() {
      return this.actionId;
   }

   @Override
   public final Bundle getArguments() {
      Bundle result = new Bundle();
      // The branch depends on the args class, not the value: a Parcelable class is stored with
      // putParcelable under the key "args", otherwise a Serializable one goes through
      // putSerializable under the same key.
      if (Parcelable.class.isAssignableFrom(RegistrationMethodSelectionArgs.class)) {
         result.putParcelable("args", this.args);
      } else {
         if (!Serializable.class.isAssignableFrom(RegistrationMethodSelectionArgs.class)) {
            // A class that is neither ends here with UnsupportedOperationException naming it,
            // instead of returning an empty bundle.
            throw new UnsupportedOperationException(RegistrationMethodSelectionArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
         }

         result.putSerializable("args", (Serializable)(Object)this.args);
      }

      return result;
   }
}
