/*
 * Outcome of an authentication attempt, either Success carrying a boolean flag or Failure carrying
 * an AppError. Each variant defines its own equals, hashCode and toString, so results compare by
 * value.
 */
package pinauth;

import com.torronor.majica.domain.model.AppError;

public interface AuthResult {

    public static final class Success implements AuthResult {

        /**
         * Two Success values are equal exactly when this flag matches, and hashCode maps true to 1
         * and false to 0.
         */
        public final boolean authentication;

        public Success(boolean authentication) {
            this.authentication = authentication;
        }

        @Override
        public final boolean equals(Object o) {
            return o instanceof Success && this.authentication == ((Success) o).authentication;
        }

        @Override
        public final int hashCode() {
            return this.authentication ? 1 : 0;
        }

        @Override
        public final String toString() {
            return "Success(authentication=" + this.authentication + ")";
        }
    }

    public static final class Failure implements AuthResult {

        public final AppError error;

        public Failure(AppError error) {
            this.error = error;
        }

        @Override
        public final boolean equals(Object o) {
            // areEqual compares the two errors through equals and also accepts both being null.
            return o instanceof Failure && kotlin.jvm.internal.Intrinsics.areEqual(this.error, ((Failure) o).error);
        }

        @Override
        public final int hashCode() {
            // Requires a non-null error, because a Failure built with null throws
            // NullPointerException here.
            return this.error.hashCode();
        }

        @Override
        public final String toString() {
            return "Failure(error=" + this.error + ")";
        }
    }
}
