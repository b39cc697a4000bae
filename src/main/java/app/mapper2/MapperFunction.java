package app.mapper2;

import com.torronor.majica.domain.model.AppError;

import kotlin.jvm.functions.Function1;

/**
 * Lets the mapper be passed and called as a function (Throwable) -> ApiException.
 */
public interface MapperFunction extends Function1<Throwable, AppError.ApiException> {
   @Override
   AppError.ApiException invoke(Throwable t);
}
