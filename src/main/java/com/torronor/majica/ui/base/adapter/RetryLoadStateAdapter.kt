package com.torronor.majica.ui.base.adapter

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter

/**
 * Footer of a paged list: a progress bar while the next page loads, a retry button (calling
 * [retry]) when it failed.
 */
class RetryLoadStateAdapter(private val retry: () -> Unit) :
    LoadStateAdapter<PagingLoadStateViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): PagingLoadStateViewHolder =
        PagingLoadStateViewHolder.create(parent, retry)

    override fun onBindViewHolder(holder: PagingLoadStateViewHolder, loadState: LoadState) =
        holder.bindLoadState(loadState)
}
