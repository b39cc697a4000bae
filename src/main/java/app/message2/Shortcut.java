/*
 * Shortcut offers three distinct field-free Message constants, FIRST, SECOND and THIRD, which can
 * be told apart only by identity.
 */
package app.message2;

import org.jetbrains.annotations.NotNull;

public final class Shortcut implements Message {
    @NotNull
    public static final Shortcut FIRST = new Shortcut();
    @NotNull
    public static final Shortcut SECOND = new Shortcut() ;
    @NotNull
    public static final Shortcut THIRD = new Shortcut();
}
