package app.local.store;

import com.torronor.majica.datalocal.model.HashIdLocal;
import com.torronor.majica.domain.model.AppError;

import kk.p_2;

/**
 * HashIdLocal store with observe and update; errors are typed AppError.LocalStorageException.
 */
public interface HashIdStore {
    zm.d_2<fb.c<HashIdLocal, AppError.LocalStorageException>> observe();

    Object update(p_2<? super HashIdLocal, ? super fk.c<? super HashIdLocal>, ? extends Object> function2, fk.c<? super fb.c<HashIdLocal, ? extends AppError.LocalStorageException>> continuation);
}
