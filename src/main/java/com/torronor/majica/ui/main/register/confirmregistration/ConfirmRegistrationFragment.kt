/*
 * Shows the values collected by earlier registration steps on a read-only confirmation screen,
 * then submits them or returns to editing. Each emission of the view model's register params is
 * written into the bound views, and optional sections are shown or hidden depending on which
 * values are present. The register button asks the view model to confirm the registration. A
 * registration result opens a completion screen, may send an AppsFlyer event, and starts a Neolane
 * registration whose returned Firebase token is saved locally and passed back to the view model.
 */
package com.torronor.majica.ui.main.register.confirmregistration

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.resetScrollState
import com.torronor.majica.extension.setOnSafeClickListener
import com.torronor.majica.extension.show
import com.torronor.majica.extension.trackAppsFlyer
import com.torronor.majica.push.OnCompleteNeolaneCallback
import com.torronor.majica.push.PushIntentHelper
import com.torronor.majica.push.sendNeolaneRegistration
import com.torronor.majica.ui.main.basestepregister.BaseStepRegisterFragment
import com.torronor.majica.util.DateUtils
import com.torronor.majica.util.SexHelper
import com.google.android.material.button.MaterialButton
import me.prilarel.domain.params.RegisterParams
import me.prilarel.domain.pojo.MemberInfo
import me.prilarel.domain.pojo.SnsInfo
import me.prilarel.common.livedata.observeNonNull

