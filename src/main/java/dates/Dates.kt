package dates

import okhttp3.internal.http.toHttpDateOrNull
import java.util.Date

/** Parses an HTTP date (a Date header), or null when the text is not one. */
fun String.toDate(): Date? = toHttpDateOrNull()
