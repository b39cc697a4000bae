package deeplink;

import android.net.Uri;

public interface UriResolver {
    public abstract Object resolve(Uri uri, fk.c<? super fb.c<bk.f_2, ? extends LaunchResult>> continuation);

    /**
     * Interface fields are implicitly public, static and final, so this is constant.
     */
    static int DEFAULT_CODE = 0;
}
