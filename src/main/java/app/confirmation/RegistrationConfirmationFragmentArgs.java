/*
 * Reads the confirmation screen's navigation argument from a Bundle under the key "arg" and wraps
 * it as a ConfirmationArgs value. fromBundle validates in this order: the key must be present,
 * ConfirmationArgs must be Parcelable or Serializable, and the stored value must be non-null. Any
 * failure throws instead of returning partial state. Equality and hashing follow the wrapped args.
 */
package app.confirmation;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.os.Parcelable;

import app.util.MiscHelpers;

import com.torronor.majica.features.auth.navigator.args.ConfirmationArgs;

import java.io.Serializable;


public final class RegistrationConfirmationFragmentArgs implements NavArgs {
   public final ConfirmationArgs args;

   public static final RegistrationConfirmationFragmentArgs fromBundle(Bundle bundle) {
      // There is no default value, so a bundle without "arg" fails with IllegalArgumentException.
      if (!MiscHelpers.containsKeyWithLoader(bundle, "bundle", RegistrationConfirmationFragmentArgs.class, "arg")) {
         throw new IllegalArgumentException("Required argument \"arg\" is missing and does not have an android:defaultValue");
      } else {
         if (!Parcelable.class.isAssignableFrom(ConfirmationArgs.class) && !Serializable.class.isAssignableFrom(ConfirmationArgs.class)) {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(ConfirmationArgs.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
         }

         // The value is read with the untyped getter and then cast, so a stored value of another
         // type fails here with ClassCastException.
         ConfirmationArgs args = (ConfirmationArgs)bundle.get("arg");
         if (args == null) {
            throw new IllegalArgumentException("Argument \"arg\" is marked as non-null but was passed a null value.");
         } else {
            return new RegistrationConfirmationFragmentArgs(args);
         }
      }
   }

   public RegistrationConfirmationFragmentArgs(ConfirmationArgs args) {
      this.args = args;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         boolean result;
         if (!(other instanceof RegistrationConfirmationFragmentArgs)) {
            result = false;
         } else if (!Intrinsics.areEqual(this.args, ((RegistrationConfirmationFragmentArgs)other).args)) {
            result = false;
         } else {
            result = true;
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      // Relies on args being non-null, which fromBundle guarantees.
      return this.args.hashCode();
   }

   @Override
   public final String toString() {
      return "RegistrationConfirmationFragmentArgs(arg=" + this.args + ")";
   }
}
