/*
 * Models the outcome of an authentication call. It is either a Failure that wraps an AppError or a
 * Success that holds the tokens plus an optional username and birthdate. ValidationState in the
 * same package also implements this interface, so callers tell the outcomes apart with instanceof.
 */
package app.resetpassword;

import kotlin.jvm.internal.Intrinsics;
import app.util.MiscHelpers;
import app.util.TextHelpers;

import com.torronor.majica.domain.model.AppError;

import java.time.LocalDate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AuthResult {

    final class Failure implements AuthResult {
        @NotNull
        public final AppError error;

        public Failure(@NotNull AppError error) {
            this.error = error;
        }

        @Override
        public final boolean equals(Object o) {
            AppError error = this.error;
            // The instanceof test rejects null and every other result type before the errors are
            // compared, so equality and hash follow the wrapped error alone.
            return o instanceof Failure && Intrinsics.areEqual(error, ((Failure) o).error);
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

    /**
     * Success defines no equals or hashCode, so two instances with identical fields are still
     * unequal unless they are the same object.
     */
    final class Success implements AuthResult {
        @NotNull
        public final String authToken;
        @Nullable
        public final String username;
        @Nullable
        public final LocalDate birthdate;
        @NotNull
        public final String accessToken;

        public Success(
                @NotNull String authToken,
                @Nullable String username,
                @Nullable LocalDate birthdate,
                @NotNull String accessToken,
                @NotNull String cardno
        ) {
            // The three required strings go to the check as value-and-name pairs. username and
            // birthdate are allowed to stay null.
            MiscHelpers.requireAllNonNull(
                    authToken, "authToken", accessToken, "accessToken", cardno, "cardno"
            );
            this.authToken = authToken;
            this.username = username;
            this.birthdate = birthdate;
            this.accessToken = accessToken;
        }
    }
}
