/*
 * Groups an optional title, description lines, image and link URLs, and button data into one
 * Parcelable value.
 */
package me.prilarel.domain.pojo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * All fields default to null, so callers may set any subset.
 */
@Parcelize
data class UseDescriptionData(val title: String? = null,
                              val description: List<String>? = null,
                              val imageUrl: String? = null,
                              val linkUrl: String? = null,
                              val listButtonData: List<DescriptionButtonData>? = null
) : Parcelable
