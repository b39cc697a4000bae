package app.local.store;

import com.torronor.majica.domain.model.AppError;

/**
 * Both create and read give a String, and their error type is the broad AppError.
 */
public interface IdentifierStore {
    Object create(fk.c<? super fb.c<String, ? extends AppError>> continuation);

    Object read(fk.c<? super fb.c<String, ? extends AppError>> continuation);
}
