/*
 * Registration step where the member enters gender, birthday, names and kana names, phone, postal
 * address, direct-mail choice, three anniversaries and invitation codes, and can link Twitter and
 * Instagram. Data arrives from the view model's LiveData, whose observers fill the form, apply
 * zip-code lookup results and update SNS link state; taps are wired once in initView. Submitting
 * runs validateInputs as a stop-at-first-error chain, then the anniversary check, then builds a
 * MemberInfo for the view model and moves to the next step. The selected gender lives only in
 * which check image is visible, the prefecture list is built lazily and shared with the district
 * dialog, and onActivityResult sets a flag that makes the next onResume skip scrolling to the top.
 */
package com.torronor.majica.ui.main.register.personalinfo

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.clearEditText
import com.torronor.majica.extension.getDateText
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.hideKeyboard
import com.torronor.majica.extension.isAllInBlock
import com.torronor.majica.extension.isHidden
import com.torronor.majica.extension.isTooLong
import com.torronor.majica.extension.isValidInvitationCode
import androidx.core.view.isVisible
import com.torronor.majica.extension.resetScrollState
import com.torronor.majica.extension.setOnSafeClick
import com.torronor.majica.extension.show
import com.torronor.majica.extension.trimSpaces
import com.torronor.majica.listener.FragmentResultCallback
import com.torronor.majica.ui.instagram.LoginByInstagramActivity
import com.torronor.majica.ui.main.basestepregister.BaseStepRegisterFragment
import com.torronor.majica.ui.view.InputView
import com.torronor.majica.ui.view.PickDateView
import com.torronor.majica.util.DateUtils
import com.torronor.majica.util.DialogUtil
import com.torronor.majica.util.formatter
import com.torronor.majica.util.ZipCodeLinker
import com.google.android.material.button.MaterialButton
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.Twitter
import com.twitter.sdk.android.core.TwitterAuthConfig
import com.twitter.sdk.android.core.TwitterConfig
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.identity.TwitterLoginButton
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import jp.iridge.popinfo.sdk.data.PopinfoEventItem
import me.prilarel.common.extension.bindLifecycle
import me.prilarel.common.util.GsonHelper
import me.prilarel.data.remote.params.SnsParams
import me.prilarel.domain.pojo.AddressData
import me.prilarel.domain.pojo.Instagram
import me.prilarel.domain.pojo.InvitationInfo
import me.prilarel.domain.pojo.MemberInfo
import me.prilarel.domain.pojo.PrefectureItem
import me.prilarel.domain.pojo.SnsInfo
import me.prilarel.common.livedata.observeNonNull

/**
 * The validate helpers follow two conventions. validateGenderSelected, validateNames,
 * validatePhone, validateCity, validateAddress and validateInvitationCodes return true when they
 * found a problem and showed a message. validateZipCode and validateInputs return true when the
 * input passes.
 */
