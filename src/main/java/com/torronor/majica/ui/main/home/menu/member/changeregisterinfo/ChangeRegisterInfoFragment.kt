/*
 * Lets a member edit their registration details, prefilled from a password-confirmation result
 * passed in the arguments, and submits the changes through the view model. initView clears the
 * fields, fills them from the arguments and wires the zip search, prefecture picker and save
 * buttons. Saving runs field checks in a fixed order, stops at the first failure and shows only
 * that field's message. The anniversary-date check runs next, and only then are the update params
 * built. A zip search result either fills the address directly or opens a chooser dialog. The
 * prefecture list is built once from a string array and is shared by the picker and the zip-search
 * result handling.
 */
package com.torronor.majica.ui.main.home.menu.member.changeregisterinfo

import android.app.Dialog
import android.widget.EditText
import android.widget.TextView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.clearEditText
import com.torronor.majica.extension.getDateText
import com.torronor.majica.extension.isTooLong
import com.torronor.majica.extension.isUnicodeBlock
import com.torronor.majica.extension.plainTextOf
import com.torronor.majica.extension.removeSpaces
import com.torronor.majica.extension.setThrottledClick
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.torronor.majica.ui.main.register.personalinfo.DialogAddress
import com.torronor.majica.ui.main.register.personalinfo.DialogDistrict
import com.torronor.majica.ui.view.InputView
import com.torronor.majica.ui.view.PickDateView
import com.torronor.majica.util.DateUtils
import com.torronor.majica.util.DialogUtil
import com.torronor.majica.util.GenderUtil
import com.torronor.majica.util.ZipCodeLinker
import com.google.android.material.button.MaterialButton
import me.prilarel.data.remote.params.UpdateRegisterInfoParams
import me.prilarel.domain.pojo.AddressData
import me.prilarel.domain.pojo.ConfirmPassResult
import me.prilarel.domain.pojo.PrefectureItem
import me.prilarel.common.livedata.observeNonNull

class ChangeRegisterInfoFragment : BaseApiFragment<ChangeRegisterInfoViewModel>() {
    override val layoutResId = R.layout.fragment_change_register_info
    override val screenName = "conf_user"
    @BindView(R.id.tv_conf_user_description) lateinit var vTvConfUserDesc: TextView
    @BindView(R.id.tv_gender) lateinit var vGender: TextView
    @BindView(R.id.tv_birthday) lateinit var vBirthDay: TextView
    @BindView(R.id.input_first_name) lateinit var vInputFirstName: InputView
    @BindView(R.id.input_last_name) lateinit var vInputLastName: InputView
    @BindView(R.id.input_first_kana_name) lateinit var vInputFirstKanaName: InputView
    @BindView(R.id.input_last_kana_name) lateinit var vInputLastKanaName: InputView
    @BindView(R.id.tv_phone_number) lateinit var vLoginPhoneNumber: TextView
    @BindView(R.id.tv_mail) lateinit var vMail: TextView
    @BindView(R.id.et_zip_code_1) lateinit var vZipCode1: EditText
    @BindView(R.id.et_zip_code_2) lateinit var vZipCode2: EditText
    @BindView(R.id.tv_pref_name) lateinit var vPrefecture: TextView
    @BindView(R.id.input_city) lateinit var vCity: InputView
    @BindView(R.id.input_address) lateinit var vAddress: InputView
    @BindView(R.id.input_phone) lateinit var vInputPhone: InputView
    @BindView(R.id.anniversary_one) lateinit var vAnniOne: PickDateView
    @BindView(R.id.anniversary_two) lateinit var vAnniTwo: PickDateView
    @BindView(R.id.anniversary_three) lateinit var vAnniThree: PickDateView
    @BindView(R.id.bt_find_zip_code) lateinit var btZipCode: MaterialButton
    @BindView(R.id.bt_save) lateinit var btSave: MaterialButton

    /**
     * Set from the arguments and copied into the update params only when non-null.
     */
    private var password: String? = null
    /**
     * Source of the sex and birthday values, which are sent back unchanged because their views are
     * display-only.
     */
    private var confirmPassResult: ConfirmPassResult? = null
    private var addressDialog: Dialog? = null
    /**
     * Kept so that repeated taps reuse one open picker; reset to null whenever the picker is
     * dismissed.
     */
    private var districtDialog: Dialog? = null

