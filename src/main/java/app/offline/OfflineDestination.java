/*
 * Marker type with two stateless variants, each exposed as one shared instance, so callers can
 * tell destinations apart by identity or by instanceof.
 */
package app.offline;

import org.jetbrains.annotations.NotNull;

public interface OfflineDestination {
    final class OfflineDestinationDefault implements OfflineDestination {
        @NotNull
        public static final OfflineDestinationDefault instance;

        static {
            instance = new OfflineDestinationDefault();
        }
    }

    final class OfflineDestinationAlt implements OfflineDestination {
        @NotNull
        public static final OfflineDestinationAlt instance;

        static {
            instance = new OfflineDestinationAlt();
        }
    }
}
