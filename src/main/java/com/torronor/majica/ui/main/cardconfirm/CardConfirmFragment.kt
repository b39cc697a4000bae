/*
 * Collects a card number and PIN for either the register flow or the login flow and sends them to
 * the view model for authentication. initView reads the arguments, wires the views and calls
 * setupContent, which picks the texts and card image and then calls layoutCardViews to place the
 * input fields over that image. The card number can also come from the barcode scanner, whose
 * result returns through a fragment result listener. bindViewModel routes a successful
 * authentication to the note, register or login screen, and onErrorRespondEvent adds tracking and,
 * for two error codes in the register flow, a retry dialog. The pair cardConfirmType and from
 * chooses every screen name, event name, text and error tracking key.
 */
package com.torronor.majica.ui.main.cardconfirm

import android.text.InputFilter
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.setFragmentResultListener
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.constant.CardType
import com.torronor.majica.extension.setButtonEnabled
import com.torronor.majica.extension.textValueOf
import com.torronor.majica.extension.hideKeyboard
import com.torronor.majica.extension.setOnSafeClick
import com.torronor.majica.extension.setTextHtml
import com.torronor.majica.extension.setTextNoteHtml
import com.torronor.majica.extension.setupEditText
import com.torronor.majica.extension.validatedText
import com.torronor.majica.ui.main.basestepregister.BaseStepRegisterFragment
import com.torronor.majica.ui.view.CardNumberTextWatcher
import com.torronor.majica.util.DialogUtil
import jp.iridge.popinfo.sdk.data.PopinfoEventItem
import me.prilarel.common.api.ApiException
import me.prilarel.domain.pojo.MemberInfo
import me.prilarel.domain.pojo.NoteMessage
import me.prilarel.common.livedata.observeNonNull

class CardConfirmFragment : BaseStepRegisterFragment<CardConfirmViewModel>() {

    private val layoutResIdValue = R.layout.fragment_card_confirm

    /**
     * Created in initView before setupContent runs, because layoutCardViews attaches it right away
     * and a lateinit read before assignment would throw.
     */
    private lateinit var textWatcher: CardNumberTextWatcher

    @BindView(R.id.rl_number_card)
    lateinit var vLayoutNumberCard: RelativeLayout

    @BindView(R.id.et_number_card)
    lateinit var vEditNumberCard: EditText

    @BindView(R.id.rl_pin_number)
    lateinit var vLayoutPinNumber: RelativeLayout

    @BindView(R.id.et_pin_number)
    lateinit var vEditPinNumber: EditText

    @BindView(R.id.iv_barcode)
    lateinit var vImageBarcode: ImageView

    @BindView(R.id.bt_card_confirm)
    lateinit var vButtonConfirm: Button

    @BindView(R.id.iv_card)
    lateinit var vImageCard: ImageView

    @BindView(R.id.tv_description)
    lateinit var vTextDescription: TextView

    @BindView(R.id.tv_note_header)
    lateinit var vNoteHeader: TextView

    @BindView(R.id.tv_note_content)
    lateinit var vNoteContent: TextView

    /**
     * Only "typeMajicaDonpen" selects the donpen variants everywhere in this class; any other
     * value takes the majica branches.
     */
    private var cardConfirmType: String = "typeMajica"
    // 1 = register flow, 2 = login flow
    private var from: Int = 1
    /**
     * Null only while arguments are absent, since getBoolean returns false for a missing key;
     * openBarcodeScanner treats null as false.
     */
    private var isFromVisitor: Boolean? = null

    override val layoutResId: Int get() = layoutResIdValue

    /**
     * Tracking parameters carry the card type as mapped by CardType.convert from the raw type
     * string.
     */
    override fun getParamTracking(): Map<String, String> {
        return mapOf("card_type" to CardType.convert(cardConfirmType))
    }

    /**
     * Any from other than 1 falls to the login names, so a missing key_from (read as 0 by getInt)
     * yields "login_auth_card" or "login_auth_card_mdc".
     */
    override val screenName: String get() {
        return if (from == 1)
            if (cardConfirmType == "typeMajicaDonpen") "reg_auth_card_mdc"
            else "reg_auth_card"
        else
            if (cardConfirmType == "typeMajicaDonpen") "login_auth_card_mdc"
            else "login_auth_card"
    }

