package app.domain.repository;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain.model.AuthToken;
import com.torronor.majica.domain2.model.auth.PasswordUpdate;

/**
 * Both calls take a trailing continuation and return Object. Results pair a success type with
 * AppError.
 */
public interface AuthRepository {
    Object login(final String username, final kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<AuthToken, ? extends AppError>> continuation);
    Object updatePassword(final String newPassword, final String confirmPass, final kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<PasswordUpdate, ? extends AppError>> continuation);
}
