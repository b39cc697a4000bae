package com.torronor.majica.extension

import android.view.View

/** Runs onClick on a click, ignoring the repeat clicks setOnDebouncedClick ignores. */
fun View.onDebouncedClick(onClick: (View) -> Unit) = setOnDebouncedClick(onClick)
