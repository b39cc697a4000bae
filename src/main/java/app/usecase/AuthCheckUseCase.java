/*
 * Keeps the AuthRepository passed at construction in a final public field.
 */
package app.usecase;

import app.domain.repository.AuthRepository;

public final class AuthCheckUseCase {

    public final AuthRepository authRepository;

    public AuthCheckUseCase(AuthRepository authRepository) {
        // A null argument throws here, naming authRepository.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        this.authRepository = authRepository;
    }
}
