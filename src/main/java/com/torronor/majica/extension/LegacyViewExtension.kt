package com.torronor.majica.extension

import android.view.View
import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.widget.TextView
import com.torronor.majica.textwebview.setUnderlineText
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import timber.log.Timber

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

fun View.onDebounceClick(onClickListener: (View) -> Unit) = setDebouncedClick(onClickListener = onClickListener)

fun View.setOnClickDebounced(onClickListener: (View) -> Unit) = setDebouncedClick(onClickListener = onClickListener)

fun View.debounceClick(onClickListener: (View) -> Unit) = setDebouncedClick(onClickListener = onClickListener)

/** VISIBLE when [visible], GONE otherwise. */
fun View.setVisible(visible: Boolean) = setVisibleOrGone(visible)

/** VISIBLE when [visible], GONE otherwise. */
fun View.setVisibleIf(visible: Boolean) = setVisibleOrGone(visible)

fun View.showView() = show()

fun View.hideView() = hide()

@JvmName("showViewOf")
fun showView(view: View) = view.show()

@JvmName("hideViewOf")
fun hideView(view: View) = view.hide()

/** VISIBLE when [visible], GONE otherwise. */
fun View.visibleOrGone(visible: Boolean) = setVisibleOrGone(visible)

/** Sets [textView]'s font; a missing font resource is logged and leaves the typeface as it is. */
fun setTypefaceSafe(textView: TextView, @FontRes typeFaceRes: Int) {
    try {
        ResourcesCompat.getFont(textView.context, typeFaceRes)?.let { font ->
            textView.typeface = font
        }
    } catch (exception: Resources.NotFoundException) {
        Timber.e(exception.localizedMessage)
    }
}

/** Fades the view out, then takes it out of the layout (GONE) and runs [onEnd]. */
fun View.hideWithAnimation(onEnd: () -> Unit) {
    animate().alpha(0f).setDuration(300L).withEndAction {
        hide()
        alpha = 1f
        onEnd()
    }.start()
}

/**
 * Shows a tooltip [view]: fades it in, keeps it on screen for a moment, then fades it out and runs
 * [onEnd] once it is hidden.
 */
fun animateWithCallback(view: View, onEnd: () -> Unit) {
    view.alpha = 0f
    view.show()
    view.animate().alpha(1f).setDuration(300L).withEndAction {
        view.postDelayed({ view.hideWithAnimation(onEnd) }, 3000L)
    }.start()
}

/** Lets the text view take clicks and focus, as a link does. */
fun makeClickable(textView: TextView) {
    textView.isClickable = true
    textView.isFocusable = true
}

/** Shows [text] underlined in [textView]. */
fun setTextUnderLine(textView: TextView, text: String?) {
    textView.text = SpannableString(text.orEmpty()).apply {
        setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

private const val CLICK_ACTION_DELAY = 200L

/** On each click, runs [action] a moment later, so the press shows before the action starts. */
fun View.postDelayed(action: () -> Unit) {
    setOnClickListener { postDelayed({ action() }, CLICK_ACTION_DELAY) }
}

/** [postDelayed] under the name the date field uses. */
fun View.postDelayedAction(action: () -> Unit) = postDelayed(action)

/** Shows [text] in [textView], or hides the view when the text is empty or blank. */
fun showIfNotEmpty(textView: TextView, text: CharSequence?) {
    if (text.isNullOrBlank()) {
        textView.hide()
    } else {
        textView.text = text
        textView.show()
    }
}

/** Shows [text] underlined as a link; a tap runs [onClick] when one is given. */
fun TextView.setLinkText(text: String?, onClick: (() -> Unit)? = null) {
    setUnderlineText(text)
    if (onClick != null) setOnClickListener { onClick() }
}
