package com.torronor.majica.features.home.linkinformation

import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.action.Event2
import app.dialog.renderLoadingUI
import app.home.misc.Failure
import app.home.misc.HiltLinkInformationBaseFragment
import app.home.misc.NavigateScreen
import app.home.misc.SnsUpdateState
import app.home.misc.SubCategoryAdapter
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import app.ui.binding2.FragmentLinkInformationBinding
import analytics.FirebaseAnalyticsTracker
import com.bumptech.glide.Glide
import com.squareup.picasso.Picasso
import com.torronor.majica.R
import com.torronor.majica.domain2.model.sns.MsgParams
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import com.torronor.majica.main.api.MainViewModel
import com.torronor.majica.main.api.mainViewModelLazy
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.navigator.args.MyPageMenuArgs
import com.torronor.majica.navigator.args.WebViewArgs
import com.torronor.majica.deeplink_handler.URLScheme
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import com.twitter.sdk.android.core.identity.TwitterLoginButton
import deeplink.UriResolver
import event.SharedEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.receiveAsFlow
import misc.LinkUpdated
import misc.ShowError

/**
 * The SNS link screen of my page: link or unlink Twitter and Instagram, the contact-lens clinic
 * and the PCR/antigen rows (menuid_201–204), the notes and the SNS banner. The content comes from
 * the my-page arguments or from the member information (LinkInformationViewModel).
 */
class LinkInformationFragment : HiltLinkInformationBaseFragment(R.layout.fragment_link_information) {

    @Inject
    lateinit var mainNavigator: AppNavigator

    /** Opens the menu rows' links. */
    @Inject
    lateinit var linkHandler: UriResolver

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var uriHandler: UriResolver

    val binding: FragmentLinkInformationBinding by FragmentViewBindingDelegate(this, FragmentLinkInformationBinding::class.java, null)

    val viewModel: LinkInformationViewModel by viewModels()

    val mainViewModel: MainViewModel by mainViewModelLazy()

