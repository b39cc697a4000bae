package app.usecase;

import app.domain.repository.AccountRepository;

/**
 * Holds the given AccountRepository; the final field is set only here.
 */
public final class SourceHolder {

    public final AccountRepository accountRepository;

    public SourceHolder(AccountRepository accountRepository) {
        this.accountRepository = accountRepository;
    }
}
