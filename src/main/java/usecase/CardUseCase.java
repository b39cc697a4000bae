/*
 * Holds the given card repository in a final field, with no null check.
 */
package usecase;

import repository.CardRepository;

public final class CardUseCase {
    public final CardRepository cardRepository;

    public CardUseCase(CardRepository cardRepository) {
        this.cardRepository = cardRepository;
    }
}
