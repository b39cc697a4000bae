package app.local.store;

import com.torronor.majica.datalocal.model.SecretTokenLocal;
import com.torronor.majica.domain.model.AppError;

import kotlin.jvm.functions.Function2;

/**
 * Offers a one-shot read instead of observe; update shares the AppError.LocalStorageException
 * error type.
 */
public interface SecretTokenStore {
    Object read(kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<SecretTokenLocal, ? extends AppError.LocalStorageException>> continuation);

    Object update(
            Function2<? super SecretTokenLocal, ? super kotlin.coroutines.Continuation<? super SecretTokenLocal>, ? extends Object> function2,
            kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<SecretTokenLocal, ? extends AppError.LocalStorageException>> continuation);
}