    /**
     * Filled lazily on the first prefecture tap and reused afterwards, so the isDefault flags set
     * at that moment persist.
     */
    private var prefectures: MutableList<PrefectureItem> = mutableListOf()
    private var selectedPrefectureIndex = 0

    override fun initView() {
        super.initView()
        // Clearing must come before loadArguments, or the prefilled values would be wiped.
        clearInputs()
        loadArguments()
        ZipCodeLinker.link(vZipCode1, vZipCode2)
        btZipCode.setThrottledClick { searchZipCode() }
        vPrefecture.setThrottledClick { showPrefectureList() }
        btSave.setThrottledClick { saveRegisterInfo() }
    }

    private fun loadArguments() {
        arguments?.let {
            password = it.getString("key_password")
            // Without member info in this parcel, every field stays cleared and the anniversary
            // pickers stay enabled.
            confirmPassResult = it.getParcelable("key_data_confirm")
            confirmPassResult?.memberInfo?.let { member ->
                vGender.text = GenderUtil.toDisplayText(member.sex)
                vBirthDay.text = DateUtils.DateFormatter.formatDate(member.birthday)
                vInputFirstName.setTextInput(member.firstName.toString())
                vInputLastName.setTextInput(member.lastName.toString())
                vInputFirstKanaName.setTextInput(member.firstNameKana.toString())
                vInputLastKanaName.setTextInput(member.lastNameKana.toString())
                vInputPhone.setTextInput(member.tel.toString())
                // A blank login phone is replaced by a placeholder string rather than shown empty.
                vLoginPhoneNumber.text = if (member.loginTel.isNullOrBlank()) getString(
                    R.string.text_no_login_tel
                ) else member.loginTel
                vMail.text = if (member.email.isNullOrBlank()) getString(R.string.text_no_login_tel) else member.email
                vZipCode1.setText(member.zipCode1)
                vZipCode2.setText(member.zipCode2)
                vPrefecture.text = member.prefName
                vCity.setTextInput(member.city)
                vAddress.setTextInput(member.town)
                vAnniOne.setDate(member.anniversary1)
                vAnniTwo.setDate(member.anniversary2)
                vAnniThree.setDate(member.anniversary3)
                // Each anniversary picker is locked when its modify flag is false, so the date is
                // shown but cannot be changed.
                if (!member.anniversary1ModifyFlg) {
                    vAnniOne.disable()
                }
                if (!member.anniversary2ModifyFlg) {
                    vAnniTwo.disable()
                }
                if (!member.anniversary3ModifyFlg) {
                    vAnniThree.disable()
                }
            }
        }
    }

    private fun clearInputs() {
        vInputFirstName.clearText()
        vInputLastName.clearText()
        vInputFirstKanaName.clearText()
        vInputLastKanaName.clearText()
        vZipCode1.clearEditText()
        vZipCode2.clearEditText()
        vInputPhone.clearText()
        vCity.clearText()
        vAddress.clearText()
    }

    private fun validateInput(): Boolean {
        // Each validator returns true on failure after showing its own dialog, so short-circuiting
        // shows at most one message. The order is names, phone, city, then address, followed by
        // prefecture and zip.
        if (validateName() || validatePhone() || validateCity() || validateAddress()) {
            return false
        } else if (vPrefecture.text.toString().removeSpaces().isEmpty()) {
            DialogUtil.instance.showMessageById(context, R.string.desc_alert_prefname_incorrect_type)
            return false
        }
        // The zip validator uses the opposite sense, returning true when valid, so its result is
        // returned directly.
        return validateZipCode(vZipCode1.text.toString(), vZipCode2.text.toString())
    }

    private fun validateName(): Boolean {
        // Checks first name, last name, first kana, then last kana, and stops at the first field
        // that fails.
        return validateNameField(
            vInputFirstName, getString(R.string.desc_alert_firstname_toolong),
            getString(R.string.desc_alert_empty_first_name)
        ) || validateNameField(
            vInputLastName, getString(R.string.desc_alert_lastname_toolong),
            getString(R.string.desc_alert_empty_last_name)
        ) || validateKanaField(
            vInputFirstKanaName, getString(R.string.desc_alert_incorrect_fisrtname_kana),
            getString(R.string.desc_alert_firstname_kana_toolong), getString(R.string.desc_alert_empty_first_name_kana)
        ) || validateKanaField(
            vInputLastKanaName, getString(R.string.desc_alert_incorrect_lastname_kana),
            getString(R.string.desc_alert_lastname_kana_toolong), getString(R.string.desc_alert_empty_last_name_kana)
        )
    }

