/*
 * Stores each tapped gender-list index in the shared IntRef, which GenderSelectedListener reads on
 * confirm.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

class GenderDialogIndexListener(
    private val selectedIndex: Ref.IntRef
) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, index: Int) {
        selectedIndex.element = index
    }
}
