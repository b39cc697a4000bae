package usecase;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain.model.SecretToken;

import coroutines.Continuation;

import app.charge.Checks;

import repository.AuthRepository;

import result.TypedResult;

public final class SecretTokenUseCase {

    public final AuthRepository authRepository;

    /**
     * A null repository is rejected here, before fetchSecretToken can use it.
     */
    public SecretTokenUseCase(AuthRepository authRepository) {
        Checks.checkParameterNotNull(authRepository, "authRepository");
        this.authRepository = authRepository;
    }

    /**
     * The result comes back as a typed result holding either a SecretToken or an AppError.
     */
    public final Object fetchSecretToken(Continuation<? super TypedResult<SecretToken, ? extends AppError>> continuation) {
        return authRepository.getSecretToken(continuation);
    }
}
