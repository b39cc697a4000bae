package usecase;

import app.charge.Checks;

import repository.AuthRepository;

/**
 * Keeps the auth repository. The constructor rejects a null one.
 */
public final class AuthUseCase {
    public final AuthRepository authRepository;

    public AuthUseCase(AuthRepository authRepository) {
        Checks.checkParameterNotNull(authRepository, "authRepository");
        this.authRepository = authRepository;
    }

}
