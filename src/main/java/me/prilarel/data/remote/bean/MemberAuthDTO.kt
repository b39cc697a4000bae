/*
 * Gson-parsed member authentication response; keys missing from the JSON stay null.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * Property screen reads JSON key screen1.
 */
data class MemberAuthDTO(
    @SerializedName("authentication")
    val authentication: Boolean? = null,

    @SerializedName("path_or_link")
    val pathOrLink: String? = null,

    @SerializedName("screen1")
    val screen: MemberAuthScreenDTO? = null
)
