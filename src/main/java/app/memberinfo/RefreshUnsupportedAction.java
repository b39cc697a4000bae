package app.memberinfo;

import app.loader.Action;
import app.streams.DataStream;

/**
 * Action whose invoke always throws IllegalStateException. Only plug it in where a refresh is
 * never triggered.
 */
public final class RefreshUnsupportedAction implements Action {
    public static final RefreshUnsupportedAction INSTANCE = new RefreshUnsupportedAction();

    @Override
    public final DataStream invoke() {
        throw new IllegalStateException("RefreshiTabMyPageViewModelng is Unsupported!".toString());
    }
}
