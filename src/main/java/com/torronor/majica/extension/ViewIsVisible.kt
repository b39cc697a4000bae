package com.torronor.majica.extension

import android.view.View

/** Whether the view is VISIBLE, as the older screens ask it of the view itself. */
fun View.isVisible(): Boolean = isVisible(this)
