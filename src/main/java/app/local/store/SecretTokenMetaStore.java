package app.local.store;

import com.torronor.majica.datalocal.model.SecretTokenMetaLocal;
import com.torronor.majica.domain.model.AppError;

import kotlin.jvm.functions.Function2;

/**
 * SecretTokenMetaLocal store with observe and update; errors are typed
 * AppError.LocalStorageException.
 */
public interface SecretTokenMetaStore {
    kotlinx.coroutines.flow.Flow<com.github.michaelbull.result.Result<SecretTokenMetaLocal, AppError.LocalStorageException>> observe();

    Object update(
            Function2<? super SecretTokenMetaLocal, ? super kotlin.coroutines.Continuation<? super SecretTokenMetaLocal>, ? extends Object> function2,
            kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<SecretTokenMetaLocal, ? extends AppError.LocalStorageException>> continuation);
}
