package app.ui.password;

// Two distinct singleton events share this class.
public final class SimpleEvent implements app.ui.password.PasswordEvent {
	/**
	 * There is no equals override, so these two instances never equal each other. Callers must
	 * compare events by reference.
	 */
	public static final app.ui.password.SimpleEvent INSTANCE = new app.ui.password.SimpleEvent();
	public static final app.ui.password.SimpleEvent SECOND_INSTANCE = new app.ui.password.SimpleEvent();
}
