/*
 * Shows an e-gift passed in the navigation arguments and lets the user integrate it into a card.
 * The arguments supply both the gift and the card number; initView binds the gift and wires the
 * buttons, confirm asks the view model to integrate, and the observer in bindViewModel shows the
 * push text, passes the integrated amount back as a fragment result and pops to the home screen.
 * Members with status 2 see an explanation and a link; others see card details, the amount and a
 * collapsible description.
 */
package com.torronor.majica.ui.main.egift

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.torronor.majica.R
import com.torronor.majica.core2.widget.collapse
import com.torronor.majica.core2.widget.expand
import com.torronor.majica.databinding.EGiftBinding
import com.torronor.majica.extension.formatMoney
import com.torronor.majica.extension.setDebouncedClick
import com.torronor.majica.extension.setTextHtml
import com.torronor.majica.extension.setTextUnderLine
import com.torronor.majica.extension.setVisible
import com.torronor.majica.extension.show
import com.torronor.majica.extension.parseHtml
import com.torronor.majica.ui.base.fragment.BaseApiBindingFragment
import me.prilarel.domain.pojo.EGift
import me.prilarel.common.livedata.observeNonNull

class EGiftFragment : BaseApiBindingFragment<EGiftViewModel, EGiftBinding>() {
    override val layoutResId = R.layout.fragment_e_gift
    override val screenName = ""

    /**
     * Local expand state of the description, flipped by tvExpand; bindGift draws the collapsed
     * state first.
     */
    private var isExpanded = false

    override fun bindViewModel() {
        super.bindViewModel()
        viewModel.integrationResult.observeNonNull(viewLifecycleOwner) {
            showFlashMsg(it.successPushText.orEmpty())
            val bundle = bundleOf("key_result_e_gift_current_money" to it.integratedMoney)
            setFragmentResult("request_result_e_gift", bundle)
            // Pops back to homeFragment while keeping it (inclusive is false), so this screen and
            // any above home are removed.
            findNavController().popBackStack(R.id.homeFragment, false)
        }
    }

    override fun initView() {
        super.initView()
        val gift = getGiftArgument()
        if (gift != null) {
            bindGift(gift)
        }

        binding.btCancel.setDebouncedClick {
            // Re-reads the arguments on each click; a missing gift, missing notes or an empty URL
            // does nothing.
            getGiftArgument()?.eGiftNotes?.cancelUrl?.let {
                if (it.isNotEmpty()) appActivityNavigator.openWebUrl(it)
            }
        }
        binding.btConfirm.setDebouncedClick {
            viewModel.fetchEGiftIntegration(getCardNoArgument())
            sendTrackingAA("integrate", isEvent = true)
            sendTrackingAlnovan("gift.integration")
        }
        binding.tvEGiftLink.setDebouncedClick {
            getGiftArgument()?.eGiftErrorNotes?.linkUrl?.let {
                if (it.isNotEmpty()) appActivityNavigator.openWebUrl(it)
            }
        }
        binding.tvExpand.setDebouncedClick {
            isExpanded = !isExpanded
            applyExpanded(isExpanded)
        }
    }

    private fun getCardNoArgument(): String {
        // Empty string when the arguments or the key are missing, so integration is then requested
        // with an empty card number.
        return arguments?.getString("key_nav_card_no", "") ?: ""
    }

    private fun getGiftArgument(): EGift? {
        return arguments?.getParcelable("key_nav_e_gift")
    }

    /**
     * Always forces tvExpand visible; callers that need it hidden must set visibility afterwards,
     * as bindGift does inside its posted block.
     */
    private fun applyExpanded(isExpanded: Boolean) {
        binding.tvExpand.show()
        val drawableId = if (isExpanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
        val textId = if (isExpanded) R.string.title_view_less else R.string.title_view_more
        binding.tvExpand.text = getString(textId).parseHtml()
        binding.tvExpand.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0)
        if (isExpanded) {
            binding.tvDescNote.expand()
        } else {
            binding.tvDescNote.collapse()
        }
    }

    private fun bindGift(gift: EGift) {
        // Status 2 picks the new-member layout; any other status shows the card details.
        val isNew = gift.memberStatus == 2
        sendTrackingAA(if (isNew) "giftee_integration_vist" else "giftee_integration_conf")

        binding.tvEGiftLink.setVisible(isNew)
        binding.tvExpand.setVisible(!isNew)
        binding.llEGiftMemberContainer.setVisible(!isNew)
        binding.llEGiftButtonContainer.setVisible(!isNew)

        vToolbar?.setTitle(gift.title)
        if (isNew) {
            // New members see the whole description; the collapse logic is never applied to them.
            binding.tvDescNote.maxLines = Int.MAX_VALUE
            gift.eGiftErrorNotes?.let { notes ->
                binding.tvExplain.text = notes.explanation
                binding.tvEGiftLink.setTextUnderLine(notes.linkTitle)
            }
        } else {
            // Posted to the view's message queue, so it runs after this method returns and its
            // visibility call overrides the one set at the end of this method.
            binding.tvDescNote.post {
                applyExpanded(false)
                binding.tvExpand.setVisible(!gift.description.isNullOrEmpty())
            }
            gift.eGiftNotes?.let { notes ->
                binding.tvEGiftMajicaCardTitle.text = notes.majicaCardno
                binding.tvExplain.text = notes.explanation
                binding.tvEGiftFirstTitle.text = notes.majicaTitle
                binding.tvEGiftRemainTitle.text = notes.remainTitle
                binding.tvValue.text = notes.giftMoney.toString().formatMoney()
            }
        }

        binding.tvEGiftHeaderNote.setVisible(!gift.description.isNullOrEmpty())
        binding.tvExpand.setVisible(!gift.description.isNullOrEmpty() && !isNew)
        binding.tvDescNote.setTextHtml(gift.description)
    }

    companion object {
        private const val defaultCount = 2
    }
}
