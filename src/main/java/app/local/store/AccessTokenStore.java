package app.local.store;

import com.torronor.majica.datalocal.model.AccessTokenLocal;
import com.torronor.majica.domain.model.AppError;

import kk.p_2;

/**
 * Holds one AccessTokenLocal; observe and update both type their errors as
 * AppError.LocalStorageException.
 */
public interface AccessTokenStore {
    zm.d_2<fb.c<AccessTokenLocal, AppError.LocalStorageException>> observe();

    Object update(
            p_2<? super AccessTokenLocal, ? super fk.c<? super AccessTokenLocal>, ? extends Object> function2,
            fk.c<? super fb.c<AccessTokenLocal, ? extends AppError.LocalStorageException>> continuation);
}
