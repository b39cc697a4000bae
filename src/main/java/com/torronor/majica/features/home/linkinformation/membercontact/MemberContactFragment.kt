/*
 * Shows a screen for registering or updating a hospital name, chosen by a Boolean navigation
 * argument. bindViewModel draws the view model's state into the toolbar title and three texts
 * whose placeholders become tappable links, and pops the back stack when a one-shot effect
 * arrives. setupViews picks the register or update layout, sets up field colors and the checkbox,
 * and sends RegisterEvent.RegisterMemberContact with the typed name to the view model. Both flows
 * are collected only while the view is at least STARTED.
 */
package com.torronor.majica.features.home.linkinformation.membercontact

import com.torronor.majica.main.api.mainViewModelLazy
import analytics.FirebaseAnalyticsTracker
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.action.Event2
import app.dialog.renderLoadingUI
import app.security.phone.AppHelpers
import navigation.MainNavigator
import app.navigation.NavigationConfiguration
import com.torronor.majica.R
import app.ui.binding2.FragmentMemberContactBinding
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.main.api.MainViewModel
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import deeplink.UriResolver
import java.net.URLDecoder
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import membercontact.MemberContactFragmentArgs
import membercontact.MemberContactFragmentBase
import membercontact.MemberContactLoading
import membercontact.MemberContactSuccess
import membercontact.RegisterEvent
import event.SharedEvent

@AndroidEntryPoint
class MemberContactFragment : MemberContactFragmentBase(R.layout.fragment_member_contact) {

    /**
     * Obtained through mainViewModelLazy rather than viewModels(); used here only to send
     * SharedEvent.ContactRegistered after a first registration.
     */
    private val mainViewModel: MainViewModel by mainViewModelLazy()
    private val binding by FragmentViewBindingDelegate(this, FragmentMemberContactBinding::class.java) {}
    /**
     * Scoped to this fragment; it receives the RegisterEvent dispatches and supplies both state
     * and effectChannel.
     */
    private val viewModel: MemberContactViewModel by viewModels()
    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker
    @Inject
    lateinit var sessionHelper: MainNavigator
    @Inject
    lateinit var mainNavigationManager: MainNavigationManager
    @Inject
    lateinit var uriHandler: UriResolver
    private val navArgsDelegate: MemberContactFragmentArgs by navArgs()
    /**
     * Read once from the navigation arguments; true selects the update layout, false the register
     * layout. NONE skips locking because the value is only read from the main thread here.
     */
    private val contactFlg by lazy(LazyThreadSafetyMode.NONE) { navArgsDelegate.args }
    private val hospitalName by lazy(LazyThreadSafetyMode.NONE) { navArgsDelegate.hospitalName }

