/*
 * Marker interface with one shared, stateless implementation exposed as INSTANCE.
 */
package app.storeinfo.ui;

public interface FragmentBindings {

    final class DefaultBindings implements FragmentBindings {
        public static final DefaultBindings INSTANCE = new DefaultBindings();
    }
}
