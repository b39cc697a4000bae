/*
 * Holds a MoneyChargeWebInfoRepository in a field named tokenRepository, with no null check.
 */
package usecase;

import repository.MoneyChargeWebInfoRepository;

public final class TokenUseCase {
    public final MoneyChargeWebInfoRepository tokenRepository;

    public TokenUseCase(MoneyChargeWebInfoRepository tokenRepository) {
        this.tokenRepository = tokenRepository;
    }


}
