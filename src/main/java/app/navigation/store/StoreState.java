package app.navigation.store;

/**
 * One-shot effects of the followed-stores screen: StoreIdle once the stores are loaded,
 * StoreFailure with the error otherwise.
 */
public interface StoreState {
}
