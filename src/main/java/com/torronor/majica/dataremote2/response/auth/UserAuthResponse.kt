/*
 * Holds the parsed body of a user authentication reply as immutable Moshi data classes:
 * UserAuthResponse carries top-level flags and an optional Member, and Member carries an optional
 * list of MyStore entries. Each property takes its JSON key from the @Json annotation, imported
 * here under the alias JsonFieldName, so the Kotlin name and the wire key can differ, as with
 * directMailFlg for "directmailFlg" and myStore for "mystore". Nearly every property is nullable,
 * so callers must handle a missing value for each one. The classes define no behaviour of their
 * own and only carry values from the parser to the code that reads them.
 */
package com.torronor.majica.dataremote2.response.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class UserAuthResponse(
    /**
     * true の場合ユーザ情報の登録が必要
     */
    @JsonFieldName(name = "needUserAuth")
    val needUserAuth: Boolean?,
    /**
     * 本人認証済みフラグ
     */
    @JsonFieldName(name = "authentication")
    val authentication: Boolean?,
    /**
     * 連絡OKかどうか
     */
    @JsonFieldName(name = "contactFlg")
    val contactFlg: Boolean?,
    /**
     * 会員情報
     */
    @JsonFieldName(name = "member")
    val member: Member?,
    @JsonFieldName(name = "hospitalName")
    val hospitalName: String?,
    /**
     * CDM会員フラグ
     */
    @JsonFieldName(name = "cdmMemberFlg")
    val cdmMemberFlg: Boolean?,
    /**
     * DM登録フラグ
     */
    @JsonFieldName(name = "directmailFlg")
    val directMailFlg: String?,
    /**
     * DM登録フラグのデフォルト値
     */
    @JsonFieldName(name = "directmailFlgDefault")
    val directMailFlgDefault: Boolean?
) {

    /**
     * 会員情報
     */
    @Keep
    data class Member(
        /**
         * 性別
         */
        @JsonFieldName(name = "sex")
        val sex: String? = null,
        /**
         * 誕生日
         */
        @JsonFieldName(name = "birthday")
        val birthday: String?,
        /**
         * 名前	文字列
         */
        @JsonFieldName(name = "firstName")
        val firstName: String?,
        /**
         * 苗字	文字列
         */
        @JsonFieldName(name = "lastName")
        val lastName: String?,
        /**
         * 名前カナ	文字列
         */
        @JsonFieldName(name = "firstNameKana")
        val firstNameKana: String?,
        /**
         * 苗字カナ	文字列
         */
        @JsonFieldName(name = "lastNameKana")
        val lastNameKana: String?,
        /**
         * 郵便番号1
         */
        @JsonFieldName(name = "zipCode1")
        val zipCode1: String?,
        /**
         * 郵便番号2
         */
        @JsonFieldName(name = "zipCode2")
        val zipCode2: String?,
        /**
         * 都道府県名
         */
        @JsonFieldName(name = "prefName")
        val prefName: String?,
        /**
         * 市区町村
         */
        @JsonFieldName(name = "city")
        val city: String?,
        /**
         * 町域
         */
        @JsonFieldName(name = "town")
        val town: String?,
        /**
         * 電話番号
         */
        @JsonFieldName(name = "tel")
        val tel: String?,
        /**
         * 記念日1
         */
        @JsonFieldName(name = "anniversary1")
        val anniversary1: String?,
        /**
         * 記念日1	変更可能フラグ
         */
        @JsonFieldName(name = "anniversary1ModifyFlg")
        val anniversary1ModifyFlg: Boolean?,
        /**
         * 記念日2
         */
        @JsonFieldName(name = "anniversary2")
        val anniversary2: String?,
        /**
         * 記念日2	変更可能フラグ
         */
        @JsonFieldName(name = "anniversary2ModifyFlg")
        val anniversary2ModifyFlg: Boolean?,
        /**
         * 記念日3
         */
        @JsonFieldName(name = "anniversary3")
        val anniversary3: String?,
        /**
         * 記念日3	変更可能フラグ
         */
        @JsonFieldName(name = "anniversary3ModifyFlg")
        val anniversary3ModifyFlg: Boolean?,
        @JsonFieldName(name = "loginId")
        val loginId: String? = null,
        @JsonFieldName(name = "loginTel")
        val loginTel: String? = null,
        /**
         * 認証種別
         */
        @JsonFieldName(name = "authType")
        val authType: Int,
        @JsonFieldName(name = "nickname")
        val nickname: String? = null,
        @JsonFieldName(name = "email")
        val email: String? = null,
        @JsonFieldName(name = "mystore")
        val myStore: List<MyStore>? = null
    )

    /**
     * 会員情報(mystore以下)
     */
    @Keep
    data class MyStore(
        /**
         * GroupID
         */
        @JsonFieldName(name = "groupId")
        val groupId: Int?,
        /**
         * 店舗ID
         */
        @JsonFieldName(name = "storeId")
        val storeId: Int?,
        /**
         * 店シリアル
         */
        @JsonFieldName(name = "serialStoreId")
        val serialStoreId: Int?,
        /**
         * 店舗名（正式名称）
         */
        @JsonFieldName(name = "name")
        val name: String?,
        /**
         * 店舗名（略称）
         */
        @JsonFieldName(name = "shortName")
        val shortName: String?,
        /**
         * 店種別
         */
        @JsonFieldName(name = "businessCategory")
        val businessCategory: Int?,
        /**
         * お気に入り店舗フラグ
         */
        @JsonFieldName(name = "favoriteFlg")
        val favoriteFlg: Boolean?,
        /**
         * 顧客番号
         */
        @JsonFieldName(name = "memberId")
        val memberId: Long?,
        /**
         * 肩書
         */
        @JsonFieldName(name = "title")
        val title: String?,
        /**
         * MyStore扱い店舗フラグ
         */
        @JsonFieldName(name = "isMyStore")
        val isMyStore: Boolean?,
        /**
         * 店舗画像のローカル表示フラグ
         */
        @JsonFieldName(name = "useLocalImage")
        val useLocalImage: Boolean?,
        /**
         * マイストア・お気に入り表示順
         */
        @JsonFieldName(name = "index")
        val index: Int?
    )
}
