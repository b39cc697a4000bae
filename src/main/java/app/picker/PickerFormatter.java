/*
 * Formats number-picker values with a printf-style pattern in the default locale, and uses the
 * same pattern as the prefix of its log tags.
 */
package app.picker;

import kotlin.jvm.internal.Intrinsics;
import app.loader.Logger2;
import app.logging.AppLogger;

import com.torronor.majica.core2.widget.CustomNumberPicker;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class PickerFormatter implements Logger2, CustomNumberPicker.Formatter {
    public final String format;

    public PickerFormatter(String format) {
        this.format = format;
    }

    @NotNull
    @Override
    public String format(int value) {
        // A null pattern fails here rather than inside String.format.
        Intrinsics.checkNotNull(format);
        // With the pattern "%02d" and value 7 the result is "07"; digits follow the default
        // locale.
        return String.format(Locale.getDefault(), format, value);
    }

    @Override
    public void log(@NotNull String tag, @NotNull String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        AppLogger.Delegate instance = AppLogger.instance;
        // The tag is the pattern, then "#", then the caller's tag, for example "%02d#open".
        instance.setTag(format + "#" + tag);
        instance.log(message);
    }

}
