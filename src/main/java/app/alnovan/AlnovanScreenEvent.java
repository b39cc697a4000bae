/*
 * Two singleton events that mark the Alnovan screen starting and stopping, compared by identity.
 */
package app.alnovan;

public interface AlnovanScreenEvent {
    final class Started implements AlnovanScreenEvent {
        public static final AlnovanScreenEvent.Started INSTANCE = new AlnovanScreenEvent.Started();
    }

    final class Stopped implements AlnovanScreenEvent {
        public static final AlnovanScreenEvent.Stopped INSTANCE = new AlnovanScreenEvent.Stopped();
    }
}
