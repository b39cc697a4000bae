/*
 * Detaches the given PostalCodeTextWatcher from the EditText when invoked, so later text edits no
 * longer reach that watcher.
 */
package com.torronor.majica.features.auth.personalinfo

import android.widget.EditText
import app.personalinfo.model.PostalCodeTextWatcher

internal class RemovePostalCodeWatcher(
    private val editText: EditText,
    private val listener: PostalCodeTextWatcher
): () -> Unit {

    override fun invoke() {
        editText.removeTextChangedListener(listener)
    }
}
