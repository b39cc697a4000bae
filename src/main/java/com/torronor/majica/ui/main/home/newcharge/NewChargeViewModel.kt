/*
 * Holds the state of a money-charge screen as LiveData, derived from the charge data and home
 * result the screen passes in. Charge data feeds the mapped amount options, banner image,
 * credit-info flag and registered charge types. The chosen amount and the home balance are merged
 * into a running total and a button-enabled flag. Single-shot events carry the amount, the amount
 * list, the charge-type picker data and the charge result back to the UI. chargeMoney uses callApi
 * from the base class.
 */
package com.torronor.majica.ui.main.home.newcharge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import core.livedata.event.SingleLiveEvent
import me.prilarel.data.remote.params.ChargeMoneyParams
import me.prilarel.domain.interactor.MjcInteractor
import me.prilarel.domain.pojo.BalanceCharge
import me.prilarel.domain.pojo.ChargeTypeSelection
import me.prilarel.domain.pojo.MajicaHomeResult
import me.prilarel.domain.pojo.MoneyAmountList
import me.prilarel.domain.pojo.MoneyChargeData
import me.prilarel.domain.model.Resource

class NewChargeViewModel(private val mjcInteractor: MjcInteractor) : BaseApiViewModel() {

  val authMethod get() = userInteractor.getSettingMethodAuth()

  private val chargeData = MutableLiveData<MoneyChargeData>()
  private val homeResult = MutableLiveData<MajicaHomeResult>()
  private val chargeChangeMethodPosition = MutableLiveData<Int>()

  private val _selectedChargeType = MutableLiveData<ChargeTypeSelection>()
  val selectedChargeType: LiveData<ChargeTypeSelection> = _selectedChargeType

  private val _chargeAmount = MutableLiveData<Int>()
  val chargeAmount: LiveData<Int> = _chargeAmount

  private val _totalAmount = MediatorLiveData<Int>()
  val totalAmount: LiveData<Int> = _totalAmount

  private val _amountList = SingleLiveEvent<MoneyAmountList?>()
  val amountList: LiveData<MoneyAmountList?> = _amountList

  /**
   * Each of the four slots becomes an Int, and a missing or non-numeric slot becomes 0. For
   * example, "1000", null, "abc", "5000" gives [1000, 0, 0, 5000]. Without an amount list the
   * result is empty.
   */
  val amountOptions: LiveData<List<Int>> = chargeData.map { moneyCharge ->
    moneyCharge.simpleData?.amountList?.let { list ->
      val amountList = mutableListOf(
          list.idx1?.toIntOrNull() ?: 0,
          list.idx2?.toIntOrNull() ?: 0,
          list.idx3?.toIntOrNull() ?: 0,
          list.idx4?.toIntOrNull() ?: 0)
      // -111 marks the entry for entering another amount
      if (list.other?.isNotEmpty() == true) amountList.add(-111)
      return@let amountList
    } ?: emptyList()
  }

  val imageUrl: LiveData<String?> = chargeData.map { moneyCharge ->
    moneyCharge.simpleData?.banner?.firstOrNull()?.imageUrl
  }

  /**
   * True only for this exact status string; any other status, or missing data, gives false.
   */
  val isCreditInfoRequired: LiveData<Boolean> = chargeData.map { moneyCharge ->
    moneyCharge?.simpleData?.status == "creditinfo_required_regist"
  }

  /**
   * Only selections whose status is REGISTERED_STATUS are kept; missing types give null rather
   * than an empty list.
   */
  val chargeTypeSelections: LiveData<List<ChargeTypeSelection>?> = chargeData.map { moneyCharge ->
    moneyCharge.simpleData?.types?.selections?.filter { it.status == REGISTERED_STATUS }
  }

  private val _balanceCharge = SingleLiveEvent<BalanceCharge>()
  val balanceCharge: LiveData<BalanceCharge> = _balanceCharge

  private val _chargeAmountEvent = SingleLiveEvent<Resource<Int?>>()
  private val _buttonEnabled = MutableLiveData<Boolean>()

  val chargeAmountEvent: LiveData<Resource<Int?>> = _chargeAmountEvent

