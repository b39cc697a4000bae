/*
 * Defines the actions the talbelia screen's logic can receive, as small immutable value types.
 * Some carry a boolean, for the biometric and direct-mail switches and for biometric availability.
 * One carries a token string for a confirmed password. The rest are stateless singletons for
 * toggling load, resetting, retrying and dismissing. Value-carrying actions compare by their
 * single field, so two built with the same value are equal. Singletons have no equals override and
 * compare by identity, so they must be used through INSTANCE.
 */
package talbelia;

import com.torronor.majica.domain.model.AuthToken;

public interface TalbeLiaAction {

   final class SwitchBiometricAction implements TalbeLiaAction {
      public final boolean isOn;

      public SwitchBiometricAction(boolean isOn) {
         this.isOn = isOn;
      }

      @Override
      public final String toString() {
         return "SwitchBiometricAction(isOn=" + isOn + ")";
      }

      @Override
      public final boolean equals(Object o) {
         if (this == o) {
            return true;
         }
         if (!(o instanceof TalbeLiaAction.SwitchBiometricAction)) {
            return false;
         }
         TalbeLiaAction.SwitchBiometricAction other = (TalbeLiaAction.SwitchBiometricAction) o;
         return isOn == other.isOn;
      }

      @Override
      public final int hashCode() {
         // Maps true to 1 and false to 0, so equal actions always share a hash.
         return isOn ? 1 : 0;
      }
   }

   final class ToggleLoadAction implements TalbeLiaAction {
      /**
       * No fields, so one shared instance stands for every toggle request.
       */
      public static final TalbeLiaAction.ToggleLoadAction INSTANCE = new TalbeLiaAction.ToggleLoadAction();
   }

   final class ResetAction implements TalbeLiaAction {
      public static final TalbeLiaAction.ResetAction INSTANCE = new TalbeLiaAction.ResetAction();
   }

   final class UpdateBiometricStateAction implements TalbeLiaAction {
      /**
       * The requested enable state, compared in equals and mapped to 1 or 0 in hashCode.
       */
      public final boolean isEnable;

      public UpdateBiometricStateAction(boolean isEnable) {
         this.isEnable = isEnable;
      }

      @Override
      public final String toString() {
         return "UpdateBiometricStateAction(isEnable=" + isEnable + ")";
      }

      @Override
      public final boolean equals(Object o) {
         if (this == o) {
            return true;
         }
         if (!(o instanceof TalbeLiaAction.UpdateBiometricStateAction)) {
            return false;
         }
         TalbeLiaAction.UpdateBiometricStateAction other = (TalbeLiaAction.UpdateBiometricStateAction) o;
         return isEnable == other.isEnable;
      }

      @Override
      public final int hashCode() {
         return isEnable ? 1 : 0;
      }
   }

   final class SwitchDirectMailAction implements TalbeLiaAction {
      public final boolean isEnable;

      public SwitchDirectMailAction(boolean isEnable) {
         this.isEnable = isEnable;
      }

      @Override
      public final String toString() {
         return "SwitchDirectMailAction(isEnable=" + isEnable + ")";
      }

      @Override
      public final boolean equals(Object o) {
         if (this == o) {
            return true;
         }
         if (!(o instanceof TalbeLiaAction.SwitchDirectMailAction)) {
            return false;
         }
         TalbeLiaAction.SwitchDirectMailAction other = (TalbeLiaAction.SwitchDirectMailAction) o;
         return isEnable == other.isEnable;
      }

      @Override
      public final int hashCode() {
         return isEnable ? 1 : 0;
      }
   }

   final class PasswordConfirmationSuccess implements TalbeLiaAction {
      /**
       * May be null: toString prints "null", and equals and hashCode go through the Objects
       * helpers, which treat two nulls as equal and hash null to 0.
       */
      public final String authToken;

      public PasswordConfirmationSuccess(String authToken) {
         this.authToken = authToken;
      }

      @Override
      public final String toString() {
         return "PasswordConfirmationSuccess(authToken=" + String.valueOf(authToken) + ")";
      }

      @Override
      public final boolean equals(Object o) {
         if (this == o) {
            return true;
         }
         if (!(o instanceof TalbeLiaAction.PasswordConfirmationSuccess)) {
            return false;
         }
         TalbeLiaAction.PasswordConfirmationSuccess other = (TalbeLiaAction.PasswordConfirmationSuccess) o;
         if (!java.util.Objects.equals(authToken, other.authToken)) {
            return false;
         }
         return true;
      }

      @Override
      public final int hashCode() {
         return java.util.Objects.hashCode(authToken);
      }
   }

   final class BiometricStatus implements TalbeLiaAction {
      /**
       * Whether biometrics can be used, as opposed to whether they are switched on.
       */
      public final boolean isAvailable;

      public BiometricStatus(boolean isAvailable) {
         this.isAvailable = isAvailable;
      }

      @Override
      public final String toString() {
         return "BiometricStatus(isAvailable=" + isAvailable + ")";
      }

      @Override
      public final boolean equals(Object o) {
         if (this == o) {
            return true;
         }
         if (!(o instanceof TalbeLiaAction.BiometricStatus)) {
            return false;
         }
         TalbeLiaAction.BiometricStatus other = (TalbeLiaAction.BiometricStatus) o;
         return isAvailable == other.isAvailable;
      }

      @Override
      public final int hashCode() {
         return isAvailable ? 1 : 0;
      }
   }

   /**
    * Groups retry and dismiss under one sub-interface, so a single instanceof SimpleAction check
    * matches both.
    */
   interface SimpleAction extends TalbeLiaAction {

      final class RetryAction implements TalbeLiaAction.SimpleAction {
         public static final TalbeLiaAction.SimpleAction.RetryAction INSTANCE = new TalbeLiaAction.SimpleAction.RetryAction();
      }

      final class DismissAction implements TalbeLiaAction.SimpleAction {
         public static final TalbeLiaAction.SimpleAction.DismissAction INSTANCE = new TalbeLiaAction.SimpleAction.DismissAction();
      }
   }

}
