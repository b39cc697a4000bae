/*
 * Adds TextView helpers that render HTML with in-app link handling, size and format money amounts,
 * apply fonts and colors, toggle visibility by content, and show a numeric badge. setTextNoteHtml
 * passes the formatter's output into setTextHtml, which uses the private span replacer to turn
 * every parsed link into a click handled by the activity navigator. The helpers keep no state of
 * their own and only change the receiving view. Both badge paths end at the same fixed offset from
 * the view's layout position.
 */
package com.torronor.majica.extension

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.torronor.majica.R
import com.torronor.majica.util.DisplayUtils
import com.torronor.majica.util.BlockTextFormatter
import com.torronor.majica.util.UrlMovementMethod
import me.prilarel.domain.pojo.NoteMessage
import timber.log.Timber
import kotlin.math.floor
import kotlin.math.log10

fun TextView.string(): String {
    return text.toString()
}

fun TextView.setTextNoteHtml(noteMessage: NoteMessage) {
    setTextHtml(BlockTextFormatter.format(context, noteMessage))
}

fun TextView.setTextHtml(html: String?) {
    html?.let {
        // HTML parsing treats newlines as whitespace, so plain line breaks are turned into br tags
        // to keep them visible.
        val fixed = html.replace("\n", "<br>")
        val spanned = HtmlCompat.fromHtml(fixed, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val spannable = SpannableStringBuilder(spanned)

        // Each parsed URLSpan is swapped for a ClickableSpan, so a tap goes to the activity
        // navigator instead of opening an external viewer. If no base activity is found, the tap
        // does nothing.
        val urlSpans = spannable.getSpans(0, spanned.length, URLSpan::class.java)
        for (span in urlSpans) {
            spannable.replaceWithClickableSpan(span) {
                findBaseActivity(context)?.activityNavigator?.openUrl(it)
            }
        }

        text = spannable
        setLinkTextColor(ContextCompat.getColor(context, R.color.common_text_link))
        movementMethod = UrlMovementMethod()
    } ?: run {
        text = ""
    }
}

private fun SpannableStringBuilder.replaceWithClickableSpan(
    span: URLSpan,
    onUrlClick: (String) -> Unit
) {
    // The new span reuses the original span's start, end and flags so the link covers exactly the
    // same characters. The original is then removed so that only one click handler remains.
    val start = getSpanStart(span)
    val end = getSpanEnd(span)
    val flags = getSpanFlags(span)
    setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            onUrlClick(span.url)
        }
    }, start, end, flags)
    removeSpan(span)
}

fun TextView.setTextMoneyHome(money: Int) {
    // Smaller text once the amount has seven or more digits
    setTextSize(TypedValue.COMPLEX_UNIT_SP, if (floor(log10(money.toDouble()) + 1).toInt() >= 7) {
        longMoneyTextSize
    } else {
        shortMoneyTextSize
    })

    text = money.toString().formatMoney()
}

/**
 * Sets translated text with added underline
 */
fun TextView.setTextUnderLine(textToUnderline: String?) {
    // The value is put into the resource's format string and parsed as HTML. A null value is
    // formatted as the text "null".
    val fullText = String.format(resources.getString(R.string.common_text_underline_format), textToUnderline)
    text = HtmlCompat.fromHtml(fullText, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

private const val shortMoneyTextSize = 24f
private const val longMoneyTextSize = 22f

fun TextView.setTypefaceSafe(@FontRes typeFaceRes: Int) {
    try {
        // If the font resource is missing, the error is logged and the current typeface stays in
        // place. A null font also leaves it unchanged.
        ResourcesCompat.getFont(context, typeFaceRes)?.let { font ->
            typeface = font
        }
    } catch (exception: Resources.NotFoundException) {
        Timber.e(exception.localizedMessage)
    }
}

fun TextView.setTextColorTab(resource: Int) {
    // The Context-based color lookup needs API 23, so older versions use the deprecated Resources
    // call.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        setTextColor(ContextCompat.getColor(context, resource))
    } else {
        @Suppress("DEPRECATION")
        setTextColor(resources.getColor(resource))
    }
}

fun TextView.showIfNotEmpty(text: CharSequence?) {
    if (text.isNullOrBlank()) hide() else {
        setText(text)
        show()
    }
}

fun TextView.showIfNotEmpty(@StringRes textRes: Int? = 0) {
    // A resource id of 0 or null counts as no text and hides the view.
    if (textRes == 0 || textRes == null) hide() else {
        setText(textRes)
        show()
    }
}

fun TextView.showBadge(
    number: Int? = 0,
    animate: Boolean = false,
    onAnimationEnd: (() -> Unit)? = null
) {
    // A badge with no count is made transparent rather than hidden, so the view keeps its place in
    // the layout.
    if (number == null || number == 0) {
        text = null
        alpha = 0f
    } else {
        if (!animate) {
            text = number.toString()
            alpha = 1f
            translationX = DisplayUtils.toPx(21f)
            translationY = DisplayUtils.toPx(-9f)
        } else {
            // In the first phase the badge starts at the anchor with zero scale, then fades in and
            // grows to 1.5x. After a 1000 ms delay it moves to the same offset as the non-animated
            // path and shrinks back to 1x.
            text = number.toString()
            translationX = 0f
            translationY = 0f
            alpha = 0f
            scaleX = 0f
            scaleY = 0f

            val visibilityAlpha = ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f)
            val visibilityScaleX = ObjectAnimator.ofFloat(this, View.SCALE_X, 0f, 1.5f)
            val visibilityScaleY = ObjectAnimator.ofFloat(this, View.SCALE_Y, 0f, 1.5f)
            val visibilityAnimatorSet = AnimatorSet()
            visibilityAnimatorSet.playTogether(visibilityAlpha, visibilityScaleX, visibilityScaleY)

            val showPosX = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, 0f, DisplayUtils.toPx(21f))
            val showPosY = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0f, DisplayUtils.toPx(-9f))
            val showScaleX = ObjectAnimator.ofFloat(this, View.SCALE_X, 1.5f, 1f)
            val showScaleY = ObjectAnimator.ofFloat(this, View.SCALE_Y, 1.5f, 1f)
            val showAnimatorSet = AnimatorSet()
            showAnimatorSet.playTogether(showPosX, showPosY, showScaleX, showScaleY)
            showAnimatorSet.startDelay = SHOW_BADGE_DELAY_MILLIS

            showAnimatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationStart(animator: Animator) {}
                // The callback runs only when the second phase has finished.
                override fun onAnimationEnd(animator: Animator) {
                    if (animate) {
                        onAnimationEnd?.invoke()
                    }
                }
            })

            val badgeAnimatorSet = AnimatorSet()
            badgeAnimatorSet.playSequentially(visibilityAnimatorSet, showAnimatorSet)
            badgeAnimatorSet.start()
        }
    }
}

private const val badgeZoomFactor = 1.5f
private const val SHOW_BADGE_DELAY_MILLIS = 1000L