  val buttonEnabled: LiveData<Boolean> = _buttonEnabled

  private val _chargeTypeEvent = SingleLiveEvent<Resource<Triple<List<ChargeTypeSelection>, String, Int>>>()
  val chargeTypeEvent: LiveData<Resource<Triple<List<ChargeTypeSelection>, String, Int>>> = _chargeTypeEvent

  init {
    // A new home result resets the total to its balance and disables the button; a null money
    // value leaves both untouched.
    _totalAmount.addSource(homeResult) {
      it.money?.toInt()?.let { amount ->
        _buttonEnabled.value = false
        _totalAmount.value = amount
      }
    }
    _totalAmount.addSource(_chargeAmount) {
      // The button is enabled for any non-zero amount, and the total is balance plus amount: 500
      // plus 3000 shows 3500.
      _buttonEnabled.value = _chargeAmount.value != 0;
      _totalAmount.value = (homeResult.value?.money ?: 0) + it
    }
  }

  fun chargeMoney() {
    // Nothing is sent while no amount is set. On success the amount is saved before the result
    // event fires.
    _chargeAmount.value?.toString()?.let { chargeAmount ->
      callApi(
          mjcInteractor.chargeMoney(ChargeMoneyParams(chargeAmount, "simple")),
          aaScreenName = "simplecharge_deposit_failure",
          onValueSuccess = { result ->
            userInteractor.saveAmountCharged(chargeAmount)
            _balanceCharge.value = result.result
          }
      )
    }
  }

  fun emitChargeAmount() {
    // One-shot event, so an observer gets the current amount once rather than on every
    // resubscription.
    _chargeAmountEvent.value = Resource(_chargeAmount.value)
  }

  fun refreshAmountList() {
    _amountList.value = chargeData.value?.simpleData?.amountList
  }

  fun emitChargeTypes() {
    // Without registered types no picker event is sent; otherwise a missing title falls back to ""
    // and the position to 0.
    if (chargeTypeSelections.value.isNullOrEmpty()) return
    _chargeTypeEvent.value = Resource(Triple(
        first = chargeTypeSelections.value ?: emptyList(),
        second = chargeData.value?.simpleData?.types?.title ?: "",
        third = chargeChangeMethodPosition.value ?: 0
    ))
  }

  fun setChargeChangeMethodPosition(position: Int) {
    // Writes only on change so observers are not notified again for the same position.
    if (position != chargeChangeMethodPosition.value) {
      chargeChangeMethodPosition.value = position
    }
  }

  fun selectChargeType(selection: ChargeTypeSelection?) {
    _selectedChargeType.value = selection
  }

  fun setHomeResult(result: MajicaHomeResult?) {
    // Same equality guard, so an equal result does not reset the total and disable the button.
    if (homeResult.value != result) homeResult.value = result
  }

  fun addAmount(amount: Int, overLimit: (() -> Unit)? = null) {
    // Zero clears the amount. Any other value is added to the current amount, with null counted as
    // 0, and kept only while the sum stays below 21,000: 20,000 plus 1,000 is refused and
    // overLimit runs.
    when (amount) {
      0 -> {
        _chargeAmount.value = 0
      }

      else -> {
        ((_chargeAmount.value ?: 0) + amount).let {
          if (it < 21_000) _chargeAmount.value = it
          else overLimit?.invoke()
        }
      }
    }
  }

  fun setMoneyChargeData(moneyChargeData: MoneyChargeData?) {
    // On new data the first registered selection becomes the chosen type. If none is registered,
    // the current choice stays.
    if (chargeData.value != moneyChargeData) {
      chargeData.value = moneyChargeData
      val registeredMethod = moneyChargeData?.simpleData?.types?.selections?.firstOrNull { it.status == REGISTERED_STATUS }
      if (_selectedChargeType.value != registeredMethod && registeredMethod != null) {
        _selectedChargeType.value = registeredMethod
      }
    }
  }

  fun setChargeAmount(amount: Int) {
    _chargeAmount.value = amount
  }

  companion object {
    const val REGISTERED_STATUS = "registered"
  }
}
