package app.local.store;

import com.torronor.majica.datalocal.model.AccessTokenLocal;
import com.torronor.majica.domain.model.AppError;

import kotlin.jvm.functions.Function2;

/**
 * Holds one AccessTokenLocal; observe and update both type their errors as
 * AppError.LocalStorageException.
 */
public interface AccessTokenStore {
    kotlinx.coroutines.flow.Flow<com.github.michaelbull.result.Result<AccessTokenLocal, AppError.LocalStorageException>> observe();

    Object update(
            Function2<? super AccessTokenLocal, ? super kotlin.coroutines.Continuation<? super AccessTokenLocal>, ? extends Object> function2,
            kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<AccessTokenLocal, ? extends AppError.LocalStorageException>> continuation);
}
