/*
 * Request body for a linked SNS account, with its tokens, user identity, status and last message;
 * unlike the other params classes here, its JSON keys are camelCase and match the property names.
 */
package me.prilarel.data.remote.params

import com.google.gson.annotations.SerializedName

/**
 * Every field is optional and immutable, so callers pass by named arguments only the values a
 * given action needs.
 */
data class SnsParams(
    @SerializedName("snsId")
    val snsId: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("actionNumber")
    val actionNumber: String? = null,

    @SerializedName("authToken")
    val authToken: String? = null,

    @SerializedName("authTokenSecret")
    val authTokenSecret: String? = null,

    @SerializedName("userName")
    val userName: String? = null,

    @SerializedName("userId")
    val userId: String? = null,

    @SerializedName("lastMessage")
    val lastMessage: String? = null
)
