/*
 * Mutable holder for a single long value, with a static volatile field for a shared instance. The
 * no-argument constructor leaves the value at 0.
 */
package app.shared;

public final class LongHolder {

    public static volatile LongHolder instance;

    public long value;

    public LongHolder() {}

    public LongHolder(long value) {
        this.value = value;
    }
}
