/*
 * Represents the outcome of a NordeVex operation as one of two value types. Success holds a note
 * title and description, and Failure holds an AppError.
 */
package app.nordevex;


import kotlin.jvm.internal.Intrinsics;
import app.util.TextHelpers;

import com.torronor.majica.domain.model.AppError;

public interface NordeVexResult {

    final class Success implements NordeVexResult {
        public final String noteTitle;
        public final String noteDescription;

        public Success(String noteTitle, String noteDescription) {
            this.noteTitle = noteTitle;
            this.noteDescription = noteDescription;
        }

        @Override
        public final String toString() {
            return "Success(noteTitle=" + noteTitle + ", noteDescription=" + noteDescription + ")";
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            // Success is final, so instanceof matches only Success itself, and null falls through
            // to false.
            if (!(o instanceof Success)) return false;
            Success success = (Success) o;
            return Intrinsics.areEqual(noteTitle, success.noteTitle)
                    && Intrinsics.areEqual(noteDescription, success.noteDescription);
        }

        @Override
        public final int hashCode() {
            // Uses the same 31-based mix as the navigation action, so an equal title and
            // description give equal hashes. Both strings must be non-null.
            int result = noteTitle.hashCode() * 31;
            return noteDescription.hashCode() + result;
        }
    }


    final class Failure implements NordeVexResult {
        public final AppError error;

        public Failure(AppError error) {
            this.error = error;
        }

        @Override
        public final String toString() {
            return TextHelpers.concatStringError("Failure(error=", error, ")");
        }

        @Override
        public final boolean equals(Object o) {
            // Null and any object that is not a Failure compare unequal. Two failures are equal
            // when their errors are equal or both null.
            return o instanceof Failure
                    && Intrinsics.areEqual(this.error, ((Failure) o).error);
        }

        @Override
        public final int hashCode() {
            // Needs a non-null error, unlike equals.
            return error.hashCode();
        }
    }
}
