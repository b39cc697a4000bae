/*
 * Confirm listener that turns the index stored by GenderDialogIndexListener into a Gender. It
 * sends that value into the channel and then closes the channel.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import android.content.DialogInterface
import com.torronor.majica.domain2.model.Gender
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.SendChannel

class GenderSelectedListener(
    private val selectedIndex: Ref.IntRef,
    private val channel: SendChannel<Gender?>
) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, index: Int) {
        channel.trySend(
            when(selectedIndex.element) {
                0 -> Gender.MALE
                1 -> Gender.FEMALE
                2 -> Gender.OTHERS
                else -> error("Invalid position=${selectedIndex.element}")
            }
        )
        channel.close()
    }
}
