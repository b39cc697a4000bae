/*
 * Gson maps the snake_case key app_view_path onto appViewPath, which is null when absent.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class AppViewPathDTO(
    @SerializedName("app_view_path")
    val appViewPath: String? = null
)
