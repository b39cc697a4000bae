/*
 * Stateless dismiss events; INSTANCE and CancelEvent are distinct, identity-compared objects.
 */
package talbelia;

public final class DismissEvent implements TalbeLiaEvent {
   public static final DismissEvent INSTANCE = new DismissEvent();
   public static final DismissEvent CancelEvent = new DismissEvent();
}
