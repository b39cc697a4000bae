/*
 * Supplies EventStoreSettings.DEFAULT through a javax.inject Provider and throws
 * NullPointerException with the given message if that default is null.
 */
package app.events;

import java.util.Objects;

import javax.inject.Provider;

public final class EventStoreConfigFactory implements Provider {

    @Override
    public final Object get() {
        EventStoreConfig config = EventStoreSettings.DEFAULT;
        Objects.requireNonNull(config, "Cannot return null from a non-@Nullable @Provides method");
        return config;
    }
    /**
     * The single factory instance is created when this holder class is first loaded.
     */
    public static final class EventStoreConfigHolder {

        public static final EventStoreConfigFactory instance = new EventStoreConfigFactory();
    }
}
