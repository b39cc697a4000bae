/*
 * Direction offers three distinct field-free Message constants, FIRST, SECOND and THIRD, which can
 * be told apart only by identity.
 */
package app.message2;

import org.jetbrains.annotations.NotNull;

public final class Direction implements Message {
    @NotNull
    public static final Direction FIRST = new Direction();
    @NotNull
    public static final Direction SECOND = new Direction();
    @NotNull
    public static final Direction THIRD = new Direction();
}
