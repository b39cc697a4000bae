package com.torronor.majica.util

import android.text.method.LinkMovementMethod

/**
 * The movement method of the older screens' html texts (TextView.setTextHtml): links are tapped
 * through their clickable spans, which open them with the activity navigator.
 */
class UrlMovementMethod : LinkMovementMethod()
