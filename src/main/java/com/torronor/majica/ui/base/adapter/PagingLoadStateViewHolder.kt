/*
 * View holder for a paged list's load-state row. It shows a progress bar while loading and a retry
 * button in every other state. The button calls the retry lambda supplied by create, which
 * inflates the row layout without attaching it to the parent.
 */
package com.torronor.majica.ui.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.R
import com.torronor.majica.extension.setOnSafeClick
import com.google.android.material.button.MaterialButton

class PagingLoadStateViewHolder(rootView: View, private val retry: () -> Unit) :
    RecyclerView.ViewHolder(rootView) {
    private val progressBar: ProgressBar = rootView.findViewById(R.id.progress_loading)
    private val retryButton: MaterialButton =
        rootView.findViewById(R.id.bt_retry)

    init {
        // setOnSafeClick wraps the call to the retry lambda given to the constructor.
        retryButton.setOnSafeClick {
            retry()
        }
    }

    /**
     * Exactly one view is visible. Both NotLoading and Error show the retry button, for example.
     */
    fun bindLoadState(loadState: LoadState) {
        progressBar.isVisible = loadState is LoadState.Loading
        retryButton.isVisible = loadState !is LoadState.Loading
    }

    companion object Creator {
        fun create(parent: ViewGroup, retry: () -> Unit): PagingLoadStateViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_load_state_paging_data, parent, false)
            return PagingLoadStateViewHolder(view, retry)
        }
    }
}
