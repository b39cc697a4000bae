/*
 * Holds display strings that Gson parses from a JSON object; every field is a nullable String that
 * defaults to null, so a missing key leaves its field null.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * Property names match their JSON keys except bothError, which Gson reads from the key botherror.
 */
data class TermDataDTO(

        @SerializedName("caption")
        val caption: String? = null,

        @SerializedName("error")
        val error: String? = null,

        @SerializedName("title")
        val title: String? = null,

        @SerializedName("description")
        val description: String? = null,

        @SerializedName("title2")
        val title2: String? = null,

        @SerializedName("description2")
        val description2: String? = null,

        @SerializedName("caption2")
        val caption2: String? = null,

        @SerializedName("error2")
        val error2: String? = null,

        @SerializedName("botherror")
        val bothError: String? = null
)
