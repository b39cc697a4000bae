/*
 * Shows a card image with card-number and code fields laid over it, passes both values to the view
 * model, and on its result navigates to OTP validation with the result, card and pin. The
 * integration info is read from the arguments in onViewModelReady. initView sets up texts, inputs
 * and click handlers only if that info, with a cardAuthentication section, is present when it
 * runs. An optional warning note starts collapsed, and it gets a view-more/less toggle once its
 * measured line count exceeds three.
 */
package com.torronor.majica.ui.main.home.menu.integrate.uniko.card

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.countTextLines
import com.torronor.majica.extension.setupEditText
import com.torronor.majica.extension.getInputCode
import com.torronor.majica.extension.getInputText
import com.torronor.majica.extension.setDebouncedClick
import com.torronor.majica.extension.setVisibleIf
import com.torronor.majica.extension.parseHtml
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.torronor.majica.ui.view.ExpandableTextView
import com.google.android.material.textview.MaterialTextView
import me.prilarel.domain.pojo.MajicaIntegrate
import me.prilarel.common.livedata.observeNonNull

class UnikoCalveRenFragment :
    BaseApiFragment<UnikoCalveRenViewModel>() {

    @BindView(R.id.et_number_card)
    lateinit var vNumberCardEditText: EditText

    @BindView(R.id.et_sub_code)
    lateinit var vCodeEditText: EditText

    @BindView(R.id.img_card)
    lateinit var vCardImage: AppCompatImageView

    @BindView(R.id.bt_integrate_uniko)
    lateinit var vSubmitButton: Button

    @BindView(R.id.tv_note_desc)
    lateinit var vNoteDescText: ExpandableTextView

    @BindView(R.id.tv_expand)
    lateinit var vTvExpand: android.widget.TextView

    @BindView(R.id.tv_description)
    lateinit var vDescriptionText: MaterialTextView

    private lateinit var numberCardWatcher: CardInputTextWatcher

    private lateinit var codeWatcher: CardInputTextWatcher

    private var integrateInfo: MajicaIntegrate? = null

    private var expanded = false
    /**
     * Measured line count of the warning text; it stays 0 until showAuthWarning's posted block
     * runs, which keeps the toggle hidden.
     */
    private var lineCount = 0

    private val layoutResIdValue = R.layout.fragment_uniko_integrate_card

    override val screenName = "unikoshif_autht_card"

    override val layoutResId: Int get() = layoutResIdValue

    override fun bindViewModel() {
        super.bindViewModel()
        // The Triple is destructured in the order result, card, pin and forwarded unchanged to
        // navigation.
        viewModel.resultLiveData.observeNonNull(viewLifecycleOwner) { (result, cardNumber, pinNumber) ->
            appActivityNavigator.navigateUnikoValidateOtp(result, cardNumber, pinNumber)
        }
    }

    override fun initView() {
        super.initView()
        // If integrateInfo or its cardAuthentication is null here, no watchers, layout or click
        // handlers are set up, so submit and expand do nothing.
        integrateInfo?.cardAuthentication?.let {
            it.title?.let { title -> vToolbar?.setTitle(title) }
            it.description?.let { description -> vDescriptionText.text = description }
            it.button?.let { buttonText -> vSubmitButton.text = buttonText }
            it.authWarning?.let { warning -> showAuthWarning(warning) }
            setupInputs()
            vSubmitButton.setDebouncedClick { submitCard() }
            vTvExpand.setDebouncedClick { toggleExpanded() }
        }
    }

    /**
     * A null from either input helper counts as invalid input: the error path is tracked and no
     * request is made.
     */
    private fun submitCard() {
        val card = vNumberCardEditText.getInputText()
        if (card == null) {
            sendTrackingAA(ERROR_PATH)
            return
        }
        val pin = vCodeEditText.getInputCode()
        if (pin == null) {
            sendTrackingAA(ERROR_PATH)
            return
        }
        viewModel.calveRen(card, pin)
    }

    override fun onViewModelReady(savedInstanceState: Bundle?) {
        super.onViewModelReady(savedInstanceState)
        // Pan mode moves the window rather than resizing it when the keyboard opens.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        integrateInfo = arguments?.getParcelable(KEY_UNIKO_INTEGRATE_INFO)
    }

    private fun toggleExpanded() {
        expanded = !expanded
        updateExpandState(expanded)
    }

    private fun showAuthWarning(text: String) {
        vNoteDescText.text = text
        // The line count is computed in a posted block; with no context it falls back to 0, which
        // hides the toggle, and the note is then collapsed.
        vNoteDescText.post {
            lineCount = context?.let {
                text.countTextLines(it, R.dimen.text_size_14sp, R.dimen.dimen_21)
            } ?: 0
            updateExpandState(false)
        }
    }

    private fun setupInputs() {
        vNumberCardEditText.setupEditText()
        vCodeEditText.setupEditText()

        numberCardWatcher = CardInputTextWatcher()
        vNumberCardEditText.addTextChangedListener(numberCardWatcher)
        codeWatcher = CardInputTextWatcher()
        vCodeEditText.addTextChangedListener(codeWatcher)
        // Place the inputs over the card image, scaled from a 1120x708 reference image
        vCardImage.post {
            val imageHeight = vCardImage.height
            val imageWidth = vCardImage.width
            val padding = this.resources.getDimensionPixelSize(R.dimen.dimen_4)
            // The as? cast yields null if the field is not in a RelativeLayout; then only padding
            // and visibility change.
            val numberParams = vNumberCardEditText.layoutParams as? RelativeLayout.LayoutParams
            // Integer math multiplies before dividing. For a 560x354 image the margins are 96
            // (108080/1120, truncated) and 201 (142662/708, truncated), with size 200x45.
            numberParams?.setMargins(imageWidth * 193 / 1120, imageHeight * 403 / 708, 0, 0)
            numberParams?.height = (imageHeight * 90) / 708
            numberParams?.width = (imageWidth * 400) / 1120
            vNumberCardEditText.setPadding(padding, 0, padding, 0)
            vNumberCardEditText.visibility = View.VISIBLE
            // The number field takes focus first; both fields become visible only after they have
            // been positioned.
            vNumberCardEditText.requestFocus()
            val subCodeParams = vCodeEditText.layoutParams as? RelativeLayout.LayoutParams
            subCodeParams?.setMargins(imageWidth * 790 / 1120, imageHeight * 403 / 708, 0, 0)
            subCodeParams?.height = (imageHeight * 90) / 708
            subCodeParams?.width = (imageWidth * 260) / 1120
            vCodeEditText.setPadding(padding, 0, padding, 0)
            vCodeEditText.visibility = View.VISIBLE
        }
    }

    private fun updateExpandState(isExpanded: Boolean) {
        // The toggle is shown only for more than three lines; its label and arrow follow
        // isExpanded.
        vTvExpand.setVisibleIf(lineCount > 3)
        val arrowRes =
            if (isExpanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
        val textRes =
            if (isExpanded) R.string.title_view_less else R.string.title_view_more
        vTvExpand.text = getString(textRes).parseHtml()

        vTvExpand.setCompoundDrawablesWithIntrinsicBounds(0, 0, arrowRes, 0)
        if (isExpanded) vNoteDescText.expand() else vNoteDescText.collapse()
    }

    companion object {

        private const val KEY_UNIKO_INTEGRATE_INFO = "key_uniko_integrate_information"

        /**
         * Tracked when an input is missing; the view model uses the same path for API errors.
         */
        private const val ERROR_PATH = "unikoshift_autht_card_errorpu"
    }
}
