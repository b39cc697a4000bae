/*
 * Applies a newly received pass to the home card. When showCard is true, the clock stops and the
 * time text hides. The card container then fades out and a dialog opens with the card's horizontal
 * image URL and font color. Otherwise the card view is hidden.
 */
package com.torronor.majica.ui.main.home

import com.torronor.majica.extension.fadeOut
import com.torronor.majica.extension.hide
import com.torronor.majica.ui.main.home.popup.CardShowDialog
import me.prilarel.domain.pojo.Pass
import me.prilarel.domain.transform.toLastCard

internal class ShowImageCardAction(
    private val fragment: HomeFragment,
    private val showCard: Boolean,
    private val pass: Pass?
) : () -> Unit {
    override fun invoke() {
        if (showCard) {
            fragment.clockTimer?.stop()
            fragment.getViewBinding()?.timeTextView?.hide()
            fragment.getViewBinding()?.cardContainer?.fadeOut(func = {
                val url = pass?.card?.horizontalImage2xUrl
                val color = pass?.card?.passFontColor
                fragment.showPopup(CardShowDialog.newInstance(url, color))
            })
        } else {
            fragment.hideCardView()
        }
        // In both branches, the pass is turned into a last card and saved. A null pass or a null
        // toLastCard result saves nothing.
        pass?.toLastCard(showCard)?.let { card -> fragment.viewModel.saveLastCard(card) }
    }
}
