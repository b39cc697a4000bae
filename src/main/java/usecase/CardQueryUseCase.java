/*
 * Holds the given card repository, stored without a null check.
 */
package usecase;

import repository.CardRepository;

public final class CardQueryUseCase {
  public final CardRepository cardRepository;
  public CardQueryUseCase(
      CardRepository cardRepository
  ) {
    this.cardRepository = cardRepository;
  }
}
