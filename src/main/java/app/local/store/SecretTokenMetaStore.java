package app.local.store;

import com.torronor.majica.datalocal.model.SecretTokenMetaLocal;
import com.torronor.majica.domain.model.AppError;

import kk.p_2;

/**
 * SecretTokenMetaLocal store with observe and update; errors are typed
 * AppError.LocalStorageException.
 */
public interface SecretTokenMetaStore {
    zm.d_2<fb.c<SecretTokenMetaLocal, AppError.LocalStorageException>> observe();

    Object update(
            p_2<? super SecretTokenMetaLocal, ? super fk.c<? super SecretTokenMetaLocal>, ? extends Object> function2,
            fk.c<? super fb.c<SecretTokenMetaLocal, ? extends AppError.LocalStorageException>> continuation);
}
