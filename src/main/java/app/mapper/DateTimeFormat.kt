/*
 * Converts between LocalDateTime and two text forms, compact "yyyyMMddHHmmss" and "yyyy/MM/dd
 * HH:mm"; the immutable formatters are built once and shared by all calls.
 */
@file:JvmName("DateTimeFormatKt")

package app.mapper

import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

private val yyyyMMddHHmmss_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss")

private val yyyyMMddHHmm_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm")

/**
 * The minute form drops seconds, so formatting and then parsing back loses them.
 */
fun LocalDateTime.toyyyyMMddHHmm_String(): String = atZone(ZoneOffset.UTC).format(yyyyMMddHHmm_FORMATTER)

fun LocalDateTime.toyyyyMMddHHmmss_String(): String = atZone(ZoneOffset.UTC).format(yyyyMMddHHmmss_FORMATTER)

/**
 * Text that does not match the pattern throws DateTimeParseException.
 */
fun String.yyyyMMddHHmm_toLocalDateTime(): LocalDateTime = LocalDateTime.parse(this, yyyyMMddHHmm_FORMATTER)

fun String.yyyyMMddHHmmss_toLocalDateTime(): LocalDateTime = LocalDateTime.parse(this, yyyyMMddHHmmss_FORMATTER)
