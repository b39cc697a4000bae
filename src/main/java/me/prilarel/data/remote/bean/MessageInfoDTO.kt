package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * 消息レスポンス
 *
 * @property favoriteFlg 是否收藏.
 * @property imageUrl 图片URL.
 * @property index 消息index.
 * @property messageId 消息ID.
 * @property messagetype 消息類別.
 * @property pointFlg point标志.
 * @property receivedDateTime 接收时间.
 * @property replaceItems 替换项目.
 * @property tagName 标签名.
 * @property thankYouFlg thankYou标志.
 * @property title 消息标题.
 * @property unreadFlg 未读标志.
 * */
data class MessageInfoDTO(
    @SerializedName("favoriteFlg")
    val favoriteFlg: Boolean, // 是否收藏

    @SerializedName("imageUrl")
    val imageUrl: String, // 图片URL

    @SerializedName("index")
    val index: Int, // 消息index

    @SerializedName("messageId")
    val messageId: Int, // 消息ID

    @SerializedName("messagetype")
    val messagetype: Int, // 消息類別

    @SerializedName("pointFlg")
    val pointFlg: Boolean, // point标志

    @SerializedName("receivedDateTime")
    val receivedDateTime: String, // 接收时间

    @SerializedName("replaceItems")
    val replaceItems: String, // 替换项目

    @SerializedName("tagName")
    val tagName: String, // 标签名

    @SerializedName("thankYouFlg")
    val thankYouFlg: Boolean, //thankYou标志

    @SerializedName("title")
    val title: String, // 消息标题

    @SerializedName("unreadFlg")
    val unreadFlg: Boolean, // 未读标志
)
