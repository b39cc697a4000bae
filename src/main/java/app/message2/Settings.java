/*
 * Settings is a field-free Message reached through its shared INSTANCE.
 */
package app.message2;

import org.jetbrains.annotations.NotNull;

public final class Settings implements Message {
    @NotNull
    public static final Settings INSTANCE = new Settings();
}
