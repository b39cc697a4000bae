package com.torronor.majica.extension

import androidx.recyclerview.widget.RecyclerView

/** Turns the list's item animations off, so updated rows change in place without flashing. */
fun RecyclerView.suppressItemAnimator() {
    itemAnimator = null
}
