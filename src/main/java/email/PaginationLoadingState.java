/*
 * Models the state of loading the next page: idle, loading, or failed with an AppError. Idle and
 * Loading are singletons compared by identity, while Failure compares by its error.
 */
package email;

import com.torronor.majica.domain.model.AppError;

import java.util.List;


import app.util.TextHelpers;
import kotlin.jvm.internal.Intrinsics;

public interface PaginationLoadingState {

    static final class Loading implements PaginationLoadingState {
        public static final PaginationLoadingState.Loading instance = new PaginationLoadingState.Loading();
        /**
         * A fixed list holding a single Unit entry, which gives a consumer exactly one placeholder
         * element while in this state.
         */
        public static final List<kotlin.Unit> loadingPlaceholders = kotlin.collections.CollectionsKt.listOf(kotlin.Unit.INSTANCE);


        /**
         * Loading and Idle override only toString, so equality between them stays reference
         * equality on their shared instances.
         */
        public final String toString() {
            return "PaginationLoadingState.Loading";
        }
    }

    final class Failure implements PaginationLoadingState {
        public final AppError error;

        /**
         * There is no null check here, yet hashCode calls error.hashCode(), so a Failure needs a
         * non-null error before it is hashed.
         */
        public Failure(AppError error) {
            this.error = error;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                if (!(other instanceof PaginationLoadingState.Failure)) {
                    return false;
                } else {
                    PaginationLoadingState.Failure failure = (PaginationLoadingState.Failure) other;
                    if (!Intrinsics.areEqual(this.error, failure.error)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public final int hashCode() {
            return this.error.hashCode();
        }

        @Override
        public final String toString() {
            return TextHelpers.concatStringError("PaginationLoadingState.Failure(error=", this.error, ")");
        }
    }

    public static final class Idle implements PaginationLoadingState {
        public static final PaginationLoadingState.Idle instance = new PaginationLoadingState.Idle();

        public final String toString() {
            return "PaginationLoadingState.Idle";
        }
    }
}
