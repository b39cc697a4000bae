/*
 * Holds the service-info object read from the JSON key majicapp.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class UseServiceInfoListDTO(
    @SerializedName(value = "majicapp")
    val majicaApp: MajicaAppDTO? = null,
)
