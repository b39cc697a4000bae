package me.prilarel.common.util

/** A message's received time (epoch millis as text) as the message lists show it. */
object TimeFormatter {
    fun format(millis: String?): String? = DateUtils.formatTimestamp(millis)
}