    /**
     * Returns true on failure. An empty field and an over-long field each focus the view and show
     * the matching message.
     */
    private fun validateNameField(view: InputView, tooLongMessage: String, emptyMessage: String): Boolean {
        return if (view.textValue.isNotEmpty()) {
            if (view.textValue.isTooLong(resources.getInteger(R.integer.max_length_first_name))) {
                view.requestFocus()
                DialogUtil.instance.showMessageWithDefaultTitle(context, tooLongMessage)
                true
            } else false
        } else {
            view.requestFocus()
            DialogUtil.instance.showMessageWithDefaultTitle(context, emptyMessage)
            true
        }
    }

    private fun validateKanaField(
        view: InputView, notKanaMessage: String, tooLongMessage: String, emptyMessage: String
    ): Boolean {
        return if (view.textValue.isNotEmpty()) {
            // The kana check runs before the length check, so a value that is both non-katakana
            // and too long reports only the katakana error.
            if (!view.textValue.isUnicodeBlock(true, Character.UnicodeBlock.KATAKANA)) {
                view.requestFocus()
                DialogUtil.instance.showMessageWithDefaultTitle(context, notKanaMessage)
                true
            } else {
                if (view.textValue.isTooLong(resources.getInteger(R.integer.max_length_first_name))) {
                    view.requestFocus()
                    DialogUtil.instance.showMessageWithDefaultTitle(context, tooLongMessage)
                    true
                } else false
            }
        } else {
            view.requestFocus()
            DialogUtil.instance.showMessageWithDefaultTitle(context, emptyMessage)
            true
        }
    }

    private fun validatePhone(): Boolean {
        // Same failure-means-true convention. An empty value gets its own message, separate from a
        // wrong length.
        return if (vInputPhone.textValue.isNotEmpty()) {
            if (!isValidPhoneLength(vInputPhone.textValue)) {
                DialogUtil.instance.showMessageById(context, R.string.desc_alert_incorrect_phone_number)
                vInputPhone.requestFocus()
                true
            } else false
        } else {
            vInputPhone.requestFocus()
            DialogUtil.instance.showMessageById(context, R.string.desc_alert_empty_phone_number)
            true
        }
    }

    private fun isValidPhoneLength(phone: String): Boolean {
        // The range is inclusive, so "0312345678" (10 chars) and "09012345678" (11) pass, while a
        // 9- or 12-char value fails.
        return phone.length in PHONE_MIN_LENGTH..PHONE_MAX_LENGTH
    }

    private fun validateCity(): Boolean {
        // Unlike the name and phone checks, these failures show a message but do not move focus to
        // the field.
        if (vCity.textValue.isEmpty()) {
            DialogUtil.instance.showMessageById(context, R.string.desc_alert_input_city)
            return true
        } else if (vCity.textValue.isTooLong(resources.getInteger(R.integer.max_length_address1))) {
            DialogUtil.instance.showMessageById(context, R.string.desc_alert_ctiy_name_toolong)
            return true
        }
        return false
    }

    private fun validateAddress(): Boolean {
        if (vAddress.textValue.isEmpty()) {
            DialogUtil.instance.showMessageById(context, R.string.desc_alert_input_address)
            return true
        } else if (vAddress.textValue.isTooLong(resources.getInteger(R.integer.max_length_address2))) {
            DialogUtil.instance.showMessageById(context, R.string.desc_alert_town_toolong)
            return true
        }
        return false
    }

