/*
 * Shows a confirmation screen for moving a uniko balance onto the card. The screen fills its
 * labels, amounts and button texts from the parcel and card/PIN strings read in readArguments,
 * which initView relies on. Confirm hands the card and PIN to the view model. When the view model
 * emits a finish result, the fragment stores the money and point and opens the finish screen.
 * Cancel pops the back stack. A long HTML description can be expanded or collapsed with a toggle
 * that appears only past three measured lines.
 */
package com.torronor.majica.ui.main.home.menu.integrate.uniko.confirm

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.countTextLines
import com.torronor.majica.extension.parseHtml
import com.torronor.majica.extension.setTextHtml
import com.torronor.majica.extension.setThrottledClick
import com.torronor.majica.extension.setVisibleIf
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.torronor.majica.ui.view.ExpandableTextView
import com.torronor.majica.util.CurrencyFormatter
import me.prilarel.domain.pojo.UnikoCalveRen
import me.prilarel.common.livedata.observeNonNull

class UnikoIntegrateConfirmFragment :
    BaseApiFragment<UnikoIntegrateConfirmViewModel>() {

    @BindView(R.id.tv_uniko_first_title)
    lateinit var vFirstTitleText: TextView

    @BindView(R.id.tv_uniko_first_value)
    lateinit var vFirstValueText: TextView

    @BindView(R.id.tv_uniko_second_title)
    lateinit var vSecondTitleText: TextView

    @BindView(R.id.tv_uniko_second_value)
    lateinit var vSecondValueText: TextView

    @BindView(R.id.tv_explain)
    lateinit var vExplainText: TextView

    @BindView(R.id.bt_confirm)
    lateinit var vConfirmButton: Button

    @BindView(R.id.bt_cancel)
    lateinit var vCancelButton: Button

    @BindView(R.id.tv_desc_note)
    lateinit var vDescNote: ExpandableTextView

    @BindView(R.id.tv_expand)
    lateinit var vTvExpand: TextView

    override val layoutResId: Int = R.layout.fragment_uniko_integrate_confirm

    override val screenName: String = "unikoshift_conf"

    /**
     * When this is null, initView leaves every label, amount and button at its layout default,
     * because each assignment is guarded by let.
     */
    private var calveRen: UnikoCalveRen? = null
    /**
     * getString with a "" default gives "" for a missing key but null when there are no arguments;
     * in either case confirm later does nothing.
     */
    private var cardNumber: String? = null
    private var pinCode: String? = null
    /**
     * Only the toggle tap flips this, so it starts collapsed and matches the false passed after
     * measuring.
     */
    private var isExpanded = false
    /**
     * Stays 0 until the posted measurement runs, so the toggle is hidden until then.
     */
    private var descLines = 0

    companion object {
        /**
         * A description of 4 or more lines shows the toggle; 3 or fewer hides it.
         */
        const val maxCollapsedLines = 3
    }

    override fun readArguments(args: Bundle?) {
        super.readArguments(args)
        calveRen = arguments?.getParcelable("key_uniko_integrate_confirm")
        cardNumber = arguments?.getString("key_uniko_integrate_card", "")
        pinCode = arguments?.getString("key_uniko_integrate_pin", "")
    }

    override fun initView() {
        super.initView()
        calveRen?.title?.let { vToolbar?.setTitle(it) }
        calveRen?.description?.let { showDescription(it) }
        calveRen?.confirm?.let {
            it.explanation?.let { explanation -> vExplainText.text = explanation }
            it.titleUniko1?.let { title -> vFirstTitleText.text = title }
            // The value is converted to Int before currency formatting, so only whole amounts are
            // shown.
            it.valueUniko1?.let { value ->
                vFirstValueText.text = CurrencyFormatter.format(value.toInt())
            }

            it.titleUniko2?.let { title -> vSecondTitleText.text = title }
            it.valueUniko2?.let { value ->
                vSecondValueText.text = CurrencyFormatter.format(value.toInt())
            }

            it.confirmButtonText?.let { txt -> vConfirmButton.text = txt }
            it.cancelButtonText?.let { txt -> vCancelButton.text = txt }
        }

        vCancelButton.setThrottledClick {
            findNavController().popBackStack()
        }
        vConfirmButton.setThrottledClick {
            // The view model returns early without an API call when either value is null or empty.
            viewModel.integrateUniko(cardNumber, pinCode)
        }
        vTvExpand.setThrottledClick {
            // Flips the state first, then reapplies the arrow, the label and the expand/collapse
            // to match it.
            isExpanded = !isExpanded
            updateExpandButton(isExpanded)
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()
        viewModel.finishData.observeNonNull(viewLifecycleOwner) {
            // Money and point are saved before the finish screen opens, each only when non-null.
            viewModel.saveMoneyAndPoint(it.money, it.point)
            appActivityNavigator.openIntegrateFinish(it)

        }
    }

    private fun showDescription(content: String) {
        vDescNote.setTextHtml(content)
        // Line count is measured once the view is laid out, so the toggle only shows for long text
        vDescNote.post {
            // A null context, as when the fragment is no longer attached by the time the posted
            // block runs, gives 0 lines and keeps the toggle hidden.
            descLines = context?.let {
                content.countTextLines(it, R.dimen.text_size_14sp, R.dimen.dimen_21)
            } ?: 0
            updateExpandButton(false)
        }
    }

    private fun updateExpandButton(expand: Boolean) {
        // Visibility is rechecked on every call, e.g. descLines 5 > 3 shows the toggle and
        // descLines 2 hides it.
        vTvExpand.setVisibleIf(descLines > maxCollapsedLines)
        val drawableRes = if (expand) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
        val expandTxt = if (expand) R.string.title_view_less else R.string.title_view_more
        vTvExpand.text = getString(expandTxt).parseHtml()
        vTvExpand.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0)
        // The view state is applied last, after the label and arrow already reflect the new state.
        if (expand) vDescNote.expand() else vDescNote.collapse()
    }
}
