package usecase;

import repository.SecretRepository;

public final class SecretUseCase {
    public final SecretRepository secretRepository;

    public SecretUseCase(
            SecretRepository secretRepository
    ) {
        this.secretRepository = secretRepository;
    }
}
