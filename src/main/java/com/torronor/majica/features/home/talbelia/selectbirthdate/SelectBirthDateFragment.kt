/*
 * Shows a screen where the user picks a birth date and submits it to get an auth token, then moves
 * on to the reset-password destination. In setupViews, taps on the birth-date field go into the
 * events channel, and each one is turned into a date-picker flow. A chosen date is sent to the
 * view model and written into the field. In bindViewModel, one-shot actions from the view model
 * either set a field error, show an error dialog or navigate with the returned token, while UI
 * state drives the loading indicator and whether Next is enabled. Next formats the stored date as
 * yyyyMMdd and dispatches GetPersonalAuth.
 */
package com.torronor.majica.features.home.talbelia.selectbirthdate

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.FirebaseAnalyticsTracker
import app.birthdate.BaseSelectBirthDateFragment
import app.birthdate.BirthdateEvent
import app.birthdate.BirthdateFailure
import app.birthdate.BirthdateInvalid
import app.birthdate.BirthdateSuccess
import app.dialog.renderLoadingUI
import util.errorMessageFor
import com.torronor.majica.core2.dialog.showErrorAlertDialog
import logging.Logger
import app.mypage.MyPageRankUtils
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import com.torronor.majica.core.extensions.showDatePicker
import app.util2.AppUtils
import com.torronor.majica.R
import com.torronor.majica.core.extensions.collectInViewLifecycle
import com.torronor.majica.core.extensions.flatMapFirst
import com.torronor.majica.core.extensions.setThrottledClickListener
import com.torronor.majica.domain.model.AppError
import app.ui.binding2.SelectBirthDateBinding
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.navigator.args.ResetPasswordArgs
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.Month
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

