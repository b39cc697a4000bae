package app.navigation.store;

/**
 * One-shot effect of the support store-follow screen: {@link StoreIdle} once the stores are saved,
 * {@link StoreFailure} when saving fails.
 */
public interface StoreState {
}
