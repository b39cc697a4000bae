package app.changestore;

import android.view.View;

import com.google.android.material.color.MaterialColors;

import java.util.concurrent.CancellationException;

/**
 * Checks the error mappers and view helpers share. A mapper turns any failure into an error value,
 * but a cancellation must keep travelling up so that the cancelled coroutine ends.
 */
public final class StoreUiMapper {
    private StoreUiMapper() {
    }

    /** Rethrows a cancellation; any other throwable is left to the caller. */
    public static void rethrowIfCancellation(Throwable throwable) {
        if (throwable instanceof CancellationException) {
            throw (CancellationException) throwable;
        }
    }

    /** As rethrowIfCancellation, under the name the API error mappers use. */
    public static void checkThrowable(Throwable throwable) {
        rethrowIfCancellation(throwable);
    }

    /** As rethrowIfCancellation, under the name ApiErrorConverter uses. */
    public static void recordError(Throwable throwable) {
        rethrowIfCancellation(throwable);
    }

    /** As rethrowIfCancellation, under the name ErrorMapper uses. */
    public static void logException(Throwable throwable) {
        rethrowIfCancellation(throwable);
    }

    /** Throws IllegalArgumentException with the formatted message when expression is false. */
    public static void checkArgument(boolean expression, String message, Object... args) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(message, args));
        }
    }

    /** The colour the view's theme gives the attribute. */
    public static int resolveColor(View view, int colorAttr) {
        return MaterialColors.getColor(view, colorAttr);
    }
}
