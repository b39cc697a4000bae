/*
 * Holds optional login, profile and token fields, and Gson maps each camelCase property to a
 * lowercase key such as logintel.
 */
package me.prilarel.data.remote.params

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so callers set only the fields a request needs, and Gson by
 * default leaves null fields out of the JSON.
 */
data class AuthUserExistParams(
    @SerializedName("logintel")
    val loginTel: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("loginstatus")
    val loginStatus: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("birthday")
    val birthday: String? = null,
    @SerializedName("registeredflg")
    val registeredFlg: String? = null,
    @SerializedName("termid")
    val termId: String? = null,
    @SerializedName("authtoken")
    val authToken: String? = null,
    @SerializedName("password")
    val password: String? = null,
)
