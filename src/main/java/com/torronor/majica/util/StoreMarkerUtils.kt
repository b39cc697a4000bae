package com.torronor.majica.util

import android.content.Context
import androidx.annotation.DrawableRes

/** Bundled store icons: one drawable per business group, named category_id_<group>. */
object StoreMarkerUtils {

    /** The bundled icon of the business group, or 0 (no image) when none is bundled. */
    @JvmStatic
    @DrawableRes
    fun getShopIconRes(context: Context, groupId: Int?): Int =
        context.resources.getIdentifier("category_id_$groupId", "drawable", context.packageName)

    /** Keeps the card's horizontal image url (the maintenance screen saves it on every bind). */
    @JvmStatic
    fun saveHorizontalImageUrl(context: Context, url: String?) {
        context.getSharedPreferences("store_marker", Context.MODE_PRIVATE).edit()
            .putString("horizontal_image_url", url).apply()
    }
}
