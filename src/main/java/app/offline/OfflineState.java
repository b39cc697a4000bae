/*
 * Common type for offline screen states; IdleState is its stateless idle variant, shared as one
 * instance.
 */
package app.offline;

import org.jetbrains.annotations.NotNull;

public interface OfflineState {
  public static final class IdleState implements OfflineState {
    @NotNull
    public static final IdleState instance;

    static {
      instance = new IdleState();
    }
  }
}
