/*
 * While the owner is at least in the given lifecycle state, renders each TabMyPageUiState emitted
 * by the flow onto the fragment's views. Each state first drives the loading dialog. It then
 * either hides the scroll container, or fills the card-and-rank panel from cardNRank and hands the
 * item list to the adapter. Later steps in the panel read visibilities set by earlier ones, so
 * their order matters.
 */
package com.torronor.majica.features.home.tabmypage

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.dialog.LoadingDialogs
import app.mypage.MyPageRankUtils
import com.torronor.majica.R
import com.torronor.majica.domain2.model.mypage.InformationMajica
import java.text.NumberFormat
import java.time.LocalDate
import java.util.Locale
import kotlinx.coroutines.flow.Flow

suspend fun <T> renderUiStateInViewLifecycle(
    owner: LifecycleOwner,
    lifecycleState: Lifecycle.State,
    flow: Flow<T>,
    fragment: TabMyPageFragment
) {
    owner.repeatOnLifecycle(lifecycleState) {
        // Collection restarts each time the lifecycle re-enters the state, and every value is cast
        // to TabMyPageUiState, so a value of another type throws.
        flow.collect { uiEvent ->
            uiEvent as TabMyPageUiState

            LoadingDialogs.renderLoadingUI(fragment, uiEvent.isLoading)

            // Content is hidden only while loading with nothing in the adapter; a reload over
            // existing items keeps the container visible and still re-renders it.
            if (uiEvent.isLoading && fragment.myPageAdapter.currentList.isEmpty()) {
                fragment.binding.scrollContainer.visibility = View.GONE
            } else {
                fragment.binding.scrollContainer.visibility = View.VISIBLE

                // A null cardNRank skips the panel entirely, so its views keep whatever the
                // previous state wrote.
                uiEvent.cardNRank?.let { info ->
                    fragment.binding.cardNRankLayout.apply {
                        // isShowMajicaPin switches the title text, title colour, eye icon and
                        // account detail group as one set; the values below are filled either way.
                        if (uiEvent.isShowMajicaPin) {
                            txtCardNPinNumber.text =
                                fragment.getString(R.string.my_page_majica_number)
                            txtCardNPinNumber.setTextColor(
                                ContextCompat.getColor(
                                    fragment.requireContext(),
                                    R.color.my_page_title_majica_n_pin_expanded
                                )
                            )
                            imgCardEyeIcon.setBackgroundResource(R.drawable.ic_show_password)

                            groupCardAccountDetail.visibility = View.VISIBLE
                        } else {
                            txtCardNPinNumber.text =
                                fragment.getString(R.string.my_page_majica_pin_number)
                            txtCardNPinNumber.setTextColor(
                                ContextCompat.getColor(
                                    fragment.requireContext(),
                                    R.color.my_page_title_majica_n_pin_collapsed
                                )
                            )
                            imgCardEyeIcon.setBackgroundResource(R.drawable.ic_my_page_eye)

                            groupCardAccountDetail.visibility = View.GONE
                        }

                        // Each character becomes a space-separated token, so "1234" shows as "1 2
                        // 3 4"; a null number clears the text.
                        txtCardNumberValue.text =
                            info.majicaNumber?.let {
                                runCatching { it.toList().joinToString(" ") }.getOrNull()
                            }
                        txtPinNumberValue.text = info.pinNumber
                        // A null current rank is displayed as REGULAR, but the later platinum
                        // checks read the raw value and treat null as non-platinum.
                        info.currentRank.apply {
                            txtCurrentMemberValue.text =
                                MyPageRankUtils.getRankName(this ?: InformationMajica.Rank.REGULAR, fragment.requireContext())
                            imgCurrentLevelMedal.setImageDrawable(
                                MyPageRankUtils.getRankDrawable(
                                    this ?: InformationMajica.Rank.REGULAR,
                                    fragment.requireContext()
                                )
                            )
                        }

                        // The next-year row shows only when nextNextYearRank is present; the
                        // platinum block below may show it again.
                        info.nextNextYearRank?.let {
                            txtNextYearMemberValue.text =
                                MyPageRankUtils.getRankName(it, fragment.requireContext())
                            imgNextYearLevelMedal.setImageDrawable(
                                MyPageRankUtils.getRankDrawable(
                                    it,
                                    fragment.requireContext()
                                )
                            )
                            groupNextCurrent.isVisible = true
                        } ?: run { groupNextCurrent.isVisible = false }

                        // case platinum
                        if (info.currentRank == InformationMajica.Rank.PLATINUM && info.nextNextYearRank != null && info.nextCurrentYearRank == InformationMajica.Rank.PLATINUM) {
                            // When the rank is platinum now and platinum again for the current
                            // year, the amount group is hidden and the text view carries the fixed
                            // platinum message instead.
                            groupPurchaseToUnlockNextLevel.visibility = View.GONE
                            txtPurchaseToUnlockNextLevelValue.isVisible = true
                            txtPurchaseToUnlockNextLevelValue.text =
                                fragment.getString(R.string.my_page_rank_purchase_next_level_platinum)
                        } else if (info.purchaseToUnlockNextLevel == null) {
                            // With no amount to unlock, only the group is hidden; the text view's
                            // own visibility is left unchanged.
                            groupPurchaseToUnlockNextLevel.visibility = View.GONE
                        } else {
                            groupPurchaseToUnlockNextLevel.visibility = View.VISIBLE
                            // Amounts use Japanese digit grouping, so 12345 becomes "12,345".
                            txtPurchaseToUnlockNextLevelValue.text =
                                NumberFormat.getNumberInstance(Locale.JAPAN)
                                    .format(info.purchaseToUnlockNextLevel)
                        }

                        // If reach platinum level
                        if (info.currentRank == InformationMajica.Rank.PLATINUM && info.nextNextYearRank == null) {
                            // For platinum with no next-year rank, this runs after the next-year
                            // step, so it re-shows the row hidden there and fills it with the
                            // current rank; the !! cannot throw because currentRank equals
                            // PLATINUM here.
                            groupNextCurrent.isVisible = true
                            groupPurchaseToUnlockNextLevel.visibility = View.GONE
                            txtPurchaseToUnlockNextLevelValue.isVisible = true
                            txtPurchaseToUnlockNextLevelValue.text =
                                fragment.getString(R.string.my_page_rank_purchase_next_level_platinum)

                            txtNextYearMemberValue.text =
                                MyPageRankUtils.getRankName(
                                    info.currentRank!!,
                                    fragment.requireContext()
                                )
                            imgNextYearLevelMedal.setImageDrawable(
                                MyPageRankUtils.getRankDrawable(
                                    info.currentRank!!,
                                    fragment.requireContext()
                                )
                            )
                        }

                        if (info.targetPeriodStartDate != null && info.targetPeriodEndDate != null) {
                            // Both bounds are day counts since the epoch, and the period line
                            // appears only when both exist.
                            val startDate = LocalDate.ofEpochDay(info.targetPeriodStartDate)
                            val fromDate =
                                MyPageRankUtils.formatDate(startDate, "yyyy/MM")
                            val endDate = LocalDate.ofEpochDay(info.targetPeriodEndDate)
                            val toDate = MyPageRankUtils.formatDate(endDate, "yyyy/MM")

                            // fromDate and toDate are passed in that order as the two arguments of
                            // the resource's format pattern.
                            targetPeriod.text = String.format(
                                fragment.getString(R.string.my_page_target_period),
                                fromDate,
                                toDate
                            )
                            targetPeriod.isVisible = true
                        } else {
                            targetPeriod.isVisible = false
                        }

                        // This is computed last because it reads the visibilities set above: the
                        // divider shows if the next-year row, the purchase text or the target
                        // period is visible.
                        divider.setVisibility(
                            if (groupNextCurrent.isVisible
                                || txtPurchaseToUnlockNextLevelValue.isVisible
                                || targetPeriod.isVisible
                            ) View.VISIBLE else View.GONE
                        )
                    }
                }

                // A null item list submits an empty list, which clears the adapter; this runs even
                // when cardNRank is null.
                fragment.myPageAdapter.submitList(uiEvent.listMyPageUiItem ?: emptyList())
            }
        }
    }
}
