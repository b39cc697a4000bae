package com.torronor.majica.extension

import android.view.View

/** Runs [onClick] on a click of this view, dropping the repeats of a double tap. */
fun View.onSingleClick(onClick: (View) -> Unit) = setDebouncedClick(onClickListener = onClick)
