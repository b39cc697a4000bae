/*
 * Keeps the CardInfoRepository passed at construction, without a null check.
 */
package app.usecase;

import app.domain.repository.CardInfoRepository;

public final class CardInfoUseCase {

    public final CardInfoRepository cardInfoRepository;

    public CardInfoUseCase(CardInfoRepository cardInfoRepository) {
        this.cardInfoRepository = cardInfoRepository;
    }
}
