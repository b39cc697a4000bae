/*
 * Carries a member's registration details as a request body, with Gson mapping each property to
 * its lowercase JSON key. Every property is a nullable var that defaults to null, so an empty
 * instance can be filled field by field.
 */
package me.prilarel.data.remote.params

import com.google.gson.annotations.SerializedName

/**
 * This is a plain class, not a data class, so it has no generated equals, copy or toString, and
 * two instances with equal values still differ.
 */
class UpdateRegisterInfoParams(

        @SerializedName("sex") var sex: String? = null,
        @SerializedName("birthday") var birthday: String? = null,
        @SerializedName("firstname") var firstName: String? = null,
        @SerializedName("lastname") var lastName: String? = null,
        @SerializedName("firstnamekana") var firstNameKana: String? = null,
        @SerializedName("lastnamekana") var lastNameKana: String? = null,
        @SerializedName("zipcode1") var zipCode1: String? = null,
        @SerializedName("zipcode2") var zipCode2: String? = null,
        @SerializedName("prefname") var prefName: String? = null,
        @SerializedName("city") var city: String? = null,
        @SerializedName("town") var town: String? = null,
        @SerializedName("tel") var tel: String? = null,
        @SerializedName("anniversary1") var anniversary1: String? = null,
        @SerializedName("anniversary2") var anniversary2: String? = null,
        @SerializedName("anniversary3") var anniversary3: String? = null,
        @SerializedName("password") var password: String? = null,
        @SerializedName("authtoken") var authToken: String? = null
)
