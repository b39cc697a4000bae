package com.torronor.majica.extension

import android.view.View
import com.torronor.majica.ui.view.PickDateView

/*
 * The click-throttle and visibility helpers under the names that the older generation's screens
 * (com.torronor.majica.ui) import. Each click name is [setDebouncedClick].
 */

fun View.setDebouncedClickListener(onClickListener: (View) -> Unit) = setDebouncedClick(onClickListener = onClickListener)

fun View.setThrottledClick(onClickListener: (View) -> Unit) = setDebouncedClick(onClickListener = onClickListener)

fun View.setOnSingleClickListener(onClickListener: (View) -> Unit) = setDebouncedClick(onClickListener = onClickListener)

fun View.onSafeClick(onClickListener: (View) -> Unit) = setDebouncedClick(onClickListener = onClickListener)

fun View.setOnDebounceClick(onClickListener: (View) -> Unit) = setDebouncedClick(onClickListener = onClickListener)

fun View.setOnDebouncedClick(onClickListener: (View) -> Unit) = setDebouncedClick(onClickListener = onClickListener)

fun View.setOnDebounceClickListener(onClickListener: (View) -> Unit) = setDebouncedClick(onClickListener = onClickListener)

fun View.setOnDebouncedClickListener(onClickListener: (View) -> Unit) = setDebouncedClick(onClickListener = onClickListener)

/** VISIBLE when [visible], GONE otherwise. */
fun View.setVisible(visible: Boolean) = setVisibleOrGone(visible)

/** VISIBLE when [visible], GONE otherwise. */
fun View.setVisibleIf(visible: Boolean) = setVisibleOrGone(visible)

fun View.showView() = show()

fun View.hideView() = hide()

fun showView(view: View) = view.show()

fun hideView(view: View) = view.hide()

/** The date the view shows, null when it shows none. */
fun PickDateView.getDateText(): String? = getDate().ifEmpty { null }

/** The date the view shows, null when it shows none. */
fun getDateText(view: PickDateView): String? = view.getDateText()

/** VISIBLE when [visible], GONE otherwise. */
fun View.visibleOrGone(visible: Boolean) = setVisibleOrGone(visible)
