/*
 * Shows a non-cancellable single-choice gender dialog and turns its buttons into a flow. The
 * option matching the gender field's current text is preselected. The checked index lives in a
 * mutable holder shared by the item listener and the OK listener, so OK sees the last checked
 * item. The dialog is stored on the fragment.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torronor.majica.R
import com.torronor.majica.domain2.model.Gender
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The gender picker: emits the chosen gender, or null when cancelled, then completes.
 */
internal fun MemberInfoFragment.showGenderDialog(): Flow<Gender?> = callbackFlow {
    val fragment = this@showGenderDialog
    val genders = fragment.resources.getStringArray(R.array.member_info_genders_array)
    // Text that is empty or not in the array gives -1, which is clamped to 0, so the first gender
    // is preselected.
    val selected = Ref.IntRef().apply {
        element = fragment.binding.textInputLayoutGender.editText?.text.toString()
            .let { genders.indexOf(it) }
            .let { if (it < 0) 0 else it }
    }

    fragment.genderDialog = MaterialAlertDialogBuilder(fragment.requireContext())
        .setTitle(fragment.getString(R.string.member_info_genders_title))
        .setSingleChoiceItems(genders, selected.element, GenderDialogIndexListener(selected))
        .setPositiveButton(fragment.getString(android.R.string.ok), GenderSelectedListener(selected, channel))
        .setNegativeButton(fragment.getString(R.string.dialog_btn_cancel), GenderDialogCancelListener(channel))
        .setCancelable(false)
        .show()

    // Suspends until the channel is closed; the close block is empty, so cancelling collection
    // leaves the dialog showing.
    awaitClose { }
}
