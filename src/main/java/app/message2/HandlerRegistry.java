package app.message2;

import org.jetbrains.annotations.NotNull;

/**
 * A registry is itself a MarkerJob, so registries can nest.
 */
public interface HandlerRegistry extends MarkerJob {
    public void addHandler(@NotNull MarkerJob handler);

    public void removeHandler(@NotNull MarkerJob handler);
}
