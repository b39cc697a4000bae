package app.local.store;

import com.torronor.majica.datalocal.model.OfflineHomeInfoLocal;
import com.torronor.majica.domain.model.AppError;

import kotlin.jvm.functions.Function2;

/**
 * OfflineHomeInfoLocal store with observe and update; errors are typed
 * AppError.LocalStorageException.
 */
public interface OfflineHomeInfoStore {
    kotlinx.coroutines.flow.Flow<com.github.michaelbull.result.Result<OfflineHomeInfoLocal, AppError.LocalStorageException>> observe();

    Object update(Function2<? super OfflineHomeInfoLocal, ? super kotlin.coroutines.Continuation<? super OfflineHomeInfoLocal>, ? extends Object> function2, kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<OfflineHomeInfoLocal, ? extends AppError.LocalStorageException>> continuation);
}
