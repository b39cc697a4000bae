package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * 店舗情報
 * @param groupId 所属している集団ID
 * @param isMyStoreAddFlg マイストア追加可能フラグ
 * @param isMyStoreDeleteFlg マイストア削除可能フラグ
 * @param isMyStoreFlg マイストア判定フラグ
 * @param name 店舗名
 * @param serialStoreId 店舗連番ID
 * @param storeId 顧客店舗ID
 * @param tab タブ情報
 * @param isUseLocalImage ローカル画像フラグ
 */
data class InfoStoreDTO(

    @SerializedName("businessCategory")
    val businessCategory: Int,

    @SerializedName("groupId")
    val groupId: Int,

    @SerializedName("myStoreAddFlg")
    val isMyStoreAddFlg: Boolean,

    @SerializedName("myStoreDeleteFlg")
    val isMyStoreDeleteFlg: Boolean,

    @SerializedName("myStoreFlg")
    val isMyStoreFlg: Boolean,

    @SerializedName("name")
    val name: String,

    @SerializedName("serialStoreId")
    val serialStoreId: Int,

    @SerializedName("shortName")
    val shortName: String,

    @SerializedName("storeId")
    val storeId: Int,

    @SerializedName("tab")
    val tab: List<TabDTO>,

    @SerializedName("useLocalImage")
    val isUseLocalImage: Boolean,

    @SerializedName("iconPathM")
    val iconPathM: String,

    @SerializedName("iconPathH")
    val iconPathH: String

)
