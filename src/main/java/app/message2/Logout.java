/*
 * Logout is a field-free Message; the static block creates its one shared INSTANCE.
 */
package app.message2;

import org.jetbrains.annotations.NotNull;

public final class Logout implements Message {
    @NotNull
    public static final Logout INSTANCE;

    static {
        Logout instance = new Logout();
        INSTANCE = instance;
    }
}