    private val menuAdapter by lazy(LazyThreadSafetyMode.NONE) {
        SubCategoryAdapter(Picasso.get()) { item -> onMenuClick(item) }
    }

    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            mainNavigator.navController,
            MainNavigationManager.APPBAR_CONFIGURATION,
            "LinkInformationFragment",
            binding.toolbar,
            null,
        )

    override fun setupViews() {
        binding.informationMenus.adapter = menuAdapter
        binding.twitterLayout.setOnClickListener { onSnsClick(TWITTER) }
        binding.instaLayout.setOnClickListener { onSnsClick(INSTAGRAM) }
    }

    override fun bindViewModel() {
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state -> render(state) }
            }
        }
        // Each event is handled by one collector only, once.
        val events = viewModel.actionChannel.receiveAsFlow()
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { event -> handleEvent(event) }
            }
        }
        // The Instagram web view reports its outcome through the main view model.
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainViewModel.observeEvent(Event2.UpdateInstagramSuccess.KEY).collect { event ->
                    val instagram = event.instagram
                    viewModel.dispatch(
                        SnsUpdateState.UpdateSnsInfo(
                            snsId = "1",
                            status = "1",
                            actionNumber = "1",
                            accessToken = instagram.accessToken,
                            userName = instagram.userName,
                            userId = instagram.userId,
                        )
                    )
                }
            }
        }
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainViewModel.observeEvent(Event2.UpdateInstagramError.KEY).collect { event ->
                    viewModel.dispatch(
                        SnsUpdateState.UpdateSnsInfo("1", "0", "1", msgParams = MsgParams("webview", event.error))
                    )
                }
            }
        }
        // A clinic registered on the member-contact screen marks the contact row as registered.
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainViewModel.observeEvent(SharedEvent.ContactRegistered).collect {
                    viewModel.dispatch(SnsUpdateState.UpdateSnsStarted)
                }
            }
        }
    }

    private fun render(state: LinkInformationUiState) {
        renderLoadingUI(state.isLoading)
        // Without content the views keep what they showed last.
        val content = state.snsDataContentUI ?: return
        binding.snsTitle.text = content.headerTitle
        val snsVisibility = if (content.isVisibleInstagramTwitter) View.VISIBLE else View.GONE
        binding.snsTitle.visibility = snsVisibility
        binding.snsLayout.visibility = snsVisibility
        binding.twitterText.text = content.twitterTitle
        binding.instaText.text = content.instagramTitle
        binding.twitterStatus.text = getString(if (content.isTwitterLinked) R.string.unlink_sns else R.string.link_sns)
        binding.instaStatus.text = getString(if (content.isInstagramLinked) R.string.unlink_sns else R.string.link_sns)
        binding.preventiveMeasures.text = content.noteTitle
        binding.noteContent.text = content.noteContent
        val hasMenus = !content.subCategoryItemMenus.isNullOrEmpty()
        binding.divider.visibility = if (hasMenus) View.VISIBLE else View.GONE
        binding.secondDivider.visibility = if (hasMenus) View.GONE else View.VISIBLE
        menuAdapter.submitList(content.subCategoryItemMenus.orEmpty())
        // The banner shows only when the flag is set and there is an image.
        if (content.bannerDisplayFlg && !content.bannerImage.isNullOrEmpty()) {
            binding.banner.visibility = View.VISIBLE
            Glide.with(this).load(content.bannerImage).into(binding.banner)
            binding.banner.setOnClickListener { SnsBannerClickHandler(this, content).invoke() }
        } else {
            binding.banner.visibility = View.GONE
        }
    }

    private fun handleEvent(event: Any) {
        when (event) {
            is ShowError -> showErrorAlertDialog(ShowErrorDialogLambda(event.error, this))
            is Failure -> showErrorAlertDialog(ShowErrorDialogLambda(event.error, this))
            is LinkUpdated -> Toast.makeText(requireContext(), R.string.message_success, Toast.LENGTH_SHORT).show()
            // Without a clinic name the member-contact screen opens its first-registration form.
            is NavigateScreen -> mainNavigator.navigate(
                AppNavigator.NavDirection.SnsToMemberContactDirection(
                    !event.hospitalName.isNullOrEmpty(),
                    event.hospitalName.orEmpty(),
                )
            )
        }
    }

    /** A linked account asks before unlinking; an unlinked one starts its sign-in. */
    fun onSnsClick(snsType: Int) {
        val content = viewModel.uiState.value.snsDataContentUI ?: return
        val linked = if (snsType == TWITTER) content.isTwitterLinked else content.isInstagramLinked
        when {
            linked -> showErrorAlertDialog(UnlinkConfirmPopupCallback(this, snsType))
            snsType == TWITTER -> TwitterLoginButton(requireContext()).apply {
                callback = LinkInformationCallback(this@LinkInformationFragment)
            }.performClick()
            else -> instagramArgs()?.let {
                mainNavigator.navigate(AppNavigator.NavDirection.SnsToWebViewInstagramDirection(it))
            }
        }
    }

    /** The contact-lens row reads the clinic registration first; other rows open their link. */
    private fun onMenuClick(item: SubCategoryItemUI) {
        if (item.menuId == "menuid_201") {
            viewModel.dispatch(SnsUpdateState.GetMemberContactInfo)
            return
        }
        viewLifecycleOwner.lifecycleScope.launch { openUrl(item.pathOrLink) }
    }

    /**
     * The Instagram authorize page: the link of the my-page menu row menuid_202 (the row itself is
     * not listed), in this screen's navigation arguments. Null when the arguments have no such row.
     */
    private fun instagramArgs(): WebViewArgs? {
        val row = arguments?.getParcelable<MyPageMenuArgs>("args")?.linkage
            ?.firstOrNull { it.menuId == "menuid_202" } ?: return null
        return WebViewArgs(Uri.parse(row.pathOrLink), row.menuName, URLScheme.Host.WEB_BROWSER)
    }

    companion object {
        const val TWITTER = 0
        private const val INSTAGRAM = 1

        /**
         * The Twitter row's click, for the Java click handler (PopupClickHandler kind 6). No screen
         * builds that handler, and its caller does not tell which row it stood for.
         */
        @JvmStatic
        fun onButtonClicked(fragment: LinkInformationFragment) = fragment.onSnsClick(TWITTER)
    }
}
