package com.torronor.majica.features.home.tabmypage.memberinfo

import com.torronor.majica.R
import com.torronor.majica.domain2.model.Gender
import dialog.showAlertDialog
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

private suspend fun ProducerScope<Gender>.showGenderDialog(
    fragment: MemberInfoFragment
) {

    val genders = fragment.resources.getStringArray(R.array.member_info_genders_array)
    // Text that matches no entry (such as an empty field) gives indexOf -1, so the first entry is
    // preselected instead.
    var selected = fragment.getBinding().genderInputLayout.editText?.text.toString()
        .let { genders.indexOf(it) }
        .let { if (it < 0) 0 else it }

    fragment.genderDialog = showAlertDialog(fragment.requireContext()) {
        title = fragment.getString(R.string.member_info_genders_title)
        singleChoice(genders, selected) { _, index -> selected = index }
        positive(fragment.getString(android.R.string.ok)) { _, _ ->
            confirmGender(selected, this@showGenderDialog)
        }
        negative(fragment.getString(R.string.dialog_btn_cancel)) { _, _ ->
            cancelGender(this@showGenderDialog)
        }
        isCancelable = false
    }

    // Suspends until the channel is closed, so the button callbacks can still send.
    awaitClose { }
}
