package app.ui.helpers;

import java.time.LocalDate;

import kotlin.text.Regex;

import um.d_2$a;

public final class DateParser {
    public static final Regex DATE_PATTERN = new Regex("^(\\d{4})(\\d{2})(\\d{2})$");

    /**
     * Разбирает дату вида yyyyMMdd; null, если строка не подходит под шаблон
     */
    public static final LocalDate parseDate(final String input) {
        // The pattern is anchored, so only exactly eight digits match, split 4+2+2 into year,
        // month and day.
        final um.c match = DATE_PATTERN.a(input);
        LocalDate date;
        if (match != null) {
            final ck.a_2 groups = (d_2$a) ((um.d_2) match).a();
            final String year = (String) groups.get(1);
            final String month = (String) groups.get(2);
            final String day = (String) groups.get(3);
            // Digits that match but form no real day, such as month 13, make LocalDate.of throw
            // DateTimeException instead of returning null.
            date = LocalDate.of(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));
        }
        else {
            date = null;
        }
        return date;
    }

}
