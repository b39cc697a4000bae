package com.torronor.majica.util

import androidx.annotation.DrawableRes
import com.torronor.majica.App

/** The bundled icon of a store's business category, or 0 when none is bundled (see StoreMarkerUtils). */
@DrawableRes
fun getMarkerRes(businessCategory: Int): Int = StoreMarkerUtils.getShopIconRes(App.instance, businessCategory)
