/*
 * Turns a Gender into its display label by reading the string array resource
 * auth_personal_info_genders_array and picking index 0 for MALE, 1 for FEMALE and 2 for OTHERS.
 */
package app.mapping;

import android.content.Context;

import com.torronor.majica.R;
import com.torronor.majica.domain2.model.Gender;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class GenderLabels {
    public static final String getGenderLabel(@NotNull final Gender gender, @NotNull final Context context) {
        Intrinsics.checkNotNullParameter(gender, "<this>");
        // The array is read from the given context's resources on every call; nothing is cached
        // between calls.
        final String[] stringArray = context.getResources().getStringArray(R.array.auth_personal_info_genders_array);
        Intrinsics.checkNotNullExpressionValue(stringArray, "context.resources.getStr\u2026sonal_info_genders_array)");
        // Shared expression text reported if the chosen item turns out to be null.
        final String concatenation = "items[position]";
        // Any other Gender value throws NoWhenBranchMatchedException, and an array with fewer than
        // three items throws ArrayIndexOutOfBoundsException for the higher indexes.
        switch (gender) {
            default: {
                throw new NoWhenBranchMatchedException();
            }
            case OTHERS: {
                Intrinsics.checkNotNullExpressionValue(stringArray[2], concatenation);
                return stringArray[2];
            }
            case FEMALE: {
                Intrinsics.checkNotNullExpressionValue(stringArray[1], concatenation);
                return stringArray[1];
            }
            case MALE:
                Intrinsics.checkNotNullExpressionValue(stringArray[0], concatenation);
                return stringArray[0];
        }
    }
}
