/*
 * Defines the reset-password outcome types: Authorized carries the tokens, expiry date and card
 * number of a signed-in session, and Failure wraps an AppError. PhoneResult in this package also
 * implements the interface.
 */
package app.ui;

import com.torronor.majica.domain.model.AppError;

import java.time.LocalDate;

import app.util.MiscHelpers;
import app.util.TextHelpers;

public interface ResetPasswordResult {


    public static final class Authorized implements ResetPasswordResult {
        public final String authToken;
        public final String refreshToken;
        public final LocalDate expiryDate;
        public final String accessToken;
        public final String cardNo;


        public Authorized(String authToken, String refreshToken, LocalDate expiryDate, String accessToken, String cardNo) {
            // Only authToken, accessToken and cardNo are passed to the check, with cardNo labelled
            // "cardno"; refreshToken and expiryDate are stored without it.
            MiscHelpers.requireAllNonNull(authToken, "authToken", accessToken, "accessToken", cardNo, "cardno");
            this.authToken = authToken;
            this.refreshToken = refreshToken;
            this.expiryDate = expiryDate;
            this.accessToken = accessToken;
            this.cardNo = cardNo;

        }

    }

    public static final class Failure implements ResetPasswordResult {
        public final AppError error;

        public Failure(AppError error) {
            this.error = error;
        }

        @Override
        public final boolean equals(Object obj) {
            // Equality depends only on the wrapped error, and hashCode uses the same field, so the
            // two stay consistent.
            return (obj instanceof ResetPasswordResult.Failure) && app.charge.Checks.areEqual(this.error, ((ResetPasswordResult.Failure) obj).error);
        }

        @Override
        public final int hashCode() {
            return this.error.hashCode();
        }

        @Override
        public final String toString() {
            return TextHelpers.concatStringError("Failure(error=", this.error, ")");
        }


    }

}
