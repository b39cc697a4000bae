/*
 * Wraps an optional popup object; Keep stops shrinkers from stripping the class.
 */
package me.prilarel.data.remote.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as c_2

@Keep
data class AppAuthInfoDTO(
	@c_2("popup")
	val popup: AppAuthInfoPopupDTO? = null
)
