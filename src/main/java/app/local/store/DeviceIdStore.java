package app.local.store;

import com.torronor.majica.domain.model.AppError;

/**
 * Read-only, with no create, unlike IdentifierStore; its error type is the broad AppError.
 */
public interface DeviceIdStore {
    Object read(fk.c<? super fb.c<String, ? extends AppError>> continuation);
}
