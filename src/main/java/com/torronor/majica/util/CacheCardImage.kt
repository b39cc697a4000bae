package com.torronor.majica.util

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.torronor.majica.extension.glideUrl

/** Downloads the card image into Glide's disk cache, so the card shows offline; nothing for a null url. */
fun Context.cacheCardImage(url: String?) {
    if (url.isNullOrEmpty()) return
    Glide.with(this)
        .load(url.glideUrl())
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .preload()
}
