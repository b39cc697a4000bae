/*
 * Shows a loading-footer row through a list adapter whose items are Unit, so each Unit in the
 * submitted list becomes one inflated footer view with nothing bound to it. The diff callback
 * treats any two items as the same and unchanged, so DiffUtil only inserts or removes rows when
 * the list length changes. For example, submitting listOf(Unit) after emptyList() adds one footer
 * row, and submitting emptyList() removes it.
 */
package app.alnovan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.AlnovanLoadingFooterItemBinding
import viewbinding.findInflateMethod

class LoadingFooterAdapter : ListAdapter<Unit, LoadingFooterAdapter.LoadingFooterViewHolder>(
    object : DiffUtil.ItemCallback<Unit>() {
        override fun areItemsTheSame(oldItem: Unit, newItem: Unit) = true
        override fun areContentsTheSame(oldItem: Unit, newItem: Unit) = true
    }
) {

    inner class LoadingFooterViewHolder(binding: AlnovanLoadingFooterItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoadingFooterViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The binding's static inflate(LayoutInflater, ViewGroup, Boolean) is looked up reflectively
        val method = findInflateMethod(AlnovanLoadingFooterItemBinding::class.java)
        /**
         * The found method must take three parameters, because the call below passes three
         * arguments; otherwise an IllegalArgumentException is thrown here.
         */
        require(method.parameterTypes.size == 3) {
            "attachToParent is always true for ${AlnovanLoadingFooterItemBinding::class.java.simpleName}.inflate"
        }
        /**
         * The null receiver invokes it as a static method, and false leaves attaching the view to
         * the RecyclerView.
         */
        val binding = method.invoke(null, layoutInflater, parent, false) as AlnovanLoadingFooterItemBinding
        return LoadingFooterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LoadingFooterViewHolder, position: Int) {}

}
