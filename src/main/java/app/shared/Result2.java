package app.shared;

import app.charge.Checks;
import app.util.TextHelpers;

import com.torronor.majica.domain.model.AppError;

import org.jetbrains.annotations.NotNull;

/**
 * Three states: loaded content, a failure carrying an AppError, or the shared Loading singleton.
 */
public abstract class Result2<T> {

    /**
     * Content may hold null; two Contents are equal when their values are equal, and null hashes
     * to 0.
     */
    public static final class Content<T> extends Result2<T> {
        public final T content;

        public Content(T content) {
            this.content = content;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof Content)) {
                return false;
            } else {
                Content other = (Content) o;
                if (!Checks.areEqual(this.content, other.content)) {
                    return false;
                }
                return true;
            }
        }

        @Override
        public final int hashCode() {
            T content = this.content;
            return content == null ? 0 : content.hashCode();
        }

        @Override
        public final String toString() {
            return "Content(content=" + this.content + ")";
        }
    }

    /**
     * The error is required non-null, so equals and hashCode can use it directly.
     */
    public final static class Error extends Result2 {
        @NotNull
        public final AppError error;

        public Error(@NotNull AppError error) {
            super();
            Checks.checkParameterNotNull(error, "error");
            this.error = error;
        }

        @NotNull
        @Override
        public final String toString() {
            return TextHelpers.concatStringError("Error(error=", this.error, ")");
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof Result2.Error)) {
                return false;
            } else {
                Result2.Error other = (Result2.Error) o;
                if (!Checks.areEqual(this.error, other.error)) {
                    return false;
                }
                return true;
            }
        }

        @Override
        public final int hashCode() {
            return this.error.hashCode();
        }
    }

    /**
     * Has no equals override, so compare against INSTANCE by reference and never create new
     * instances.
     */
    public final static class  Loading extends Result2 {
        @NotNull
        public static final Result2.Loading INSTANCE = new Result2.Loading();
    }
}
