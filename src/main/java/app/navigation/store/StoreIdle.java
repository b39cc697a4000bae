/*
 * Data-free store state; with no equals override, compare against INSTANCE.
 */
package app.navigation.store;

public final class StoreIdle implements StoreState {
    public static final StoreIdle INSTANCE = new StoreIdle();
}
