/*
 * Close callback for the district dialog. It dismisses the fragment's current districtDialog, if
 * there is one, and sets the reference to null.
 */
package com.torronor.majica.ui.main.register.personalinfo

import android.content.Context

private class PersonalInfoFragmentShowDialogDistrictsOnClickClose(
    private val context: Context,
    private val fragment: PersonalInfoFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.districtDialog?.dismiss()
        fragment.districtDialog = null
    }
}
