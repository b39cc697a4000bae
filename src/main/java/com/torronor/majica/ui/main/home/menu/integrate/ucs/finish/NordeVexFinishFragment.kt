/*
 * Shows the last step of the integration and finishes it when the user taps a link. Title,
 * description and auth code come from the arguments; the description is set as HTML. A tap sends
 * the code to the view model's completeIntegrate. bindViewModel handles three results: an expired
 * token opens a registration screen, a completion opens the confirm-result screen, and an error
 * message logs a tracking event for the user's auth method and then shows a dialog.
 */
package com.torronor.majica.ui.main.home.menu.integrate.ucs.finish

import android.os.Bundle
import android.widget.TextView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.setDebouncedClick
import com.torronor.majica.extension.setTextHtml
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.torronor.majica.ui.view.text.LinkTextView
import com.torronor.majica.util.DialogUtil
import me.prilarel.domain.pojo.ConfirmPassResult
import me.prilarel.domain.pojo.Note
import me.prilarel.domain.transform.toMemberInfo
import me.prilarel.common.livedata.observeNonNull

class NordeVexFinishFragment : BaseApiFragment<NordeVexFinishViewModel>() {

    override val layoutResId: Int = R.layout.fragment_ucs_integrate_finish
    override val screenName: String = "ucsshift_comp"

    /**
     * Each of these defaults to "" when its argument is missing, so the views stay blank and
     * completeIntegrate receives an empty code.
     */
    private var title = ""
    private var description = ""
    private var auth = ""

    @BindView(R.id.tv_description_title) lateinit var vDescriptionTitleText: TextView
    @BindView(R.id.tv_description) lateinit var vDescriptionText: TextView
    @BindView(R.id.tv_link) lateinit var tvLink: LinkTextView

    override fun onViewModelReady(savedInstanceState: Bundle?) {
        super.onViewModelReady(savedInstanceState)
        title = arguments?.getString("key_ucs_integrate_finish_title") ?: ""
        description = arguments?.getString("key_ucs_integrate_finish_description") ?: ""
        auth = arguments?.getString("key_ucs_integrate_finish_auth") ?: ""
    }

    override fun initView() {
        super.initView()
        vDescriptionTitleText.text = title
        vDescriptionText.setTextHtml(description)

        // Each debounced tap sends a new completion request with the same stored code.
        tvLink.setDebouncedClick {
            viewModel.completeIntegrate(auth)
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()
        viewModel.apply {
            // Observers use viewLifecycleOwner, so they stop when the fragment's view is
            // destroyed.
            tokenExpired.observeNonNull(viewLifecycleOwner) {
                appActivityNavigator.openScreen("conf_user_regist")
            }

            completion.observeNonNull(viewLifecycleOwner) {
                // A null member stays null after toMemberInfo. A Note is always built, with null
                // title and description when the completion has no note.
                appActivityNavigator.openConfirmPassResult(
                    ConfirmPassResult(
                        it.authentication,
                        it.member?.toMemberInfo(),
                        Note(it.note?.title, it.note?.description)
                    )
                )
            }

            errorMessage.observeNonNull(viewLifecycleOwner) {
                // The tracking event is logged before the dialog is shown; the view model picks
                // the phone or email event from the stored auth method.
                viewModel.chooseAuthAction(
                    phoneAction = {
                        sendTrackingAA("ivric_mobile_auth_password_errorpu")
                    },
                    emailAction = {
                        sendTrackingAA("ivric_email_auth_password_errorpu")
                    }
                )
                DialogUtil.showMessageWithDefaultTitle(requireContext(), it)
            }
        }
    }
}
