/*
 * Gson-parsed block of caption, description and replace_key strings; its fields are var, so they
 * can be reassigned after parsing.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class TopBlockDTO(

        @SerializedName("description")
        var description: String? = null,

        @SerializedName("replace_key")
        var replaceKey: String? = null,

        @SerializedName("caption")
        var caption: String? = null
)
