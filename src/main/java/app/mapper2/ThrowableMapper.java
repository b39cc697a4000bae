package app.mapper2;

import com.torronor.majica.domain.model.AppError;

import kotlin.jvm.functions.Function1;

/**
 * Re-declares Function1's invoke for a Throwable, returning an ApiException.
 */
public interface ThrowableMapper extends Function1<Throwable, AppError.ApiException> {
    @Override
    AppError.ApiException invoke(Throwable t);
}
