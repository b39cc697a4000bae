package app.local.store;

import com.torronor.majica.datalocal.model.OfflineHomeInfoLocal;
import com.torronor.majica.domain.model.AppError;

import kk.p_2;

/**
 * OfflineHomeInfoLocal store with observe and update; errors are typed
 * AppError.LocalStorageException.
 */
public interface OfflineHomeInfoStore {
    zm.d_2<fb.c<OfflineHomeInfoLocal, AppError.LocalStorageException>> observe();

    Object update(p_2<? super OfflineHomeInfoLocal, ? super fk.c<? super OfflineHomeInfoLocal>, ? extends Object> function2, fk.c<? super fb.c<OfflineHomeInfoLocal, ? extends AppError.LocalStorageException>> continuation);
}
