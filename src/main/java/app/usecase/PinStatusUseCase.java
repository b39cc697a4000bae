package app.usecase;

import app.domain.repository.PinRepository;

/**
 * Holds the given PinRepository; the final field is set only here.
 */
public final class PinStatusUseCase {

    public final PinRepository pinRepository;

    public PinStatusUseCase(PinRepository pinRepository) {
        this.pinRepository = pinRepository;
    }
}
