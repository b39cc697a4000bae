/*
 * Holds a postal code split into two nullable, mutable parts, zipcode1 and zipcode2.
 */
package me.prilarel.data.remote.params

import com.google.gson.annotations.SerializedName

data class ZipCodeParam(
        @SerializedName("zipcode1") var zipCode1: String? = null,
        @SerializedName("zipcode2") var zipCode2: String? = null
)
