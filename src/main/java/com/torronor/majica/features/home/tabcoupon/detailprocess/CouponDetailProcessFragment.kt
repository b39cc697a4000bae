/*
 * Shows a coupon while it is in use and decides where the user goes on leaving. setupViews seeds
 * the view model state with the navigation args, starts the detail and favorite loads, and wires
 * the favorite, cancel and back controls. setupListeners starts four collectors on the view
 * lifecycle: expiry popups, popup tracking, UI state and one-shot view model events. Each
 * collector runs only while the view is at least STARTED and is restarted when it returns. Helper
 * callbacks and the companion tracker read viewModel, firebaseAnalyticsTracker and
 * couponDetailArgs straight from this fragment.
 */
package com.torronor.majica.features.home.tabcoupon.detailprocess

import com.torronor.majica.main.api.mainViewModelLazy
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics.FirebaseAnalyticsTracker
import com.torronor.majica.R
import app.binding.coupon.CouponProcessBinding
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam
import com.torronor.majica.main.api.MainViewModel
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.navigator.args.CouponDetailArgs
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import coupon.detail.CouponDetailProcessAction
import coupon.detail.CouponDetailProcessFragmentArgs
import coupon.detail.CouponDetailProcessFragmentBase
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.action.Event2
import navigation.MainNavigator
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import app.auth.signinemail.ModelMapper.setTextOrHide
import app.util2.formatDate
import app.util2.parseDate
import com.torronor.majica.extension.setDebouncedClick
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.receiveAsFlow

