/*
 * Action singleton whose invoke always throws IllegalStateException instead of returning a Flow,
 * so any refresh through it fails.
 */
package app.memberinfo;

import app.loader.Action;
import kotlinx.coroutines.flow.Flow;

public final class RefreshUnsupportedAction implements Action {
    public static final RefreshUnsupportedAction INSTANCE = new RefreshUnsupportedAction();

    @Override
    public final Flow invoke() {
        throw new IllegalStateException("Refreshing is Unsupported!".toString());
    }
}
