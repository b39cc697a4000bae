package com.torronor.majica.extension

import com.torronor.majica.ui.view.PickDateView

/** The date the view shows, null when it shows none. */
fun PickDateView.getDateText(): String? = getDate().ifEmpty { null }

/** The date the view shows, null when it shows none. */
@JvmName("dateTextOf")
fun getDateText(view: PickDateView): String? = view.getDateText()
