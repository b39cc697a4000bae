/*
 * Maps a local-storage failure to an AppError.LocalStorageException, so callers get a single error
 * family.
 */
package storage.errors;

import android.database.SQLException;

import com.torronor.majica.domain.model.AppError;

import java.io.IOException;

import app.changestore.StoreUiMapper;

public final class ThrowableToLocalStorageError implements LocalStorageErrorMapper {
    @Override
    public final AppError.LocalStorageException invoke(Throwable throwable) {
        AppError.LocalStorageException mapped;
        try {
            // Runs before any mapping; if it throws, the catch block below handles that throwable
            // instead.
            StoreUiMapper.rethrowIfCancellation(throwable);
            // Order matters: an existing LocalStorageException is returned unchanged, IOException
            // becomes UnknownException, android's SQLException becomes DatabaseException, and
            // anything else becomes UnknownException; for example an SQLiteException, a subclass
            // of SQLException, maps to DatabaseException.
            if (throwable instanceof AppError.LocalStorageException) {
                mapped = (AppError.LocalStorageException) throwable;
            } else if (throwable instanceof IOException) {
                mapped = new AppError.LocalStorageException.UnknownException((IOException) throwable);
            } else if (throwable instanceof SQLException) {
                mapped = new AppError.LocalStorageException.DatabaseException(throwable);
            } else {
                mapped = new AppError.LocalStorageException.UnknownException(throwable);
            }
        } catch (Throwable failure) {
            // Any failure while mapping is reported as an unknown storage error.
            StoreUiMapper.rethrowIfCancellation(failure);
            mapped = new AppError.LocalStorageException.UnknownException(failure);
        }

        return mapped;
    }
}
