/*
 * Carries a nullable title and description, each read by Gson from the JSON key of the same name.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

data class AuthenticationDescriptionDTO(
        @c_2("title")
        val title: String? = null,
        @c_2("description")
        val description: String? = null
)
