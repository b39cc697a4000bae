/*
 * Two event kinds: BooleanEvent carries one flag, and RefreshEvent has no data and is shared as a
 * single instance.
 */
package app.ucs.description;

public interface UcsDescriptionEvent {

    final class BooleanEvent implements UcsDescriptionEvent {
        public final boolean value;
        public BooleanEvent(boolean value) {
            this.value = value;
        }
    }

    final class RefreshEvent implements UcsDescriptionEvent {
        public static final RefreshEvent INSTANCE = new RefreshEvent();
    }
}
