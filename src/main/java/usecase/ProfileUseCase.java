package usecase;

import repository.ChargeRepository;

/**
 * Keeps a ChargeRepository in the field named repository.
 */
public final class ProfileUseCase {
    public final ChargeRepository repository;

    public ProfileUseCase(
            ChargeRepository profileRepository
    ) {
        this.repository = profileRepository;
    }
}
