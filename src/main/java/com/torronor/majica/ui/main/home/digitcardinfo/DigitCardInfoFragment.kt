/*
 * Shows the card info loaded by the view model. Once bindViewModel runs, each non-null value fills
 * the title and description notes; missing notes clear the text. The card image is made visible
 * and loaded only when the value carries a card.
 */
package com.torronor.majica.ui.main.home.digitcardinfo

import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.loadImageUrl
import com.torronor.majica.extension.visible
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import me.prilarel.common.livedata.observeNonNull

class DigitCardInfoFragment  : BaseApiFragment<DigitCardInfoViewModel>() {

    override val layoutResId: Int = R.layout.fragment_digit_card_info

    override val screenName: String = "ucsclcardinfo_display"

    @BindView(R.id.tv_title_note)
    lateinit var vTitleNote: TextView

    @BindView(R.id.tv_content_note)
    lateinit var vContentNote: TextView

    @BindView(R.id.iv_card)
    lateinit var vImageCard: ImageView

    override fun bindViewModel() {
        super.bindViewModel()

        // The observer is tied to the view lifecycle, so updates stop when the view is destroyed
        // and resume when the view is recreated.
        viewModel.digitCardInfo.observeNonNull(viewLifecycleOwner) { digitCardInfo ->
            vTitleNote.text = digitCardInfo.notes?.title
            vContentNote.text = digitCardInfo.notes?.description
            // With no card, this block is skipped, and the image view keeps its state from the
            // layout.
            digitCardInfo.majica?.card?.let { card ->
                vImageCard.visible()
                vImageCard.loadImageUrl(card.image2xUrl)
            }

        }
    }
}
