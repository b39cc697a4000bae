/*
 * Defines the single event of the suspend-account confirm screen, a confirm action shared as one
 * instance.
 */
package suspendaccount;

public interface SuspendAccountConfirmEvent {
    final class Confirm implements SuspendAccountConfirmEvent {
        public static final Confirm instance = new Confirm();
    }
}
