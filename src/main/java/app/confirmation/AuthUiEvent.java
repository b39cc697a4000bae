/*
 * Defines the events the registration confirmation screen can emit. AuthInfo carries a
 * RegistrationConfirmationUiState.Info value and compares by it, while Idle is a single shared
 * instance.
 */
package app.confirmation;

import kotlin.jvm.internal.Intrinsics;
import com.torronor.majica.features.auth.confirmation.RegistrationConfirmationUiState;

public interface AuthUiEvent {
   final class AuthInfo implements AuthUiEvent {
      public final RegistrationConfirmationUiState.Info info;

      public AuthInfo(RegistrationConfirmationUiState.Info info) {
         this.info = info;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            boolean result;
            if (!(other instanceof AuthInfo)) {
               result = false;
            } else if (!Intrinsics.areEqual(this.info, ((AuthInfo)other).info)) {
               result = false;
            } else {
               result = true;
            }

            return result;
         }
      }

      @Override
      public final int hashCode() {
         // Requires info to be non-null.
         return this.info.hashCode();
      }

      @Override
      public final String toString() {
         return "AuthInfo(info=" + this.info + ")";
      }
   }

   /**
    * Idle keeps Object equality, so only INSTANCE equals INSTANCE, and checks against it work by
    * identity.
    */
   final class Idle implements AuthUiEvent {
      public static final Idle INSTANCE = new Idle();
   }
}
