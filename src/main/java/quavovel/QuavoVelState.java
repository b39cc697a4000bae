/*
 * States of QuavoVel: Failure, which carries an AppError, and the singletons Loading and Success.
 * Failure compares by its error; the singletons compare by identity.
 */
package quavovel;

import kotlin.jvm.internal.Intrinsics;
import app.util.TextHelpers;
import com.torronor.majica.domain.model.AppError;

public interface QuavoVelState {

   public static final class Failure implements QuavoVelState {
      public final AppError appError;

      public Failure(AppError appError) {
         this.appError = appError;
      }

      @Override
      public boolean equals(Object other) {
         if(this == other) {
            return true;
         } else {
            return !(other instanceof QuavoVelState.Failure)?false:Intrinsics.areEqual(this.appError, ((QuavoVelState.Failure)other).appError);
         }
      }

      @Override
      public int hashCode() {
         // appError must be non-null, because its hashCode is called directly.
         return this.appError.hashCode();
      }

      @Override
      public String toString() {
         // The text is built by TextHelpers.concatStringError from the prefix, the error and the
         // closing parenthesis.
         return TextHelpers.concatStringError("Failure(appError=", this.appError, ")");
      }
   }

   public static final class Loading implements QuavoVelState {
      /**
       * There is no equals override, so check against INSTANCE.
       */
      public static final QuavoVelState.Loading INSTANCE = new QuavoVelState.Loading();
   }

   /**
    * The birthdate matched and the member is signed in. Compare against INSTANCE.
    */
   public static final class Success implements QuavoVelState {
      public static final QuavoVelState.Success INSTANCE = new QuavoVelState.Success();
   }
}
