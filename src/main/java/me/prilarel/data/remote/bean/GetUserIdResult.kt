/*
 * Wraps the response's member object, which is null when the key is absent.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class GetUserIdResult(
    @SerializedName("member")
    val member: MemberDTO? = null
)