    /**
     * Returns true only when both parts are filled, pass the unicode-block check and are exactly 3
     * and 4 chars long. For example, "123"/"4567" passes, while "12"/"4567" shows the length
     * message. If either part is empty, the input-required message is shown instead.
     */
    private fun validateZipCode(zipCode1: String, zipCode2: String): Boolean {
        if (zipCode1.isNotEmpty() && zipCode2.isNotEmpty()) {
            if (!zipCode1.isUnicodeBlock(false, Character.UnicodeBlock.KATAKANA) || !zipCode2.isUnicodeBlock(
                    false,
                    Character.UnicodeBlock.KATAKANA
                )
            ) {
                DialogUtil.instance.showMessageById(context, R.string.desc_zipcode_incorrect_type)
                return false
            }
            if (zipCode1.length == ZIP_CODE_PART1_LENGTH && zipCode2.length == ZIP_CODE_PART2_LENGTH) {
                return true
            }
            DialogUtil.instance.showMessageById(context, R.string.desc_zipcode_valid_length)
            return false
        }
        DialogUtil.instance.showMessageById(context, R.string.desc_alert_zipcode_inputdata)
        return false
    }

    private fun searchZipCode() {
        // Used both here and at save, so the search request is only sent when the zip would also
        // pass saving.
        if (validateZipCode(vZipCode1.text.toString(), vZipCode2.text.toString())) {
            viewModel.loadAddress(vZipCode1.text.toString(), vZipCode2.text.toString())
        } else {
            sendTrackingAA("conf_user_errorpu")
        }
    }

    /**
     * Results arrive asynchronously through LiveData tied to the view lifecycle, so callbacks stop
     * once the view is destroyed.
     */
    override fun bindViewModel() {
        super.bindViewModel()
        viewModel.getConfUserMessage()?.let {
            vTvConfUserDesc.text = it.description
        }
        viewModel.addressesLiveData.observeNonNull(viewLifecycleOwner) {
            handleAddressSearchResult(it)
        }
        viewModel.updateResultLiveData.observeNonNull(viewLifecycleOwner) {
            // An expired auth token sends the user back without the success flash; any other
            // result returns home with it.
            if (it.isAuthTokenExpired == true) {
                navigateBack()
            } else {
                backToHome(R.string.text_flash_change_register_info)
            }
        }
    }

    /**
     * Zero matches shows a not-found message, two or more open a chooser, and exactly one fills
     * the fields directly. In the single-match case city and address are joined with no separator,
     * while the chooser path joins them with a space.
     */
    private fun handleAddressSearchResult(data: List<AddressData>) {
        if (data.isEmpty()) {
            DialogUtil.instance.showMessageById(context, R.string.desc_alert_zipcode_notfound)
        } else if (data.size > 1) {
            showAddressDialog(data, vZipCode1.text.toString(), vZipCode2.text.toString())
        } else {
            data.first().let {
                vZipCode1.setText(it.zipCode1)
                vZipCode2.setText(it.zipCode2)
                vPrefecture.text = it.pref
                vCity.setTextInput(it.city + it.address)
                // Keeps the picker's default highlight in line with the prefecture just filled in.
                selectPrefecture(vPrefecture.text.toString())
            }
        }
    }

    private fun saveRegisterInfo() {
        if (validateInput()) {
            // Despite its name, this returns true when the anniversary dates are acceptable, so
            // true continues to the request.
            if (hasDuplicateAnniversary()) {
                requestUpdateRegisterInfo()
            } else {
                // Both failure branches log the same tracking event; only the date failure shows a
                // message here, since the validators already showed theirs.
                sendTrackingAA("conf_user_errorpu")
                DialogUtil.instance.showMessageWithDefaultTitle(context, getString(R.string.text_incorrect_date))
            }
        } else {
            sendTrackingAA("conf_user_errorpu")
        }
    }

    private fun requestUpdateRegisterInfo() {
        val params = UpdateRegisterInfoParams().apply {
            // Sex and birthday come from the stored member info, so they are null if the arguments
            // carried none.
            sex = confirmPassResult?.memberInfo?.sex
            birthday = confirmPassResult?.memberInfo?.birthday
            firstName = vInputFirstName.textValue
            lastName = vInputLastName.textValue
            firstNameKana = vInputFirstKanaName.textValue
            lastNameKana = vInputLastKanaName.textValue
            zipCode1 = vZipCode1.plainTextOf()
            zipCode2 = vZipCode2.plainTextOf()
            prefName = vPrefecture.text.toString()
            city = vCity.textValue
            town = vAddress.textValue
            tel = vInputPhone.textValue
            // The qualified this refers to the fragment's field, because inside apply a bare
            // password would refer to the params object.
            this@ChangeRegisterInfoFragment.password?.also {
                this.password = it
            }
            // An empty picker yields null and is sent as null; only a picked date is reformatted
            // for the API.
            anniversary1 = vAnniOne.getDateText()?.let(DateUtils.DateFormatter::formatForApi)
            anniversary2 = vAnniTwo.getDateText()?.let(DateUtils.DateFormatter::formatForApi)
            anniversary3 = vAnniThree.getDateText()?.let(DateUtils.DateFormatter::formatForApi)
        }
        viewModel.updateRegisterInfo(params)
    }

