/*
 * Item callback for the district dialog. invoke passes the tapped position on to
 * onDistrictSelected. That method clears focus inside vContainer, shows the chosen district's name
 * in vPrefecture, then dismisses districtDialog and sets it to null.
 */
package com.torronor.majica.ui.main.register.personalinfo

import android.content.Context
import me.prilarel.domain.pojo.PrefectureItem

private class PersonalInfoFragmentShowDialogDistrictsOnClickItem(
    private val districts: List<PrefectureItem>,
    private val context: Context,
    private val fragment: PersonalInfoFragment
) : Function1<Int, Unit> {
    fun onDistrictSelected(position: Int) {
        fragment.clearFocusRecursively(fragment.vContainer)
        // position indexes districts, so this list must match the one shown in the dialog. An
        // index out of range throws IndexOutOfBoundsException.
        fragment.vPrefecture.text = districts[position].name
        fragment.districtDialog?.dismiss()
        fragment.districtDialog = null
    }

    override fun invoke(position: Int) {
        onDistrictSelected(position)
    }
}
