/*
 * Shows an error screen after a failed load, picking its message text and image from the error
 * kind passed in the navigation arguments. bindData starts three collectors tied to the view
 * lifecycle: the main loader state sets the close button's label, the view model's UI state shows
 * or hides a loading dialog, and one-time offline-state events decide where to navigate. While the
 * view exists, its back-press callback consumes the system back press. The injected navigators
 * supply both the navigation calls and the configuration handed to the base class.
 */
package com.torronor.majica.features.common_offline_error

import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import app.navigation.AppNavigator
import mainstate.MainEvent
import app.changeemail.AppUtils
import app.dialog.LoadingDialogs
import app.dialog.ViewClickHandler
import navigation.MainNavigator
import app.navigation.NavigationConfiguration
import app.offline.FailureState
import app.offline.OfflineErrorFragmentArgs
import app.offline.OfflineState
import app.offline.ReadyState
import app.shared.Option
import com.torronor.majica.R
import app.offline.CommonOfflineErrorFragmentBase
import com.torronor.majica.domain.model.OfflineError
import app.ui.binding3.FragmentCommonOfflineErrorBinding
import com.torronor.majica.main.api.MainViewModel
import com.torronor.majica.main.api.mainViewModelLazy
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.navigator.args.OfflineErrorArgs
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.Logger2
import popup.PopupClickHandler

@AndroidEntryPoint
class CommonOfflineErrorFragment: CommonOfflineErrorFragmentBase(R.layout.fragment_common_offline_error){
    private val binding by FragmentViewBindingDelegate(this, FragmentCommonOfflineErrorBinding::class.java, null)
    val viewModel : CommonOfflineErrorViewModel by viewModels()

    private val mainVM: MainViewModel by mainViewModelLazy()

    /**
     * The lazy value skips synchronization, so its first access must come from a single thread;
     * here only setupViews reads it.
     */
    private val glide by lazy(LazyThreadSafetyMode.NONE){AppUtils.getFragmentRequestManager(this)}

    /**
     * Resolved on first access, so it must not be read before the fragment's arguments are set;
     * only the inner args are kept.
     */
    private val args: OfflineErrorArgs by lazy(LazyThreadSafetyMode.NONE){
        val small = navArgs<OfflineErrorFragmentArgs>().value
        small.args
    }

    @Inject
    lateinit var mainNavigator: MainNavigator


    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    /**
     * The base class reads this, so it is valid only after Hilt has injected the fields.
     */
    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager



    override fun bindData() = with(binding){
        val closeButtonText = mainVM.loaderUiStateFlow

        /**
         *  Lifecycle.State.STARTED 适合处理每次 Fragment 再次展示时都需要重新建立或刷新连接/订阅的逻辑。
         */
        viewLifecycleOwner.lifecycleScope.launch {
            // The collection is cancelled when the view stops and restarts from the flow's current
            // state each time it reaches STARTED again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED){
                closeButtonText.collect{uiState ->
                    val content = uiState.content
                    // If the loader content is Some, the button reads back-to-home; for any other
                    // content it reads close.
                    btnBackToHome.text = getString(
                        if(content is Option.Some<*>) R.string.offline_back_to_home
                        else R.string.offline_close
                    )
                }
            }
        }

        //********************************************************************_ui state_****************************************************************
        val render = viewModel.uiState

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only the loading flag is forwarded, and each emitted value is passed to the
                // dialog helper.
                render.map{uiState -> uiState.isLoading}
                    .collect{
                        LoadingDialogs.renderLoadingUI(this@CommonOfflineErrorFragment, it)
                    }
            }
        }

        //********************************************************************_ui state_****************************************************************

        //********************************************************************_action_****************************************************************
        val action = viewModel.offlineState
            .receiveAsFlow()

        // Collecting only while RESUMED keeps navigation from running while the fragment is
        // paused; as a channel-backed flow, each state is received once and is not replayed when
        // collection restarts.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                action.collect{offlineState ->
                    when(offlineState){
                        is OfflineState.IdleState -> mainNavigator.popBackStack()
                        is FailureState -> {
                            // The tag is set before logging so the error entry is filed under this
                            // screen's tag.
                            Logger2.tag(logTag)
                            Logger2.e(offlineState.appError, "CommonOfflineSingleEvent.Cancel.Failure")
                        }
                        is ReadyState -> {
                            // The loader state is sampled once when the event arrives rather than
                            // observed, so later changes do not redo this choice.
                            val hasContent = mainVM.loaderUiStateFlow.value.content is Option.Some<*>
                            if (hasContent){
                                mainNavigator.navigate(AppNavigator.NavDirection.AboutDirection)
                                // The navigation runs first, and the way home is sent after the
                                // about destination is on the stack.
                                mainVM.sendEvent(MainEvent.NavigateWhenReady(AppNavigator.NavDirection.HomeDirection))
                            }
                            else mainNavigator.popBackStack()
                        }
                        else -> {}
                    }
                }
            }
        }
        //********************************************************************_action_****************************************************************


        //********************************************************************_handler_****************************************************************
        btnBackToHome.setOnClickListener(PopupClickHandler(this@CommonOfflineErrorFragment, 5))
        // Both buttons route clicks through handlers built on this fragment.
        btnReload.setOnClickListener(ViewClickHandler(this@CommonOfflineErrorFragment, 8))
        //********************************************************************_handler_****************************************************************
    }


    override fun setupViews() = with(binding){
        // This when expression must cover every error kind, so adding a new kind fails compilation
        // until both mappings here handle it.
        tvError.text = when(args.appError){
            OfflineError.TIMEOUT ->
                getString(R.string.offline_message_timeout_error)
            OfflineError.OFFLINE_ERROR ->
                getString(R.string.offline_message_offline_error)
            OfflineError.RETURN_NOT_200 ->
                getString(R.string.offline_message_api_return_not_200_error)
            OfflineError.ERROR_IN_APP ->
                getString(R.string.offline_message_api_in_app_error)
        }
        glide.load(
            when(args.appError){
                OfflineError.TIMEOUT -> R.drawable.ic_timeout_error
                OfflineError.OFFLINE_ERROR -> R.drawable.ic_network_error
                OfflineError.RETURN_NOT_200 -> R.drawable.ic_api_error
                // Both API error kinds share one image but keep separate message strings.
                OfflineError.ERROR_IN_APP -> R.drawable.ic_api_error
            }
        ).into(imvError)
        val dispatcher = requireActivity().onBackPressedDispatcher
        // Tied to the view lifecycle, so the callback is removed when the view is destroyed; its
        // empty body means back presses do nothing while it is registered.
        dispatcher.addCallback(viewLifecycleOwner){
            // Back presses are swallowed on this screen
        }
        // The with block otherwise yields the last expression's value, so Unit keeps the
        // override's return type.
        Unit
    }

    /**
     * A new configuration is built on every read, taking the navController from the injected
     * navigator at that moment.
     */
    override val navState: NavigationConfiguration get() = NavigationConfiguration(
        mainNavigator.navController,
        MainNavigationManager.APPBAR_CONFIGURATION,
        "CommonOfflineErrorFragment",
        null,
        null,
    )
}
