package me.prilarel.domain.pojo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The bottom block of the registration result: a text, its decoration and a link.
 */
@Parcelize
data class BottomBlock(
    val description: String? = null,
    val decorate: Decorate? = null,
    val link: LinkBlock? = null
) : Parcelable
