package com.torronor.majica.extension

import com.torronor.majica.ui.view.PickDateView

/** The date the view shows, null when it shows none. */
fun PickDateView.dateText(): String? = getDate().ifEmpty { null }
