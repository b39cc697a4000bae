package cydelia;

/**
 * Back is the only event; BackClicked has a single instance.
 */
public interface CydeLiaEvent {
    final class BackClicked implements  cydelia.CydeLiaEvent {
        public static final  cydelia.CydeLiaEvent.BackClicked INSTANCE = new  cydelia.CydeLiaEvent.BackClicked();
    }
}
