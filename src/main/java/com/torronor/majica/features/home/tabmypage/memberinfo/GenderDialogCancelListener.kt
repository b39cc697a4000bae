/*
 * Gender dialog button listener that reports a cancel. It sends null into the channel, then closes
 * the channel so that whoever collects it stops waiting.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import android.content.DialogInterface
import com.torronor.majica.domain2.model.Gender
import kotlinx.coroutines.channels.SendChannel

class GenderDialogCancelListener(
    private val channel: SendChannel<Gender?>
) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, index: Int) {
        channel.trySend(null)
        channel.close()
    }
}
