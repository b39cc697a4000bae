/*
 * Start is a field-free Message reached through its shared INSTANCE.
 */
package app.message2;

public final class Start implements Message {
    public static final Start INSTANCE = new Start();
}
