package model

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * The answer of majica/elreceipt/information: the electronic receipt page and its notice. Every field
 * may be missing.
 */
@Keep
data class ElReceiptInformation(
    @Json(name = "url") val url: String? = null,
    @Json(name = "notice") val notice: Notice? = null,
    @Json(name = "screenName") val screenName: String? = null,
) {
    @Keep
    data class Notice(
        @Json(name = "title") val title: String? = null,
        @Json(name = "description") val description: String? = null,
        @Json(name = "button") val button: String? = null,
    )
}
