/*
 * Stateless Message; compare against the shared INSTANCE, since equals is identity.
 */
package app.message2;

public final class BackEvent implements Message {

    public static final BackEvent INSTANCE = new BackEvent();
}
