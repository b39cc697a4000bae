package app.local.store;

import com.torronor.majica.datalocal.model.MessageReferenceLocal;
import com.torronor.majica.domain.model.AppError;

import kk.p_2;

/**
 * Offers a one-shot read instead of observe; update shares the AppError.LocalStorageException
 * error type.
 */
public interface MessageReferenceStore {
    Object read(fk.c<? super fb.c<MessageReferenceLocal, ? extends AppError.LocalStorageException>> continuation);

    Object update(p_2<? super MessageReferenceLocal, ? super fk.c<? super MessageReferenceLocal>, ? extends Object> function2, fk.c<? super fb.c<MessageReferenceLocal, ? extends AppError.LocalStorageException>> continuation);
}
