package app.mapper;

import kotlin.jvm.functions.Function1;
import com.torronor.majica.domain.model.AppError;

/**
 * A function with one job: turning any Throwable into an ApiException.
 */
public interface ThrowableMapper extends Function1<Throwable, AppError.ApiException> {
    @Override
    AppError.ApiException invoke(Throwable t);
}
