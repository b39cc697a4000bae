/*
 * Holds an optional title, an optional description and an optional list of ImageGPS entries.
 */
package me.prilarel.domain.pojo

data class DialogGPS(
        val title: String? = null,
        val description: String? = null,
        val image: List<ImageGPS>? = null
)
