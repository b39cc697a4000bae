package app.usecase;

import app.domain.repository.AuthRepository;

/**
 * Keeps the AuthRepository it is given; the final field is set only here.
 */
public final class AuthLoginUseCase {

    public final AuthRepository authRepository;

    public AuthLoginUseCase(AuthRepository authRepository) {
        d6.c.h(authRepository, "authRepository");
        this.authRepository = authRepository;
    }
}
