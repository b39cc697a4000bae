/*
 * Three field-less offline error events; none overrides equals, so each shared INSTANCE is
 * compared by identity.
 */
package offlineerror;

public interface OfflineErrorEvent {
    final class RetryEvent implements OfflineErrorEvent {
        public static final RetryEvent INSTANCE = new RetryEvent();
    }

    final class BackEvent implements OfflineErrorEvent {
        public static final BackEvent INSTANCE = new BackEvent();
    }

    final class DismissEvent implements OfflineErrorEvent {
        public static final DismissEvent INSTANCE = new DismissEvent();
    }
}
