package app.mapper;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public final class DateTimeFormatKt {

    private static final DateTimeFormatter yyyyMMddHHmmss_FORMATTER = java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    private static final DateTimeFormatter yyyyMMddHHmm_FORMATTER = java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm");


    public static final String toyyyyMMddHHmm_String(LocalDateTime dateTime) {
        // The pattern has no zone field, so attaching UTC changes nothing in the output: the
        // printed fields equal the input's wall-clock values.
        String format = dateTime.atZone(ZoneOffset.UTC).format(yyyyMMddHHmm_FORMATTER);
        return format;
    }

    public static final String toyyyyMMddHHmmss_String(LocalDateTime dateTime) {
        String format = dateTime.atZone(ZoneOffset.UTC).format(yyyyMMddHHmmss_FORMATTER);
        return format;
    }

    /**
     * Throws DateTimeParseException unless the text matches the pattern exactly.
     */
    public static final LocalDateTime yyyyMMddHHmm_toLocalDateTime(String text) {
        LocalDateTime parse = LocalDateTime.parse(text, yyyyMMddHHmm_FORMATTER);
        return parse;
    }

    public static final LocalDateTime yyyyMMddHHmmss_toLocalDateTime(String text) {
        LocalDateTime parse = LocalDateTime.parse(text, yyyyMMddHHmmss_FORMATTER);
        return parse;
    }
}
