/*
 * Immutable UI state holding a single loading flag, with equality, hash code and text form based
 * on that flag, and a shared non-loading defaultState.
 */
package app.offline;

import app.util.MiscHelpers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CommonOfflineUIState {

  public String toString() {
    // Renders, for example, as CommonOfflineUIState(isLoading=true).
    return MiscHelpers.concatStringBoolean("CommonOfflineUIState(isLoading=", isLoading, ")");
  }

  public final boolean isLoading;

  @NotNull
  public static final CommonOfflineUIState defaultState = new CommonOfflineUIState(false);

  public CommonOfflineUIState(final boolean isLoading) {
    this.isLoading = isLoading;
  }

  public boolean equals(@Nullable final Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof CommonOfflineUIState)) {
      return false;
    } else {
      final CommonOfflineUIState commonOfflineUIState = (CommonOfflineUIState) o;
      return this.isLoading == commonOfflineUIState.isLoading;
    }
  }

  public int hashCode() {
    int hash = this.isLoading ? 1 : 0;
    // Yields 1 for true and 0 for false, so equal states always get equal hashes.
    return (hash != 0) ? 1 : hash;
  }
}
