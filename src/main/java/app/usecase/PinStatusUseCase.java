package app.usecase;

import repository.IntegrateCardRepository;

/**
 * Holds the given IntegrateCardRepository; the final field is set only here.
 */
public final class PinStatusUseCase {

    public final IntegrateCardRepository pinRepository;

    public PinStatusUseCase(IntegrateCardRepository pinRepository) {
        this.pinRepository = pinRepository;
    }
}
