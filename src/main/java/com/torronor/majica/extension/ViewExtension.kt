package com.torronor.majica.extension

import android.app.Activity
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment
import com.torronor.majica.core.extensions.hideKeyboard as hideViewKeyboard

fun View.show() {
    visibility = View.VISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/** Takes the view out of the layout (GONE). */
fun View.hide() {
    visibility = View.GONE
}

fun View.gone() {
    visibility = View.GONE
}

/** Keeps the view's space but does not draw it (INVISIBLE). */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * A click listener that ignores clicks coming less than [debounceTime] ms after the last one it
 * passed on, so a double tap does not run the action twice.
 */
fun View.setDebouncedClick(debounceTime: Long = 600L, onClickListener: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= debounceTime) {
            lastClickTime = now
            onClickListener(view)
        }
    }
}

/** The same debounced click, under the name the list screens use. */
fun View.throttleClick(onClickListener: (View) -> Unit) = setDebouncedClick(onClickListener = onClickListener)

/** A plain click listener. */
fun View.setOnClick(onClickListener: (View) -> Unit) {
    setOnClickListener { view -> onClickListener(view) }
}

/** Hides the soft keyboard and clears the focus of the fragment's view, if it has one. */
fun Fragment.hideKeyboard() {
    view?.hideViewKeyboard()
}

/** Hides the soft keyboard shown for the activity's focused view, if any. */
fun Activity.hideKeyboard() {
    (currentFocus ?: window?.decorView)?.hideViewKeyboard()
}

/** Java-friendly form: hides the keyboard of the given activity. */
@JvmName("hideKeyboardOf")
fun hideKeyboard(activity: Activity) = activity.hideKeyboard()

/** [setDebouncedClick] with the default debounce time. */
fun View.setDebounceClick(onClickListener: (View) -> Unit) = setDebouncedClick(onClickListener = onClickListener)

/** VISIBLE when [visible], GONE otherwise. */
fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** [setDebouncedClick] under the name the dialogs use. */
fun View.setOnSafeClickListener(onClickListener: (View) -> Unit) = setDebouncedClick(onClickListener = onClickListener)

/** [setDebouncedClick] under the name the date picker dialog uses. */
fun View.setClickDebounced(onClickListener: (View) -> Unit) = setDebouncedClick(onClickListener = onClickListener)

/** [setDebouncedClick] under the name the paging rows use. */
fun View.setOnSafeClick(onClickListener: (View) -> Unit) = setDebouncedClick(onClickListener = onClickListener)
