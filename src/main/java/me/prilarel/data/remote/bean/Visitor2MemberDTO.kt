/*
 * Gson model of a visitor-to-member prompt: a title, one description string, lists of images and
 * buttons, and a flag read from close_button, all null when absent.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class Visitor2MemberDTO(
    @SerializedName(value = "title")
    val title: String? = null,

    @SerializedName(value = "description")
    val description: String? = null,

    @SerializedName(value = "image")
    val images: List<ImageVisitorMemberDTO>? = null,

    @SerializedName(value = "button")
    val buttons: List<ButtonVisitorMemberDTO>? = null,

    @SerializedName(value = "close_button")
    val isCloseButton: Boolean? = null,
)
