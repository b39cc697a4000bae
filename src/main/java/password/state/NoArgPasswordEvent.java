/*
 * Provides two payload-free password events as shared singletons, compared by identity.
 */
package password.state;

public final class NoArgPasswordEvent implements PasswordEvent {
    public static final NoArgPasswordEvent BACK_PRESSED = new NoArgPasswordEvent();
    public static final NoArgPasswordEvent FORGOT_PASSWORD = new NoArgPasswordEvent();
}
