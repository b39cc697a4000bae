package app.local.store;

import com.torronor.majica.domain.model.AppError;

/**
 * Both create and read give a String, and their error type is the broad AppError.
 */
public interface IdentifierStore {
    Object create(kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<String, ? extends AppError>> continuation);

    Object read(kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<String, ? extends AppError>> continuation);
}
