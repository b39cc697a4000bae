package com.torronor.majica.extension

import android.view.View

/** True when the view is not shown (gone or invisible). */
val View.isHidden: Boolean
    get() = visibility != View.VISIBLE
