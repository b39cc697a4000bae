package com.torronor.majica.core2.utils

import android.os.Build

/** The device's name as the server is told it: maker and model, e.g. "Google Pixel 7". */
val deviceName: String
    get() {
        val manufacturer = Build.MANUFACTURER.orEmpty()
        val model = Build.MODEL.orEmpty()
        return if (model.startsWith(manufacturer, ignoreCase = true)) model else "$manufacturer $model"
    }
