/*
 * A loader action that refuses to refresh: invoke always throws IllegalStateException instead of
 * returning a result flow, and one raw INSTANCE serves every content type.
 */
package offlineerror;

import app.loader.Action;

import com.github.michaelbull.result.Result;
import com.torronor.majica.domain.model.AppError;

import kotlinx.coroutines.flow.Flow;

public final class RefreshNotSupported<Content> implements Action<Content> {
    public static final RefreshNotSupported INSTANCE = new RefreshNotSupported();

    @java.lang.Override()
    public Flow<Result<Content, AppError>> invoke() {
        throw new IllegalStateException("OfflineErrorViewModel does not support `refreshing`");
    }
}
