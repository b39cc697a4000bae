/*
 * Holds one card decoded from JSON: a title, description, text colour, a button flag, an integer
 * display size, a current date-time kept as raw text, and image URLs. The URLs come in plain and
 * Retina (2x) pairs for the card itself and for vertical, horizontal, home-vertical and
 * home-horizontal layouts.
 */
package com.torronor.majica.dataremote2.response

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class CardResponse(
    /** カード画像URLです(Retina) */
    @JsonFieldName(name = "image2xUrl")
    val image2xUrl : String? = null,

    /** カード画像URLです */
    @JsonFieldName(name = "imageUrl")
    val imageUrl : String? = null,

    /** ボタン表示有無 */
    @JsonFieldName(name = "buttonViewFlg")
    val buttonViewFlg : Boolean? = null,

    /** 現在日時です */
    @JsonFieldName(name = "currentDateTime")
    val currentDateTime : String? = null,

    /** 説明文です */
    @JsonFieldName(name = "description")
    val description : String? = null,

    /** 表示サイズ */
    @JsonFieldName(name = "expansion")
    val expansion : Int? = null,

    /** ホーム画面（横並び）用の画像URLです（Retina） */
    @JsonFieldName(name = "homeHorizontalImage2xUrl")
    val homeHorizontalImage2xUrl : String? = null,

    /** ホーム画面（横並び）用の画像URLです */
    @JsonFieldName(name = "homeHorizontalImageUrl")
    val homeHorizontalImageUrl : String? = null,

    /** ホーム画面（縦並び）用の画像URLです（Retina） */
    @JsonFieldName(name = "homeVerticalImage2xUrl")
    val homeVerticalImage2xUrl : String? = null,

    /** ホーム画面（縦並び）用の画像URLです */
    @JsonFieldName(name = "homeVerticalImageUrl")
    val homeVerticalImageUrl : String? = null,

    /** 横サイズ用の画像URLです（Retina） */
    @JsonFieldName(name = "horizontalImage2xUrl")
    val horizontalImage2xUrl : String? = null,

    /** 横サイズ用の画像URLです */
    @JsonFieldName(name = "horizontalImageUrl")
    val horizontalImageUrl : String? = null,

    /** パスの文字色です */
    @JsonFieldName(name = "passFontColor")
    val passFontColor : String? = null,

    /** カードタイトルです */
    @JsonFieldName(name = "title")
    val title : String? = null,

    /** 縦サイズ用の画像URLです（Retina） */
    @JsonFieldName(name = "verticalImage2xUrl")
    val verticalImage2xUrl : String? = null,

    /** 縦サイズ用の画像URLです */
    @JsonFieldName(name = "verticalImageUrl")
    val verticalImageUrl : String? = null,
)
