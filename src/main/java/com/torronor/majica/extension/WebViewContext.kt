package com.torronor.majica.extension

import android.content.Context
import android.content.res.Configuration
import android.os.Build

/**
 * The context a WebView is created with. Android 5.x WebViews crash on an app context whose
 * configuration was overridden (AppCompat), so there they get a plain configuration context.
 */
fun wrapContext(context: Context): Context =
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        context.createConfigurationContext(Configuration())
    } else {
        context
    }
