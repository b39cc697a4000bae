/*
 * Banner text with an image list that defaults to empty but may be null.
 */
package me.prilarel.domain.pojo

data class BannerData(val title: String?,
                      val description: String?,
                      val image: List<ImageData>? = ArrayList())
