/*
 * Request body that carries a birthday, a term id and a login status, each under a lowercase Gson
 * key.
 */
package me.prilarel.data.remote.params

import com.google.gson.annotations.SerializedName

data class PersonalAuthenticationParams(
    @SerializedName("birthday")
    val birthday: String? = null,

    @SerializedName("termid")
    val termId: String? = null,

    @SerializedName("loginstatus")
    val loginStatus: String? = null
)
