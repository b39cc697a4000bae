package usecase;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import repository.AuthRepository;

public final class AuthTokenUseCase {

    public final AuthRepository authRepository;

    /**
     * The variant has no effect, since both paths reject a null repository and store it.
     */
    public AuthTokenUseCase(AuthRepository authRepository, int variant) {
        if (variant != 1) {
            Intrinsics.checkNotNullParameter(authRepository, "authRepository");
            this.authRepository = authRepository;
            return;
        }
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        this.authRepository = authRepository;
    }

    public AuthTokenUseCase(AuthRepository authRepository) {
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        this.authRepository = authRepository;
    }

    /**
     * Passes the continuation straight to the repository and returns its result unchanged.
     */
    public Object fetch(Continuation callback) {
        return authRepository.getAuthToken(callback);
    }

}