    override fun initView() {
        super.initView()
        // Without arguments the defaults above stay: majica type, register flow and isFromVisitor
        // null.
        arguments?.let {
            cardConfirmType = it.getString("key_card_confirm_type", "typeMajica")
            from = it.getInt("key_from")
            isFromVisitor = it.getBoolean("key_is_from_visitor")
        }
        // The scanner screen returns the scanned number under this key; a missing string leaves
        // the field unchanged.
        setFragmentResultListener("request_result_scan_barcode") { _, bundle ->
            bundle.getString("result_scan_barcode")?.let {
                vEditNumberCard.setText(it)
            }
        }
        textWatcher = CardNumberTextWatcher(vEditNumberCard)
        vEditNumberCard.setupEditText()
        vEditPinNumber.setupEditText()
        setupContent()
        // Both focus listeners only swap the surrounding layout's background between the focused
        // and normal drawables.
        vEditNumberCard.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                vLayoutNumberCard.setBackgroundResource(
                    if (hasFocus) R.drawable.bg_layout_edittext_input_card_focus
                    else R.drawable.bg_layout_edittext_input_card
                )
            }
        vEditPinNumber.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                vLayoutPinNumber.setBackgroundResource(
                    if (hasFocus) R.drawable.bg_layout_edittext_input_card_focus
                    else R.drawable.bg_layout_edittext_input_card
                )
            }
        // Scales the barcode image to the button's width, keeping its aspect ratio
        vButtonConfirm.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // The listener removes itself first so the resize runs once, after the first layout
            // pass when widths are known. Example: button width 900 and barcode image 300x100 give
            // height 900/300*100 = 300, so the image becomes 900x300.
            override fun onGlobalLayout() {
                vButtonConfirm.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val width = vButtonConfirm.width
                val height = (1.0 * width / vImageBarcode.width * vImageBarcode.height).toInt()
                vImageBarcode.layoutParams = LinearLayout.LayoutParams(width, height)
            }
        })
        // setOnSafeClick wraps both click handlers; submitCard and openBarcodeScanner each hide
        // the keyboard first.
        vButtonConfirm.setOnSafeClick { submitCard() }
        vImageBarcode.setOnSafeClick { openBarcodeScanner() }
        // Same from/type split as screenName: from 1 gives the newsignup events, any other value
        // the login events.
        val eventName: String = if (from == 1) {
            if (cardConfirmType == "typeMajicaDonpen") "onboarding.newsignup.donpencard"
            else "onboarding.newsignup.majica"
        } else {
            (if (cardConfirmType == "typeMajicaDonpen") "onboarding.login.donpencard"
            else "onboarding.login.majica")
        }
        sendTrackingAlnovan(eventName, listOf(PopinfoEventItem(
            "card_type", CardType.convert(cardConfirmType))))
    }

    // Places the input fields over the card image, scaled from a 1120x708 design
    private fun layoutCardViews() {
        // Removing before adding keeps at most one copy of the watcher on the field even if this
        // method runs more than once.
        vEditNumberCard.removeTextChangedListener(textWatcher)
        vEditNumberCard.addTextChangedListener(textWatcher)
        val cardViewTreeObserver = vImageCard.viewTreeObserver
        cardViewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // Runs once after the card image is laid out, since the margins depend on its measured
            // size. Integer division truncates: a 560x354 card gives the number field left 25, top
            // 212, width 369, height 59.
            override fun onGlobalLayout() {
                vImageCard.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val imageCardHeight = vImageCard.height
                val imageCardWidth = vImageCard.width
                val numberLayoutParams =
                    vLayoutNumberCard.layoutParams as RelativeLayout.LayoutParams
                numberLayoutParams.setMargins(
                    imageCardWidth * 50 / 1120,
                    imageCardHeight * 425 / 708,
                    0,
                    0
                )
                numberLayoutParams.width = imageCardWidth * 738 / 1120
                // Caps typed input at 16 characters, the same length submitCard passes to
                // validatedText for the card number.
                vEditNumberCard.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(16))
                vEditNumberCard.hint = getString(R.string.title_card_confirm_card_number_hint)
                numberLayoutParams.height = imageCardHeight * 119 / 708
                // The PIN field reuses the number field's scaled height so both rows match.
                val pinTextHeight = numberLayoutParams.height
                // setPadding takes pixels, so this vertical padding does not scale with the card.
                vEditNumberCard.setPadding(0, 15, 0, 15)
                vLayoutNumberCard.requestLayout()
                vLayoutNumberCard.invalidate()
                val pinNumberLayoutParams =
                    vLayoutPinNumber.layoutParams as RelativeLayout.LayoutParams
                // The donpen card puts the PIN on the same row as the number (top 425/708); the
                // other card puts it higher (top 179/708). For a 560x354 card the PIN sits at left
                // 410, top 212 or top 89, width 120.
                if (cardConfirmType == "typeMajicaDonpen") {
                    pinNumberLayoutParams.setMargins(
                        imageCardWidth * 820 / 1120,
                        imageCardHeight * 425 / 708,
                        0,
                        0
                    )
                } else {
                    pinNumberLayoutParams.setMargins(
                        imageCardWidth * 821 / 1120,
                        imageCardHeight * 179 / 708,
                        0,
                        0
                    )
                }
                pinNumberLayoutParams.height = pinTextHeight
                pinNumberLayoutParams.width = imageCardWidth * 241 / 1120
                vEditPinNumber.setPadding(0, 15, 0, 15)
                vLayoutPinNumber.requestLayout()
                vLayoutPinNumber.invalidate()
            }
        })
    }

    /**
     * The card number is validated before the PIN; a null from either call skips authentication
     * and falls through to showAuthError.
     */
    private fun submitCard() {
        hideKeyboard()
        val cardNumber = vEditNumberCard.validatedText(cardConfirmType, 16)
        if (cardNumber != null) {
            val pinNumber = vEditPinNumber.validatedText(cardConfirmType, 4)
            if (pinNumber != null) {
                // The result comes back through authResult, observed in bindViewModel; failures
                // reach onErrorRespondEvent.
                viewModel.authenticateCard(
                    loginType = cardConfirmType,
                    cardType = from,
                    cardNo = cardNumber,
                    pinNo = pinNumber
                )
                return
            }
        }
        showAuthError()
    }

    /**
     * The scanner gets flow and card type so its result can be delivered back to the listener set
     * in initView.
     */
    private fun openBarcodeScanner() {
        hideKeyboard()
        appActivityNavigator.openCardScanner(isFromVisitor ?: false, from, cardConfirmType)
        sendTracking("tap_camera", isSendAlnovan = true)
        sendScreenTracking(if (from == 1) {
            if (cardConfirmType == "typeMajicaDonpen") "onboarding.newsignup.donpencard.barcode"
            else "onboarding.newsignup.majica.barcode"
        } else {
            (if (cardConfirmType == "typeMajicaDonpen") "onboarding.login.donpencard.barcode"
            else "onboarding.login.majica.barcode")
        })
    }

    /**
     * Only sends a tracking event chosen by flow and card type; nothing is shown on screen from
     * here.
     */
    private fun showAuthError() {
        if (from == 1) {
            if (cardConfirmType == "typeMajicaDonpen") {
                sendTracking("reg_auth_card_mdc_errorpu")
            } else {
                sendTracking("reg_auth_card_errorpu")
            }
        } else {
            if (cardConfirmType == "typeMajicaDonpen") {
                sendTracking("login_auth_card_mdc_errorpu")
            } else {
                sendTracking("login_auth_card_errorpu")
            }
        }
    }

    /**
     * Tracking is sent first for every error: code 70025012 gets the unregistered key, any other
     * code the general auth error key.
     */
    override fun onErrorRespondEvent(errorRespond: ApiException,
                                     aaScreenName: String,
                                     message: String?,
                                     retryBlock: (() -> Unit)?) {
        if (errorRespond.code == 70025012) {
            if (cardConfirmType == "typeMajicaDonpen") {
                sendTracking("login_auth_card_mdc_unreg_errorpu")
            } else {
                sendTracking("login_auth_card_unreg_errorpu")
            }
        } else {
            showAuthError()
        }
        val shouldShowRetry = (errorRespond.code == 70025017
                || errorRespond.code == 70025018)
        // Codes 70025017 and 70025018 in the register flow show a dialog whose action calls
        // authenticateRegisteredCard with the current field text; that result arrives on
        // registeredAuthResult and opens the note screen. Every other case, including these codes
        // in the login flow, goes to the base handler with the original retryBlock.
        if (from == 1 && shouldShowRetry) {
            DialogUtil.showApiError(context, errorRespond) {
                viewModel.authenticateRegisteredCard(
                    cardNo = vEditNumberCard.textValueOf(),
                    pinNo = vEditPinNumber.textValueOf()
                )
            }
            if (cardConfirmType == "typeMajicaDonpen") {
                sendTracking("reg_registered_mdc_errorpu")
            } else {
                sendTracking("reg_registered_errorpu")
            }
        } else {
            super.onErrorRespondEvent(errorRespond, aaScreenName, message, retryBlock)
        }
    }

    /**
     * The button text and enabled state are set for every flow, while description, note and
     * toolbar title depend on from; a from other than 1 or 2 matches neither branch and keeps the
     * layout's defaults.
     */
    private fun setupContent() {
        vButtonConfirm.setText(R.string.title_card_confirm_register_button_text)
        vButtonConfirm.setButtonEnabled(true)
        when (from) {
            1 -> {
                if (cardConfirmType == "typeMajicaDonpen") {
                    vTextDescription.setTextHtml(getString(R.string.title_card_confirm_donpen))
                    // A null note data object or a null entry leaves the note header and content
                    // as they are.
                    viewModel.getNoteData()?.regAuthCardMdc?.let { showNote(it) }
                } else {
                    vTextDescription.setTextHtml(getString(R.string.title_card_confirm_majica))
                    viewModel.getNoteData()?.regAuthCard?.let { showNote(it) }
                }
            }
            2 -> run {
                vToolbar?.setTitle(getString(R.string.title_login))
                if (cardConfirmType == "typeMajicaDonpen") {
                    vTextDescription.setTextHtml(
                        getString(R.string.title_login_card_majica_donpen_description)
                    )
                    viewModel.getNoteData()?.loginAuthCardMdc?.let { showNote(it) }
                } else {
                    vTextDescription.setTextHtml(
                        getString(R.string.title_login_card_majica_uny_description)
                    )
                    viewModel.getNoteData()?.loginAuthCard?.let { showNote(it) }
                }
            }
        }
        // The image is set before layoutCardViews so the layout listener measures the correct card
        // drawable.
        vImageCard.setImageResource(if (cardConfirmType == "typeMajicaDonpen")
            R.drawable.ic_card_confirm_donpen
        else
            R.drawable.ic_card_confirm_majica)
        layoutCardViews()
    }

    private fun showNote(message: NoteMessage) {
        vNoteHeader.text = message.title
        vNoteContent.setTextNoteHtml(message)
    }

    override fun bindViewModel() {
        super.bindViewModel()
        // In the login flow the result opens the note screen; otherwise its registration fields go
        // to openRegisterScreenFromCard.
        viewModel.authResult.observeNonNull(viewLifecycleOwner) {
            if (from == 2) {
                appActivityNavigator.openNote(it.note, from, cardConfirmType)
            } else {
                openRegisterScreenFromCard(
                    storeCode = it.registrationMessage?.store,
                    anniversary = it.registrationMessage?.anniversary,
                    isDirectMailFlgDefault = it.directMailFlgDefault,
                    isRegistered = it.registered)
            }
        }
        viewModel.registeredAuthResult.observeNonNull(viewLifecycleOwner) {
            appActivityNavigator.openNote(it.note, from, cardConfirmType)
        }
    }

    private fun openRegisterScreenFromCard(storeCode: String? = null,
                                           anniversary: String? = null,
                                           isDirectMailFlgDefault: String?,
                                           isRegistered: Boolean = false) {
        // Card number and PIN are read again from the fields rather than taken from the submitted
        // values, so they reflect the text at the time the result arrives.
        val params = viewModel.registerParams.copy(
            cardNo = vEditNumberCard.textValueOf(),
            pinNo = vEditPinNumber.textValueOf(),
            registerType = cardConfirmType,
            storeMessage = storeCode,
            anniversaryMessage = anniversary,
            memberInfo = MemberInfo(
                null,
                directMailFlgDefault = isDirectMailFlgDefault
            )
            )
            // The registered flag from the response picks the login screen over the register
            // screen with the same parameters.
            if (isRegistered) {
                appActivityNavigator.openLogin(params)
            } else {
                appActivityNavigator.openRegister(params)
            }
    }

    override fun onDestroyView() {
        // Detaches the watcher added in layoutCardViews before the view is torn down.
        vEditNumberCard.removeTextChangedListener(textWatcher)
        super.onDestroyView()
    }

}