@AndroidEntryPoint
class SelectBirthDateFragment :
  BaseSelectBirthDateFragment(R.layout.fragment_select_birth_date) {

  private val binding by
    FragmentViewBindingDelegate(this, SelectBirthDateBinding::class.java, null)
  val viewModel: SelectBirthDateViewModel by viewModels()
  @Inject lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

  // Signals a request to open the date picker
  val events = Channel<Unit>(Channel.UNLIMITED)

  /**
   * Built lazily because requireContext() only works once the fragment is attached. It uses the
   * device's first locale. NONE synchronization is used because it is read only from the flow
   * launched in lifecycleScope, which runs on the main thread.
   */
  private val _yyyyMMddFormatter by
    lazy(LazyThreadSafetyMode.NONE) {
      DateTimeFormatter.ofPattern(
        "yyyy/MM/dd",
        requireContext().resources.configuration.locales.get(0),
      )
    }

  @Inject lateinit var mainNavigationManager: MainNavigationManager
  @Inject lateinit var mainNavigator: AppNavigator

  override fun bindViewModel() {
    viewModel.actions.receiveAsFlow().collectInViewLifecycle(this) { effect ->
      Logger.tag(logTag)
      Logger.log("Event ---------> $effect")
      when (effect) {
        is BirthdateInvalid -> {
          binding.birthDateLayout.apply {
            // The error text is set only when INVALID_BIRTHDATE is among the errors. Any other
            // result sets null, which clears a previous error. The hint colors follow whether an
            // error is shown.
            error =
              if (
                effect.validationErrors().contains(
                  SelectBirthDateUiState.SelectBirthDateValidationError.INVALID_BIRTHDATE
                )
              ) {
                getString(R.string.select_birth_date_empty_date_of_birth_error)
              } else null
            AppUtils.setHintColors(this, error == null)
          }
        }

        is BirthdateFailure -> showErrorDialog(effect.error)

        is BirthdateSuccess -> {
          val action =
            AppNavigator.NavDirection.HomeToResetPasswordAccountDirection(
              ResetPasswordArgs(
                authToken = effect.authToken,
                popBackTo = arguments?.getInt("popBackTo"),
              )
            )

          mainNavigator.navigate(action)
        }
      }
    }
    viewModel.uiState.collectInViewLifecycle(this) { state ->
      renderLoadingUI(state.isLoading)

      // Next stays disabled while any validation error remains, so its click handler normally sees
      // a stored date.
      binding.btnNext.apply { isEnabled = state.validationErrors.isEmpty() }
    }
  }

  override fun setupViews() {
    firebaseAnalyticsTracker.logScreen(FirebaseAnalyticsScreenId.PASSFORGOT_AUTH_BIRTH)
    val dateOfBirth = binding.birthDateLayout
    events
      .receiveAsFlow()
      .flatMapFirst { showDateOfBirthInputDialog() }
      .onEach { date ->
        if (date == null) {
          // On cancel, the focus change is dispatched only if no date was ever stored, so the
          // empty field can be validated. Cancelling after a date was picked leaves the state
          // unchanged.
          if (viewModel.uiState.value.birthDate == null) {
            viewModel.dispatch(BirthdateEvent.DateFocusChanged())
          }
        } else {
          val formattedDate = _yyyyMMddFormatter.format(date)
          // The date is dispatched before the focus change so that validation triggered by focus
          // sees the new date.
          viewModel.dispatch(BirthdateEvent.BirthDateChanged(date))
          viewModel.dispatch(BirthdateEvent.DateFocusChanged())
          binding.birthDateLayout.editText!!.setText(formattedDate)
        }
      }
      .launchIn(viewLifecycleOwner.lifecycleScope)
    // One listener is attached to both the layout and its inner edit text so a tap on either opens
    // the picker. The channel is UNLIMITED, so trySend never fails for lack of capacity.
    View.OnClickListener { events.trySend(Unit) }.let { onClick ->
      dateOfBirth.setOnClickListener(onClick)
      dateOfBirth.editText!!.setOnClickListener(onClick)
    }

    binding.btnNext.setThrottledClickListener {
      val birthdate = viewModel.uiState.value.birthDate
      // With no stored date, nothing is dispatched.
      birthdate?.let { date ->
        MyPageRankUtils.formatDate(date, "yyyyMMdd").also { formattedDate ->
          viewModel.dispatch(BirthdateEvent.GetPersonalAuth(formattedDate))
        }
      }
    }
  }

  /**
   * Emits one value and then closes: the picked date, or null on cancel. awaitClose keeps the
   * producer suspended until one of those callbacks calls close(). With no stored date, the picker
   * opens on 1980-01-01.
   */
  private suspend fun showDateOfBirthInputDialog() = callbackFlow<LocalDate?> {
    val date = viewModel.uiState.value.birthDate ?: LocalDate.of(1980, Month.JANUARY, 1)
    val calendarConstraintBuilder = CalendarConstraints.Builder()
    // Only today and earlier dates can be selected.
    calendarConstraintBuilder.setValidator(DateValidatorPointBackward.now())
    showDatePicker(
      date,
      calendarConstraintBuilder.build(),
      titleRes = R.string.select_birth_date_hint,
      onDatePicked = { date ->
        trySend(date)
        close()
      },
      onCancel = {
        trySend(null)
        close()
      },
    )

    awaitClose {}
  }

  private fun showErrorDialog(error: AppError) {
    // The dialog can't be dismissed by tapping outside it. Its single close button has an empty
    // action.
    showErrorAlertDialog {
      copyFrom(error.errorMessageFor(requireContext()))
      setButton(getString(R.string.my_page_close)) {}
      cancelable = false
      analyticsScreenId = FirebaseAnalyticsScreenId.PASSFORGOT_AUTH_BIRTH_ERROR_POPUP
    }
  }

  override val navigationManager: MainNavigationManager get() = mainNavigationManager

  /**
   * This is rebuilt on every access and reads binding.toolbar, so it is valid only while the view
   * exists.
   */
  override val navState: NavigationConfiguration
    get() = NavigationConfiguration(
      mainNavigator.navController,
      MainNavigationManager.destinations,
      SelectBirthDateFragment::class.java.simpleName,
      binding.toolbar,
      null,
    )
}
