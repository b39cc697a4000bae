package app.usecase;

import app.domain.repository.PinRepository;

/**
 * Holds the given PinRepository; the final field is set only here.
 */
public final class PinInfoUseCase {

    public final PinRepository pinRepository;

    public PinInfoUseCase(PinRepository pinRepository) {
        this.pinRepository = pinRepository;
    }
}
