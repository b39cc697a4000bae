/*
 * Holds the fields of a confirm-data request as nullable strings, and Gson maps each one to a
 * lowercase JSON key through @SerializedName. Every property is read-only and set only by the
 * constructor, so callers name the arguments they need and leave the rest at their defaults.
 */
package me.prilarel.data.remote.params

import com.google.gson.annotations.SerializedName

/**
 * This is a plain class rather than a data class, so it has no generated equals, copy or toString.
 * Some keys differ from the property names: sns is written as "snslist" and loginType as "type".
 * Every value is a String, flags and anniversaries included. deviceType is the only property with
 * a non-null default, "android".
 */
class ConfirmDataParams(
    @SerializedName("birthday")
    val birthday: String? = null,
    @SerializedName("lastname")
    val lastName: String? = null,
    @SerializedName("zipcode1")
    val zipCode1: String? = null,
    @SerializedName("zipcode2")
    val zipCode2: String? = null,
    @SerializedName("town")
    val town: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("sex")
    val sex: String? = null,
    @SerializedName("prefname")
    val prefName: String? = null,
    @SerializedName("lastnamekana")
    val lastNameKana: String? = null,
    @SerializedName("firstnamekana")
    val firstNameKana: String? = null,
    @SerializedName("firstname")
    val firstName: String? = null,
    @SerializedName("tel")
    val tel: String? = null,
    @SerializedName("anniversary3")
    val anniversary3: String? = null,
    @SerializedName("anniversary2")
    val anniversary2: String? = null,
    @SerializedName("anniversary1")
    val anniversary1: String? = null,
    @SerializedName("directmailflg")
    val directMailFlg: String? = null,
    @SerializedName("snslist")
    val sns: String? = null,
    @SerializedName("logintel")
    val loginTel: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("type")
    val loginType: String? = null,
    @SerializedName("devicetype")
    val deviceType: String = "android",
    @SerializedName("devicetoken")
    val deviceToken: String? = null,
    @SerializedName("password")
    val password: String? = null,
    @SerializedName("groupid")
    val groupId: String? = null,
    @SerializedName("storeid")
    val storeId: String? = null,
    @SerializedName("serialstoreid")
    val serialStoreId: String? = null,
    @SerializedName("cardno")
    val cardNo: String? = null,
    @SerializedName("pinno")
    val pinNo: String? = null,
    @SerializedName("objectid")
    val objectId: String? = null,
    @SerializedName("invitationcode")
    val invitationCode: String? = null,
    @SerializedName("popinfoid")
    val popinfoId: String? = null
)
