/*
 * Shows a card image with number and PIN fields laid over it, lets the user type or scan the card
 * number, and submits both to MajicaCalveRenViewModel. The arguments supply the screen texts in
 * onViewModelReady, and initView wires the fields and buttons. A one-shot layout listener sizes
 * and reveals the fields once the image has real dimensions. bindViewModel forwards the
 * confirmation results to the navigator.
 */
package com.torronor.majica.ui.main.home.menu.integrate.majca.card

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.setFragmentResultListener
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.getValidatedText
import com.torronor.majica.extension.hideKeyboard
import com.torronor.majica.extension.setDebouncedClickListener
import com.torronor.majica.extension.setupEditText
import com.torronor.majica.extension.setTextHtml
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.torronor.majica.ui.main.MainActivity
import com.torronor.majica.ui.view.CardNumberTextWatcher
import com.google.android.material.textview.MaterialTextView
import me.prilarel.domain.pojo.MajicaIntegrate
import me.prilarel.common.livedata.observeNonNull

class MajicaCalveRenFragment:BaseApiFragment<MajicaCalveRenViewModel>() {
    override val layoutResId = R.layout.fragment_majica_integrate_card
    override val screenName = "inte_auth_card"
    /**
     * Created in initView only after setupCardNumberField has run, so every use is guarded by
     * isInitialized or happens inside the later layout callback.
     */
    private lateinit var textWatcher:CardNumberTextWatcher
    /**
     * Read from the fragment arguments in onViewModelReady; initView depends on it having been set
     * by then.
     */
    private var integrateInformation:MajicaIntegrate?= null


    @BindView(R.id.iv_card) lateinit var vImageCard:ImageView
    @BindView(R.id.iv_barcode) lateinit var vImageBarcode:ImageView
    @BindView(R.id.tv_description) lateinit var vTextDescription:TextView
    @BindView(R.id.et_number_card) lateinit var vCardEditText:EditText
    @BindView(R.id.et_pin_number) lateinit var vPinEditText:EditText
    @BindView(R.id.tv_note) lateinit var vNote:MaterialTextView
    @BindView(R.id.rl_number_card)lateinit var vLayoutNumberCard:RelativeLayout
    @BindView(R.id.rl_pin_number)lateinit var vLayoutPinNumber:RelativeLayout
    @BindView(R.id.bt_card_confirm) lateinit var vButtonConfirm:Button

    override fun initView() {
        super.initView()
        (activity as? MainActivity)?.updateVisibility(true)
        setupEditText(vCardEditText)
        setupEditText(vPinEditText)
        // Without card authentication data the method stops here, which leaves the field layout,
        // scan result listener, text watcher and both click handlers unset.
        val data = integrateInformation?.cardAuthentication?:return
        data.let {
            data.title?.let { title->
                vToolbar?.setTitle(title)
            }

            data.description?.let {
                vTextDescription.setTextHtml(it)
            }

            data.authWarning?.let {
                vNote.setTextHtml(it)
            }

            data.button?.let {
                vButtonConfirm.text = it
            }
        }
        setupCardNumberField()
        // A barcode scan delivers its result under this request key; a missing string leaves the
        // card field unchanged.
        setFragmentResultListener("request_result_scan_barcode"){_, bundle->
            bundle.getString("result_scan_barcode")?.let {
                vCardEditText.setText(it)
            }
        }
        textWatcher = CardNumberTextWatcher(vCardEditText)
        vButtonConfirm.setDebouncedClickListener { submitCard() }
        vImageBarcode.setDebouncedClickListener { openScanner() }
    }

    private fun submitCard(){
        hideKeyboard()
        val cardNumber = vCardEditText.getValidatedText("typeMajica", 16)
        // The PIN is checked only when the card number passed, so a bad card number skips the PIN
        // check; either failure sends the same tracking event and no request.
        val pin = if(cardNumber != null) vPinEditText.getValidatedText("typeMajica", 4)
            else null
        if(cardNumber == null || pin == null){
            sendTrackingAA("inte_auth_card_errorpu")
        } else viewModel.submitCardAuthentication(cardNumber, pin)
    }

