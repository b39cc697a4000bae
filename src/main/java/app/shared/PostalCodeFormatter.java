/*
 * Inserts a hyphen after the first three digits of a postal code made only of digits.
 */
package app.shared;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;

public final class PostalCodeFormatter {

    @NotNull
    public static final Regex postalPattern = new Regex("^(\\d{3})(\\d+)$");

    @NotNull
    public static final String formatPostalCode(@NotNull String postalCode) {
        Intrinsics.checkNotNullParameter(postalCode, "postalCode");
        // Example: "1234567" becomes "123-4567". An input with any non-digit or fewer than four
        // digits does not match the pattern and is returned unchanged.
        return postalPattern.replace(postalCode, "$1-$2");
    }
}
