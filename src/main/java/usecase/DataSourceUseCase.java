/*
 * Holds a UUID repository in a field named dataRepository, stored without a null check.
 */
package usecase;

import repository.UUIDRepository;

public final class DataSourceUseCase {
    public final UUIDRepository dataRepository;

    public DataSourceUseCase(UUIDRepository dataRepository) {
        this.dataRepository = dataRepository;
    }
}
