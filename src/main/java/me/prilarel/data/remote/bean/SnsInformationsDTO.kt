/*
 * Wraps the snsinfo JSON array as a nullable list that Gson fills.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class SnsInformationsDTO (
	@SerializedName("snsinfo") val snsInformations : List<SnsInformationDTO>? = null
)
