/*
 * Gson-mapped amount choices: four indexed string slots and an "other" string list, plus
 * othersOverMoney, overChargeMsg and url strings, all nullable.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

data class AmountListDTO(
	@c_2("idx_1")
	val idx1: String? = null,

	@c_2("idx_2")
	val idx2: String? = null,

	@c_2("idx_3")
	val idx3: String? = null,

	@c_2("idx_4")
	val idx4: String? = null,

	@c_2("other")
	val other: List<String>? = null,

	@c_2("others_overmoney")
	val othersOverMoney: String? = null,

	@c_2("overChargeMsg")
	val overChargeMsg: String? = null,

	@c_2("url")
	val url: String? = null
)
