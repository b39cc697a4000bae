package app.usecase;

import repository.IntegrateCardRepository;

/**
 * Holds the given IntegrateCardRepository; the final field is set only here.
 */
public final class PinInfoUseCase {

    public final IntegrateCardRepository pinRepository;

    public PinInfoUseCase(IntegrateCardRepository pinRepository) {
        this.pinRepository = pinRepository;
    }
}