    // True when no two filled-in anniversary dates are the same
    private fun hasDuplicateAnniversary() = when {
        // The first matching pair decides the result, and the remaining pairs are not compared.
        // For example, with one="2024/01/01", two=null, three="2024/01/01", neither of the first
        // pairs match, so the else branch runs. There one equals three and is non-empty, giving
        // false and the error dialog. With one and two both empty, the result is true whatever
        // three holds.
        vAnniOne.getDateText() == vAnniTwo.getDateText() -> vAnniOne.getDateText().isNullOrEmpty()
        vAnniTwo.getDateText() == vAnniThree.getDateText() -> vAnniTwo.getDateText().isNullOrEmpty()
        else -> vAnniOne.getDateText() != vAnniThree.getDateText() || vAnniOne.getDateText().isNullOrEmpty()
    }

    private fun showAddressDialog(data: List<AddressData>, zipCode1: String, zipCode2: String) {
        context?.also {
            // A new dialog replaces the reference each time, so only the latest one can be
            // dismissed through addressDialog.
            addressDialog = DialogAddress(it).apply {
                this.zipCodeFirst = zipCode1
                this.zipCodeSecond = zipCode2
                this.addressList = data
                // Choosing an entry overwrites both zip parts with the entry's values, then
                // refreshes the default prefecture and closes the dialog.
                onClickItem = { item ->
                    vZipCode1.setText(item.zipCode1)
                    vZipCode2.setText(item.zipCode2)
                    vPrefecture.text = item.pref
                    vCity.setTextInput(item.city + " " + item.address)
                    selectPrefecture(vPrefecture.text.toString())
                    addressDialog?.dismiss()
                }
            }
            addressDialog?.show()
        }
    }

    private fun showDistrictDialog(districts: List<PrefectureItem>) {
        context?.also {
            // When a picker already exists it is shown again as it is, so its list is the one
            // passed when it was created.
            if (districtDialog == null) {
                districtDialog = DialogDistrict(it, districts, { position ->
                    vPrefecture.text = districts[position].name
                    districtDialog?.dismiss()
                    districtDialog = null
                }, {
                    districtDialog?.dismiss()
                    districtDialog = null
                })
            }
            districtDialog?.show()
        }
    }

    private fun showPrefectureList() {
        // Built only once, so the default flag reflects the prefecture text at the first tap, not
        // at later taps.
        if (prefectures.isEmpty()) {
            resources.getStringArray(R.array.arr_prefecture).forEachIndexed { index, name ->
                val item = PrefectureItem()
                item.name = name
                if (name == vPrefecture.text.toString()) {
                    selectedPrefectureIndex = index
                    item.isDefault = true
                } else {
                    item.isDefault = false
                }
                prefectures.add(item)
            }
        }
        showDistrictDialog(prefectures)
    }

    private fun selectPrefecture(name: String) {
        // Clears the first flagged entry. If the list has not been built yet, this and the loop
        // below do nothing.
        prefectures.firstOrNull { it.isDefault }?.isDefault = false
        prefectures.forEachIndexed { index, data ->
            if (data.name?.contains(name) == true) {

                selectedPrefectureIndex = index
                prefectures[index].isDefault = true
            }
        }
    }

    companion object {
        /**
         * Phone length bounds, both inclusive.
         */
        private const val PHONE_MIN_LENGTH = 10
        private const val PHONE_MAX_LENGTH = 11
        /**
         * Exact lengths required for the two zip-code parts.
         */
        private const val ZIP_CODE_PART1_LENGTH = 3
        private const val ZIP_CODE_PART2_LENGTH = 4
    }
}
