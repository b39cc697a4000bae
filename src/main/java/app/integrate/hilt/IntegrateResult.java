/*
 * Outcomes of an integrate request: three success variants, each holding one card model, and a
 * failure holding an AppError. Each variant equals only an instance of the same variant with an
 * equal payload, and the payloads are compared null-safely through Intrinsics.areEqual. hashCode
 * returns the payload's hash and so needs a non-null payload.
 */
package app.integrate.hilt;

import kotlin.jvm.internal.Intrinsics;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain2.model.integrate.card.donpen.DonPenCardIntegrate;
import com.torronor.majica.domain2.model.integrate.card.majica.MajicaIntegrate;
import com.torronor.majica.domain2.model.integrate.card.ucs.NordeVexInformation;

public interface IntegrateResult {
    final class NordeVexSuccess implements IntegrateResult {
        public final NordeVexInformation nordeVexInformation;

        public final boolean equals(Object other) {
            if (other instanceof IntegrateResult.NordeVexSuccess) {
                return Intrinsics.areEqual(this.nordeVexInformation, ((IntegrateResult.NordeVexSuccess) other).nordeVexInformation);
            }
            return false;
        }

        public NordeVexSuccess(NordeVexInformation nordeVexInformation) {
            this.nordeVexInformation = nordeVexInformation;
        }

        /**
         * Agrees with equals, since equal payloads give equal hashes; a null payload throws
         * NullPointerException here.
         */
        public final int hashCode() {
            return nordeVexInformation.hashCode();
        }

        public final String toString() {
            // Logs show this result under the GetNordeVexInfomationSuccess label, not under
            // the class name.
            return "GetNordeVexInfomationSuccess(nordeVexInformation=" + this.nordeVexInformation + ")";
        }
    }

    /**
     * Success case wrapping a DonPen card integrate result.
     */
    final class DonPenIntegrateSuccess implements IntegrateResult {
        public final DonPenCardIntegrate donPenCardIntegrate;

        public final boolean equals(Object other) {
            if (other instanceof IntegrateResult.DonPenIntegrateSuccess) {
                return Intrinsics.areEqual(this.donPenCardIntegrate, ((IntegrateResult.DonPenIntegrateSuccess) other).donPenCardIntegrate);
            }
            return false;
        }

        public DonPenIntegrateSuccess(DonPenCardIntegrate donPenCardIntegrate) {
            this.donPenCardIntegrate = donPenCardIntegrate;
        }

        public final int hashCode() {
            return donPenCardIntegrate.hashCode();
        }

        public final String toString() {
            // Logged under GetDonPenIntegrateInfomationSuccess rather than the class name, with
            // the payload's own toString inside the parentheses.
            return "GetDonPenIntegrateInfomationSuccess(donPenCardIntegrate=" + this.donPenCardIntegrate + ")";
        }
    }

    /**
     * Success case for a Majica integrate; its equality covers only the wrapped MajicaIntegrate.
     */
    final class MajicaIntegrateSuccess implements IntegrateResult {
        public final MajicaIntegrate majicaIntegrate;

        public final boolean equals(Object other) {
            if (other instanceof IntegrateResult.MajicaIntegrateSuccess) {
                return Intrinsics.areEqual(this.majicaIntegrate, ((IntegrateResult.MajicaIntegrateSuccess) other).majicaIntegrate);
            }
            return false;
        }

        public MajicaIntegrateSuccess(MajicaIntegrate majicaIntegrate) {
            this.majicaIntegrate = majicaIntegrate;
        }

        public final int hashCode() {
            return majicaIntegrate.hashCode();
        }

        public final String toString() {
            // Prints as Success(majicaIntegrate=...), the same Success label MemberInfoSuccess
            // uses, so the field name is what tells the two apart in logs.
            return "Success(majicaIntegrate=" + this.majicaIntegrate + ")";
        }
    }

    /**
     * Failure case; its error follows the same equality and hashing rules as the success payloads.
     */
    final class IntegrateFailure implements IntegrateResult {
        public final AppError error;

        public final boolean equals(Object other) {
            if (other instanceof IntegrateResult.IntegrateFailure) {
                return Intrinsics.areEqual(this.error, ((IntegrateResult.IntegrateFailure) other).error);
            }
            return false;
        }

        public IntegrateFailure(AppError appError) {
            this.error = appError;
        }

        public final int hashCode() {
            return error.hashCode();
        }

        public final String toString() {
            // Labels the field error, whereas MemberInfoFailure prints appError.
            return "Failure(error=" + this.error + ")";
        }
    }
}
