/*
 * Detaches the given postal-code formatting watcher from its EditText, so that watcher no longer
 * receives the field's text changes.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import android.widget.EditText
import app.memberinfo.PostalCodeFormattingTextWatcher

internal class PostalCodeWatcherRemoval(
    private val editText: EditText,
    private val watcher: PostalCodeFormattingTextWatcher
) : () -> Unit {
    override fun invoke() {
        editText.removeTextChangedListener(watcher)
    }
}
