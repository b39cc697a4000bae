package app.local.store;

import com.torronor.majica.domain.model.AppError;

/**
 * Read-only, with no create, unlike IdentifierStore; its error type is the broad AppError.
 */
public interface DeviceIdStore {
    Object read(kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<String, ? extends AppError>> continuation);
}
