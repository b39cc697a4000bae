package me.prilarel.domain.pojo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The card last shown on the home screen, kept to show it again at start: the card images, the
 * text colour on the detail image, whether the date is shown, and when the cache expires.
 */
@Parcelize
data class LastCard(
    val cardUrl: String? = null,
    val detailCardUrl: String? = null,
    val detailTextColor: String? = null,
    val isShowDateTime: Boolean = false,
    val cacheExpire: String? = null
) : Parcelable
