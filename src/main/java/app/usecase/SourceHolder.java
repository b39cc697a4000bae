package app.usecase;

import repository.MyStoresRepository;

/**
 * Holds the given MyStoresRepository; the final field is set only here.
 */
public final class SourceHolder {

    public final MyStoresRepository accountRepository;

    public SourceHolder(MyStoresRepository accountRepository) {
        this.accountRepository = accountRepository;
    }
}
