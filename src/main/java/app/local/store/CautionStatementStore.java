package app.local.store;

import com.torronor.majica.datalocal.model.CautionStatementLocal;
import com.torronor.majica.domain.model.AppError;

import kotlin.jvm.functions.Function2;

/**
 * Same shape as AccessTokenStore: observe plus update, with errors typed
 * AppError.LocalStorageException.
 */
public interface CautionStatementStore {
    kotlinx.coroutines.flow.Flow<com.github.michaelbull.result.Result<CautionStatementLocal, AppError.LocalStorageException>> observe();

    Object update(
            Function2<? super CautionStatementLocal, ? super kotlin.coroutines.Continuation<? super CautionStatementLocal>, ? extends Object> function2,
            kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<CautionStatementLocal, ? extends AppError.LocalStorageException>> continuation);
}
