package com.torronor.majica.extension

import android.view.View

/*
 * View helpers under the names the older screens (com.torronor.majica.ui) call, written from
 * their callers.
 */

/** Enables or disables a button (TermAgreementDialog's accept button follows its checkbox). */
fun View.setButtonEnabled(enabled: Boolean) {
    isEnabled = enabled
}

/** The text as html (legacy mode), for the older screens' TextViews. */
fun String.parseHtml(): android.text.Spanned =
    androidx.core.text.HtmlCompat.fromHtml(this, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY)

/** The url with surrounding blanks removed (LoadingWebView loads it so). */
fun String.normalizeUrl(): String = trim()

/** Loads the url unless it is blank. */
fun android.webkit.WebView.loadValidUrl(url: String?) {
    if (!url.isNullOrBlank()) loadUrl(url)
}

/** A click listener that ignores rapid repeated taps (setDebouncedClick under the older name). */
fun View.setClickListenerDebounced(onClickListener: (View) -> Unit) = setDebouncedClick(onClickListener = onClickListener)

/** A click listener that ignores rapid repeated taps (setDebouncedClick under the older name). */
fun View.setOnThrottledClickListener(onClickListener: (View) -> Unit) = setDebouncedClick(onClickListener = onClickListener)

/** Loads the url unless it is blank (TermOfUseErrorPage's links stay in its web view). */
fun android.webkit.WebView.loadUrlSafely(url: String?) = loadValidUrl(url)

/** Shows a row's check mark, keeping its space when hidden (ChargeChangeMethodViewHolder). */
fun View.setCheckVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/** Observes a LiveData for the owner's lifetime, with its value as the screens' lambdas take it. */
fun <T> androidx.lifecycle.LiveData<T>.observe(owner: androidx.lifecycle.LifecycleOwner, onChanged: (T) -> Unit) =
    observe(owner, androidx.lifecycle.Observer<T> { onChanged(it) })

/** A click listener that ignores rapid repeated taps (setDebouncedClick under the older name). */
fun View.onClick(onClickListener: (View) -> Unit) = setDebouncedClick(onClickListener = onClickListener)

/** A click listener that ignores rapid repeated taps (setDebouncedClick under the older name). */
fun View.setThrottledClickListener(onClickListener: (View) -> Unit) = setDebouncedClick(onClickListener = onClickListener)

/** Shows the view with a short fade-in (SettingDirectMailFragment reveals its form so). */
fun View.animateVisible(durationMs: Long = 300L) {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(durationMs).start()
}
