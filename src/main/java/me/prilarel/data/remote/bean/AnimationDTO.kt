/*
 * Holds delay and show times as nullable integers defaulting to 0.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

data class AnimationDTO(
	@c_2("delay_time")
	val delayTime: Int? = 0,

	@c_2("show_time")
	val showTime: Int? = 0
)
