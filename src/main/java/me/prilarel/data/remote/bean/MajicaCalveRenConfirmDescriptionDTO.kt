/*
 * Holds the confirmation screen's text; the JSON key button maps to confirmButton and button2 maps
 * to cancelButton.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class MajicaCalveRenConfirmDescriptionDTO(

    @SerializedName("title")         val title         : String? = null,
    @SerializedName("description")       val description   : String? = null,
    @SerializedName("button")  val confirmButton : String? = null,
    @SerializedName("button2") val cancelButton  : String? = null

)
