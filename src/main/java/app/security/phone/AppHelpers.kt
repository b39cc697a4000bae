/*
 * Collects stateless helpers for the phone-security screens: mapping caution-statement domain
 * models to UI and link models, validating an entered phone number, turning an error string into a
 * Play services Status, and styling or wiring Material text fields and views. Error text flows
 * from parseErrorStatus, which splits a "CODE:message" string, into fromErrorCode, which picks the
 * numeric status code. createHashMap sizes its map through calculateHashMapCapacity. The object
 * holds no fields, so no call depends on an earlier one.
 */
package app.security.phone

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModel as d0_2
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.CoroutineScope
import com.torronor.majica.R
import com.torronor.majica.caution.api.CautionStatementUI
import com.torronor.majica.core2.dialog.CouponExpiredDialogFragment
import com.torronor.majica.domain.model.caution.CautionStatement
import com.torronor.majica.domain2.model.caution.Link
import com.torronor.majica.domain2.model.caution.NoteDetail
import com.torronor.majica.features.home.talbelia.SubCategoryItemUI
import com.torronor.majica.features.security.change_phone_number.ChangePhoneNumberUIState.ChangePhoneNumberValidationError
import com.google.android.gms.common.api.Status
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.FirebaseApiNotAvailableException
import com.google.firebase.FirebaseException
import java.util.Arrays
import java.util.Objects
import kotlin.jvm.internal.Ref.BooleanRef
import app.shared.PasswordValidator
import app.ui.listeners.ClickListener
import app.ui.listeners.EditorActionCallbackListener
import app.ui.listeners.FocusChangeCallbackListener

object AppHelpers {
    /** androidx.lifecycle's viewModelScope, which the decompiled body spelled out. */
    @JvmStatic
    fun getViewModelCoroutineScope(viewModel: d0_2): CoroutineScope = viewModel.viewModelScope

