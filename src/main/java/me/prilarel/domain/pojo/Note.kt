/*
 * Carries a nullable title and description; @Parcelize generates its Parcelable code so it can be
 * passed between Android components.
 */
package me.prilarel.domain.pojo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Note(
    val title: String?,
    val description: String?
) : Parcelable
