/*
 * Holds generated extensions keyed by ExtensionKey. getInstance lazily publishes a shared empty
 * registry as the default, using double-checked locking on the class.
 */
package app.auth.api;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ExtensionRegistry {
    /**
     * Volatile so a thread that reads it outside the lock sees a fully built registry.
     */
    public static volatile ExtensionRegistry defaultInstance;
    public static final ExtensionRegistry EMPTY_REGISTRY = new ExtensionRegistry(true);
    public final Map<ExtensionKey, GeneratedExtension<?, ?>> extensions;

    public static ExtensionRegistry getInstance() {
        ExtensionRegistry extensionRegistry = defaultInstance;
        if (extensionRegistry == null) {
            synchronized (ExtensionRegistry.class) {
                // Re-read under the lock so that two threads racing past the first check assign
                // the default only once.
                extensionRegistry = defaultInstance;
                if (extensionRegistry == null) {
                    extensionRegistry = EMPTY_REGISTRY;
                    defaultInstance = extensionRegistry;
                }
            }
        }
        return extensionRegistry;
    }

    public ExtensionRegistry() {
        this.extensions = new HashMap();
    }

    /**
     * The flag is ignored. The map is Collections.emptyMap(), which is immutable, so any attempt
     * to add to this registry throws UnsupportedOperationException.
     */
    public ExtensionRegistry(boolean empty) {
        this.extensions = Collections.emptyMap();
    }
}