    /** The binding classes' child lookup: androidx.viewbinding's ViewBindings.findChildViewById. */
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)

    /**
     * Builds a CouponExpiredDialogFragment whose settings come from a builder lambda, so callers
     * configure the dialog in one expression instead of touching the fragment's fields.
     */
    @JvmStatic
    fun newCouponExpiredDialog(init: CouponExpiredDialogFragment.Builder.() -> Unit): CouponExpiredDialogFragment {
        val builder = CouponExpiredDialogFragment.Builder()
        // The lambda runs on a fresh builder before the fragment exists, so every setting is in
        // place when the fragment takes the builder.
        builder.init()
        return CouponExpiredDialogFragment().apply {
            // The fragment keeps this same builder instance rather than a copy of its values.
            this.builder = builder
        }
    }

    /**
     * True only when both tests pass: itemType equals 2 and the switch is on. An item of type 2
     * with its switch off is not expandable.
     */
    @JvmStatic
    fun SubCategoryItemUI.isExpandableItem() =
        this.itemType == 2 && this.isSwitchOn


    /**
     * Maps each caution note through toNoteDetailUI. For both agreements, the term's description
     * becomes the url and its caption becomes the agreement text. Banner links and tutorial images
     * are mapped one-for-one, in their original order.
     */
    @JvmStatic
    fun CautionStatement.toCautionStatementUI() = CautionStatementUI(
        note = CautionStatementUI.NoteUI(
            loginAuthCard = notes.loginAuthCard.toNoteDetailUI(),
            mclRegIdentifyMobileInput = notes.mclRegIdentifyMobileInput.toNoteDetailUI(),
            loginAuthMobile = notes.loginAuthMobile.toNoteDetailUI(),
            loginAuthEmail = notes.loginAuthEmail.toNoteDetailUI(),
            loginForgotUidConfMobileInput = notes.loginForgotUidConfMobileInput.toNoteDetailUI(),
            loginTelExists = notes.loginTelExists.toNoteDetailUI(),
            loginEmailAuthcodeInput = notes.loginEmailAuthcodeInput.toNoteDetailUI(),
            deviceCannotAuth = notes.deviceCannotAuth.toNoteDetailUI(),
            passForgotMobileAuth = notes.passForgotMobileAuth.toNoteDetailUI(),
            passForgotEmailAuth = notes.passForgotEmailAuth.toNoteDetailUI(),
            ivricEmailRegAuthcodeInput = notes.ivricEmailRegAuthcodeInput.toNoteDetailUI(),
            ivricMobileRegAuthComplete = notes.ivricMobileRegAuthComplete.toNoteDetailUI(),
            passforgotEmailAuthAuthcodeInput = notes.passforgotEmailAuthAuthcodeInput.toNoteDetailUI(),
            passforgotEmailPassrestInput = notes.passforgotEmailPassrestInput.toNoteDetailUI()
        ),
        regAgreement1 = CautionStatementUI.RegAgreement1Ui(
            title = agreements.regAgreement1.title,
            url = agreements.regAgreement1.regPrivacyTerms.description,
            agreementText = agreements.regAgreement1.regPrivacyTerms.caption
        ),
        regAgreement2 = CautionStatementUI.RegAgreement2Ui(
            title = agreements.regAgreement2.title,
            firstUrl = agreements.regAgreement2.regMajicaTerms.description,
            firstAgreementText = agreements.regAgreement2.regMajicaTerms.caption,
            secondUrl = agreements.regAgreement2.regAppTerms.description,
            secondAgreementText = agreements.regAgreement2.regAppTerms.caption
        ),
        mclRegComplete = CautionStatementUI.MCLRegCompleteUi(
            links = banners.mclRegComplete.links.map {
                // Unlike the note links, these lists are mapped without a null check, so the
                // domain lists must be non-null here.
                CautionStatementUI.MCLRegCompleteUi.LinkUi(
                    caption = it.caption,
                    url = it.url
                )
            }
        ),
        tutorials = CautionStatementUI.TutorialsUi(
            image = tutorials.tutorials.image.map {
                CautionStatementUI.TutorialsUi.ImageUi(
                    path = it.path,
                    linkUrl = it.linkUrl
                )
            }
        )
    )

    /**
     * Converts a domain note into the domain2 NoteDetail. A null links list stays null rather than
     * becoming empty, so callers can still tell "no links" from "empty links".
     */
    @JvmStatic
    fun com.torronor.majica.domain.model.caution.NoteDetail.toNoteDetail(): NoteDetail =
        NoteDetail(
            title = title,
            description = description,
            links = links?.map {
                Link(
                    replaceKey = it.replaceKey,
                    caption = it.caption,
                    url = it.url,
                )
            }
        )


    // Extension function to map the NoteDetail domain model to UI model
    @JvmStatic
    fun com.torronor.majica.domain.model.caution.NoteDetail.toNoteDetailUI() = CautionStatementUI.NoteDetailUI(
        title = this.title,
        description = this.description,
        links = this.links?.map { linkItem ->
            CautionStatementUI.LinkUI(
                replaceKey = linkItem.replaceKey,
                caption = linkItem.caption,
                url = linkItem.url
            )
        }
    )



    /**
     * Runs the checks in order and reports only the first failure. For example, "" gives
     * EMPTY_PHONE_NUMBER, a 10-character string gives INVALID_LENGTH_PHONE_NUMBER before the regex
     * is tried, and an 11-character string fails only on the regex.
     */
    @JvmStatic
    fun validatePhoneNumber(phoneNumber: String): PhoneValidationResult {
        val error = when {
            phoneNumber.isEmpty() -> ChangePhoneNumberValidationError.EMPTY_PHONE_NUMBER
            phoneNumber.length != 11 -> ChangePhoneNumberValidationError.INVALID_LENGTH_PHONE_NUMBER
            !PasswordValidator.phoneNumberRegex.matches(phoneNumber) -> ChangePhoneNumberValidationError.INVALID_FORMAT_PHONE_NUMBER
            else -> null
        }
        // The input is returned unchanged alongside the error. A null error means the number
        // passed all three checks.
        return PhoneValidationResult(phoneNumber, error)
    }

    /**
     * Maps a textual error code to a numeric status code. Some codes share a number, for example
     * "EMAIL_NOT_FOUND" and "USER_NOT_FOUND" both give 17011. Any code not listed falls through to
     * 17499.
     */
    @JvmStatic
    fun fromErrorCode(errorCode: String, errorMessage: String?): Status {
        val i = when (errorCode) {
            "USER_DISABLED" -> 17005
            "NO_SUCH_PROVIDER" -> 17016
            "CREDENTIAL_MISMATCH" -> 17002
            "INVALID_CUSTOM_TOKEN" -> 17000
            "INVALID_PENDING_TOKEN", "INVALID_IDP_RESPONSE" -> 17004
            "INVALID_IDENTIFIER", "INVALID_EMAIL" -> 17008
            "EMAIL_EXISTS" -> 17007
            "EMAIL_NOT_FOUND", "USER_NOT_FOUND" -> 17011
            "INVALID_PASSWORD" -> 17009
            "FEDERATED_USER_ID_ALREADY_LINKED" -> 17025
            "INVALID_ID_TOKEN" -> 17017
            "TIMEOUT", "<<Network Error>>" -> 17020
            "WEAK_PASSWORD" -> 17026
            "OPERATION_NOT_ALLOWED", "PASSWORD_LOGIN_DISABLED" -> 17006
            "INVALID_APP_CREDENTIAL" -> 17028
            "CREDENTIAL_TOO_OLD_LOGIN_AGAIN" -> 17014
            "TOO_MANY_ATTEMPTS_TRY_LATER", "RESET_PASSWORD_EXCEED_LIMIT" -> 17010
            "TOKEN_EXPIRED" -> 17021
            "INVALID_OOB_CODE" -> 17030
            "EXPIRED_OOB_CODE" -> 17029
            "INVALID_MESSAGE_PAYLOAD" -> 17031
            "INVALID_SENDER" -> 17032
            "INVALID_RECIPIENT_EMAIL" -> 17033
            "MISSING_EMAIL" -> 17034
            "MISSING_PASSWORD" -> 17035
            "MISSING_PHONE_NUMBER" -> 17041
            "INVALID_PHONE_NUMBER" -> 17042
            "MISSING_CODE" -> 17043
            "INVALID_CODE" -> 17044
            "MISSING_SESSION_INFO" -> 17045
            "INVALID_SESSION_INFO" -> 17046
            "INVALID_VERIFICATION_PROOF" -> 17049
            "SESSION_EXPIRED" -> 17051
            "QUOTA_EXCEEDED" -> 17052
            "INVALID_CERT_HASH" -> 17064
            "WEB_NETWORK_REQUEST_FAILED" -> 17061
            "WEB_INTERNAL_ERROR" -> 17062
            "WEB_STORAGE_UNSUPPORTED" -> 17065
            "MISSING_CONTINUE_URI" -> 17040
            "DYNAMIC_LINK_NOT_ACTIVATED" -> 17068
            "INVALID_PROVIDER_ID" -> 17071
            "WEB_CONTEXT_ALREADY_PRESENTED" -> 17057
            "WEB_CONTEXT_CANCELED" -> 17058
            "UNSUPPORTED_TENANT_OPERATION" -> 17073
            "INVALID_TENANT_ID" -> 17079
            "INVALID_DYNAMIC_LINK_DOMAIN" -> 17074
            "REJECTED_CREDENTIAL" -> 17075
            "REQUIRES_SECOND_FACTOR_AUTH" -> 17078
            "MISSING_MFA_PENDING_CREDENTIAL" -> 17081
            "MISSING_MFA_ENROLLMENT_ID" -> 17082
            "INVALID_MFA_PENDING_CREDENTIAL" -> 17083
            "MFA_ENROLLMENT_NOT_FOUND" -> 17084
            "ADMIN_ONLY_OPERATION" -> 17085
            "UNVERIFIED_EMAIL" -> 17086
            "SECOND_FACTOR_EXISTS" -> 17087
            "SECOND_FACTOR_LIMIT_EXCEEDED" -> 17088
            "UNSUPPORTED_FIRST_FACTOR" -> 17089
            "EMAIL_CHANGE_NEEDS_VERIFICATION" -> 17090
            "INTERNAL_SUCCESS_SIGN_OUT" -> 17091
            "MISSING_CLIENT_IDENTIFIER" -> 17093
            "MISSING_OR_INVALID_NONCE" -> 17094
            "USER_CANCELLED" -> 18001
            else -> 17499
        }
        // For the fallback code, the unrecognised code string is kept in the message. For example,
        // ("FOO", "bar") gives Status(17499, "FOO:bar") and ("FOO", null) gives "FOO". A
        // recognised code keeps only errorMessage, which may be null.
        return if (i == 17499) {
            Status(
                17499,
                if (errorMessage != null) "$errorCode:$errorMessage" else errorCode
            )
        } else Status(i, errorMessage)
    }

    // Parses "CODE:message" into a Status.
    @JvmStatic
    fun parseErrorStatus(errorName: String?): Status {
        if (!TextUtils.isEmpty(errorName)) {
            // limit = 2 splits only at the first colon, so "INVALID_CODE: bad:x" gives code
            // "INVALID_CODE" and message " bad:x", which is trimmed to "bad:x" below.
            val split = errorName!!.split(":", limit = 2).toTypedArray()
            // Trimming drops every character up to and including a space, so padded input such as
            // " INVALID_CODE " still matches its entry in fromErrorCode.
            split[0] = split[0].trim { it <= ' ' }
            if (split.size > 1 && split[1] != null) {
                split[1] = split[1].trim { it <= ' ' }
            }
            val asList = Arrays.asList(*split)
            // Input with no colon yields a single element, so fromErrorCode gets a null message.
            return if (asList.size > 1) fromErrorCode(
                asList[0],
                asList[1]
            ) else fromErrorCode(asList[0], null as String?)
        }
        // Null or empty input gives the fallback status 17499 with no message.
        return Status(17499, null as String?)
    }

    /**
     * Treats keys and values as parallel arrays and returns the value at the first index whose key
     * equals the given key. Duplicate keys resolve to the earliest one. Only indexes below the
     * shorter array's length are searched, and a miss returns null.
     */
    @JvmStatic
    fun lookupMappedValue(key: String?, keys: Array<String>, values: Array<String>): String? {
        val min = keys.size.coerceAtMost(values.size)
        for (i in 0 until min) {
            val k = keys[i]
            if ((key == null && k == null) || (key != null && key == k)) {
                return values[i]
            }
        }
        return null
    }

    @JvmStatic
    fun <T : Any> MutableCollection<in T>.addIfNotNull(element: T?) {
        // A null element is skipped silently rather than added.
        element?.let { add(it) }
    }

    /**
     * Gives a capacity above 4/3 of expectedSize, so the table's 0.75 load threshold stays above
     * expectedSize. For example, 9 gives 9/3 + 9 + 1 = 13, which rounds to a 16-slot table with
     * threshold 12. Any size below 3 gives 3.
     */
    @JvmStatic
    fun calculateHashMapCapacity(expectedSize: Int): Int =
        if (expectedSize >= 3) expectedSize / 3 + expectedSize + 1
        else 3

    @JvmStatic
    fun TextInputLayout.updateValidationColors(isValid: Boolean) {
        // Stroke and label colours switch only between the valid and normal variants.
        setBoxStrokeColorStateList(
            context.getColorStateList(if (isValid) R.color.valid_m3_textfield_stroke_color else R.color.normal_m3_textfield_stroke_color))
        setHintTextColor(context.getColorStateList(if (isValid) R.color.valid_m3_textfield_label_color else R.color.normal_m3_textfield_label_color))
        // The hint uses a third state: when the field is not valid and its text is empty, the
        // invalid hint colour is used. This throws if the layout has no EditText attached.
        defaultHintTextColor = context.getColorStateList(if (isValid) R.color.valid_m3_textfield_hint_color else {
            if (this.editText!!.text.isEmpty()) R.color.invalid_m3_textfield_hint_color
            else R.color.normal_m3_textfield_hint_color
        })
        // The password-toggle icon gets the same tint whatever isValid is.
        if (this.endIconMode == TextInputLayout.END_ICON_PASSWORD_TOGGLE) setEndIconTintList(context.getColorStateList(R.color.neutral0))
    }

    /**
     * Size 0 and size 1 produce new immutable lists. Larger lists return the receiver itself with
     * its spare capacity trimmed, so later changes to that ArrayList show through the result.
     */
    @JvmStatic
    fun ArrayList<Any>.listSizesAndListOf(): List<Any?> =
        when (size) {
            0 -> emptyList()
            1 -> listOf(get(0))
            else -> apply { trimToSize() }
        }

    @JvmStatic
    fun View.findViewInChildren(id: Int): View? =
        if (this is ViewGroup) {
            for (i in 0 until childCount) {
                // findViewById also matches the child itself, so the search covers each direct
                // child and its descendants but never the receiver. The first child in index order
                // that matches wins.
                getChildAt(i).findViewById<View>(id)?.let { return (it) }
            }
            null
        } else null

    @JvmStatic
    fun getDirectMailMenuType(menuId: String, pathOrLink: String): Int {
        // Returns 2 when menuId is one of the three listed ids, or when pathOrLink contains the
        // substring anywhere. Otherwise it returns 1.
        return if (menuId == "menuid_304" || menuId == "menuid_303" || menuId == "menuid_conf_app_directmail" || pathOrLink.contains("conf_app_directmail")) 2 else 1
    }

    @JvmStatic
    fun createHashMap(expectedSize: Int): HashMap<Any, Any> =
        HashMap(calculateHashMapCapacity(expectedSize))

    @JvmStatic
    fun EditText.setEditorActionListeners(callback: () -> Unit) {
        // The same callback is wrapped for both the editor action and the focus change, replacing
        // any listeners already set on the field.
        setOnEditorActionListener(EditorActionCallbackListener(callback))
        onFocusChangeListener = FocusChangeCallbackListener(callback)
    }

    @JvmStatic
    fun TextInputLayout.setClearIconListener() {
        // A new BooleanRef starting at true is made on every call. The ClickListener gets it
        // together with this layout and 0, so calling this again resets the shared flag.
        val isPasswordVisible = BooleanRef().apply { element = true }
        setEndIconOnClickListener(
            ClickListener(
                isPasswordVisible,
                this,
                0,
            )
        )
    }
}
