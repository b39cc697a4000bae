/*
 * Function type that turns any Throwable into a local-storage AppError.
 */
package storage.errors;

import com.torronor.majica.domain.model.AppError;

import kotlin.jvm.functions.Function1;

public interface LocalStorageErrorMapper extends Function1<Throwable, AppError.LocalStorageException> {
}
