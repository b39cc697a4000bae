package app.util;

import kotlin.jvm.internal.Intrinsics;
import app.store.Store;

/**
 * A helper that stood in TextHelpers. Its reader type, app.store.Store.Reader, is named nowhere
 * else and no class of that shape is known, and nothing calls it, so this file stays out of the
 * build.
 */
final class TextHelpersUnresolved {
    public static boolean getBooleanOrThrow(final Store.Reader reader, final int index, final String message) {
        final Boolean value = reader.getBoolean(index);
        // Unboxing on return would throw NullPointerException for a null value. The check before
        // it gives that case the caller's message.
        Intrinsics.checkNotNullExpressionValue(value, message);
        return value;
    }
}
