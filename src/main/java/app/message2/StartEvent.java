/*
 * Field-less Message singleton; equality is by identity, so compare with INSTANCE.
 */
package app.message2;

public final class StartEvent implements Message {

    public static final StartEvent INSTANCE = new StartEvent();
}
