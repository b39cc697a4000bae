package usecase;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain.model.SecretToken;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import repository.AuthRepository;

import com.github.michaelbull.result.Result;

public final class SecretTokenUseCase {

    public final AuthRepository authRepository;

    /**
     * A null repository is rejected here, before fetchSecretToken can use it.
     */
    public SecretTokenUseCase(AuthRepository authRepository) {
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        this.authRepository = authRepository;
    }

    /**
     * The result comes back as a typed result holding either a SecretToken or an AppError.
     */
    public final Object fetchSecretToken(Continuation<? super Result<SecretToken, ? extends AppError>> continuation) {
        return authRepository.secretToken(continuation);
    }
}
