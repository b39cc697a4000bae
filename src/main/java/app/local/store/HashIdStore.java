package app.local.store;

import com.torronor.majica.datalocal.model.HashIdLocal;
import com.torronor.majica.domain.model.AppError;

import kotlin.jvm.functions.Function2;

/**
 * HashIdLocal store with observe and update; errors are typed AppError.LocalStorageException.
 */
public interface HashIdStore {
    kotlinx.coroutines.flow.Flow<com.github.michaelbull.result.Result<HashIdLocal, AppError.LocalStorageException>> observe();

    Object update(Function2<? super HashIdLocal, ? super kotlin.coroutines.Continuation<? super HashIdLocal>, ? extends Object> function2, kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<HashIdLocal, ? extends AppError.LocalStorageException>> continuation);
}
