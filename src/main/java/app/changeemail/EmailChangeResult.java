/*
 * Models the outcomes of an e-mail change as types that implement this interface. Success carries
 * the new address and an auth token, and Failure wraps an error. Idle and EmailValidation in the
 * same package also implement the interface. Success and Failure compare by value, so two results
 * with the same content are equal.
 */
package app.changeemail;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain2.model.caution.NoteDetail;


public interface EmailChangeResult {

    final class Success implements EmailChangeResult {
        public final String email;
        public final String authToken;
        /**
         * The only constructor sets note to null. It therefore takes part in equals, hashCode and
         * toString only as null.
         */
        public final NoteDetail note;

        public Success(String email, String authToken) {
            // Both parameters are checked before any field is assigned, so a null email or token
            // throws straight away.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(email, "email");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authToken, "authToken");
            this.email = email;
            this.authToken = authToken;
            note = null;
        }

        @Override
        public final int hashCode() {
            // Uses the usual multiply-by-31 pattern. With email hash e and token hash t, the
            // result is (e*31 + t)*31 + 0, because note is null.
            int i = email.hashCode() * 31;
            int withToken = (i + authToken.hashCode()) * 31;
            NoteDetail note = this.note;
            return withToken + (note == null ? 0 : note.hashCode());
        }

        @Override
        public final String toString() {
            String email = this.email;
            String authToken = this.authToken;
            NoteDetail note = this.note;
            return new StringBuilder("Success(email=").append(email).append(", authToken=").append(authToken).append(", note=").append(note).append(")").toString();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof EmailChangeResult.Success)) {
                return false;
            }
            EmailChangeResult.Success that = (EmailChangeResult.Success) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(email, that.email)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(authToken, that.authToken)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(note, that.note)) {
                return false;
            }
            return true;
        }
    }

    final class Failure implements EmailChangeResult {
        public final AppError error;

        public Failure(AppError error) {
            this.error = error;
        }

        @Override
        public final boolean equals(Object other) {
            AppError error = this.error;
            // Equality rests on the wrapped error alone, using a null-tolerant comparison.
            return other instanceof EmailChangeResult.Failure && kotlin.jvm.internal.Intrinsics.areEqual(error, ((EmailChangeResult.Failure) other).error);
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
}
