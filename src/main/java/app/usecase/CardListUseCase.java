/*
 * Keeps the CardInfoRepository passed at construction, without a null check.
 */
package app.usecase;

import app.domain.repository.CardInfoRepository;

public final class CardListUseCase {

    public final CardInfoRepository cardInfoRepository;

    public CardListUseCase(CardInfoRepository cardInfoRepository) {
        this.cardInfoRepository = cardInfoRepository;
    }
}
