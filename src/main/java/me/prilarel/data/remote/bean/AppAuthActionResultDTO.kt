/*
 * Single nullable path-or-link string; Keep stops shrinkers from removing the class.
 */
package me.prilarel.data.remote.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as c_2

@Keep
data class AppAuthActionResultDTO(
	@c_2("path_or_link")
	val pathOrLink: String? = null
)
