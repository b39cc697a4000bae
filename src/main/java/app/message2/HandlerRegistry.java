package app.message2;

import org.jetbrains.annotations.NotNull;

/**
 * A registry is itself a EventFilter, so registries can nest.
 */
public interface HandlerRegistry extends EventFilter {
    public void addHandler(@NotNull EventFilter handler);

    public void removeHandler(@NotNull EventFilter handler);
}
