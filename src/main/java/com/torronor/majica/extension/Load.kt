package com.torronor.majica.extension

import android.widget.ImageView
import androidx.annotation.DrawableRes

/** Loads the image at [url], showing [defaultImg] until it is there. */
fun ImageView.load(url: String?, @DrawableRes defaultImg: Int? = null) = loadImageUrl(url, defaultImg)
