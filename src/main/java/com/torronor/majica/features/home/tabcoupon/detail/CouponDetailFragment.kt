/*
 * Shows one coupon's detail and lets the user favorite, hold, release or use it. setupViews
 * collects the view model's state and effects and two main-view-model events, each only while the
 * view is at least STARTED. Effects pass through handleEffect first, which turns hold and release
 * results into success or failure events. setupListeners wires the buttons and takes the use
 * screen's result back into the view model. updateStatus and showEmptyState are public, and the
 * collectors receive this fragment as their reference.
 */
package com.torronor.majica.features.home.tabcoupon.detail

import com.torronor.majica.main.api.mainViewModelLazy
import analytics.FirebaseAnalyticsTracker
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.torronor.majica.R
import app.binding.coupon.CouponDetailBinding
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.main.api.MainViewModel
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.navigator.args.CouponDetailArgs
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import app.coupon.nav.BaseCouponDetailFragment
import app.coupon.nav.CouponDetailFragmentArgs
import app.coupon.nav.CouponDetailEvent
import app.coupon.nav.CouponFavoriteEvent
import app.navigation.AppNavigator
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.coupon.CouponDetail
import com.torronor.majica.domain2.model.coupon.CouponDetailUpdateStatus
import com.torronor.majica.navigator.args.DeepLinkArgs
import app.scroll.CouponMapper
import app.action.Event2
import navigation.MainNavigator
import app.navigation.NavigationConfiguration
import androidx.core.view.isVisible
import app.auth.signinemail.ModelMapper.setTextOrHide
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class CouponDetailFragment :
  BaseCouponDetailFragment(R.layout.fragment_coupon_detail) {
  val binding by FragmentViewBindingDelegate(this, CouponDetailBinding::class.java, null)

  /**
   * viewModels() scopes this view model to the fragment, so its state and effects live as long as
   * the fragment does.
   */
  val viewModel: CouponDetailViewModel by viewModels()
  val mainViewModel: MainViewModel by mainViewModelLazy()

  @Inject
  lateinit var mainNavigator: MainNavigator

  @Inject
  lateinit var mainNavigationManager: MainNavigationManager

  @Inject
  lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

  /**
   * Read once, on first access, from the navigation arguments; NONE skips locking. This is the
   * coupon as opened, while later changes live in the view model's state.
   */
  val couponDetailArgs: CouponDetailArgs? by lazy(LazyThreadSafetyMode.NONE) {
    navArgs<CouponDetailFragmentArgs>().value.args
  }

  override fun setupViews() {
    // Each expiration-popup event that arrives while the view is started logs one analytics screen
    // view.
    val trackingEvents = mainViewModel.observeEvent(Event2.TrackingCouponPopupExpire.KEY)
    val trackingOwner = viewLifecycleOwner
    trackingOwner.lifecycleScope.launch {
      // repeatOnLifecycle cancels the collection when the view drops below STARTED and restarts it
      // on return, so nothing is handled while the screen is stopped.
      trackingOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        trackingEvents.collect {
          firebaseAnalyticsTracker.track(FirebaseAnalyticsScreenId.COUPON_DETAIL_EXPIRATION_ERROR_POPUP)
        }
      }
    }

    val uiState = viewModel.state
    val uiStateOwner = viewLifecycleOwner
    uiStateOwner.lifecycleScope.launch {
      uiStateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // A new CouponDetailStateCollector is built for every emitted state and is given this
        // fragment.
        uiState.collect { state ->
          CouponDetailStateCollector(this@CouponDetailFragment).emit(state)
        }
      }
    }

    val actions = viewModel.effects
    val actionsOwner = viewLifecycleOwner
    actionsOwner.lifecycleScope.launch {
      // map is lazy, so handleEffect, with onReservationResult's applyArgs side effect, runs once
      // per effect collected, not when it is emitted.
      CouponDetailEventLifecycleCollection(actionsOwner, Lifecycle.State.STARTED, actions.map(::handleEffect), this@CouponDetailFragment).invokeSuspend()
    }

    val popupEvents = mainViewModel.observeEvent(Event2.ShowPopupCouponExpire.KEY)
    val popupOwner = viewLifecycleOwner
    popupOwner.lifecycleScope.launch {
      popupOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        popupEvents.collect { success ->
        }
      }
    }
  }

  override fun getNavigationManager() = mainNavigationManager

  override fun getDestination(): NavigationConfiguration {
    // The header's toolbar and the fixed name "CouponDetailFragment" describe this screen to the
    // navigation setup.
    return NavigationConfiguration(mainNavigator.navController,
      MainNavigationManager.destinations,
      "CouponDetailFragment",
      binding.layoutHeader.toolbar,
      null)
  }

  override fun setupListeners() {
    // Both key strings must match those the sending screen uses; the listener is tied to
    // viewLifecycleOwner, and a bundle without args is ignored.
    parentFragmentManager.setFragmentResultListener(
      "com.torronor.majica.features.home.tabcoupon.detail.CouponDetailFragment.request_key",
      viewLifecycleOwner
    ) { _, bundle ->
      // The use screen hands back the coupon as it now stands.
      bundle.getParcelable<CouponDetailArgs>("com.torronor.majica.features.home.tabcoupon.detail.CouponDetailFragment.args")
        ?.let { viewModel.applyArgs(it) }
    }

    binding.buttonFavorite.setOnClickListener {
      // The request is the opposite of the icon's current selection, so a selected icon sends
      // UpdateFavorite(false); the icon must mirror the favorite state.
      viewModel.dispatch(CouponFavoriteEvent.UpdateFavorite(!binding.imageViewFavorite.isSelected))
    }

    binding.layoutHoldCoupon.buttonHoldCoupon.setOnClickListener {
      onHoldButtonClick()
    }

    // Logging uses the arguments as opened, not current state, and the checks are independent: a
    // premium tenant coupon that is not a pick coupon logs three screen ids. No args or coupon
    // logs nothing.
    couponDetailArgs?.coupon?.let { coupon ->
      if (!coupon.isPickCoupon) {
        firebaseAnalyticsTracker.track(FirebaseAnalyticsScreenId.COUPON_DETAIL)
      }

      if (coupon.isPremium) {
        firebaseAnalyticsTracker.track(FirebaseAnalyticsScreenId.COUPON_PREMIUM_DETAIL)
      }

      if (coupon.isTenant) {
        firebaseAnalyticsTracker.track(FirebaseAnalyticsScreenId.COUPON_TENANT_DETAIL)
      }
    }
  }

  /**
   * The button under the coupon: an available coupon is held (a pick coupon that is not premium is
   * used instead), a held premium coupon is used, another held coupon is released. Using opens the
   * use screen.
   */
  private fun onHoldButtonClick() {
    // Current state is read, so holds made since opening count; without args or a coupon the click
    // does nothing.
    val args = viewModel.state.value.couponDetailArgs ?: return
    val coupon = args.coupon ?: return
    // Only useStatus 1 and 3 act; every other value ignores the click.
    when (coupon.useStatus) {
      1 -> if (!coupon.isPickCoupon || coupon.isPremium) {
        viewModel.dispatch(CouponFavoriteEvent.HoldCoupon.INSTANCE)
      } else {
        // The use screen gets the current args, not the ones the screen was opened with.
        mainNavigator.navigate(AppNavigator.NavDirection.CouponDetailToCouponDetailProcessDirection(args))
      }
      3 -> if (coupon.isPremium) {
        mainNavigator.navigate(AppNavigator.NavDirection.CouponDetailToCouponDetailProcessDirection(args))
      } else {
        viewModel.dispatch(CouponFavoriteEvent.UnHoldCoupon.INSTANCE)
      }
      else -> Unit
    }
  }

  /** A hold or release answered goes on to CouponDetailEventCollector as its success or failure. */
  private fun handleEffect(event: CouponDetailEvent): CouponDetailEvent =
    when (event) {
      is CouponDetailEvent.HoldCouponResult -> onReservationResult(event.result) { CouponDetailEvent.HoldSuccess(it) }
      is CouponDetailEvent.UnHoldCouponResult -> onReservationResult(event.result) { CouponDetailEvent.UnHoldSuccess(it) }
      else -> event
    }

  /** A hold or release answered: the coupon is read again; the lists and counts follow its answer. */
  private fun onReservationResult(
    result: Result<CouponDetailUpdateStatus, AppError>,
    success: (CouponDetail) -> CouponDetailEvent,
  ): CouponDetailEvent =
    when (result) {
      is Ok -> {
        val coupon = viewModel.state.value.couponDetailArgs?.coupon
        // The new args carry only the store id and coupon id, through DeepLinkArgs, and drop the
        // coupon object; with no coupon in state both ids are null. This runs before the success
        // event is returned.
        viewModel.applyArgs(CouponDetailArgs(deepLinkArgs = DeepLinkArgs(coupon?.serialStoreId, coupon?.couponId)))
        // The success event carries the update status converted by CouponMapper, not the coupon
        // from state.
        success(CouponMapper.toCouponDetail(result.value))
      }
      is Err -> CouponDetailEvent.Failure(result.error)
    }

  fun updateStatus(isEnded: Boolean, endText: String?, statusText: String?, showDesc: Boolean?) {
    binding.apply {
      // An ended coupon turns grey (neutral20), and its end date and description are hidden; the
      // status panel shows only when there is status text. Both branches hide the hold button.
      if (isEnded) {
        textViewEnd.visibility = View.GONE
        layoutStatus.isSelected = false
        textViewStatusMsg.setTextColor(textViewStatusMsg.context.getColor(R.color.neutral20))
        textViewStatusMsg.text = statusText
        layoutStatus.isVisible = !statusText.isNullOrEmpty()
        layoutHoldCoupon.root.visibility = View.GONE
        textViewStatusMsgDesc.visibility = View.GONE
      } else {
        layoutStatus.isSelected = true
        textViewStatusMsg.setTextColor(textViewStatusMsg.context.getColor(R.color.primary50))
        // The end text is reformatted when it holds a date; otherwise it is shown as given. For
        // "soon", formatDate gives null and "soon" stays, while a null endText becomes "".
        val end = endText.formatDate("yyyy/MM/dd").orDefault(endText)

        textViewEnd.setTextOrHide(end)
        textViewStatusMsg.text = statusText
        // The panel hides only when both the end text and the status text are empty.
        layoutStatus.isVisible = !(end.isEmpty() && statusText.isNullOrEmpty())
        layoutHoldCoupon.root.visibility = View.GONE
        // A null showDesc counts as false and hides the description.
        if (showDesc == true) {
          textViewStatusMsgDesc.visibility = View.VISIBLE
        } else {
          textViewStatusMsgDesc.visibility = View.GONE
        }
      }
    }
  }

  // Toggles between the empty layout and the coupon content.
  fun showEmptyState(isEmpty: Boolean) {
    binding.layoutEmpty.isVisible = !isEmpty
    binding.layoutRoot.isVisible = isEmpty
    binding.layoutHoldCoupon.root.isVisible = isEmpty
  }
}

/**
 * The server's date ("yyyyMMdd..." digits, separators allowed) in [pattern], or null when it holds
 * no such date.
 */
private fun String?.formatDate(pattern: String): String? {
  // A null receiver gives null; every non-digit character is dropped, so separators and time
  // punctuation vanish.
  val digits = this?.filter { it.isDigit() } ?: return null
  // Fewer than eight digits cannot hold a year, month and day.
  if (digits.length < 8) return null
  return runCatching {
    // Only the first eight digits are parsed, as yyyyMMdd, so trailing time digits are ignored. An
    // impossible month or day throws, and runCatching turns that into null.
    LocalDate.parse(digits.take(8), DateTimeFormatter.BASIC_ISO_DATE).format(DateTimeFormatter.ofPattern(pattern))
  }.getOrNull()
}

/**
 * Gives the first non-null of the receiver and default, else "", so it never returns null.
 */
private fun String?.orDefault(default: String?): String = this ?: default ?: ""
