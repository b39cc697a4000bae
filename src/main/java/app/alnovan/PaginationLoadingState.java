/*
 * Loading state for a paged list. Only the Idle singleton is declared, and it prints a readable
 * name.
 */
package app.alnovan;

public interface PaginationLoadingState {
    final class Idle implements PaginationLoadingState {
        public static final PaginationLoadingState.Idle INSTANCE = new PaginationLoadingState.Idle();


        @Override
        public final String toString() {
            return "PaginationLoadingState.Idle";
        }
    }
}
