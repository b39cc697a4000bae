/*
 * Turns dispatched filter actions into a list of filter rows and into results sent back on a
 * channel. Each action goes from dispatch into actionSharedFlow, where separate collectors started
 * in init handle GetFilterData (builds the rows from the args), UpdateFilters (toggles one row)
 * and ResetFilters (reports the selected titles and codes). The rows and loading flag live in a
 * MutableStateFlow that is written to SavedStateHandle on every change and read back under the
 * same key on construction.
 */
package com.torronor.majica.features.home.tabcoupon.filter

import androidx.lifecycle.SavedStateHandle
import com.torronor.majica.R
import com.torronor.majica.core.extensions.flatMapFirst
import com.torronor.majica.core2.base.BaseViewModel
import app.telronex.TelroNexAction
import app.telronex.TelroNexResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import logging.Logger2
import app.shared.Result2
import app.usecase.CouponInfoUseCase
import androidx.lifecycle.viewModelScope

internal class TelroNexViewModel(
    couponInfoUseCase: CouponInfoUseCase,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Unlimited capacity means send never suspends the collectors below, however slowly results
     * are taken off.
     */
    val actionChannel = Channel<TelroNexResult>(Channel.UNLIMITED).also { channels.add(it) }

    /**
     * A restored snapshot has isLoading forced to false, so the screen does not start in a loading
     * state.
     */
    private val stateFlow: MutableStateFlow<TelroNexUiState> = MutableStateFlow(
        savedStateHandle.get<TelroNexUiState>("com.torronor.majica.features.home.tabcoupon.filter.TelroNexViewModel.state")?.copy(
            isLoading = false
        ) ?: TelroNexUiState.EMPTY
    )

    val uiState: StateFlow<TelroNexUiState> = stateFlow.asStateFlow()
    /**
     * The 64 extra slots let emit return without suspending while the collectors lag, up to 64
     * pending actions.
     */
    val actionSharedFlow = MutableSharedFlow<TelroNexAction>(extraBufferCapacity = 64)

    /**
     * These two tags are stored as parentName on each row and tell sort rows (tag2) apart from
     * category rows (tag).
     */
    private val tag2: String get() = "SortCategoryItem"
    private val tag: String get() = "CouponInfoCategory"

    init {
        stateFlow
            .onEach { uiState ->
                savedStateHandle.set("com.torronor.majica.features.home.tabcoupon.filter.TelroNexViewModel.state", uiState)
            }
            .launchIn(viewModelScope)

        actionSharedFlow
            .onEach {
                Logger2.setTag(tag)
                Logger2.log("actionSharedFlow $it")
            }
            .launchIn(viewModelScope)


        actionSharedFlow
            .filterIsInstance<TelroNexAction.GetFilterData>()
            .map { it.args }
            .flatMapFirst {
                flow {
                    emit(Result2.Loading)
                    // A null list in the args produces no section and no header, while an empty
                    // list still adds its header.
                    val category1 = it.couponInfoCategories?.map { item ->
                        FilterItem.SortCategorySubmenu(
                            title = item.title,
                            code = item.code,
                            isSelected = false,
                            parentName = tag
                        )
                    }
                    val category2 = it.sortCategoryItems?.map { item ->
                        FilterItem.SortCategorySubmenu(
                            title = item.title,
                            code = item.code,
                            isSelected = false,
                            parentName = tag2
                        )
                    }
                    // The sort section always comes first and each section is preceded by a Menu
                    // header, so 2 sort items and 3 categories give 7 rows: header, 2 sort rows,
                    // header, 3 category rows.
                    val listItems = mutableListOf<FilterItem>().apply {
                        if (category2 != null) {
                            add(FilterItem.Menu(R.string.coupon_filter_sort_category_title))
                            addAll(category2)
                        }
                        if (category1 != null) {
                            add(FilterItem.Menu(R.string.coupon_filter_category_title))
                            addAll(category1)
                        }
                        // Any row whose code is in listSelected is marked selected. The match
                        // ignores the section, so a code used by both a sort row and a category
                        // row selects both.
                        for ((index, item) in this.withIndex()) {
                            if (item is FilterItem.SortCategorySubmenu) {
                                if (item.code in it.listSelected) {
                                    set(index, item.copyWithSelected(true))
                                }
                            }
                        }
                    }
                    emit(Result2.Content(listItems))
                }
            }.onEach {
                // Loading only raises isLoading, and Content also replaces the rows.
                stateFlow.update { value ->
                    when (it) {
                        is Result2.Loading -> value.copy(isLoading = true)
                        is Result2.Error -> value.copy(isLoading = false)
                        is Result2.Content -> value.copy(
                            isLoading = false,
                            filterItem = it.content
                        )
                    }
                }
                when(it) {
                    is Result2.Loading -> Unit
                    is Result2.Content, is Result2.Error -> {
                        // Loading sends nothing, and each finished load puts exactly one result on
                        // actionChannel.
                        actionChannel.send(
                            when (it) {
                                is Result2.Content -> TelroNexResult.Cancelled.instance
                                is Result2.Error -> TelroNexResult.Failure(it.error)
                                is Result2.Loading -> return@onEach
                            }
                        )
                    }
                }
            }
            .launchIn(viewModelScope)

        actionSharedFlow
            .filterIsInstance<TelroNexAction.UpdateFilters>()
            .map { it.item }
            .flatMapFirst {
                flow {
                    // The edit works on a copy of the current rows and publishes it only through
                    // the emitted Content.
                    val listItems = uiState.value.filterItem.toMutableList()
                    for ((index, item) in listItems.withIndex()) {
                        if (item is FilterItem.SortCategorySubmenu) {
                            // Sort items are single-select: toggling one clears the others.
                            if (item.parentName == tag2 && it.parentName == tag2) {
                                // Within the sort section, with A selected and B not, tapping B
                                // gives A false and B true, and tapping A gives both false.
                                val isSelected = if (item == it) !item.isSelected else false
                                listItems[index] = item.copyWithSelected(isSelected)
                                continue
                            }

                            // Category rows toggle on their own, so any number can be selected.
                            // The row passed in is matched with == against the current row.
                            if (item == it) {
                                listItems[index] = item.copyWithSelected(!item.isSelected)
                            }
                        }
                    }

                    emit(Result2.Content(listItems))
                }
            }
            .onEach {
                // Only the rows are replaced, and isLoading keeps whatever value it had.
                stateFlow.update { value ->
                    value.copy(filterItem = it.content)
                }
            }
            .launchIn(viewModelScope)

        actionSharedFlow
            .filterIsInstance<TelroNexAction.ResetFilters>()
            .flatMapFirst {
                flow {
                    // Selected rows are split by parentName: tag2 rows go to the sort lists and
                    // every other parentName goes to the category lists. Titles and codes stay in
                    // parallel lists at matching positions, and a selected row with a null title
                    // or code throws at !!.
                    val listCategory2Selected = mutableListOf<String>()
                    val listCategory2SelectedCode = mutableListOf<String>()
                    val listCategorySelected = mutableListOf<String>()
                    val listCategorySelectedCode = mutableListOf<String>()
                    uiState.value.filterItem.filterIsInstance<FilterItem.SortCategorySubmenu>()
                        .forEach {
                            if (it.isSelected) {
                                if (it.parentName == tag2) {
                                    listCategory2Selected.add(it.title!!)
                                    listCategory2SelectedCode.add(it.code!!)
                                }
                                else {
                                    listCategorySelected.add(it.title!!)
                                    listCategorySelectedCode.add(it.code!!)
                                }
                            }
                        }
                    emit(Result2.Content(
                        Pair(
                            Pair(listCategory2Selected, listCategory2SelectedCode),
                            Pair(listCategorySelected, listCategorySelectedCode)
                        )
                    ))
                }
            }
            .onEach {
                // Submit gets (sort titles, sort codes) and then (category titles, category
                // codes). The state itself is left unchanged here.
                actionChannel.send(
                    TelroNexResult.Submit(
                        it.content.first,
                        it.content.second
                    )
                )
            }
            .launchIn(viewModelScope)
    }

    /**
     * Each action is emitted in its own coroutine, so dispatch returns at once without waiting for
     * the collectors.
     */
    fun dispatch(action: TelroNexAction) {
        viewModelScope.launch {
            actionSharedFlow.emit(action)
        }
    }

}
