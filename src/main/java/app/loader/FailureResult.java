/*
 * Failure outcome holding a non-null AppError, built like Failure but a distinct type, so its
 * instances never equal a Failure.
 */
package app.loader;


import com.torronor.majica.domain.model.AppError;

public final class FailureResult implements Result2 {
   public final AppError error;

   public FailureResult(AppError error) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
      this.error = error;
   }

   public String toString() {
      // Prints the same Failure(error=...) text as Failure.
      return "Failure(error=" + this.error + ")";
   }

   public int hashCode() {
      // The constructor check guarantees error is non-null here.
      return this.error.hashCode();
   }

   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof FailureResult)) {
         return false;
      } else {
         FailureResult other = (FailureResult)obj;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.error, other.error)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
