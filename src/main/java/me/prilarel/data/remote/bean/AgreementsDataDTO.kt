/*
 * Wraps term data read from the mcl_reg_conf_terms JSON key.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

data class AgreementsDataDTO (
	@c_2("mcl_reg_conf_terms")
	val termData: TermDataDTO? = null
)
