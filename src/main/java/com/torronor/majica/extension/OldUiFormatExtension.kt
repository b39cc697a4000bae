package com.torronor.majica.extension

import android.view.View
import com.torronor.majica.R
import java.text.NumberFormat
import java.util.Locale

/**
 * Text helpers of the older screens: amounts as digit strings ("12000") shown grouped ("12,000").
 */

/** Groups the digits of a whole number ("12000" -> "12,000"); any other text is returned as it is. */
fun String.formatNumber(): String =
    trim().toLongOrNull()?.let { NumberFormat.getNumberInstance(Locale.JAPAN).format(it) } ?: this

/** A money amount, grouped, with the yen sign in front when withUnit. */
fun String.formatMoney(withUnit: Boolean = false): String =
    if (withUnit) "¥" + formatNumber() else formatNumber()

/** Same as formatMoney: the charge screens name it so. */
fun String.formatAmount(withUnit: Boolean = false): String = formatMoney(withUnit)

/** Keeps only the digits of an amount typed or sent with separators ("12,000円" -> "12000"). */
fun String.normalizeAmount(): String = filter { it.isDigit() }

/** Drops every whitespace character, the spaces between the digit groups of a card number included. */
fun String.removeSpaces(): String = filterNot { it.isWhitespace() }

/** The background of a list item that shows an icon. */
fun View.applyItemBackground() = setBackgroundResource(R.drawable.bg_item_list)

/** A message category as shown: the part after its last '_' (as the newer message list shows it). */
fun String.formatCategory(): String = substringAfterLast('_')
