/*
 * Gson-mapped popup text holding a title, a description and two button labels, all nullable
 * strings.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * Key button1 fills ConfirmButtonText and button2 fills cancelButtonText.
 */
data class UnikoIntegrateConfirmPopupDTO(
    @SerializedName("title")
    val title : String? = null,
    @SerializedName("description")
    val description : String? = null,
    @SerializedName("button1")
    val ConfirmButtonText : String? = null,
    @SerializedName("button2")
    val cancelButtonText : String? = null
    )
