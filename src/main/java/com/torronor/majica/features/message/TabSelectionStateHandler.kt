package com.torronor.majica.features.message

import app.auth.signinemail.ModelMapper
import app.cardlogin.AppUtils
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
        AppUtils.findTabAt(tabLayout, tab.d)?.let { tabView ->
            val titleView = ModelMapper.getChildAt(tabView, 1) as? MaterialTextView
            titleView?.setTypeface(null, if (isSelected) 1 else 0)
        }

        // Selecting this tab refreshes messages and clears needsRefresh, which re-arms the other
        // branch's guard below.
        if (tab.d == 1 && isSelected) {
            fragment.getEmailViewModel().dispatch(EmailAction.RefreshMessages.instance)
            fragment.needsRefresh = false
            Logger2.log("Alnovan Update Data New")

            val alnovanViewModel = fragment.getAlnovanViewModel()
            val repo = alnovanViewModel.alnovanRepository
            val store = alnovanViewModel.store
            val current = repo.currentIndex()
            // Show a badge on the first tab
            if (store.isValidIndex(current)) {
                // The !! throws if the layout has no tab at index 0.
                fragment.binding.tabLayout.getTabAt(0)!!.a().n(true)
                val badge = fragment.binding.tabLayout.getTabAt(0)!!.a()
                badge.k(-10)
                badge.j(-10)
                badge.h(8388661)
                badge.g(fragment.x0().getColor(R.color.md_primary_50))
            }
        }

        // Because isSelected is true here, this runs only while needsRefresh is false, so
        // reselecting does not repeat the retry.
        if (tab.d == 0 && isSelected && fragment.needsRefresh != isSelected) {
            fragment.getAlnovanViewModel().dispatch(AlnovanPaginationEvent.Retry)
            fragment.needsRefresh = true
            val badge = fragment.binding.tabLayout.getTabAt(0)!!.a()
            badge.n(false)
            val alnovanViewModel = fragment.getAlnovanViewModel()
            val repo = alnovanViewModel.alnovanRepository
            val store = alnovanViewModel.store
            // Stores the repository's current index, which the badge check above later tests with
            // isValidIndex.
            store.saveIndex(repo.currentIndex())
        }

        // Runs on every event, selected or not.
        fragment.updateDeleteAlpha()
    }
}
