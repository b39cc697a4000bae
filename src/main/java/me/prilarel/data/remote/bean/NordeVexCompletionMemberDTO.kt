/*
 * Gson model of the member record in a completion response: name and kana, birthday, sex, phone, a
 * two-part postal code with prefecture, city and town, card number, three anniversaries each
 * paired with a modify-permission flag, and the authToken, authType and logintel login fields.
 * Every property is nullable with a null default, and each wire key comes from its SerializedName
 * annotation, so renaming a Kotlin property leaves the JSON key unchanged.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * Because every constructor parameter has a default, Kotlin emits a no-arg constructor, which Gson
 * uses, so keys missing from the JSON leave null rather than failing; equals and copy() cover
 * every field, authToken included.
 */
data class NordeVexCompletionMemberDTO(
    /**
     * 会員の生年月日。
     */
    @c_2("birthday")
    val birthday: String? = null,

    /**
     * 会員の名字。
     */
    @c_2("lastName")
    val lastName: String? = null,

    /**
     * 会員の性別。
     */
    @c_2("sex")
    val sex: String? = null,

    /**
     * 記念日１修正許可
     */
    @c_2("anniversary1ModifyFlg")
    val anniversary1ModifyFlg: Boolean? = null,

    /**
     * 会員の電話番号。
     */
    @c_2("tel")
    val tel: String? = null,

    /**
     * 会員の郵便番号１。
     */
    @c_2("zipCode1")
    val zipCode1: String? = null,

    /**
     * 記念日２修正許可
     */
    @c_2("anniversary2ModifyFlg")
    val anniversary2ModifyFlg: Boolean? = null,

    /**
     * 会員の郵便番号２。
     */
    @c_2("zipCode2")
    val zipCode2: String? = null,

    /**
     * 会員のお住まいの市郡区。
     */
    @c_2("city")
    val city: String? = null,

    /**
     * 会員の会員カード番号。
     */
    @c_2("cardNo")
    val cardNo: String? = null,

    /**
     * 記念日３修正許可
     */
    @c_2("anniversary3ModifyFlg")
    val anniversary3ModifyFlg: Boolean? = null,

    /**
     * 会員の名字のフリガナ。
     */
    @c_2("lastNameKana")
    val lastNameKana: String? = null,

    /**
     * 会員のお住まいの町・字。
     */
    @c_2("town")
    val town: String? = null,

    /**
     * 会員の記念日１。
     */
    @c_2("anniversary1")
    val anniversary1: String? = null,

    /**
     * 会員の名前。
     */
    @c_2("firstName")
    val firstName: String? = null,

    /**
     * 会員の記念日３。
     */
    @c_2("anniversary3")
    val anniversary3: String? = null,

    /**
     * 会員のお住まいの都道府県。
     */
    @c_2("prefName")
    val prefName: String? = null,

    /**
     * 会員の記念日２。
     */
    @c_2("anniversary2")
    val anniversary2: String? = null,

    /**
     * 会員の名前のフリガナ。
     */
    @c_2("firstNameKana")
    val firstNameKana: String? = null,

    /**
     * 認証TOKEN。
     */
    @c_2("authToken")
    val authToken: String? = null,

    /**
     * 認証種別。
     */
    @c_2("authType")
    val authType: Int? = null,

    /**
     * ログインID。
     */
    @c_2("logintel")
    val logintel: String? = null
)