class ConfirmRegistrationFragment :
        BaseStepRegisterFragment<ConfirmRegistrationViewModel>() {

    /**
     * ButterKnife fills these views after the layout is inflated, so reading any of them before
     * binding throws an uninitialized lateinit error.
     */
    @BindView(R.id.bt_register) lateinit var btRegister: MaterialButton
    @BindView(R.id.bt_back_register) lateinit var btBackRegister: MaterialButton
    @BindView(R.id.ll_sns) lateinit var vLayoutSns: LinearLayout
    @BindView(R.id.ll_instagram) lateinit var vLayoutInstagram: LinearLayout
    @BindView(R.id.ll_twitter) lateinit var vLayoutTwitter: LinearLayout
    @BindView(R.id.ll_anniversary) lateinit var vLayoutAnniversary: LinearLayout
    @BindView(R.id.ll_pr_code) lateinit var vLayoutPrCode: LinearLayout
    @BindView(R.id.ll_phone_register) lateinit var vLayoutPhone: LinearLayout
    @BindView(R.id.tv_phone_number) lateinit var vTextPhoneNumber: TextView
    @BindView(R.id.ll_direct_mail_info) lateinit var vLayoutDirectMailInfo: LinearLayout
    @BindView(R.id.tv_prefectures) lateinit var vTextPrefectures: TextView
    @BindView(R.id.tv_city) lateinit var vTextCity: TextView
    @BindView(R.id.tv_home_number) lateinit var vTextHomeNumber: TextView
    @BindView(R.id.tv_anniversary_one) lateinit var vTextAnniversary1: TextView
    @BindView(R.id.tv_anniversary_two) lateinit var vTextAnniversary2: TextView
    @BindView(R.id.tv_anniversary_three) lateinit var vTextAnniversary3: TextView
    @BindView(R.id.tv_direct_mail) lateinit var vTextDirectMail: TextView
    @BindView(R.id.tv_phone_or_email_register)
    lateinit var vPhoneAndEmailRegister: TextView
    @BindView(R.id.tv_pr_code) lateinit var vPrCode: TextView
    @BindView(R.id.tv_follow_store) lateinit var vTextMelroRex: TextView
    @BindView(R.id.tv_full_name) lateinit var vTextFullName: TextView
    @BindView(R.id.tv_first_name) lateinit var vTextFirstName: TextView
    @BindView(R.id.tv_kana_first_name) lateinit var vTextKanaFirstName: TextView
    @BindView(R.id.tv_kana_sub_name) lateinit var vTextKanaSubName: TextView
    @BindView(R.id.tv_sex) lateinit var vTextSex: TextView
    @BindView(R.id.tv_birthday) lateinit var vTextBirthDay: TextView
    @BindView(R.id.tv_title_phone_or_email)
    lateinit var vTitlePhoneAndEmail: TextView
    @BindView(R.id.tv_postal_code) lateinit var vTextPostalCode: TextView
    @BindView(R.id.iv_indicator) lateinit var vIndicator: ImageView
    @BindView(R.id.sv_container) lateinit var vScrollContainer: ScrollView

    override val layoutResId: Int get() = R.layout.fragment_confirm_registration

    /**
     * The analytics name depends on the flow variant that isNewType reports, and so does the
     * progress image chosen in initView.
     */
    override val screenName: String get() =
            if (isNewType()) "mcl_reg_confirm" else "reg_confirm"

    override fun initView() {
        super.initView()

        vIndicator.setImageResource(if (isNewType()) R.drawable.donpen_progress_bar_09 else R.drawable.donpen_progress_bar_07)

        btRegister.setOnSafeClickListener {
            viewModel.confirmRegistration()
        }
        btBackRegister.setOnSafeClickListener {
            // Navigation does not happen here; the screen pops back only when updatedParamsLive
            // emits.
            viewModel.clearRegisterParams()
        }
    }

    override fun onResume() {
        super.onResume()
        // The pending scroll is stopped and the scroll state reset before jumping, so a leftover
        // fling cannot pull the view away from the top.
        vScrollContainer.smoothScrollBy(0, 0)
        vScrollContainer.resetScrollState()
        // Jump back to the top, then show the container again after a short delay
        vScrollContainer.postDelayed({
            vScrollContainer.fullScroll(View.FOCUS_UP)
            vScrollContainer.postDelayed({ vScrollContainer.show() }, SCROLL_RESTORE_DELAY)
        }, 1L)
    }

    override fun bindViewModel() {
        super.bindViewModel()
        viewModel.neolaneSuccessLive.observeNonNull(viewLifecycleOwner) {
            timber.log.Timber.d("Register neolane successful")
        }
        viewModel.registerParamsLive.observeNonNull(viewLifecycleOwner) {
            bindRegisterParams(it)
        }
        viewModel.updatedParamsLive.observeNonNull(viewLifecycleOwner) {
            // Passing false keeps personalInfoFragment on the stack, so the user returns to that
            // step rather than to a screen before it.
            findNavController().popBackStack(R.id.personalInfoFragment, false)
        }
        viewModel.resultRegisterLive.observeNonNull(viewLifecycleOwner) {
            // The new flow passes only the note, card and top block, while the other flow passes
            // the whole result. Both also pass the view model's register type.
            if (isNewType()) {
                appActivityNavigator.navigateToNewMemberComplete(
                        it.note,
                        it.majica?.card,
                        it.topBlock,
                        viewModel.registerType
                )
            } else {
                appActivityNavigator.navigateToMemberComplete(it, viewModel.registerType)
            }
            it.appsFlyer?.also { trackAppsFlyer(it) }
            // The uid and the currently stored Firebase token go to Neolane. The callback stores
            // the token it receives and sends it to the view model, so the local and remote copies
            // stay the same.
            PushIntentHelper.sendNeolaneRegistration(
                    context,
                    it.uid,
                    viewModel.userInteractor.getFirebaseToken(),
                    object : OnCompleteNeolaneCallback {
                        override fun onComplete(token: String) {
                            viewModel.userInteractor.saveFirebaseToken(token)
                            viewModel.updateFirebaseToken(token)
                        }
                    }
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindRegisterParams(params: RegisterParams) {
        // A login phone number takes precedence over an email. In the phone case the section title
        // is not set here, so it keeps its layout default. With neither value the whole section is
        // hidden.
        if (!params.loginTel.isNullOrEmpty()) {
            vLayoutPhone.show()
            vPhoneAndEmailRegister.text = params.loginTel
        } else {
            if (params.email.isNullOrEmpty()) {
                vLayoutPhone.hide()
            } else {
                vLayoutPhone.show()
                vTitlePhoneAndEmail.text = getString(R.string.title_input_email_confirm)
                vPhoneAndEmailRegister.text = params.email
            }
        }
        // When memberInfo is null, the member, anniversary, PR code, SNS and direct mail views
        // keep whatever they showed before.
        params.memberInfo?.also { memberInfo ->
            bindMemberInfo(memberInfo)
            // Both a non-null flag and the visibility switch are required. The wording depends
            // only on whether the flag text begins with "true".
            if (memberInfo.directMailFlg != null && params.isVisibilityDirectMail) {
                vLayoutDirectMailInfo.show()
                vTextDirectMail.setText(
                        if (memberInfo.directMailFlg!!.startsWith("true"))
                            R.string.desc_confirm_registration_accept_direct_mail
                        else
                            R.string.desc_confirm_registration_not_accept_direct_mail
                )
            } else {
                vLayoutDirectMailInfo.hide()
            }
        }

        // The store name is written on every bind, even when memberInfo is null.
        vTextMelroRex.text = params.storeName
    }

    private fun bindMemberInfo(info: MemberInfo) {
        vTextSex.text = SexHelper.format(info.sex)
        vTextBirthDay.text = DateUtils.DateFormatter.formatInput(info.birthday)
        vTextFirstName.text = info.firstName
        vTextFullName.text = info.lastName
        vTextKanaFirstName.text = info.firstNameKana
        vTextKanaSubName.text = info.lastNameKana
        vTextPhoneNumber.text = info.tel
        vTextPostalCode.text = info.zipCode1 + info.zipCode2
        vTextPrefectures.text = info.prefName
        vTextCity.text = info.city
        vTextHomeNumber.text = info.town

        // The three dates are cleared first, so slots left unfilled after compacting do not keep
        // dates from an earlier bind.
        clearAnniversaryViews()

        val anniversaryViews = mutableListOf(
                vTextAnniversary1,
                vTextAnniversary2,
                vTextAnniversary3
        )
        // Null or empty anniversaries are dropped, and the rest move up to the first views. For
        // example, with anniversary1 null, anniversary2 "a" and anniversary3 "b", the first view
        // shows a, the second shows b and the third stays blank.
        val anniversaries = mutableListOf(info.anniversary1 ?: "", info.anniversary2 ?: "", info.anniversary3 ?: "")
        anniversaries.removeAll { it.isEmpty() }
        // The section is hidden only when all three raw values are null or empty, so a single date
        // is enough to show it.
        if (info.anniversary1.isNullOrEmpty() && info.anniversary2.isNullOrEmpty() && info.anniversary3.isNullOrEmpty()) {
            vLayoutAnniversary.hide()
        } else {
            vLayoutAnniversary.show()
            anniversaryViews.forEachIndexed { index, textView ->
                if (index < anniversaries.size) {
                    val anniversary = anniversaries[index]
                    textView.text = DateUtils.DateFormatter.formatInput(anniversary)
                }
            }
        }

        if (info.invitationCode.isNullOrEmpty()) vLayoutPrCode.hide() else {
            vPrCode.text = info.invitationCode
            vLayoutPrCode.show()
        }

        bindSnsInfo(info.sns)
    }

    private fun clearAnniversaryViews() {
        vTextAnniversary1.text = ""
        vTextAnniversary2.text = ""
        vTextAnniversary3.text = ""
    }

    private fun bindSnsInfo(list: List<SnsInfo>?) {
        // A null or empty list hides the SNS section and both rows.
        if (list.isNullOrEmpty()) {
            vLayoutSns.hide()
            vLayoutInstagram.hide()
            vLayoutTwitter.hide()
        } else {
            vLayoutSns.show()
            // Both rows are hidden before the loop, so only ids present in the list appear. A
            // repeated id just shows the same row again. A non-empty list with no recognised ids
            // shows the outer section with no rows inside.
            vLayoutInstagram.hide()
            vLayoutTwitter.hide()
            list.forEach {
                // Id 0 maps to the Twitter row and id 1 to the Instagram row. Any other id is
                // ignored.
                when (it.snsId) {
                    0 -> vLayoutTwitter.show()
                    1 -> vLayoutInstagram.show()
                }
            }
        }
    }

    companion object {

        /**
         * This is the delay in milliseconds between scrolling to the top and showing the scroll
         * container in onResume.
         */
        private const val SCROLL_RESTORE_DELAY = 100L
    }
}
