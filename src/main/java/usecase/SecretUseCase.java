/*
 * Holds a TimelineRepository in a field named secretRepository, with no null check.
 */
package usecase;

import repository.TimelineRepository;

public final class SecretUseCase {
    public final TimelineRepository secretRepository;

    public SecretUseCase(
            TimelineRepository secretRepository
    ) {
        this.secretRepository = secretRepository;
    }
}
