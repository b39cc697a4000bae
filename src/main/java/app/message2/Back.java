/*
 * Back is a field-free Message exposed through the shared INSTANCE and compared by identity.
 */
package app.message2;

import org.jetbrains.annotations.NotNull;

public final class Back implements Message {
    @NotNull
    public static final Back INSTANCE;

    static {
        Back instance = new Back();
        INSTANCE = instance;
    }
}