class PersonalInfoFragment : BaseStepRegisterFragment<PersonalInfoViewModel>(),
    FragmentResultCallback {

    @BindView(R.id.input_first_name)
    lateinit var vFirstName: InputView

    @BindView(R.id.input_last_name)
    lateinit var vLastName: InputView

    @BindView(R.id.input_city)
    lateinit var vCity: InputView

    @BindView(R.id.input_address)
    lateinit var vAddress: InputView

    @BindView(R.id.input_phone)
    lateinit var vPhoneNumber: InputView

    @BindView(R.id.tv_pref_name)
    lateinit var vPrefecture: TextView

    @BindView(R.id.et_zip_code_1)
    lateinit var vZipCode1: EditText

    @BindView(R.id.et_zip_code_2)
    lateinit var vZipCode2: EditText

    @BindView(R.id.input_first_kana_name)
    lateinit var vKanaFirstName: InputView

    @BindView(R.id.input_last_kana_name)
    lateinit var vKanaLastName: InputView

    @BindView(R.id.rl_gender_woman)
    lateinit var rlGenderWoman: RelativeLayout

    @BindView(R.id.rl_pref_name)
    lateinit var rlPrefName: RelativeLayout

    @BindView(R.id.iv_gender_woman)
    lateinit var vGenderWoman: ImageView

    @BindView(R.id.rl_gender_man)
    lateinit var rlGenderMan: RelativeLayout

    @BindView(R.id.iv_gender_man)
    lateinit var vGenderMan: ImageView

    @BindView(R.id.rl_gender_other)
    lateinit var rlGenderOther: RelativeLayout

    @BindView(R.id.iv_gender_other)
    lateinit var vGenderOther: ImageView

    @BindView(R.id.bt_next)
    lateinit var btNext: MaterialButton

    @BindView(R.id.bt_twitter_login)
    lateinit var vConnectTwitterLogin: TwitterLoginButton

    @BindView(R.id.bt_twitter)
    lateinit var vConnectTwitter: Button

    @BindView(R.id.bt_instagram)
    lateinit var vConnectInstagram: Button

    @BindView(R.id.view_birthday)
    lateinit var vBirthday: PickDateView

    @BindView(R.id.tv_twitter_info)
    lateinit var vTwitterInfo: TextView

    @BindView(R.id.bt_find_zip_code)
    lateinit var btFindZipCode: MaterialButton

    @BindView(R.id.sv_container)
    lateinit var vScrollView: ScrollView

    @BindView(R.id.fl_container)
    lateinit var vContainer: FrameLayout

    @BindView(R.id.tv_instagram_info)
    lateinit var vInstagramInFo: TextView

    @BindView(R.id.anniversary_one)
    lateinit var vAnniversaryOne: PickDateView

    @BindView(R.id.anniversary_two)
    lateinit var vAnniversaryTwo: PickDateView

    @BindView(R.id.anniversary_three)
    lateinit var vAnniversaryThree: PickDateView

    @BindView(R.id.cb_direct_mail)
    lateinit var vCbReceiveDirectMail: CheckBox

    @BindView(R.id.tv_note_direct_mail)
    lateinit var vDescriptionDirectMail: TextView

    @BindView(R.id.rl_direct_mail)
    lateinit var vDirectMailDesc: RelativeLayout

    @BindView(R.id.rv_invitation_input_code)
    lateinit var vInvitationInputCode: RecyclerView

    /**
     * Lazy, so the adapter is created on first use in initView and reused for every invitation
     * list update.
     */
    private val invitationInfoInputAdapter by lazy {
        InvitationInfoAdapter()
    }

    /**
     * Set by onActivityResult and consumed by the next scheduleScrollToTop. Returning from Twitter
     * or Instagram login therefore keeps the scroll position once, instead of jumping to the top.
     */
    private var skipScrollOnResume = false
    /**
     * Created once on first use and reused afterwards. Its items are the same prefectures list
     * that selectPrefecture mutates.
     */
    internal var districtDialog: Dialog? = null
    private var addressDialog: Dialog? = null
    /**
     * Held so onStop can dispose the pending scroll timers before they touch the view.
     */
    private var scrollDisposable: Disposable? = null

    override val layoutResId: Int get() = R.layout.fragment_personal_info

    /**
     * Tracking tag for this screen. isNewType picks between the two naming schemes, and the same
     * choice is repeated for the dialog and error events below.
     */
    override val screenName get() = if (isNewType()) {
        "mcl_reg_perinfo"
    } else {
        "reg_gender"
    }

    /**
     * Runs on every resume unless skipScrollOnResume was set, in which case it only clears the
     * flag and returns.
     */
    private fun scheduleScrollToTop() {
        if (skipScrollOnResume) {
            skipScrollOnResume = false
            return
        }

        // Stops any in-progress fling before the timed scroll, so the scroll to the top is not
        // overridden by leftover momentum.
        vScrollView.smoothScrollBy(0, 0)
        vScrollView.resetScrollState()
        // concat subscribes to the second timer only after the first completes. The view scrolls
        // to the top after about 1 ms, and show runs about 100 ms after that. Both timers are
        // bound to the lifecycle.
        scrollDisposable = Observable.concat(
            Observable.timer(DELAY_SHORT_MS, TimeUnit.MILLISECONDS)
                .bindLifecycle()
                .doOnNext {
                    vScrollView.fullScroll(View.FOCUS_UP)
                },
            Observable.timer(DELAY_MEDIUM_MS, TimeUnit.MILLISECONDS)
                .bindLifecycle()
                .doOnNext {
                    vScrollView.show()
                }
        ).subscribe()
    }

    /**
     * Handles the zip-code lookup result from addressLiveData. Zero matches shows a not-found
     * alert, several matches let the user pick from a dialog, and exactly one is applied directly.
     */
    private fun onAddressSearchResult(addressList: List<AddressData>) {
        when {
            addressList.isEmpty() -> {
                DialogUtil.instance.showMessageById(
                    context,
                    R.string.desc_alert_zipcode_notfound
                )
            }

            addressList.size > 1 -> {
                // The currently typed zip parts are passed so the dialog can display them.
                showDialogAddress(addressList, vZipCode1.text.toString(), vZipCode2.text.toString())
            }

            else -> {
                vZipCode1.setText(addressList.first().zipCode1)
                vZipCode2.setText(addressList.first().zipCode2)
                vPrefecture.text = addressList.first().pref
                // In the single-match case, city and address are joined without a separator, for
                // example "ShibuyaJingumae". The dialog path in showDialogAddress inserts a space
                // instead.
                vCity.setTextInput("${addressList.first().city}${addressList.first().address}")
                // Keeps the prefecture list's default marker in step with the text. This only has
                // an effect if the list was already built by showPrefectureDialog.
                selectPrefecture(vPrefecture.text.toString())
            }
        }
    }

    /**
     * Called for every non-null memberInfoLiveData value and overwrites the whole form with the
     * stored member data.
     */
    private fun bindMemberInfo(memberInfo: MemberInfo) {
        bindGenderAndBirthday(memberInfo)
        bindNameFields(memberInfo)
        bindAddressFields(memberInfo)
        bindDirectMailOption(memberInfo)
        bindAnniversaries(memberInfo)
        bindSnsInfo(memberInfo)
    }

    private fun bindGenderAndBirthday(memberInfo: MemberInfo) {
        // An unknown or empty sex value maps to -1, which leaves all three gender marks hidden.
        applyGender(memberInfo.sex)
        // A null or blank birthday leaves the picker's current value untouched rather than
        // clearing it.
        if (!memberInfo.birthday.isNullOrBlank()) {
            vBirthday.setDate(memberInfo.birthday)
        }
    }

    private fun bindNameFields(memberInfo: MemberInfo) {
        vFirstName.clearText()
        vFirstName.clearText()
        vKanaFirstName.clearText()
        vKanaFirstName.clearText()
        vFirstName.setTextInput(memberInfo.firstName)
        vLastName.setTextInput(memberInfo.lastName)
        vKanaFirstName.setTextInput(memberInfo.firstNameKana)
        vKanaLastName.setTextInput(memberInfo.lastNameKana)
        vPhoneNumber.setTextInput(memberInfo.tel)
    }

    private fun bindAddressFields(memberInfo: MemberInfo) {
        vZipCode1.clearEditText()
        vZipCode2.clearEditText()
        vAddress.clearText()
        vCity.clearText()
        vZipCode1.setText(memberInfo.zipCode1)
        vZipCode2.setText(memberInfo.zipCode2)
        vPrefecture.text = memberInfo.prefName
        vCity.setTextInput(memberInfo.city)
        vAddress.setTextInput(memberInfo.town)
    }

    /**
     * Picks the checkbox state and whether the view model may save it. If either flag is null, the
     * option is shown and pre-checked. If the member already opted in and the view model's
     * memberInfo has isCheckDirectMailFlag, the whole option is hidden, kept checked and saving is
     * disabled. Otherwise the stored flag decides, falling back to the default flag when the
     * stored one is empty.
     */
    private fun bindDirectMailOption(memberInfo: MemberInfo) {
        if (memberInfo.directMailFlg == null || memberInfo.directMailFlgDefault == null) {
            vDirectMailDesc.show()
            vCbReceiveDirectMail.isChecked = true
        } else if (memberInfo.directMailFlg == "true" && viewModel.memberInfo.isCheckDirectMailFlag) {
            vDescriptionDirectMail.hide()
            vDirectMailDesc.hide()
            vCbReceiveDirectMail.isChecked = true
            // Returns early so the setSaveEnabled(true) below does not undo this disable.
            viewModel.setSaveEnabled(false)
            return
        } else {
            if (memberInfo.directMailFlg.isNullOrEmpty()) {
                vDirectMailDesc.show()
                // Only the exact string "true" counts as checked. Any other value, including null,
                // leaves the box unchecked.
                vCbReceiveDirectMail.isChecked = memberInfo.directMailFlgDefault.equals("true")
            } else {
                vDirectMailDesc.show()
                vCbReceiveDirectMail.isChecked = memberInfo.directMailFlg.equals("true")
            }
        }
        viewModel.setSaveEnabled(true)
    }

    /**
     * Dates are always shown. Each picker is disabled only when its modify flag is false, and
     * nothing here re-enables a picker that was disabled earlier.
     */
    private fun bindAnniversaries(memberInfo: MemberInfo) {
        vAnniversaryOne.setDate(memberInfo.anniversary1)
        vAnniversaryTwo.setDate(memberInfo.anniversary2)
        vAnniversaryThree.setDate(memberInfo.anniversary3)
        if (!memberInfo.anniversary1ModifyFlg) {
            vAnniversaryOne.disable()
        }
        if (!memberInfo.anniversary2ModifyFlg) {
            vAnniversaryTwo.disable()
        }
        if (!memberInfo.anniversary3ModifyFlg) {
            vAnniversaryThree.disable()
        }
    }

    private fun bindSnsInfo(memberInfo: MemberInfo) {
        // A null or empty list leaves the SNS buttons as they are.
        if (!memberInfo.sns.isNullOrEmpty()) {
            applySnsList(memberInfo.sns)
        }
    }

    /**
     * Wires each LiveData to the view's lifecycle. observeNonNull means null emissions never reach
     * these handlers.
     */
    override fun bindViewModel() {
        super.bindViewModel()

        viewModel.memberInfoLiveData.observeNonNull(viewLifecycleOwner) {
            bindMemberInfo(it)
        }

        viewModel.addressLiveData.observeNonNull(viewLifecycleOwner) {
            onAddressSearchResult(it)
        }

        // An unlink request is confirmed first. The message fills the Twitter label into the
        // unlink template, and updateSnsAccount runs only from the dialog's positive button.
        viewModel.snsStatusParamsLiveData.observeNonNull(viewLifecycleOwner) { snsStatusParams ->
            val message =
                String.format(
                    getString(R.string.message_sns_unlink),
                    getString(R.string.desc_sns_twitter)
                )
            showDialogCancelLinkSns(snsStatusParams, message)
        }
        // Newly added and updated SNS lists are handled the same way, refreshing the link buttons
        // and info labels.
        viewModel.newSnsInfosLiveData.observeNonNull(viewLifecycleOwner) { listSns ->
            applySnsList(listSns)
        }
        viewModel.updatedSnsInfosLiveData.observeNonNull(viewLifecycleOwner) { listSns ->
            applySnsList(listSns)
        }
        // Instagram parameters go straight to the update with no confirmation dialog, unlike the
        // unlink request above.
        viewModel.instagramParamsLiveData.observeNonNull(viewLifecycleOwner) { snsStatusParams ->
            viewModel.updateSnsAccount(snsStatusParams)
        }
        viewModel.invitationLiveData.observeNonNull(viewLifecycleOwner) { invitaionList ->
            applyInvitationList(invitaionList)
        }
    }

    /**
     * One-time setup of input behavior and click handlers.
     */
    override fun initView() {
        hideKeyboard()
        // TYPE_NULL keeps a soft keyboard from opening on the prefecture label. The value is
        // chosen only through the district dialog.
        vPrefecture.setInputType(InputType.TYPE_NULL)
        setupTwitterLoginCallback()
        // Default for the form. bindDirectMailOption may change it once member data arrives.
        vCbReceiveDirectMail.isChecked = true
        ZipCodeLinker.instance.link(vZipCode1, vZipCode2)
        // Each anniversary picker, when it gives up focus, clears focus from every EditText under
        // vContainer so no text field keeps the cursor.
        vAnniversaryThree.onClearFocus = {
            clearFocusRecursively(vContainer)
        }
        vAnniversaryTwo.onClearFocus = {
            clearFocusRecursively(vContainer)
        }
        vAnniversaryOne.onClearFocus = {
            clearFocusRecursively(vContainer)
        }
        // The adapter is attached before loadInvitations is requested. Its results come back
        // through invitationLiveData and applyInvitationList.
        vInvitationInputCode.adapter = invitationInfoInputAdapter
        viewModel.loadInvitations()
        // Codes 1, 2 and 3 are the values updateGenderSelection and parseGenderCode share for man,
        // woman and other.
        rlGenderMan.setOnSafeClick {
            updateGenderSelection(1)
        }
        rlGenderWoman.setOnSafeClick {
            updateGenderSelection(2)
        }
        rlGenderOther.setOnSafeClick {
            updateGenderSelection(3)
        }
        btNext.setOnSafeClick {
            submitPersonalInfo()
        }
        vConnectInstagram.setOnSafeClick {
            connectInstagram()
        }
        vConnectTwitter.setOnSafeClick {
            connectTwitter()
        }
        btFindZipCode.setOnSafeClick {
            searchAddressByZipCode()
        }
        rlPrefName.setOnSafeClick {
            showPrefectureDialog()
        }
    }

    // Clears focus from every EditText nested inside the given group
    internal fun clearFocusRecursively(viewGroup: ViewGroup) {
        // Walks depth-first. A nested group is searched before moving on to its next sibling, and
        // views that are neither groups nor EditTexts are skipped.
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            if (child is ViewGroup) {
                clearFocusRecursively(child)
            } else if (child is EditText) {
                child.clearFocus()
            }
        }
    }

    /**
     * connectTwitter triggers this button's login flow. A successful session is passed to the view
     * model to add the account, and a failure is only logged.
     */
    private fun setupTwitterLoginCallback() {
        vConnectTwitterLogin.callback = object : Callback<TwitterSession>() {
            override fun failure(exception: TwitterException) {
                timber.log.Timber.e(exception)
            }

            override fun success(result: Result<TwitterSession>) {
                viewModel.addTwitterAccount(result.data)
            }
        }
    }

    /**
     * Shows a picker when a zip lookup returns several addresses. The chosen entry fills both zip
     * parts, the city field as "city address" with a space, and the prefecture if it is non-null.
     */
    private fun showDialogAddress(addressList: List<AddressData>, zip1: String, zip2: String) {
        context?.let {
            // A new dialog is built on every call and replaces the previous reference. Only the
            // latest one is dismissed by the item click and by onDestroyView.
            addressDialog = DialogAddress(it).apply {
                this.zipCodeFirst = zip1
                this.zipCodeSecond = zip2
                this.addressList = addressList
            }.also {
                it.onClickItem = { selectedAddress ->
                    vZipCode1.setText(selectedAddress.zipCode1)
                    vZipCode2.setText(selectedAddress.zipCode2)
                    vCity.setTextInput("${selectedAddress.city} ${selectedAddress.address}")
                    selectedAddress.pref?.let { pref ->
                        vPrefecture.text = pref
                        selectPrefecture(pref)
                    }
                    addressDialog?.dismiss()
                }
            }

            // Nothing is shown and no event is tracked when the fragment has no context.
            addressDialog?.show()
            sendTrackingAA(
                if (isNewType()) {
                    "mcl_reg_perinfo_addresslist"
                } else {
                    "reg_gender_addresslist"
                }
            )
        }
    }

    /**
     * Asks for confirmation before sending the SNS status change. Cancelling leaves the link
     * untouched.
     */
    private fun showDialogCancelLinkSns(snsStatusParams: SnsParams, message: String) {
        DialogUtil.instance.showSimpleMessage(
            context,
            message,
            positiveCallback = {
                viewModel.updateSnsAccount(snsStatusParams)
            }
        )
    }

    /**
     * Checks fields in this fixed order and stops at the first failure, so the user sees one
     * message at a time. A missing birthday only moves focus to the picker and shows no dialog.
     * Because the zip check comes last, its pass result becomes the overall result.
     */
    private fun validateInputs(): Boolean {
        return when {
            validateGenderSelected() -> false
            getDateText(vBirthday).isNullOrEmpty() -> {
                vBirthday.requestFocus()
                false
            }
            validateNames() -> false
            validatePhone() -> false
            validateCity() -> false
            validateAddress() -> false
            // trimSpaces is applied first, so a prefecture made only of spaces counts as empty.
            vPrefecture.text.toString().trimSpaces().isEmpty() -> {
                DialogUtil.instance.showMessageById(
                    context,
                    R.string.desc_alert_prefname_incorrect_type
                )
                false
            }
            validateInvitationCodes() -> false
            else -> validateZipCode(vZipCode1.text.toString(), vZipCode2.text.toString())
        }
    }

    /**
     * Builds the prefecture list from the string array on first use only. The entry equal to the
     * current prefecture text is marked as the default. Later changes go through selectPrefecture
     * instead of rebuilding the list.
     */
    private fun showPrefectureDialog() {
        if (prefectures == null) {
            prefectures = mutableListOf()
            resources.getStringArray(R.array.arr_prefecture).forEachIndexed { index, s ->
                val prefecture = PrefectureItem().apply {
                    name = s
                }
                if (s == vPrefecture.text.toString()) {
                    selectedPrefectureIndex = index
                    prefecture.isDefault = true
                } else {
                    prefecture.isDefault = false
                }
                prefectures?.add(prefecture)
            }
        }
        showDialogDistricts()
    }

    /**
     * Null until the district dialog is first opened. Until then selectPrefecture has nothing to
     * update.
     */
    private var prefectures: MutableList<PrefectureItem>? = null
    private var selectedPrefectureIndex = 0

    /**
     * The dialog is created once with the shared list. Picking a row sets the prefecture text and
     * moves the default marker, and the second callback closes the dialog.
     */
    private fun showDialogDistricts() {
        context?.let {
            prefectures?.run {
                if (districtDialog == null) {
                    districtDialog = DialogDistrict(
                        it,
                        this,
                        { position: Int ->
                            vPrefecture.text = this[position].name
                            selectPrefecture(vPrefecture.text.toString())
                        },
                        {
                            districtDialog?.dismiss()
                        }
                    )
                }
            }
            districtDialog?.show()
            sendTrackingAA(
                if (isNewType()) {
                    "mcl_reg_perinfo_addresslist"
                } else {
                    "reg_gender_addresslist"
                }
            )
        }
    }

    /**
     * Clears the current default, then marks every item whose name matches exactly and
     * case-sensitively. For example, choosing "Osaka" after "Tokyo" unmarks Tokyo and marks Osaka.
     * A name not in the list leaves no item marked.
     */
    private fun selectPrefecture(prefectureSelected: String) {
        prefectures?.run {
            find { prefecture ->
                prefecture.isDefault
            }?.isDefault = false

            forEachIndexed { index, prefectureItem ->
                if (prefectureItem.name.equals(prefectureSelected, false)) {
                    selectedPrefectureIndex = index
                    this[index].isDefault = true
                }
            }
        }
    }

    /**
     * An empty field gives the empty-number alert. A filled field must be 10 or 11 characters
     * long. Only the length is checked here.
     */
    private fun validatePhone(): Boolean {
        return when {
            vPhoneNumber.textValue.isNotEmpty() -> if (isValidPhoneLength(
                    vPhoneNumber.textValue.toString()
                )
            ) {
                false
            } else {
                DialogUtil.instance.showMessageById(
                    context,
                    R.string.desc_alert_incorrect_phone_number
                )
                vPhoneNumber.requestFocus()
                true
            }
            else -> {
                vPhoneNumber.requestFocus()
                DialogUtil.instance.showMessageById(
                    context,
                    R.string.desc_alert_empty_phone_number
                )
                true
            }
        }
    }

    private fun isValidPhoneLength(phonenumber: String): Boolean {
        // The range is inclusive: "0312345678" (10 characters) and "09012345678" (11) pass, while
        // 9 or 12 characters fail.
        return phonenumber.length in PHONE_MIN_LENGTH..PHONE_MAX_LENGTH
    }

    /**
     * Returns true only when both parts are filled, both pass the isAllInBlock check, and the
     * parts are exactly 3 and 4 characters long, for example "150" and "0001". Each failure shows
     * its own alert and returns false.
     */
    private fun validateZipCode(firstZipcode: String, lastZipcode: String): Boolean {
        timber.log.Timber.d("isNotInvalidZipCode")
        if (firstZipcode.isEmpty() || lastZipcode.isEmpty()) {
            DialogUtil.instance.showMessageById(context, R.string.desc_alert_zipcode_inputdata)
            return false
        } else {
            if (!firstZipcode.isAllInBlock(
                    false,
                    Character.UnicodeBlock.KATAKANA
                )
                || !lastZipcode.isAllInBlock(
                    false,
                    Character.UnicodeBlock.KATAKANA
                )
            ) {
                DialogUtil.instance.showMessageById(
                    context,
                    R.string.desc_zipcode_incorrect_type
                )
                return false
            } else {
                if (firstZipcode.length != ZIP_CODE_PART1_LENGTH || lastZipcode.length != ZIP_CODE_PART2_LENGTH) {
                    DialogUtil.instance.showMessageById(
                        context,
                        R.string.desc_zipcode_valid_length
                    )
                    return false
                }
            }
        }
        return true
    }

    /**
     * The server lookup runs only after the same zip rules used on submit pass. The result arrives
     * through addressLiveData.
     */
    private fun searchAddressByZipCode() {
        if (validateZipCode(vZipCode1.text.toString(), vZipCode2.text.toString())) {
            viewModel.loadAddress(vZipCode1.text.toString(), vZipCode2.text.toString())
        }
    }

    /**
     * The city must be non-empty and within the max_length_address1 limit. It returns true with an
     * alert on failure.
     */
    private fun validateCity(): Boolean {
        return when {
            vCity.textValue.isEmpty() -> {
                DialogUtil.instance.showMessageById(
                    context,
                    R.string.desc_alert_input_city
                )
                true
            }
            vCity.textValue.isTooLong(resources.getInteger(R.integer.max_length_address1)) -> {
                DialogUtil.instance.showMessageById(
                    context,
                    R.string.desc_alert_ctiy_name_toolong
                )
                true
            }
            else -> false
        }
    }

    /**
     * Request code 11112 must match the branch in onActivityResult that reads the Instagram
     * result. The two tracking calls record the tap with the product name.
     */
    private fun connectInstagram() {
        startActivityForResult(
            Intent(context, LoginByInstagramActivity::class.java),
            11112
        )
        // Log tap_sns instagram
        sendTrackingAA(
            "tap_sns",
            mapOf(
                "sns_product" to "instagram"
            ),
        )
        sendTrackingAlnovan(
            "onboarding.newsignup.appmajica.userinfo.screen",
            listOf(PopinfoEventItem("sns_product", "instagram"))
        )
    }

    /**
     * The same rules as validateCity, applied to the street address with the max_length_address2
     * limit.
     */
    private fun validateAddress(): Boolean {
        return when {
            vAddress.textValue.isEmpty() -> {
                DialogUtil.instance.showMessageById(
                    context,
                    R.string.desc_alert_input_address
                )
                true
            }
            vAddress.textValue.isTooLong(resources.getInteger(R.integer.max_length_address2)) -> {
                DialogUtil.instance.showMessageById(
                    context,
                    R.string.desc_alert_town_toolong
                )
                true
            }
            else -> false
        }
    }

    /**
     * Clears before setting, so the adapter shows only the latest list.
     */
    private fun applyInvitationList(invitationInfoList: List<InvitationInfo>) {
        invitationInfoInputAdapter.clear()
        invitationInfoInputAdapter.setItems(invitationInfoList)
    }

    private fun getInvitationCodes() = invitationInfoInputAdapter.codesText()

    /**
     * Entries are applied in list order, so a later entry with the same snsId overrides an earlier
     * one. For id 0 (Twitter button) and id 1 (Instagram button), a non-empty userName hides the
     * connect button and shows the info label. An empty userName does the reverse.
     */
    private fun applySnsList(listSns: List<SnsInfo>?) {
        listSns?.let { it ->
            it.forEach {
                when (it.snsId) {
                    0 -> {
                        if (it.userName.isNullOrEmpty()) {
                            vConnectTwitter.show()
                            vTwitterInfo.hide()
                        } else {
                            vConnectTwitter.hide()
                            vTwitterInfo.show()
                        }
                    }
                    1 -> {
                        if (it.userName.isNullOrEmpty().not()) {
                            vConnectInstagram.hide()
                            vInstagramInFo.show()
                        } else {
                            vConnectInstagram.show()
                            vInstagramInFo.hide()
                        }
                    }
                    else -> {
                        vConnectTwitter.show()
                        vConnectInstagram.show()
                        vConnectInstagram.hide()
                        vInstagramInFo.hide()
                    }
                }
            }
        }
    }

    /**
     * Gender is considered unselected only when all three check images report isHidden.
     */
    private fun validateGenderSelected(): Boolean {
        if (vGenderWoman.isHidden && vGenderMan.isHidden && vGenderOther.isHidden) {
            DialogUtil.instance.showMessageById(
                context,
                R.string.desc_error_message_gender_not_select
            )
            return true
        }
        return false
    }

    /**
     * Blank codes are allowed and skipped. A filled code must be 6 to 8 characters and pass
     * isValidInvitationCode. "AB12" fails on length, while "AB12CD" passes the length check. The
     * first bad code stops the loop with one alert.
     */
    private fun validateInvitationCodes(): Boolean {
        invitationInfoInputAdapter.items.map { it.invitationCode }.forEach { code ->
            if (code.isNotEmpty() &&
                (
                    code.length < INVITATION_CODE_MIN_LENGTH ||
                        code.length > INVITATION_CODE_MAX_LENGTH ||
                        !code.isValidInvitationCode()
                    )
            ) {
                DialogUtil.instance.showMessageById(
                    context,
                    R.string.desc_alert_invalid_invitation_code
                )
                return true
            }
        }
        return false
    }

    // Returns true when no two filled-in anniversaries share the same date
    private fun areAnniversariesDuplicated(): Boolean {
        val anniversaryOne = getDateText(vAnniversaryOne)
        val anniversaryTwo = getDateText(vAnniversaryTwo)
        val anniversaryThree = getDateText(vAnniversaryThree)
        // Equal pairs are accepted only when both sides are empty. Two blank pickers plus one date
        // passes, while "2020/01/01" in two pickers fails.
        return when {
            anniversaryOne == anniversaryTwo -> anniversaryOne.isNullOrEmpty()
            anniversaryTwo == anniversaryThree -> anniversaryTwo.isNullOrEmpty()
            anniversaryOne == anniversaryThree -> anniversaryOne.isNullOrEmpty()
            else -> true
        }
    }

    /**
     * Clicking the Twitter SDK's login button starts its login flow. The result comes back through
     * onActivityResult and then the callback set in setupTwitterLoginCallback.
     */
    private fun connectTwitter() {
        vConnectTwitterLogin.performClick()
        // Log tap_sns twitter
        sendTrackingAA(
            "tap_sns",
            mapOf(
                "sns_product" to "Twitter"
            ),
        )
        sendTrackingAlnovan(
            "onboarding.newsignup.appmajica.userinfo.screen",
            listOf(PopinfoEventItem("sns_product", "Twitter"))
        )
    }

    /**
     * Validation failures are tracked as an error event. Duplicate anniversaries only show an
     * alert and are not tracked.
     */
    private fun submitPersonalInfo() {
        hideKeyboard()
        if (validateInputs()) {
            if (areAnniversariesDuplicated()) {
                viewModel.updateMember(
                    MemberInfo(
                        birthday = DateUtils.formatter.formatBirthday(getDateText(vBirthday) ?: ""),
                        lastName = vLastName.textValue,
                        zipCode1 = vZipCode1.text.toString(),
                        zipCode2 = vZipCode2.text.toString(),
                        town = vAddress.textValue,
                        city = vCity.textValue,
                        sex = getGenderText(),
                        prefName = vPrefecture.text.toString(),
                        lastNameKana = vKanaLastName.textValue,
                        firstNameKana = vKanaFirstName.textValue,
                        firstName = vFirstName.textValue,
                        tel = vPhoneNumber.textValue,
                        anniversary1 = DateUtils.formatter.formatAnniversary(getDateText(vAnniversaryOne)),
                        anniversary2 = DateUtils.formatter.formatAnniversary(getDateText(vAnniversaryTwo)),
                        anniversary3 = DateUtils.formatter.formatAnniversary(getDateText(vAnniversaryThree)),
                        directMailFlg = getDirectMailFlagText(),
                        directMailFlgDefault = getDirectMailFlagText(),
                        invitationCode = getInvitationCodes()
                    )
                )
                // Navigation reads viewModel.memberInfo after updateMember and setInvitations have
                // run.
                viewModel.setInvitations(invitationInfoInputAdapter.items)
                appActivityNavigator.navigateToNextStep(viewModel.memberInfo)
            } else {
                DialogUtil.instance.showMessageById(
                    context,
                    R.string.desc_alert_memory_same_date
                )
            }
        } else {
            sendTrackingAA(
                if (isNewType()) {
                    "mcl_reg_perinfo_errorpu"
                } else {
                    "reg_gender_errorpu"
                }
            )
        }
    }

    /**
     * Gives "true" or "false" from the check state while the checkbox itself is visible, and an
     * empty string when it is not.
     */
    private fun getDirectMailFlagText() =
        if (vCbReceiveDirectMail.isVisible) {
            if (vCbReceiveDirectMail.isChecked) "true" else "false"
        } else {
            ""
        }

    /**
     * Reads the selection back from the check images. Only one can be visible after
     * updateGenderSelection, so the order of the checks does not matter in that case.
     */
    private fun getGenderText(): String = when {
        vGenderWoman.isVisible -> "Female"
        vGenderMan.isVisible -> "Male"
        vGenderOther.isVisible -> "Other"
        else -> ""
    }

    /**
     * Hides all three marks first so at most one stays visible. An unknown code, such as -1 from
     * parseGenderCode, returns after hiding them, leaving nothing selected.
     */
    private fun updateGenderSelection(genderCode: Int) {
        vGenderMan.hide()
        vGenderWoman.hide()
        vGenderOther.hide()

        val targetView = when (genderCode) {
            1 -> vGenderMan
            2 -> vGenderWoman
            3 -> vGenderOther
            else -> return
        }
        targetView.show()
    }

    /**
     * Checks first name, last name, first kana and last kana in that order and stops at the first
     * failing field. The messages are fetched as strings because the helpers show them with
     * showMessageWithDefaultTitle.
     */
    private fun validateNames(): Boolean {
        val firstNameTooLongMessage =
            getString(R.string.desc_alert_firstname_toolong)
        val firstNameEmptyMessage =
            getString(R.string.desc_alert_empty_first_name)

        if (validateNameField(
                vFirstName,
                firstNameTooLongMessage,
                firstNameEmptyMessage
            )
        ) return true

        val lastNameTooLongMessage =
            getString(R.string.desc_alert_lastname_toolong)
        val lastNameEmptyMessage =
            getString(R.string.desc_alert_empty_last_name)

        if (validateNameField(vLastName, lastNameTooLongMessage, lastNameEmptyMessage)) {
            return true
        }

        val firstNameKanaIncorrectMessage =
            getString(R.string.desc_alert_incorrect_fisrtname_kana)
        val firstNameKanaTooLongMessage =
            getString(R.string.desc_alert_firstname_kana_toolong)
        val firstNameKanaEmptyMessage =
            getString(R.string.desc_alert_empty_first_name_kana)

        if (validateKanaField(
                vKanaFirstName,
                firstNameKanaIncorrectMessage, firstNameKanaTooLongMessage,
                firstNameKanaEmptyMessage
            )
        ) return true

        val lastNameKanaIncorrectMessage =
            getString(R.string.desc_alert_incorrect_lastname_kana)
        val lastNameKanaTooLongMessage =
            getString(R.string.desc_alert_lastname_kana_toolong)
        val lastNameKanaEmptyMessage =
            getString(R.string.desc_alert_empty_last_name_kana)

        return validateKanaField(
            vKanaLastName,
            lastNameKanaIncorrectMessage,
            lastNameKanaTooLongMessage,
            lastNameKanaEmptyMessage
        )
    }

    /**
     * Empty gives the empty message, and a value over the max_length_first_name limit gives the
     * too-long message. Every caller uses this same limit resource. Focus moves to the failing
     * field before the alert is shown.
     */
    private fun validateNameField(
        inputView: InputView,
        tooLongMessage: String,
        emptyMessage: String
    ): Boolean {
        return when {
            inputView.textValue.isNotEmpty() -> {
                if (inputView.textValue.isTooLong(
                        resources.getInteger(
                            R.integer.max_length_first_name
                        )
                    )
                ) {
                    inputView.requestFocus()
                    DialogUtil.instance.showMessageWithDefaultTitle(context, tooLongMessage)
                    true
                } else {
                    false
                }
            }
            else -> {
                inputView.requestFocus()
                DialogUtil.instance.showMessageWithDefaultTitle(context, emptyMessage)
                true
            }
        }
    }

    /**
     * A filled value must first pass isAllInBlock for KATAKANA with the flag true, and only then
     * is its length checked against the max_length_first_name limit. An empty value gives the
     * empty message.
     */
    private fun validateKanaField(
        inputView: InputView,
        incorrectMessage: String,
        tooLongMessage: String,
        emptyMessage: String
    ): Boolean {
        return when {
            inputView.textValue.isNotEmpty() -> if (!inputView.textValue
                .isAllInBlock(
                    true,
                    Character.UnicodeBlock.KATAKANA
                )
            ) {
                inputView.requestFocus()
                DialogUtil.instance.showMessageWithDefaultTitle(
                    context,
                    incorrectMessage
                )
                true
            } else {
                if (inputView.textValue.isTooLong(
                        resources.getInteger(
                            R.integer.max_length_first_name
                        )
                    )
                ) {
                    inputView.requestFocus()
                    DialogUtil.instance.showMessageWithDefaultTitle(context, tooLongMessage)
                    true
                } else {
                    false
                }
            }
            else -> {
                inputView.requestFocus()
                DialogUtil.instance.showMessageWithDefaultTitle(context, emptyMessage)
                true
            }
        }
    }

    /**
     * Any result sets skipScrollOnResume, so the resume that follows returning here does not reset
     * the scroll. Request code 140 is forwarded to the Twitter login button so it can finish its
     * flow. For 11112, only RESULT_OK is handled: the JSON extra is parsed into Instagram and
     * ignored if parsing gives null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        skipScrollOnResume = true
        if (requestCode == 140) {
            vConnectTwitterLogin.onActivityResult(requestCode, resultCode, data)
        } else if (requestCode == 11112) {
            if (resultCode == Activity.RESULT_OK) {
                GsonHelper.instance.fromJson(
                    data?.getStringExtra("KEY_DATA_INSTAGRAM"),
                    Instagram::class.java
                )?.let {
                    viewModel.updateInstagram(it)
                }
            }
        }
    }

    /**
     * Matching ignores case, so "male" and "MALE" give 1. Null, empty or any other text gives -1.
     */
    private fun parseGenderCode(sex: String?): Int {
        if (sex.isNullOrEmpty()) {
            return -1
        }

        return when {
            sex.equals("Male", true) -> 1
            sex.equals("Female", true) -> 2
            sex.equals("Other", true) -> 3
            else -> -1
        }
    }

    private fun applyGender(sex: String?) {
        updateGenderSelection(parseGenderCode(sex))
    }

    /**
     * The Twitter SDK is initialized here, before the view exists, so the login button created
     * with the layout can use it. Initialization is skipped if the fragment has no context yet.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = TwitterAuthConfig(
            "YOUR_TWITTER_CONSUMER_KEY",
            "YOUR_TWITTER_CONSUMER_SECRET"
        )
        context?.let {
            TwitterConfig.Builder(it).apply {
                Twitter.initialize(this.twitterAuthConfig(config).build())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        scheduleScrollToTop()
    }

    /**
     * Disposing in onStop cancels a scroll that has not fired yet. onResume schedules a new one.
     */
    override fun onStop() {
        super.onStop()
        scrollDisposable?.dispose()
        scrollDisposable = null
    }

    /**
     * Dismissing before super closes any open dialog windows while the view is torn down.
     */
    override fun onDestroyView() {
        districtDialog?.dismiss()
        addressDialog?.dismiss()
        super.onDestroyView()
    }

    companion object {
        /**
         * The first delay is the scroll-to-top delay. The second is the extra wait before the
         * scroll view is shown, about 100 ms after the scroll.
         */
        private const val DELAY_SHORT_MS = 1L
        private const val DELAY_MEDIUM_MS = 100L
        /**
         * Inclusive bounds for the phone number length in isValidPhoneLength.
         */
        private const val PHONE_MIN_LENGTH = 10
        private const val PHONE_MAX_LENGTH = 11
        /**
         * Required exact lengths of the two zip-code parts, for example "123" and "4567".
         */
        private const val ZIP_CODE_PART1_LENGTH = 3
        private const val ZIP_CODE_PART2_LENGTH = 4
        /**
         * Inclusive length bounds for each non-empty invitation code.
         */
        private const val INVITATION_CODE_MIN_LENGTH = 6
        private const val INVITATION_CODE_MAX_LENGTH = 8
    }
}
