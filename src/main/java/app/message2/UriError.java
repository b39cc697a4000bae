package app.message2;

import app.charge.Checks;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Failure kinds of URI resolution: InvalidUri carries a text message, Unknown wraps the thrown
 * cause.
 */
public interface UriError {
    static final class InvalidUri implements UriError {
        @NotNull public final String message;

        public InvalidUri(@NotNull String message) {
            Checks.checkParameterNotNull(message, "message");
            this.message = message;
        }

        @NotNull
        @Override
        public String toString() {
            return "InvalidUri(message=" + this.message + ')';
        }

        @Override
        public int hashCode() {
            // message is checked non-null in the constructor, so hashing needs no null guard.
            return this.message.hashCode();
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof InvalidUri)) {
                return false;
            } else {
                InvalidUri that = (InvalidUri)other;
                if (!Checks.areEqual(this.message, that.message)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    public static final class Unknown implements UriError {
        public final Throwable e;

        public Unknown(@NotNull Throwable e) {
            super();
            Checks.checkParameterNotNull(e, "e");
            this.e = e;
        }

        @NotNull
        @Override
        public String toString() {
            return "Unknown(e=" + this.e + ')';
        }

        @Override
        public int hashCode() {
            // Identity hash of the wrapped exception unless its class overrides hashCode.
            return this.e.hashCode();
        }

        /**
         * Throwable does not override equals, so two Unknown values are equal only when they wrap
         * the same exception object.
         */
        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Unknown)) {
                return false;
            } else {
                Unknown that = (Unknown)other;
                if (!Checks.areEqual(this.e, that.e)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }
}
