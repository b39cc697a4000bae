/*
 * Reacts to each tab selection change by restyling the tab title and, for the first two tabs,
 * triggering a refresh in the email or alnovan view model. The fragment's needsRefresh flag links
 * the two branches, and the alnovan store decides whether the first tab shows a badge.
 */
package com.torronor.majica.features.message

import app.alnovan.AlnovanPaginationEvent
import com.torronor.majica.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import email.EmailAction
import logging.Logger2

class TabSelectionStateHandler(private val fragment: MessageFragment) {
    suspend fun handle(event: Pair<TabLayout.Tab, Boolean>) {
        val (tab, isSelected) = event
        val tabLayout = fragment.binding.tabLayout

        // Selected tab title is bold, the others use the normal style
        tabLayout.getTabAt(tab.position)?.view?.let { tabView ->
            val titleView = tabView.getChildAt(1) as? MaterialTextView
            titleView?.setTypeface(null, if (isSelected) 1 else 0)
        }

        // Selecting the second tab refreshes email and clears needsRefresh, which lets the
        // first-tab branch run the next time tab 0 is selected.
        if (tab.position == 1 && isSelected) {
            fragment.emailViewModel.dispatch(EmailAction.RefreshMessages.instance)
            fragment.needsRefresh = false
            Logger2.log("Alnovan Update Data New")

            val alnovanViewModel = fragment.alnovanViewModel
            val repo = alnovanViewModel.alnovanSingleton
            val store = alnovanViewModel.store
            val current = repo.count()
            // Show a badge on the first tab
            if (store.isValidIndex(current)) {
                fragment.binding.tabLayout.getTabAt(0)!!.orCreateBadge.isVisible = true
                val badge = fragment.binding.tabLayout.getTabAt(0)!!.orCreateBadge
                badge.horizontalOffset = -10
                badge.verticalOffset = -10
                badge.badgeGravity = 8388661
                badge.backgroundColor = fragment.requireContext().getColor(R.color.md_primary_50)
            }
        }

        // Because isSelected is true here, the last check passes only when needsRefresh is false.
        // For example, selecting tab 1 clears the flag, so tab 0 then runs this once and sets it,
        // and reselecting tab 0 skips it.
        if (tab.position == 0 && isSelected && fragment.needsRefresh != isSelected) {
            fragment.alnovanViewModel.dispatch(AlnovanPaginationEvent.Retry.INSTANCE)
            fragment.needsRefresh = true
            val badge = fragment.binding.tabLayout.getTabAt(0)!!.orCreateBadge
            badge.isVisible = false
            val alnovanViewModel = fragment.alnovanViewModel
            val repo = alnovanViewModel.alnovanSingleton
            val store = alnovanViewModel.store
            // Stores the current count in the same store whose isValidIndex check controls the
            // badge in the second-tab branch.
            store.saveIndex(repo.count())
        }

        // This runs after every event, whichever branch ran.
        fragment.updateDeleteAlpha()
    }
}
