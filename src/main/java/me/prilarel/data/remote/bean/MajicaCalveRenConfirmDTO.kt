/*
 * Groups two screens' texts: JSON screen1 becomes confirm and screen2 becomes finish, and either
 * may be null.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class MajicaCalveRenConfirmDTO(

    @SerializedName("screen1") val confirm : MajicaCalveRenConfirmDescriptionDTO? = null,
    @SerializedName("screen2") val finish  : MajicaCalveRenConfirmFinishDTO? = null

)
