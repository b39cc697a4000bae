/*
 * Screen states for integration: idle, loading and error. LoadingState and ErrorState expose
 * shared singletons, while IdleState has no shared instance.
 */
package app.integrate.hilt;

public interface IntegrateState {
    final class IdleState implements IntegrateState {}

    final class LoadingState implements IntegrateState {
        public static final IntegrateState.LoadingState instance = new IntegrateState.LoadingState();
    }

    final class ErrorState implements IntegrateState {
        public static final IntegrateState.ErrorState instance = new IntegrateState.ErrorState();
    }
}
