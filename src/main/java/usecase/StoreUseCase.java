/*
 * Holds the given store repository, with no null check.
 */
package usecase;

import repository.StoreRepository;

public final class StoreUseCase {
    public final StoreRepository storeRepository;

    public StoreUseCase(StoreRepository storeRepository) {
        this.storeRepository = storeRepository;
    }
}
