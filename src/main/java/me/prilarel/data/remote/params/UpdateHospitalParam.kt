/*
 * Wraps a single required hospital name under the JSON key hospitalname.
 */
package me.prilarel.data.remote.params

import com.google.gson.annotations.SerializedName

data class UpdateHospitalParam(
        @SerializedName("hospitalname") val hospitalName: String
)