    override fun bindViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on return, so
            // the views are never touched while stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    renderLoadingUI(state.isLoading)
                    val union = state.contactLensRegister
                    // Until content arrives only the loading UI changes; title and texts keep
                    // their layout defaults.
                    if (union != null) {
                        binding.toolbar.title = union.title
                        binding.tvExplain.text = addSpanClick(
                            text = union.intro,
                            links = union.links,
                        )
                        // The link spans only respond to taps when the TextView has
                        // LinkMovementMethod, so each text needs it after its spans are set.
                        binding.tvExplain.movementMethod = LinkMovementMethod.getInstance()
                        binding.tvDescription.text = addSpanClick(
                            text = union.description,
                            links = union.links,
                        )
                        binding.tvDescription.movementMethod = LinkMovementMethod.getInstance()
                        binding.tvSupport.text = addSpanClick(
                            text = union.note,
                            links = union.links,
                        )
                        binding.tvSupport.movementMethod = LinkMovementMethod.getInstance()
                    }
                }
            }
        }

        // Built once outside the coroutine so each restart of repeatOnLifecycle collects the same
        // channel. Items are received from the channel, so each effect is handled by one
        // collection only.
        val flowEffect = viewModel.effectChannel.receiveAsFlow()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flowEffect.collect { sideEffect ->
                    when (sideEffect) {
                        is MemberContactLoading -> {
                            // In register mode the shared main view model is told about the new
                            // contact before leaving; update mode just leaves.
                            if (!contactFlg) mainViewModel.sendEvent(SharedEvent.ContactRegistered)
                            findNavController().popBackStack()
                        }
                        is MemberContactSuccess -> {
                            findNavController().popBackStack()
                        }
                    }
                }
            }
        }
    }

    override fun setupViews() {
        binding.edtHospitalNameUpdateLayout.apply {
            editText?.addTextChangedListener(object : TextWatcher {
                // The no-op callbacks are required by the TextWatcher interface; only
                // onTextChanged does anything.
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {
                    /* no-op */
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // An empty field goes back to the normal stroke, label and hint colors; any
                    // text applies updateValidationColors(true) from AppHelpers instead.
                    if (p0.toString().isEmpty()) {
                        this@apply.setBoxStrokeColorStateList(context.getColorStateList(R.color.normal_m3_textfield_stroke_color))
                        this@apply.setHintTextColor(context.getColorStateList(R.color.normal_m3_textfield_label_color))
                        this@apply.setDefaultHintTextColor(context.getColorStateList(R.color.normal_m3_textfield_hint_color))
                    } else {
                        with(AppHelpers) { this@apply.updateValidationColors(true) }
                    }
                }

                override fun afterTextChanged(p0: Editable?) {
                    /* no-op */
                }
            })
        }
        // Same color handling as the update field above, applied to the register layout's field.
        binding.edtHospitalNameLayout.apply {
            editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {
                    /* no-op */
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    if (p0.toString().isEmpty()) {
                        this@apply.setBoxStrokeColorStateList(context.getColorStateList(R.color.normal_m3_textfield_stroke_color))
                        this@apply.setHintTextColor(context.getColorStateList(R.color.normal_m3_textfield_label_color))
                        this@apply.setDefaultHintTextColor(context.getColorStateList(R.color.normal_m3_textfield_hint_color))
                    } else {
                        with(AppHelpers) { this@apply.updateValidationColors(true) }
                    }
                }

                override fun afterTextChanged(p0: Editable?) {
                    /* no-op */
                }
            })
        }
        // Update mode hides the register scroll view, shows the update container prefilled with
        // hospitalName, and logs its own screen id.
        if (contactFlg) {
            firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.CONF_USER_CONTACT_MEDICALNAME)
            binding.scvRegister.visibility = View.GONE
            binding.clRegisteredAndUpdate.visibility = View.VISIBLE
            binding.edtHospitalNameUpdate.setText(hospitalName)
            // Tapping anywhere on the update container that does not handle its own clicks closes
            // the screen.
            binding.clRegisteredAndUpdate.setOnClickListener {
                findNavController().popBackStack()
            }
        } else {
            firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.CONF_USER_CONTACT)
            binding.scvRegister.visibility = View.VISIBLE
            binding.clRegisteredAndUpdate.visibility = View.GONE
            // Registering is possible only once the confirmation box is ticked.
            binding.buttonConfirmAndRegister.isEnabled = binding.checkbox.isSelected
            binding.buttonConfirmAndRegister.setOnClickListener {
                // Sends the register field's current text as typed; any checks on it are left to
                // the view model.
                viewModel.dispatch(RegisterEvent.RegisterMemberContact(binding.edtHospitalName.text.toString()))
            }
        }
        // The checkbox state is kept in isSelected and flipped by hand on each tap, and the
        // register button follows it. This listener is set in both modes.
        binding.checkbox.setOnClickListener {
            it.isSelected = !it.isSelected
            binding.buttonConfirmAndRegister.isEnabled = it.isSelected
        }
        binding.buttonUpdate.setOnClickListener {
            // The update button sends the update field's text through the same
            // RegisterMemberContact event as registering.
            viewModel.dispatch(RegisterEvent.RegisterMemberContact(binding.edtHospitalNameUpdate.text.toString()))
        }
        binding.scrollView.apply {
            isNestedScrollingEnabled = true
        }
    }

    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    /**
     * Rebuilt on every read, so it needs a live view and nav controller when accessed.
     */
    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
        findNavController(),
        MainNavigationManager.APPBAR_CONFIGURATION,
        "MemberContactFragment",
        binding.toolbar,
        null
    )

    // Replaces each link's placeholder with its caption and makes the caption clickable.
    private fun addSpanClick(text: String, links: List<NoteIntroDetailUI.LinkUI>?): SpannableString {
        // Each replaceKey is swapped for its caption plus a space, and every occurrence is
        // replaced. Example: "See {A} now" with key "{A}" and caption "FAQ" becomes "See FAQ
        // now".
        var text = text
        links?.forEach { link ->
            if (text.indexOf(link.replaceKey) != -1) {
                text = text.replace(link.replaceKey, link.caption + " ")
            }
        }
        val spannableString = SpannableString(text)
        // With null links the text comes back with no spans. Only the first occurrence of each
        // caption gets a span, so a caption that also appears earlier in plain text is linked
        // there instead.
        links.orEmpty().forEach { link ->
            val indexOfCaption = spannableString.indexOf(link.caption)
            if (indexOfCaption != -1) {
                val clickSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The stored URL is percent-decoded as UTF-8 before parsing; URLDecoder
                        // also turns '+' into a space.
                        val url = URLDecoder.decode(link.url, "UTF-8")
                        // Resolution runs in the view's lifecycle scope, so it is cancelled if the
                        // view is destroyed first.
                        viewLifecycleOwner.lifecycleScope.launch {
                            uriHandler.resolve(
                                uri = url.toUri()
                            )
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Drops the default link underline and colors the caption with error50.
                        ds.isUnderlineText = false
                        ds.color = requireContext().getColor(R.color.error50)
                    }
                }
                // In the example, "FAQ" starts at index 4, so the span covers indices 4 to 7, end
                // exclusive.
                spannableString.setSpan(
                    clickSpan,
                    indexOfCaption,
                    indexOfCaption + link.caption.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        return spannableString
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Passes false to renderLoadingUI after the view is destroyed, so the last loading state
        // drawn from viewModel.state is not left at true.
        renderLoadingUI(false)
    }
}
