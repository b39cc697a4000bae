/*
 * Cancel is a field-free Message; it does not override equals, so matching relies on the identity
 * of the shared INSTANCE.
 */
package app.message2;

import org.jetbrains.annotations.NotNull;

public final class Cancel implements Message {
    @NotNull
    public static final Cancel INSTANCE;

    static {
        Cancel instance = new Cancel();
        INSTANCE = instance;
    }
}
