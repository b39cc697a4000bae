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

    /**
     * The label icon of a store's mark type (the bundled mark_type_<type> drawable), or 0 (no
     * image) when none is bundled.
     */
    @JvmStatic
    @DrawableRes
    fun getMarkRes(markType: Int?): Int {
        val context = com.torronor.majica.App.instance
        return context.resources.getIdentifier("mark_type_$markType", "drawable", context.packageName)
    }

    /** [getMarkRes] under the name the store map screens call. */
    @JvmStatic
    @DrawableRes
    fun getMarkTypeIcon(markType: Int?): Int = getMarkRes(markType)

    /** [loadStoreMarkerIcons] under the name the registration store map calls. */
    @JvmStatic
    fun loadMarkerBitmaps(
        context: Context?,
        stores: List<me.prilarel.domain.pojo.Store>,
        onLoaded: (me.prilarel.domain.pojo.Store, android.graphics.Bitmap?) -> Unit
    ) = loadStoreMarkerIcons(context, stores, onLoaded)
}
