package com.torronor.majica.extension

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/** Gives the list its default item animations back (after suppressItemAnimator). */
fun RecyclerView.resetItemAnimator() {
    if (itemAnimator == null) itemAnimator = DefaultItemAnimator()
}
