/*
 * Stateless Message; use the shared INSTANCE, because equality is by identity.
 */
package app.message2;

public final class RefreshEvent implements Message {

    public static final RefreshEvent INSTANCE = new RefreshEvent();
}
