/*
 * Holds the given store repository in a final field, with no null check.
 */
package usecase;

import repository.StoreRepository;

public final class StoreLookupUseCase {
    public final StoreRepository storeRepository;

    public StoreLookupUseCase(StoreRepository storeRepository) {
        this.storeRepository = storeRepository;
    }
}
