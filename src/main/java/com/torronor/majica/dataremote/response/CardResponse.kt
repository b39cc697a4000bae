/*
 * Holds the card display data that Moshi reads from a JSON response, with each property bound to
 * the JSON key named in its Json annotation, which is imported under the alias f_2. Every property
 * is nullable and defaults to null, so a key missing from the JSON leaves that property null
 * rather than failing the parse. Most image URLs come in pairs, a plain one and a 2x one.
 */
package com.torronor.majica.dataremote.response

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

/**
 * Keep stops code shrinking from removing or renaming this class, so Moshi can still find and
 * build it. Renaming a Kotlin property does not change its JSON key, because the key comes from
 * its annotation.
 */
@Keep
data class CardResponse(
    /**
     * 絵柄画像(2x)
     */
    @f_2(name = "image2xUrl") val image2xUrl: String? = null,
    /**
     * 絵柄画像
     */
    @f_2(name = "imageUrl") val imageUrl: String? = null,
    @f_2(name = "buttonViewFlg") val buttonViewFlg: Boolean? = null,
    /**
     * 現在日時
     */
    @f_2(name = "currentDateTime") val currentDateTime: String? = null,
    /**
     * 説明文言
     */
    @f_2(name = "description") val description: String? = null,
    @f_2(name = "expansion") val expansion: Int? = null,
    /**
     * 横型画像(2x)
     */
    @f_2(name = "homeHorizontalImage2xUrl") val homeHorizontalImage2xUrl: String? = null,
    /**
     * 横型画像
     */
    @f_2(name = "homeHorizontalImageUrl") val homeHorizontalImageUrl: String? = null,
    /**
     * 縦型画像(2x)
     */
    @f_2(name = "homeVerticalImage2xUrl") val homeVerticalImage2xUrl: String? = null,
    /**
     * 縦型画像
     */
    @f_2(name = "homeVerticalImageUrl") val homeVerticalImageUrl: String? = null,
    @f_2(name = "horizontalImage2xUrl") val horizontalImage2xUrl: String? = null,
    @f_2(name = "horizontalImageUrl") val horizontalImageUrl: String? = null,
    /**
     * バーコード画像
     */
    @f_2(name = "barcodeImageUrl") val barcodeImageUrl: String? = null,
    /**
     * フォントカラー
     */
    @f_2(name = "passFontColor") val passFontColor: String? = null,
    @f_2(name = "title") val title: String? = null,
    /**
     * 絵柄画像（縦型）(2x)
     */
    @f_2(name = "verticalImage2xUrl") val verticalImage2xUrl: String? = null,
    /**
     * 絵柄画像（縦型）
     */
    @f_2(name = "verticalImageUrl") val verticalImageUrl: String? = null,
    /**
     * カード番号画像
     */
    @f_2(name = "cardnoImageUrl") val cardnoImageUrl: String? = null,
)
