/*
 * Shows a single loading footer row through a ListAdapter whose items are Unit. The diff callback
 * calls every pair the same item with the same contents, so submitting a list only adds or removes
 * footer rows and never rebinds one. The footer carries no data to bind.
 */
package email

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.LoadingFooterItemLayoutBinding
import viewbinding.findInflateMethod

class LoadingFooterAdapter : ListAdapter<Unit, LoadingFooterAdapter.LoadingFooterViewHolder>(
    object: DiffUtil.ItemCallback<Unit>() {
        override fun areItemsTheSame(oldItem: Unit, newItem: Unit): Boolean {
            return true
        }

        override fun areContentsTheSame(oldItem: Unit, newItem: Unit): Boolean {
            return true
        }
    }
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoadingFooterViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Looks up the binding's inflate(LayoutInflater, ViewGroup, Boolean) method
        val method = findInflateMethod(LoadingFooterItemLayoutBinding::class.java)
        require(method.parameterTypes.size == 3) {
            "attachToParent is always true for ${LoadingFooterItemLayoutBinding::class.java.simpleName}.inflate"
        }
        // The reflected inflate is static, so it is invoked with a null receiver. Passing false
        // leaves attaching the view to RecyclerView.
        val binding = method.invoke(null, inflater, parent, false) as LoadingFooterItemLayoutBinding
        return LoadingFooterViewHolder(binding)
    }

    // Left empty on purpose because the footer has no per-item content.
    override fun onBindViewHolder(holder: LoadingFooterViewHolder, position: Int) {
    }

    inner class LoadingFooterViewHolder(binding: LoadingFooterItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
