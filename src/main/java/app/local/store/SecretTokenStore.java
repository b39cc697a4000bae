package app.local.store;

import com.torronor.majica.datalocal.model.SecretTokenLocal;
import com.torronor.majica.domain.model.AppError;

import kk.p_2;

/**
 * Offers a one-shot read instead of observe; update shares the AppError.LocalStorageException
 * error type.
 */
public interface SecretTokenStore {
    Object read(fk.c<? super fb.c<SecretTokenLocal, ? extends AppError.LocalStorageException>> continuation);

    Object update(
            p_2<? super SecretTokenLocal, ? super fk.c<? super SecretTokenLocal>, ? extends Object> function2,
            fk.c<? super fb.c<SecretTokenLocal, ? extends AppError.LocalStorageException>> continuation);
}
