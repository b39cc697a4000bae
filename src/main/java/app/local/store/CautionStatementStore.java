package app.local.store;

import com.torronor.majica.datalocal.model.CautionStatementLocal;
import com.torronor.majica.domain.model.AppError;

import kk.p_2;

/**
 * Same shape as AccessTokenStore: observe plus update, with errors typed
 * AppError.LocalStorageException.
 */
public interface CautionStatementStore {
    zm.d_2<fb.c<CautionStatementLocal, AppError.LocalStorageException>> observe();

    Object update(
            p_2<? super CautionStatementLocal, ? super fk.c<? super CautionStatementLocal>, ? extends Object> function2,
            fk.c<? super fb.c<CautionStatementLocal, ? extends AppError.LocalStorageException>> continuation);
}
