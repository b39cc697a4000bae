/*
 * Help is a field-free Message reached through its shared INSTANCE.
 */
package app.message2;

import org.jetbrains.annotations.NotNull;

public final class Help implements Message {
    @NotNull
    public static final Help INSTANCE = new Help();
}
