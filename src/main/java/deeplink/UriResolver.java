package deeplink;

import android.net.Uri;

public interface UriResolver {
    public abstract Object resolve(Uri uri, kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<kotlin.Unit, ? extends LaunchResult>> continuation);

    /**
     * Interface fields are implicitly public, static and final, so this is constant.
     */
    static int DEFAULT_CODE = 0;
}
