/*
 * Turns a store-selection result into view-model state and channel messages. On Content, it stores
 * couponInfo and updates the UI state, tabs, defaultTab and serialStoreId. It then sends a popup
 * action and produces a load success. On Error, it clears loading and produces a failure; on
 * Empty, it turns loading on and produces nothing. Any non-null load result is sent on
 * getCouponInfoChannel as the last step.
 */
package com.torronor.majica.features.home.tabcoupon

import timber.log.Timber
import com.torronor.majica.domain2.model.coupon.CouponInfo
import app.coupon2.PopupCouponAction
import app.coupon2.TabCouponLoadResult
import date.parseTimestamp
import java.time.LocalDateTime
import kotlinx.coroutines.flow.update
import mapper.toTabUI
import ui.Result
import app.usecase.CouponInfoUseCase.Params.StoreSelectionParams
import util.formatDateTime
import util.toStore

suspend fun TabCouponViewModel.handleStoreSelectedResult(
    result: Result<Pair<CouponInfo, StoreSelectionParams>>
) {
    val tabCouponLoadResult = when (result) {
        is Result.Content -> {
            // Timber.tag applies only to the next log call, so it must stay directly before
            // Timber.d.
            Timber.tag("ChangeStoreCoupon")
            Timber.d("Call Success LoadingContentError.Content")

            // Saved to couponInfo as a side effect before its fields are read below.
            val couponInfoValue = result.content.first.also {
                couponInfo = it
            }
            // Null genres give null tabs in the UI state, but an empty list for setTabs and a null
            // defaultTab.
            val genres = couponInfoValue.genres?.let { categoryDTOS ->
                categoryDTOS.map { it.toTabUI() }
            }
            val stores = couponInfoValue.stores
            val serialID = couponInfoValue.coupon?.serialStoreId
            // No store is selected when the coupon has no serial store id
            val storeSelected = serialID?.toInt()?.let { id -> stores?.find { it.serialStoreId == id } }

            val dateDataDesc = couponInfoValue.coupon?.referenceDateTime.formatDateTime()
            val reservedValue = couponInfoValue.reserved?.countSoon

            val qrCodeExpirationDate =
                couponInfoValue.coupon?.expirationTermDate?.let { parseTimestamp(it) }

            // When no store matches the serial id, every store-derived field here becomes null.
            _uiState.update { prev ->
                prev.copy(
                    storeName = storeSelected?.shortName,
                    dateDataDesc = dateDataDesc,
                    reservedValue = reservedValue,
                    counter = couponInfoValue.coupon?.count,
                    howToUserManual = null,
                    qrCodeExpirationDate = qrCodeExpirationDate,
                    businessCategory = storeSelected?.businessCategory,
                    iconPathH = storeSelected?.iconPathH,
                    useLocalImage = storeSelected?.useLocalImage,
                    tabs = genres,
                    couponGenre = couponInfoValue.coupon?.genre
                )
            }

            setLoading(false)
            setTabs(genres ?: emptyList())
            defaultTab = genres?.firstOrNull()?.code
            // Taken from the request params rather than the coupon, and must be set before the
            // popup action below reads it.
            serialStoreId = result.content.second.serialStoreId

            storeSelectedChannel.send(
                PopupCouponAction.ShowPopupCoupon(
                    couponPopUp = couponInfoValue.couponPopUp,
                    serialStoreId = serialStoreId
                )
            )
            TabCouponLoadResult.LoadSuccess(
                selectedStore = storeSelected?.toStore(),
                lastRefreshDate = LocalDateTime.now(),
                couponGenre = couponInfoValue.coupon?.genre
            )
        }

        is Result.Error -> {
            setLoading(false)
            TabCouponLoadResult.LoadFailure(result.error)
        }

        // Empty keeps the loading indicator on and produces no load result, so nothing is sent
        // below.
        Result.Empty -> {
            setLoading(true)
            null
        }
    }

    tabCouponLoadResult?.let { loadResult ->
        getCouponInfoChannel.send(loadResult)
    }
}
