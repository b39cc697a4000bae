package me.prilarel.common.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A link shown under a dialog's message: its text (task) and the URL or native:// path it opens.
 * An empty link means no link is shown.
 */
@Parcelize
data class DialogLink(
    val task: String? = null,
    val link: String? = null
) : Parcelable
