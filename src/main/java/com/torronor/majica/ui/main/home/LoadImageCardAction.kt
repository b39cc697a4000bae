/*
 * Restores the saved last card on the home screen. When the view model has one, a post to the main
 * thread loads its image. If that load succeeds and isShowDateTime is set, the clock stops and the
 * time text hides. The card container then fades out and a detail dialog opens. Otherwise the card
 * view is hidden.
 */
package com.torronor.majica.ui.main.home

import android.os.Handler
import android.os.Looper
import com.torronor.majica.R
import com.torronor.majica.extension.fadeOut
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.loadLastCard
import com.torronor.majica.ui.main.home.popup.CardShowDialog

internal class LoadImageCardAction(
    private val fragment: HomeFragment
) : () -> Unit {
    override fun invoke() {
        // run makes the card the receiver, so isShowDateTime, detailCardUrl and detailTextColor
        // below are its properties.
        fragment.viewModel.getLastCard()?.run {
            Handler(Looper.getMainLooper()).post {
                // A failed image load hides the card view even when isShowDateTime is true.
                if (fragment.getViewBinding()?.cardImage.loadLastCard(this) && isShowDateTime) {
                    fragment.clockTimer?.stop()
                    fragment.getViewBinding()?.timeTextView?.hide()
                    fragment.getViewBinding()?.cardContainer?.fadeOut(func = {
                        fragment.showPopup(CardShowDialog.newInstance(detailCardUrl, detailTextColor))
                    })
                } else {
                    fragment.hideCardView()
                }
            }
        } ?: kotlin.run {
            fragment.getViewBinding()?.cardImage?.setImageResource(R.drawable.ic_error_card_wrap)
            fragment.hideCardView()
        }
    }
}
