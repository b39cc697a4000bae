/*
 * Describes one tutorial by title, description and an optional image list.
 */
package me.prilarel.domain.pojo

data class TutorialData(
	val title: String?,

	val description: String?,

	val image: List<ImageData>? = null
)
