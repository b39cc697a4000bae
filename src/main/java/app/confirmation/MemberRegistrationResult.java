/*
 * Models the outcome of a member registration call as one of two values: Failure holding a
 * non-null AppError, or Success holding the MemberRegistrationInfo. Each case compares, hashes and
 * prints by its single field, so two results with equal payloads are equal.
 */
package app.confirmation;

import kotlin.jvm.internal.Intrinsics;
import app.util.TextHelpers;
import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.features.auth.MemberRegistrationInfo;

public interface MemberRegistrationResult {
   final class Failure implements MemberRegistrationResult {
      public final AppError appError;

      public Failure(AppError appError) {
         // Kotlin's parameter check rejects a null appError here, so hashCode and toString can
         // rely on it.
         Intrinsics.checkNotNullParameter(appError, "appError");
         this.appError = appError;
      }

      @Override
      public final boolean equals(Object other) {
         boolean result;
         // Identity short-circuits first; otherwise the other object must be a Failure with an
         // equal AppError.
         if (this != other) {
            if (!(other instanceof Failure)) {
               result = false;
            } else if (!Intrinsics.areEqual(this.appError, ((Failure)other).appError)) {
               result = false;
            } else {
               result = true;
            }
         } else {
            result = true;
         }

         return result;
      }

      @Override
      public final int hashCode() {
         return this.appError.hashCode();
      }

      @Override
      public final String toString() {
         // The text is built by TextHelpers.concatStringError around the AppError.
         return TextHelpers.concatStringError("Failure(appError=", this.appError, ")");
      }
   }

   final class Success implements MemberRegistrationResult {
      public final MemberRegistrationInfo memberRegistration;

      public Success(MemberRegistrationInfo memberRegistration) {
         // memberRegistration is stored without a null check, and equals compares it null-safely
         // through Intrinsics.areEqual.
         this.memberRegistration = memberRegistration;
      }

      @Override
      public final boolean equals(Object other) {
         boolean result;
         if (this != other) {
            if (!(other instanceof Success)) {
               result = false;
            } else if (!Intrinsics.areEqual(this.memberRegistration, ((Success)other).memberRegistration)) {
               result = false;
            } else {
               result = true;
            }
         } else {
            result = true;
         }

         return result;
      }

      @Override
      public final int hashCode() {
         return this.memberRegistration.hashCode();
      }

      @Override
      public final String toString() {
         return "Success(memberRegistration=" + this.memberRegistration + ")";
      }
   }
}
