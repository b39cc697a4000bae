package app.ui.helpers

import java.time.LocalDate

object DateParser {
    @JvmField
    val DATE_PATTERN = Regex("^(\\d{4})(\\d{2})(\\d{2})$")

    /**
     * Разбирает дату вида yyyyMMdd; null, если строка не подходит под шаблон
     */
    // The pattern is anchored, so only exactly eight digits match, split 4+2+2 into year, month
    // and day. Digits that match but form no real day, such as month 13, make LocalDate.of throw
    // DateTimeException instead of returning null.
    @JvmStatic
    fun parseDate(input: String): LocalDate? {
        val match = DATE_PATTERN.matchEntire(input) ?: return null
        val (year, month, day) = match.destructured
        return LocalDate.of(year.toInt(), month.toInt(), day.toInt())
    }
}

/** [DateParser.parseDate] as an extension. */
fun String.parseDate(): LocalDate? = DateParser.parseDate(this)
