/*
 * Outcome of an Instagram load: Success carries the Instagram model, and Failure carries an
 * AppError. Both are value classes whose equals, hashCode and toString use only their single
 * field.
 */
package app.home.misc;

import kotlin.jvm.internal.Intrinsics;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain2.model.sns.Instagram;

public interface InstagramResult {

    final class Failure implements InstagramResult {
        public final AppError error;
        public Failure(AppError error) { this.error = error; }

        @Override
        public final boolean equals(Object object) {
            // Intrinsics.areEqual accepts null on either side, so two failures with null errors
            // compare equal.
            return object instanceof Failure && Intrinsics.areEqual(error, ((Failure) object).error);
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

    final class Success implements InstagramResult {
        public final Instagram instagram;
        public Success(Instagram instagram) { this.instagram = instagram; }

        @Override
        public final boolean equals(Object object) {
            return object instanceof Success && Intrinsics.areEqual(instagram, ((Success) object).instagram);
        }

        @Override
        public final int hashCode() {
            // Matches equals: two Success values holding equal Instagram objects get the same
            // hash.
            return instagram.hashCode();
        }

        @Override
        public final String toString() {
            return "SuccessAll(instagram=" + instagram + ")";
        }
    }
}
