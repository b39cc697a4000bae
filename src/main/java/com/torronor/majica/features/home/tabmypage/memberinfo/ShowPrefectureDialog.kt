/*
 * Shows a non-cancellable single-choice prefecture dialog and turns its buttons into one flow
 * emission. A local var captured by the lambdas tracks the checked index, so OK sends the item
 * last checked.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torronor.majica.R
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The prefecture picker: emits the chosen prefecture, or null when cancelled, then completes.
 */
internal fun MemberInfoFragment.showPrefectureDialog(): Flow<String?> = callbackFlow {
    val fragment = this@showPrefectureDialog
    val prefectures = fragment.resources.getStringArray(R.array.member_info_prefectures_array)
    // Text not found in the array gives -1, clamped to 0, so the first prefecture is preselected.
    var selected = fragment.binding.textInputLayoutPrefecture.editText?.text.toString()
        .let { prefectures.indexOf(it) }
        .let { if (it < 0) 0 else it }

    fragment.prefectureDialog = MaterialAlertDialogBuilder(fragment.requireContext())
        .setTitle(fragment.getString(R.string.member_info_prefecture_hint))
        .setSingleChoiceItems(prefectures, selected) { _, index -> selected = index }
        .setPositiveButton(fragment.getString(android.R.string.ok)) { _, _ ->
            trySend(prefectures[selected])
            // Closing after the send ends awaitClose, so collectors get exactly one value and then
            // completion.
            close()
        }
        .setNegativeButton(fragment.getString(R.string.dialog_btn_cancel)) { _, _ ->
            trySend(null)
            close()
        }
        .setCancelable(false)
        .show()

    // The close block is empty, so cancelling collection does not dismiss the dialog.
    awaitClose { }
}
