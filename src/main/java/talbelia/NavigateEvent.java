/*
 * Stateless navigation event with one shared instance, compared by identity.
 */
package talbelia;

public final class NavigateEvent implements TalbeLiaEvent {
   public static final NavigateEvent INSTANCE = new NavigateEvent();
}
