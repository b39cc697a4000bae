/*
 * Plain value holding one optional path or link string, with no Parcelable support.
 */
package me.prilarel.domain.pojo

data class MdcInformation @JvmOverloads constructor(
    val pathOrLink: String? = null
)
