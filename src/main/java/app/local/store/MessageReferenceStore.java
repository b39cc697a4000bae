package app.local.store;

import com.torronor.majica.datalocal.model.MessageReferenceLocal;
import com.torronor.majica.domain.model.AppError;

import kotlin.jvm.functions.Function2;

/**
 * Offers a one-shot read instead of observe; update shares the AppError.LocalStorageException
 * error type.
 */
public interface MessageReferenceStore {
    Object read(kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<MessageReferenceLocal, ? extends AppError.LocalStorageException>> continuation);

    Object update(Function2<? super MessageReferenceLocal, ? super kotlin.coroutines.Continuation<? super MessageReferenceLocal>, ? extends Object> function2, kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<MessageReferenceLocal, ? extends AppError.LocalStorageException>> continuation);
}
