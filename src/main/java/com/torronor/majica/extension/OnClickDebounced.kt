package com.torronor.majica.extension

import android.view.View

/** Runs [onClick] on a click of [view], dropping the repeats of a double tap. */
fun onClickDebounced(view: View, onClick: (View) -> Unit) = view.setDebouncedClick(onClickListener = onClick)
