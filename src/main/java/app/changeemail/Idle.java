/*
 * A stateless EmailChangeResult variant exposed as one shared instance; it compares by identity.
 */
package app.changeemail;

public final class Idle implements EmailChangeResult {
    public static final Idle instance = new Idle();
}
