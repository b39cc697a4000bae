/*
 * Home is a field-free Message; the static block creates the one shared INSTANCE.
 */
package app.message2;

import org.jetbrains.annotations.NotNull;

public final class Home implements Message {
    @NotNull
    public static final Home INSTANCE;

    static {
        Home instance = new Home();
        INSTANCE = instance;
    }
}
