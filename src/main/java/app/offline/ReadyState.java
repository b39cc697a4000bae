/*
 * Stateless ready variant of OfflineState, with one shared instance for callers to reuse.
 */
package app.offline;

import org.jetbrains.annotations.NotNull;

public final class ReadyState implements OfflineState {
    public ReadyState() {
    }

    @NotNull
    public static final ReadyState instance;

    static {
        instance = new ReadyState();
    }
}
