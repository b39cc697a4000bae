/*
 * Holds one service record from JSON: its code, its name, and its registration and deletion times
 * kept as raw strings.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class MajicaAppDTO(
    @SerializedName("registered_at") val registeredAt : String? = null,
    @SerializedName("deleted_at"   ) val deletedAt    : String? = null,
    @SerializedName("service_code" ) val serviceCode  : String? = null,
    @SerializedName("service_name" ) val serviceName  : String? = null
)
