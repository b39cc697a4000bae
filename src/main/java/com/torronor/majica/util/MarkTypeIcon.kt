package com.torronor.majica.util

import androidx.annotation.DrawableRes

/** The label icon of a store's mark type, as [StoreMarkerUtils.getMarkTypeIcon]. */
@DrawableRes
fun getMarkTypeIcon(markType: Int?): Int = StoreMarkerUtils.getMarkTypeIcon(markType)