class CouponDetailProcessFragment :
    CouponDetailProcessFragmentBase(R.layout.fragment_coupon_process) {

    val binding: CouponProcessBinding by FragmentViewBindingDelegate(
        this,
        CouponProcessBinding::class.java,
        null,
    )

    val viewModel: CouponDetailProcessViewModel by viewModels()

    val mainViewModel: MainViewModel by mainViewModelLazy()

    @Inject
    lateinit var mainNavigator: MainNavigator

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    /**
     * Read from the fragment arguments once, on first access, with no locking; null when the
     * navigation args carry no CouponDetailArgs.
     */
    val couponDetailArgs: CouponDetailArgs? by lazy(LazyThreadSafetyMode.NONE) {
        navArgs<CouponDetailProcessFragmentArgs>().value.args
    }

    override fun setupListeners() {
        val popupEvents = mainViewModel.observeEvent(Event2.ShowPopupCouponExpire.KEY)
        val startedState = Lifecycle.State.STARTED
        val popupOwner = viewLifecycleOwner
        // repeatOnLifecycle cancels the collection when the view drops below STARTED and starts a
        // new one when it is started again, so popups are never shown to a stopped view.
        popupOwner.lifecycleScope.launch {
            popupOwner.repeatOnLifecycle(startedState) {
                CollectPopupCollector(popupEvents, this@CouponDetailProcessFragment)()
            }
        }

        // Every tracking event carries the time it was sent, so distinctUntilChanged only drops an
        // event that equals the one just before it.
        val trackingEvents =
            mainViewModel.observeEvent(Event2.TrackingCouponPopupExpire.KEY).distinctUntilChanged()
        val trackingOwner = viewLifecycleOwner
        trackingOwner.lifecycleScope.launch {
            trackingOwner.repeatOnLifecycle(startedState) {
                trackingEvents.collect {
                    firebaseAnalyticsTracker.track(FirebaseAnalyticsScreenId.COUPON_DETAIL_EXPIRATION_ERROR_POPUP)
                }
            }
        }

        val uiState = viewModel.state
        val stateOwner = viewLifecycleOwner
        stateOwner.lifecycleScope.launch {
            // The launcher gets the lifecycle owner and state so it can tie its own collection to
            // the view lifecycle.
            CouponDetailStateLauncher(stateOwner, startedState, uiState, this@CouponDetailProcessFragment).launch()
        }

        // Each view model event is handled by CouponDetailEventCollector, only while the view is
        // started.
        val viewModelEvents = viewModel.eventChannel.receiveAsFlow()
        val eventOwner = viewLifecycleOwner
        eventOwner.lifecycleScope.launch {
            collectInViewLifecycle(eventOwner, startedState, viewModelEvents, this@CouponDetailProcessFragment)
        }
    }

    override fun getNavigationManager(): MainNavigationManager = mainNavigationManager

    override fun getDestination(): NavigationConfiguration {
        return NavigationConfiguration(
            mainNavigator.navController,
            MainNavigationManager.getDestinations(),
            "CouponDetailProcessFragment",
            null,
            null,
        )
    }

    override fun setupViews() {
        // Stores the navigation args in view model state before the loads below are started.
        viewModel.mutableStateFlow.update { it.copy(couponDetailArgs = couponDetailArgs) }

        viewModel.getDetailCouponIfNeed()
        viewModel.getFavoriteFromLocal()

        // The request is the opposite of the icon's current selection; for example, a selected
        // icon sends false. Nothing is dispatched when the coupon, its serialStoreId or its
        // couponId is null.
        binding.buttonFavorite.setDebouncedClick {
            val coupon = viewModel.state.value.couponDetailArgs?.coupon
            val serialStoreId = coupon?.serialStoreId
            val couponId = coupon?.couponId
            if (serialStoreId != null && couponId != null) {
                viewModel.dispatch(
                    CouponDetailProcessAction.UpdateFavoriteToLocal(serialStoreId, couponId, !binding.imageViewFavorite.isSelected)
                )
            }
        }

        // cancel/close coupon
        binding.layoutButtonCoupon.cancelButton.setDebouncedClick {
            // The dismiss action is dispatched before leaving, so the view model sees it while
            // this screen is still current.
            viewModel.dispatch(CouponDetailProcessAction.DismissCoupon.INSTANCE)
            navigateBack()
        }

        with(binding.layoutHeader) {
            (requireActivity() as AppCompatActivity).run {
                setSupportActionBar(toolbar)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                // The callback is bound to the view lifecycle, so it is removed when the view is
                // destroyed. Back presses from the system, the toolbar and the header image all go
                // through navigateBack.
                onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                    navigateBack()
                }
                toolbar.setNavigationOnClickListener {
                    navigateBack()
                }
                actionImage.setImageResource(R.drawable.popinfo_icon_back)
                actionImage.setOnClickListener {
                    navigateBack()
                }
            }
        }
    }

    /**
     * Picks a destination. With a deep-link coupon id, it navigates to the About direction.
     * Otherwise, entry from outside the coupon list pops back to homeFragment (keeping home) when
     * no use is pending. All other cases return the current args as a fragment result and pop one
     * entry.
     */
    fun navigateBack() {
        val deepLinkCouponId = couponDetailArgs?.deepLinkArgs?.couponId
        if (deepLinkCouponId.isNullOrEmpty()) {
            val args = couponDetailArgs
            if (args != null && !args.isFromCouponList) {
                // Go straight home unless a tenant or premium coupon still has an unfinished use
                val tenantPending =
                    viewModel.mutableStateFlow.value.couponDetailArgs?.coupon?.isTenant == true &&
                        !viewModel.mutableStateFlow.value.isUseCouponTenantSuccess
                // Example: the entry is not from the list and the coupon is a tenant one with
                // isUseCouponTenantSuccess false. The tenant use is then pending, so the code
                // skips the jump home and falls through to the result-and-pop path.
                if (!tenantPending) {
                    val premiumPending =
                        viewModel.mutableStateFlow.value.couponDetailArgs?.coupon?.isPremium == true &&
                            !viewModel.mutableStateFlow.value.isUseCouponPremiumSuccess
                    if (!premiumPending) {
                        findNavController().popBackStack(R.id.homeFragment, false)
                        return
                    }
                }
            }
            // This is also reached when args is null or the screen came from the coupon list.
            setFragmentResult(
                "com.torronor.majica.features.home.tabcoupon.detail.CouponDetailFragment.request_key",
                bundleOf(
                    "com.torronor.majica.features.home.tabcoupon.detail.CouponDetailFragment.args" to
                        viewModel.state.value.couponDetailArgs,
                ),
            )
            findNavController().popBackStack()
        } else {
            mainNavigator.navigate(AppNavigator.NavDirection.AboutDirection)
        }
    }

    fun updateStatus(
        status: Boolean,
        endDate: String?,
        statusMessage: String?,
        showStatusMessageDesc: Boolean?,
    ) {
        // When status is true, the end-date text and the description are hidden. The status box is
        // shown only if statusMessage is non-empty.
        if (status) {
            binding.textViewEnd.isVisible = false
            binding.layoutStatus.isSelected = false
            binding.textViewStatusMsg.setTextColor(
                binding.textViewStatusMsg.context.getColor(R.color.neutral20),
            )
            binding.textViewStatusMsg.text = statusMessage

            binding.layoutStatus.isVisible = !statusMessage.isNullOrEmpty()
            binding.layoutButtonCoupon.root.isVisible = false
            binding.textViewStatusMsgDesc.visibility = View.GONE
        } else {
            binding.layoutStatus.isSelected = true
            binding.textViewStatusMsg.setTextColor(
                binding.textViewStatusMsg.context.getColor(R.color.primary50),
            )
            // The end date is parsed with this pattern and reformatted; the formatted string
            // drives both the end-date text and the box visibility below.
            val dateFormat = "yyyy/MM/dd"
            val date = parseDate(endDate, dateFormat)
            var stringDate = formatDate(date, endDate)
            binding.textViewEnd.setTextOrHide(stringDate)
            binding.textViewStatusMsg.text = statusMessage
            // The box is hidden only when both are empty. For example, an empty stringDate with a
            // null message hides it, and either one non-empty shows it.
            binding.layoutStatus.isVisible =
                !(stringDate.isEmpty() && statusMessage.isNullOrEmpty())
            // Both branches hide the coupon button; a later setContentVisible(true) would show it
            // again.
            binding.layoutButtonCoupon.root.isVisible = false

            // A null showStatusMessageDesc is treated as false.
            if (showStatusMessageDesc == true) {
                binding.textViewStatusMsgDesc.visibility = View.VISIBLE
            } else {
                binding.textViewStatusMsgDesc.visibility = View.GONE
            }
        }
    }

    /**
     * The empty layout and the content root are always shown in opposite states.
     */
    fun setContentVisible(visible: Boolean) {
        binding.layoutEmpty.isVisible = !visible
        binding.layoutRoot.isVisible = visible
        binding.layoutButtonCoupon.root.isVisible = visible
    }

    companion object {

        @JvmStatic
        fun trackUseCoupon(fragment: CouponDetailProcessFragment) {
            // Each value falls back to an empty string when the args, the coupon or the field is
            // null, so the event is logged with both parameters present.
            val couponInfo = fragment.couponDetailArgs?.coupon?.getCouponCode().orEmpty()
            val id: String = fragment.couponDetailArgs?.coupon?.serialStoreId?.toString().orEmpty()
            val params: Map<FirebaseAnalyticsScreenParam, String> = mapOf(
                FirebaseAnalyticsScreenParam.COUPON_INFO to couponInfo,
                FirebaseAnalyticsScreenParam.STORE_ID to id
            )
            fragment.firebaseAnalyticsTracker.logEvent(FirebaseAnalyticsEvent.TAP_USE_COUPON, params)
        }
    }
}
