/*
 * Shows an Instagram authorization page in a web view and turns a redirect URL's "code" query
 * parameter into a GetAccessToken request to the view model. The view model's state flow drives
 * the loading indicator, and its effect channel returns Success or Failure. Each result is sent to
 * the shared main view model as an event, and then the fragment pops itself off the back stack.
 * Both flows are collected only while the view lifecycle is at least STARTED. Back presses step
 * through the web history before leaving the screen.
 */
package com.torronor.majica.features.home.linkinformation

import com.torronor.majica.main.api.mainViewModelLazy
import android.net.Uri
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.action.Event2
import app.auth.signinemail.ModelMapper.toErrorUi
import app.dialog.renderLoadingUI
import app.home.misc.HiltWebViewInstagramBaseFragment
import app.home.misc.InstagramRedirectClient
import app.home.misc.InstagramRequest
import app.home.misc.InstagramResult
import app.home.misc.WebViewInstagramFragmentArgs
import logging.Logger2
import app.message2.DeepLinkSource
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import app.webview.WebViewNavigation
import com.torronor.majica.R
import app.ui.binding2.InstagramWebViewBinding
import com.torronor.majica.features.webview.enableJavaScriptAndSetupClientWithCallbacks
import com.torronor.majica.main.api.MainViewModel
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.navigator.args.WebViewArgs
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class WebViewInstagramFragment :
    HiltWebViewInstagramBaseFragment(R.layout.fragment_webview_instargam) {

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var dependencyProvider: DeepLinkSource

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager
    /**
     * Results go through this activity-level view model as events, not back to the caller, so the
     * screen below can react after this one is popped.
     */
    private val mainViewModel: MainViewModel by mainViewModelLazy()

    override fun provideMainNavigationManager() = mainNavigationManager

    override fun bindViewModel() {

        val state = viewModel.state
        val stateOwner = viewLifecycleOwner
        stateOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on return, so
            // the loading UI is never drawn on a stopped view.
            stateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.collect { renderLoadingUI(it.isLoading) }
            }
        }

        // receiveAsFlow hands each effect to a single collector, so a result is handled once even
        // if collection restarts.
        val effects = viewModel.effectChannel.receiveAsFlow()
        val effectOwner = viewLifecycleOwner
        effectOwner.lifecycleScope.launch {
            effectOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effects.collect {
                    Logger2.tag("Event")
                    Logger2.log(it.toString())

                    when (it) {
                        is InstagramResult.Failure -> {
                            val errorUi = it.error.toErrorUi(requireContext())
                            // A failure takes the same exit path as finishWithCode: the error is
                            // turned into a user-facing message, reported, and the screen is
                            // popped.
                            finishWithCode(errorUi.message)
                        }

                        is InstagramResult.Success -> {
                            mainViewModel.sendEvent(Event2.UpdateInstagramSuccess(it.instagram))
                            // The success event is sent before popping, so it is queued on the
                            // main view model by the time this fragment is gone.
                            findNavController().popBackStack()
                        }
                    }
                }
            }
        }
    }

    fun finishWithCode(message: String) {
        mainViewModel.sendEvent(Event2.UpdateInstagramError(message))
        findNavController().popBackStack()
    }

    private val binding by FragmentViewBindingDelegate(this, InstagramWebViewBinding::class.java, null)
    private val viewModel by viewModels<WebViewInstagramViewModel>()

    private val navArgsLazy by navArgs<WebViewInstagramFragmentArgs>()
    /**
     * LazyThreadSafetyMode.NONE skips locking. The arguments are only read from UI callbacks on
     * the main thread.
     */
    private val args: WebViewArgs by lazy(LazyThreadSafetyMode.NONE) { navArgsLazy.args }

    override fun setUpToolbar() {
        binding.layoutHeader.toolbar.title = args.title.orEmpty()

        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(binding.layoutHeader.toolbar)

            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            // Registering with viewLifecycleOwner removes the callback when the view is destroyed,
            // so it cannot act on a dead binding.
            onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                goBackOrExit()
            }
        }

        binding.layoutHeader.toolbar.setNavigationOnClickListener {
            // Routing through the dispatcher makes the toolbar arrow behave exactly like the
            // system back key, including stepping back through web history.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.layoutHeader.actionImage.run {
            setImageResource(R.drawable.ic_browser_close)
            // The close image is shown only for modal web views. Its click also goes through the
            // back dispatcher.
            visibility = if (args.isModalWebView) View.VISIBLE else View.GONE
            setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        }

        binding.webView.webView?.let { webView ->
            enableJavaScriptAndSetupClientWithCallbacks(
                webView = webView,
                fragment = this,
                navigation = WebViewNavigation.NavigateToWebViewFragment(mainNavigator),
                uri = args.url,
                isShowingWebView = false,
            )
        }

        // Assigned after the setup call, so this redirect client is the one left on the web view.
        binding.webView.webView?.webViewClient = InstagramRedirectClient(this)
    }

    // Exchanges the "code" query parameter of the redirect for an access token.
    fun handleRedirectUri(url: String) {
        val uri = Uri.parse(url)
        val code = uri.getQueryParameter("code")
        // A URL with no code parameter does nothing. For example, "...?code=abc" dispatches
        // GetAccessToken("abc"), while "...?error=denied" is ignored.
        if (code != null) {
            viewModel.dispatch(InstagramRequest.GetAccessToken(code))
        }
    }

    // Navigates back inside the web view while it has history, otherwise leaves the screen.
    fun goBackOrExit() {
        // A missing web view compares as not equal to true, so it is treated as having no history
        // and the screen is left.
        if (binding.webView.webView?.canGoBack() == true) {
            binding.webView.webView?.goBack()
        } else {
            mainNavigator.navController.navigateUp()
        }
    }

    override fun provideNavigationConfiguration(): NavigationConfiguration {
        // Uses the main navigator's controller with the shared app bar configuration and a fixed
        // screen name.
        return NavigationConfiguration(
            mainNavigator.navController,
            MainNavigationManager.APPBAR_CONFIGURATION,
            "WebViewInstagramFragment",
            null,
            null,
        )
    }

}
