package ui;

import com.torronor.majica.domain.model.AppError;

import app.util.TextHelpers;
import app.charge.Checks;

/**
 * One of three outcomes: Content holding a value, the shared Empty instance, or Error holding a
 * non-null AppError.
 */
public abstract class Result2<T> {

    public static final class Content<T> extends Result2<T> {
        public final T content;

        public Content(T content) {
            this.content = content;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Result2.Content)) {
                return false;
            }
            Result2.Content other = (Result2.Content) o;
            if (!Checks.areEqual(content, other.content)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            T value = content;
            // Null content hashes to 0, so a Content holding null can still be hashed.
            return value == null ? 0 : value.hashCode();
        }

        @Override
        public final String toString() {
            return "Content(content=" + content + ")";
        }
    }

    public static final class Empty extends Result2 {
        /**
         * Empty defines no equals of its own, so compare against this shared instance.
         */
        public static final Result2.Empty INSTANCE = new Result2.Empty();
    }

    public static final class Error extends Result2 {
        public final AppError error;

        public Error(AppError error) {
            // hashCode calls error.hashCode() with no null guard and relies on this check.
            Checks.checkParameterNotNull(error, "error");
            this.error = error;
        }

        @Override
        public final String toString() {
            return TextHelpers.concat("Error(error=", error, ")");
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Result2.Error)) {
                return false;
            }
            Result2.Error other = (Result2.Error) o;
            if (!Checks.areEqual(error, other.error)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return error.hashCode();
        }
    }
}
