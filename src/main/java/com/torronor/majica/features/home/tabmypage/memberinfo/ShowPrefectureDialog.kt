package com.torronor.majica.features.home.tabmypage.memberinfo

import com.torronor.majica.R
import dialog.showAlertDialog
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

private suspend fun ProducerScope<String?>.showPrefectureDialog(
    fragment: MemberInfoFragment
) {
    val prefectures = fragment.resources.getStringArray(R.array.member_info_prefectures_array)
    // Preselects the current field value, or the first entry when it is not in the array.
    var selected = fragment.getBinding().prefectureInputLayout.editText?.text.toString()
        .let { prefectures.indexOf(it) }
        .let { if (it < 0) 0 else it }
    
    fragment.prefectureDialog = showAlertDialog(fragment.requireContext()) {
        title = fragment.getString(R.string.member_info_prefecture_hint)
        singleChoice(prefectures, selected) { _, index -> selected = index }
        positive(fragment.getString(android.R.string.ok)) { _, _ ->
            trySend(prefectures[selected])
            close()
        }
        negative(fragment.getString(R.string.dialog_btn_cancel)) { _, _ ->
            trySend(null)
            close()
        }
        isCancelable = false
    }
    
    awaitClose { }
}
