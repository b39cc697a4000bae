/*
 * Stateless singleton PasswordEvent with no equals override, so it is compared by identity with
 * INSTANCE.
 */
package app.ui.password;

public final class ClearEvent implements app.ui.password.PasswordEvent {
	public static final app.ui.password.ClearEvent INSTANCE;

	static {
		INSTANCE = new app.ui.password.ClearEvent();
	}
}
