package com.torronor.majica.extension

import com.bumptech.glide.load.model.GlideUrl

/** The image address as Glide's model, which escapes unsafe characters in the URL. */
fun String.glideUrl(): GlideUrl = GlideUrl(this)
