package androidx.paging

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Stand-in for paging-runtime's LoadStateAdapter (paging-runtime is not served): a one-row adapter
 * that shows [loadState] while it is Loading or Error, and no row otherwise.
 */
abstract class LoadStateAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    var loadState: LoadState = LoadState.NotLoading(endOfPaginationReached = false)
        set(value) {
            if (field == value) return
            val had = displayLoadStateAsItem(field)
            val has = displayLoadStateAsItem(value)
            field = value
            when {
                had && !has -> notifyItemRemoved(0)
                has && !had -> notifyItemInserted(0)
                has -> notifyItemChanged(0)
            }
        }

    abstract fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): VH

    abstract fun onBindViewHolder(holder: VH, loadState: LoadState)

    open fun displayLoadStateAsItem(loadState: LoadState): Boolean =
        loadState is LoadState.Loading || loadState is LoadState.Error

    /**
     * paging-runtime's LoadStateAdapter also makes getItemViewType final and routes it through an
     * open getStateViewType; this stub has neither, so RecyclerView's default view type applies.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        onCreateViewHolder(parent, loadState)

    final override fun onBindViewHolder(holder: VH, position: Int) = onBindViewHolder(holder, loadState)

    final override fun getItemCount(): Int = if (displayLoadStateAsItem(loadState)) 1 else 0
}
