package offlineerror;

import loader.Action;

import stream.Stream;

public final class RefreshNotSupported implements Action {
    public static final RefreshNotSupported INSTANCE = new RefreshNotSupported();

    @java.lang.Override()
    public Stream invoke() {
        // Any refresh request fails at once, and no stream is ever returned.
        throw new IllegalStateException("OfflineErrorViewModel does not support `refreshing`");
    }
}
