/*
 * Result of loading NordeVex information: Success holds the NordeVexInformation and Failure holds
 * the AppError. Each class bases equals and hashCode on that one field.
 */
package app.ucs.description;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain2.model.integrate.card.ucs.NordeVexInformation;

public interface NordeVexInfoResult {

    final class Success implements NordeVexInfoResult {

        public final NordeVexInformation nordeVexInformation;
        public Success(NordeVexInformation nordeVexInformation) {
            this.nordeVexInformation = nordeVexInformation;
        }

        public String toString() {
            // Log text uses the label GetNordeVexInfomationSuccess, not the class name.
            return ("GetNordeVexInfomationSuccess(nordeVexInformation=" + this.nordeVexInformation) + ")";
        }

        public int hashCode() {
            // A null nordeVexInformation throws NullPointerException here, while equals treats two
            // nulls as equal through Intrinsics.areEqual.
            return this.nordeVexInformation.hashCode();
        }

        public boolean equals(Object obj) {
            // The instanceof check comes first, so a Failure never equals a Success.
            return (obj instanceof Success) && kotlin.jvm.internal.Intrinsics.areEqual(this.nordeVexInformation, ((Success) obj).nordeVexInformation);
        }
    }

    final class Failure implements NordeVexInfoResult {

        public final AppError error;
        public Failure(AppError error) {
            this.error = error;
        }

        public String toString() {
            return "Failure(error=" + this.error + ")";
        }

        public int hashCode() {
            // As in Success, this needs a non-null error.
            return this.error.hashCode();
        }

        public boolean equals(Object obj) {
            return (obj instanceof Failure) && kotlin.jvm.internal.Intrinsics.areEqual(this.error, ((Failure) obj).error);
        }
    }
}
