/*
 * Describes one navigation step to the personal-info input screen. The action id is fixed at
 * construction, and the PersonalInfoArgs travel in the Bundle that getArguments builds. Equality
 * and hashing depend only on args, because every instance holds the same action id constant.
 */
package app.confirmation;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavDirections;
import android.os.Bundle;
import android.os.Parcelable;


import com.torronor.majica.R;
import com.torronor.majica.features.auth.navigator.args.PersonalInfoArgs;

import java.io.Serializable;


public final class ActionToPersonalInfoInput implements NavDirections {
   public final int actionId;
   public final PersonalInfoArgs args;

   public ActionToPersonalInfoInput(PersonalInfoArgs args) {
      this.args = args;
      this.actionId = R.id.action_registrationConfirmationFragment_to_personalInfoInputFragment;
   }

   @Override
   public final int getActionId() {
      return this.actionId;
   }

   @Override
   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      // The storage form is chosen from the declared class, not the runtime object. Parcelable is
      // tried first and Serializable second; a class that is neither fails with
      // UnsupportedOperationException when arguments are requested.
      if (Parcelable.class.isAssignableFrom(PersonalInfoArgs.class)) {
         bundle.putParcelable("args", this.args);
      } else {
         if (!Serializable.class.isAssignableFrom(PersonalInfoArgs.class)) {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(PersonalInfoArgs.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
         }

         bundle.putSerializable("args", (Serializable)(Object)this.args);
      }

      return bundle;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         boolean result;
         if (!(other instanceof ActionToPersonalInfoInput)) {
            result = false;
         } else if (!Intrinsics.areEqual(this.args, ((ActionToPersonalInfoInput)other).args)) {
            result = false;
         } else {
            result = true;
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      // args must be non-null here, and two instances with equal args give the same hash.
      return this.args.hashCode();
   }

   @Override
   public final String toString() {
      return "ActionRegistrationConfirmationFragmentToPersonalInfoInputFragment(args=" + this.args + ")";
   }
}
