package usecase;

import repository.ChargeRepository;

/**
 * Keeps a ChargeRepository in the field named profileRepository.
 */
public final class ProfileUseCase {
    public final ChargeRepository profileRepository;

    public ProfileUseCase(
            ChargeRepository profileRepository
    ) {
        this.profileRepository = profileRepository;
    }
}
