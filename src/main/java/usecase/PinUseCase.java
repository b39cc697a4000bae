/*
 * Holds the given PassInformationRepository in a field named pinRepository, with no null check.
 */
package usecase;

import repository.PassInformationRepository;

public final class PinUseCase {

    public final PassInformationRepository pinRepository;

    public PinUseCase(PassInformationRepository pinRepository) {
        this.pinRepository = pinRepository;
    }
}
