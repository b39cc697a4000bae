package androidx.paging

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

/**
 * Stand-in for paging-runtime's PagingDataAdapter (paging-runtime is not served; paging-common is):
 * a RecyclerView adapter over paging-common's PagingDataPresenter, which collects the submitted
 * PagingData, loads pages as rows are read and keeps the load states. Its page events become the
 * adapter's item inserts/removes/changes; a refresh is diffed with [diffCallback].
 */
abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    private val diffCallback: DiffUtil.ItemCallback<T>
) : RecyclerView.Adapter<VH>() {

    private val presenter = object : PagingDataPresenter<T>() {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {
            when (event) {
                is PagingDataEvent.Refresh -> dispatchRefresh(event.previousList, event.newList)
                is PagingDataEvent.Prepend -> replaced(0, event.oldPlaceholdersBefore,
                    event.newPlaceholdersBefore + event.inserted.size)
                is PagingDataEvent.Append -> replaced(event.startIndex, event.oldPlaceholdersAfter,
                    event.inserted.size + event.newPlaceholdersAfter)
                is PagingDataEvent.DropPrepend -> replaced(0,
                    event.oldPlaceholdersBefore + event.dropCount, event.newPlaceholdersBefore)
                is PagingDataEvent.DropAppend -> replaced(event.startIndex,
                    event.dropCount + event.oldPlaceholdersAfter, event.newPlaceholdersAfter)
            }
        }
    }

    /** Rows [start, start + oldCount) became newCount rows. */
    private fun replaced(start: Int, oldCount: Int, newCount: Int) {
        val common = minOf(oldCount, newCount)
        if (common > 0) notifyItemRangeChanged(start, common)
        if (newCount > oldCount) notifyItemRangeInserted(start + common, newCount - common)
        if (oldCount > newCount) notifyItemRangeRemoved(start + common, oldCount - common)
    }

    private fun dispatchRefresh(old: PlaceholderPaddedList<T>, new: PlaceholderPaddedList<T>) {
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            private fun pair(o: Int, n: Int) = old.item(o)?.let { a -> new.item(n)?.let { b -> a to b } }
            override fun areItemsTheSame(o: Int, n: Int) =
                pair(o, n)?.let { diffCallback.areItemsTheSame(it.first, it.second) } ?: (o == n)
            override fun areContentsTheSame(o: Int, n: Int) =
                pair(o, n)?.let { diffCallback.areContentsTheSame(it.first, it.second) } ?: false
        }).dispatchUpdatesTo(this)
    }

    /** The item at [index] of the padded list, null for a placeholder. */
    private fun PlaceholderPaddedList<T>.item(index: Int): T? {
        val i = index - placeholdersBefore
        return if (i in 0 until dataCount) getItem(i) else null
    }

    /** Shows [pagingData] while [lifecycle] lasts; a later submit replaces it. */
    fun submitData(lifecycle: Lifecycle, pagingData: PagingData<T>) {
        lifecycle.coroutineScope.launch { presenter.collectFrom(pagingData) }
    }

    /** Reads the item at [position] (null for a placeholder), loading further pages as needed. */
    protected fun getItem(position: Int): T? = presenter[position]

    fun peek(index: Int): T? = presenter.peek(index)

    fun retry() = presenter.retry()

    fun refresh() = presenter.refresh()

    override fun getItemCount(): Int = presenter.size

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) =
        presenter.addLoadStateListener(listener)

    /** This list followed by [footer], which shows the append load state. */
    fun withLoadStateFooter(footer: LoadStateAdapter<*>): ConcatAdapter {
        addLoadStateListener { footer.loadState = it.append }
        return ConcatAdapter(this, footer)
    }
}