    private fun openScanner(){
        (activity as? MainActivity)?.isNoticePopupShown = true
        hideKeyboard()
        appActivityNavigator.openScanner(scanType = 3)
        sendTrackingAA("tap_camera")

        sendTrackingAlnovan("majicacardadapt.scan")
    }

    private fun setupCardNumberField() {
        // On the first call from initView the watcher does not exist yet, so this block is skipped
        // and the layout callback below attaches it instead.
        if (::textWatcher.isInitialized) {
            vCardEditText.removeTextChangedListener(textWatcher)
            vCardEditText.addTextChangedListener(textWatcher)
        }
        vImageCard.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself only once all views are bound, so the sizing runs
                // once; integer division truncates, e.g. a 560x354 image gives the number field
                // margins of 25 and 212 and a size of 369x59.
                if(this@MajicaCalveRenFragment::vImageCard.isInitialized
                    && this@MajicaCalveRenFragment::vLayoutNumberCard.isInitialized
                    && this@MajicaCalveRenFragment::vCardEditText.isInitialized
                    && this@MajicaCalveRenFragment::vLayoutPinNumber.isInitialized
                    && this@MajicaCalveRenFragment::vPinEditText.isInitialized) {
                    vImageCard.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val imageHeight = vImageCard.height
                    val imageWidth = vImageCard.width

                    // Places the input fields over the card image, scaled from a 1120x708 reference
                    (vLayoutNumberCard.layoutParams as? RelativeLayout.LayoutParams)?.let {
                        it.setMargins(
                            imageWidth * 50 / 1120,
                            imageHeight * 425 / 708,
                            0,
                            0
                        )
                        it.width = imageWidth * 738 / 1120
                        it.height = imageHeight * 119 / 708
                    }
                    // Caps typed input at 16 characters, the same length that submitCard
                    // validates.
                    vCardEditText.filters = arrayOf<InputFilter>(
                        InputFilter.LengthFilter(16)
                    )
                    vCardEditText.hint = getString(R.string.title_card_confirm_card_number_hint)
                    vCardEditText.addTextChangedListener(textWatcher)
                    // setPadding takes pixels, so this 15 is not scaled by screen density.
                    vCardEditText.setPadding(0, 15, 0, 15)
                    vLayoutNumberCard.visibility = View.VISIBLE

                    (vLayoutPinNumber.layoutParams as? RelativeLayout.LayoutParams)?.let {
                        // For the same 560x354 image the PIN field sits at 410, 89 with a size of
                        // 120x59.
                        it.setMargins(
                            imageWidth * 821 / 1120,
                            imageHeight * 179 / 708,
                            0,
                            0
                        )
                        it.height = imageHeight * 119 / 708
                        it.width = imageWidth * 241 / 1120
                    }
                    vPinEditText.setPadding(0, 15, 0, 15)
                    vLayoutPinNumber.visibility = View.VISIBLE
                }
            }
        })
    }

    override fun onViewModelReady(savedInstanceState: Bundle?) {
        integrateInformation = arguments?.getParcelable("key_integrate_information")
    }

    override fun bindViewModel() {
        super.bindViewModel()
        // The triple carries the server result plus the entered card number and PIN, which are
        // passed on unchanged.
        viewModel.confirmResult.observeNonNull(viewLifecycleOwner){
            appActivityNavigator.openCardConfirm(it.first, it.second, it.third)
        }

        viewModel.pairResult.observeNonNull(viewLifecycleOwner){
            appActivityNavigator.openCardRegistered(it.first, it.second)
        }
    }


    override fun onDestroyView() {
        // Removed before super.onDestroyView, while the view is still referenced.
        if (::textWatcher.isInitialized) vCardEditText.removeTextChangedListener(textWatcher)
        super.onDestroyView()
        (activity as? MainActivity)?.isNoticePopupShown = false
    }
}
