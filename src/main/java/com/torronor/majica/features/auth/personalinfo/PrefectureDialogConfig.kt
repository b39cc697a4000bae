/*
 * Sets up an AlertDialogFragment builder as a single-choice prefecture list that reports its
 * result through a ProducerScope. The tapped index is kept in the caller's IntRef, so OK sends the
 * prefecture string at that index and Cancel sends null. Both buttons then close the channel, and
 * the dialog cannot be cancelled any other way.
 */
package com.torronor.majica.features.auth.personalinfo

import com.torronor.majica.R
import app.dialog.AlertDialogFragment
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.channels.ProducerScope

internal class PrefectureDialogConfig(
    private val fragment: PersonalInfoInputFragment,
    private val prefectures: Array<String>,
    private val selectedIndex: IntRef,
    private val channel: ProducerScope<String?>
) : (AlertDialogFragment.Builder) -> Unit {
    override fun invoke(builder: AlertDialogFragment.Builder) {
        builder.title = fragment.getString(
            R.string.auth_personal_info_prefecture_hint
        )
        builder.setSingleChoiceItems(
            prefectures,
            selectedIndex.element
        ) { _, which -> selectedIndex.element = which }
        builder.setPositiveButton(
            fragment.getString(android.R.string.ok)
        ) { _, _ ->
            channel.trySend(prefectures[selectedIndex.element])
            channel.close()
        }
        builder.setNegativeButton(
            fragment.getString(R.string.dialog_btn_cancel)
        ) { _, _ ->
            channel.trySend(null)
            channel.close()
        }
        builder.isCancelable = false
    }
}
