/*
 * Menu2 is a field-free Message reached through its shared INSTANCE.
 */
package app.message2;

public final class Menu2 implements Message {
    public static final Menu2 INSTANCE = new Menu2();
}
