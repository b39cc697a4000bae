/*
 * Defines the one-off events the screen's logic emits. They cover a failure carrying an AppError,
 * reload and back-navigation signals, a new direct-mail setting value, and a biometric check
 * result carrying a token string. Value-carrying events compare by their single field, while the
 * singletons compare by identity. DismissEvent and NavigateEvent implement the same interface in
 * their own files.
 */
package talbelia;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain.model.AuthToken;

import java.util.Objects;

public interface TalbeLiaEvent {

   final class Failure implements TalbeLiaEvent {
      public final AppError error;

      public Failure(AppError error) {
         this.error = error;
      }

      @Override
      public final boolean equals(Object o) {
         AppError error = this.error;
         // Has no identity shortcut, but Objects.equals still makes two failures with the same or
         // both-null errors equal.
         return o instanceof TalbeLiaEvent.Failure && Objects.equals(error, ((TalbeLiaEvent.Failure) o).error);
      }

      @Override
      public final String toString() {
         return "Failure(error=" + error + ")";
      }

      @Override
      public final int hashCode() {
         return error.hashCode();
      }
   }

   final class ReloadEvent implements TalbeLiaEvent {
      public static final TalbeLiaEvent.ReloadEvent INSTANCE = new TalbeLiaEvent.ReloadEvent();
   }

   final class NavigateBackEvent implements TalbeLiaEvent {
      public static final TalbeLiaEvent.NavigateBackEvent INSTANCE = new TalbeLiaEvent.NavigateBackEvent();
   }

   final class UpdateDirectMailSettingEvent implements TalbeLiaEvent {
      /**
       * The direct-mail setting to apply; true hashes to 1 and false to 0.
       */
      public final boolean value;

      public UpdateDirectMailSettingEvent(boolean value) {
         this.value = value;
      }

      @Override
      public final String toString() {
         return "UpdateDirectMailSettingEvent(value=" + value + ")";
      }

      @Override
      public final boolean equals(Object o) {
         if (this == o) {
            return true;
         }
         if (!(o instanceof TalbeLiaEvent.UpdateDirectMailSettingEvent)) {
            return false;
         }
         TalbeLiaEvent.UpdateDirectMailSettingEvent other = (TalbeLiaEvent.UpdateDirectMailSettingEvent) o;
         return value == other.value;
      }

      @Override
      public final int hashCode() {
         return value ? 1 : 0;
      }
   }

   final class CheckBiometricSuccess implements TalbeLiaEvent {
      /**
       * Compared and hashed through the Objects helpers, so a null token is allowed and equals
       * another null token.
       */
      public final String authToken;

      public CheckBiometricSuccess(String authToken) {
         this.authToken = authToken;
      }

      @Override
      public final String toString() {
         return "CheckBiometricSuccess(authToken=" + String.valueOf(authToken) + ")";
      }

      @Override
      public final boolean equals(Object o) {
         if (this == o) {
            return true;
         }
         if (!(o instanceof TalbeLiaEvent.CheckBiometricSuccess)) {
            return false;
         }
         TalbeLiaEvent.CheckBiometricSuccess other = (TalbeLiaEvent.CheckBiometricSuccess) o;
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
}
