/*
 * Turns a rank into its medal image and display label, and formats a LocalDate with a pattern the
 * caller supplies. Both rank lookups choose a resource id with the same five-way switch and then
 * resolve it through the given Context, so a new rank has to be added to both switches.
 */
package app.mypage;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.torronor.majica.R;
import com.torronor.majica.domain2.model.mypage.InformationMajica;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import kotlin.NoWhenBranchMatchedException;

public final class MyPageRankUtils {
    public static final Drawable getRankDrawable(InformationMajica.Rank rank, Context context) {
        int i10;
        // A null rank fails here with a NullPointerException, because a switch on a null enum
        // throws; this method has no named null check before the switch, unlike getRankName.
        switch (rank) {
            case REGULAR:
                i10 = R.drawable.ic_my_page_medal_regular_rank;
                break;
            case BRONZE:
                i10 = R.drawable.ic_my_page_medal_bronze_rank;
                break;
            case SILVER:
                i10 = R.drawable.ic_my_page_medal_silver_rank;
                break;
            case GOLD:
                i10 = R.drawable.ic_my_page_medal_gold_rank;
                break;
            case PLATINUM:
                i10 = R.drawable.ic_my_page_medal_platina_rank;
                break;
            // Reached only by a Rank constant other than the five cases above.
            default:
                throw new NoWhenBranchMatchedException();
        }
        // ContextCompat.getDrawable may return null, and this method passes that result on
        // unchanged.
        return ContextCompat.getDrawable(context, i10);
    }

    public static final String getRankName(InformationMajica.Rank rank, Context context) {
        int i10;
        Intrinsics.checkNotNullParameter(rank, "<this>");
        switch (rank) {
            case REGULAR:
                i10 = R.string.my_page_regular_rank;
                break;
            case BRONZE:
                i10 = R.string.my_page_bronze_rank;
                break;
            case SILVER:
                i10 = R.string.my_page_silver_rank;
                break;
            case GOLD:
                i10 = R.string.my_page_gold_rank;
                break;
            case PLATINUM:
                i10 = R.string.my_page_platinum_rank;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String string = context.getString(i10);
        // Throws if getString gives null, so callers get a non-null label.
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(\n  whe\u2026_page_platinum_rank\n  }\n)");
        return string;
    }

    public static final String formatDate(LocalDate localDate, String str) {
        // ofPattern throws IllegalArgumentException for a malformed pattern, and format throws
        // when the pattern asks for a field a LocalDate lacks, such as an hour.
        String format = localDate.format(DateTimeFormatter.ofPattern(str));
        Intrinsics.checkNotNullExpressionValue(format, "this.format((DateTimeFor\u2026tter.ofPattern(pattern)))");
        return format;
    }
}
