package usecase;

import kotlin.jvm.internal.Intrinsics;

import repository.AuthRepository;

/**
 * Keeps the auth repository. The constructor rejects a null one.
 */
public final class AuthUseCase {
    public final AuthRepository authRepository;

    public AuthUseCase(AuthRepository authRepository) {
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        this.authRepository = authRepository;
    }

}
