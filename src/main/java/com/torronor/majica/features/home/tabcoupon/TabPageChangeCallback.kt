/*
 * Reacts to ViewPager2 page events on the coupon tab screen. While the pager scrolls, it hides the
 * empty-state container on every page except the pending one, and shows it there again if the
 * fragment flags it as visible. On selection, it records the page's tab code as the default. If a
 * different page was pending, it walks the tab list fragments to reload or recount coupons for the
 * selected store. It then stores the new page as pending, adjusts the app bar and the bottom
 * navigation, calls selectPage and sends the index into the channel.
 */
package com.torronor.majica.features.home.tabcoupon

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.torronor.majica.features.home.HomeScrollUIEvent
import kotlinx.coroutines.channels.SendChannel
import timber.log.Timber

internal class TabPageChangeCallback(
    private val fragment: TabCouponFragment,
    private val channel: SendChannel<Int>,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int,
    ) {
        Timber.d("onPageScrolled, $position, $positionOffset, $positionOffsetPixels")
        // pendingTabIndex is the last page passed to onPageSelected. Position here is the leftmost
        // visible page, so with pending page 2, dragging toward page 1 reports position 1 and
        // hides the empty view at once.
        if (fragment.tabCouponViewModel.pendingTabIndex != position) {
            fragment.binding.rootEmpty.container.visibility = View.GONE
        } else {
            // isEmptyStateVisible is reset to false on every selection, so the view comes back
            // only after something sets the flag again.
            if (fragment.isEmptyStateVisible) {
                fragment.binding.rootEmpty.container.visibility = View.VISIBLE
            }
        }
    }

    override fun onPageSelected(position: Int) {
        val genre = position
        with(fragment.tabCouponViewModel) {
            with(tabs) {
                // An empty tab list clears the default. An index past the end keeps the previous
                // default: position 4 with three tabs changes nothing.
                if (isEmpty()) {
                    defaultTab = null
                } else if (size > genre) {
                    val tab = get(genre)
                    defaultTab = tab.code
                }
            }

            Timber.tag("CouponDebug")
            Timber.d(
                "onPageSelected: " + genre + " " + selectedIndex + " " + pendingTabIndex
            )
            // Skipped on the first selection, while pendingTabIndex is still negative, and when
            // the same page is selected again.
            if (pendingTabIndex >= 0 && pendingTabIndex != genre) {
                fragment.dispatchToTabFragments({ listFragment ->
                    listFragment.selectedTabIndex = listFragment.tabCouponViewModel.serialStoreId
                    if (listFragment.couponListViewModel.index == -1) {
                        listFragment.couponListViewModel.index = listFragment.tabCouponViewModel.serialStoreId
                    }
                    // A missing or differently typed argument leaves couponTab null, so the code
                    // comparisons below see a null code.
                    val gen = listFragment.arguments?.get("COUPON_GENRE_KEY") as? CouponTabUI
                    listFragment.couponTab = gen
                    // Only the list of the currently selected store reacts to the page change
                    if (listFragment.couponListViewModel.index == listFragment.mainViewModel.getSelectedStoreId()) {
                        val tabCouponValue = listFragment.tabCouponViewModel.uiState.value

                        Timber.tag("CouponDebug")
                        Timber.d(
                            "List LoadCouponAction: " + listFragment.tabVisible + " tabCouponValue.defaultGenre " + tabCouponValue.defaultGenre + " tab?.code " + listFragment.couponTab?.code + " tabCouponViewModel.couponInfo != null " + (listFragment.tabCouponViewModel.couponInfo != null)
                        )

                        // A true cache entry forces a single reload and is reset first, so the
                        // next selection does not reload again. The count is shown with the view
                        // model's time, or the list's reference time if that is null.
                        if (listFragment.tabCouponViewModel.tabCache[listFragment.couponTab?.code] == true) {
                            listFragment.tabCouponViewModel.tabCache[listFragment.couponTab?.code] = false
                            listFragment.reloadCoupon()
                            val count = listFragment.couponListViewModel.couponOnlyState.value.couponCount
                            val updateTime =
                                listFragment.tabCouponViewModel.uiState.value.time
                                    ?: listFragment.couponListViewModel.listState.value.referenceDateTime
                            listFragment.updateCouponCount(
                                count, updateTime, null, null, null
                            )
                        } else if (tabCouponValue.defaultGenre == listFragment.couponTab?.code && tabCouponValue.defaultGenre != null && listFragment.tabCouponViewModel.couponInfo != null && !listFragment.tabVisible) {
                            Timber.tag("CouponDebug")
                            Timber.d(
                                "List LoadCouponAction: currentDefault, count: " + listFragment.couponListViewModel.couponOnlyState.value.couponCount
                            )
                            listFragment.tabVisible = true
                        } else if (listFragment.mainViewModel.deeplinkTabCode != null && listFragment.mainViewModel.deeplinkTabCode != listFragment.couponTab?.code
                        ) {
                            Timber.tag("CouponDebug")
                            Timber.d("From deeplink " + listFragment.mainViewModel.deeplinkTabCode + " -  " + listFragment.couponTab?.code)
                        } else {
                            Timber.tag("CouponDebug")
                            Timber.d(
                                "List LoadCouponAction: loadCouponAction " + listFragment.tabCouponViewModel.serialStoreId + "} " + listFragment.tabCouponViewModel.tabCache[listFragment.couponTab?.code]
                            )
                            // Otherwise, with a positive store id, data is reloaded only when none
                            // is held, and the count is refreshed either way.
                            if (listFragment.tabCouponViewModel.serialStoreId > 0) {
                                if (!listFragment.couponListViewModel.couponOnlyState.value.isHasData) {
                                    listFragment.reloadCoupon()
                                }
                                val count = listFragment.couponListViewModel.couponOnlyState.value.couponCount

                                val updateTime =
                                    listFragment.tabCouponViewModel.uiState.value.time
                                        ?: listFragment.couponListViewModel.listState.value.referenceDateTime
                                listFragment.updateCouponCount(
                                    count, updateTime, null, null, null
                                )
                            }
                        }
                    }
                }, { _ -> })
            }

            // Set after the dispatch, so the check above compares against the previously pending
            // page.
            pendingTabIndex = genre
            fragment.isEmptyStateVisible = false
            // During a store change the app bar keeps its state. A new page expands it with
            // animation. Reselecting selectedIndex restores isAppBarExpanded and animates only
            // when expanding.
            if (!fragment.isStoreChanged) {
                if (genre != selectedIndex) {
                    fragment.binding.appBarLayout.setExpanded(true, true)
                } else {
                    fragment.binding.appBarLayout.setExpanded(fragment.isAppBarExpanded, fragment.isAppBarExpanded)
                }
            }

            // Compared before selectPage runs, while selectedIndex still holds the earlier page.
            if (genre != selectedIndex) {
                fragment.homeViewModel.emitScrollEvent(HomeScrollUIEvent.SHOW_BOTTOM_NAV)
            }

            // The page's step shared with the linked tab (selectedIndex, currentTab, the favorite
            // cache).
            selectPage(genre)

            // trySend never suspends: if the channel cannot take the index, the index is dropped.
            // No tabs means nothing is sent.
            if (tabs.isNotEmpty()) {
                channel.trySend(genre)
            }
        }
    }
}
