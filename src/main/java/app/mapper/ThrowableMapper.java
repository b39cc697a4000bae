package app.mapper;

import callbacks.ClickCallback;
import com.torronor.majica.domain.model.AppError;

/**
 * Narrows the callback to one job: turning any Throwable into an ApiException.
 */
public interface ThrowableMapper extends ClickCallback<Throwable, AppError.ApiException> {
    @Override
    AppError.ApiException invoke(Throwable t);
}
