/*
 * When a recommended popup is clicked, saves its id, or an empty string if the id is null. It then
 * asks the view model to save the last popup show time.
 */
package com.torronor.majica.ui.main.home

import com.torronor.majica.ui.base.dialog.BasePopup
import me.prilarel.domain.pojo.PopupData

internal class RecommendPopupClickHandler(
    private val data: PopupData,
    private val fragment: HomeFragment
) : (BasePopup) -> Unit {
    override fun invoke(p1: BasePopup) {
        fragment.viewModel.savePopupRecommend(data.id.orEmpty())
        fragment.viewModel.saveLastTimeShowPopupRecommend()
    }
}
