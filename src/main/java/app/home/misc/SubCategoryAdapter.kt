/*
 * Shows sub-category menu entries in a RecyclerView, binding each SubCategoryItemUI's name, status
 * and icon and passing taps on a row to the supplied callback. Rows are matched by menuId and
 * compared by equality, so an entry whose status changes but keeps its menuId is rebound in place
 * rather than removed and reinserted. The icon comes from Picasso when iconPath is non-empty, and
 * from a bundled drawable chosen by menuId otherwise.
 */
package app.home.misc

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.R
import com.torronor.majica.features.home.linkinformation.SubCategoryItemUI
import app.ui.binding2.FragmentLinkInformationItemBinding
import com.squareup.picasso.Picasso
import viewbinding.findInflateMethod

class SubCategoryAdapter(
    private val picasso: Picasso,
    private val onItemClick: (SubCategoryItemUI) -> Unit
) : ListAdapter<SubCategoryItemUI, SubCategoryAdapter.SubCategoryViewHolder>(ItemDiffCallback) {

    inner class SubCategoryViewHolder(val binding: FragmentLinkInformationItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCategoryViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The binding's static inflate(LayoutInflater, ViewGroup, Boolean) is looked up reflectively
        val method = findInflateMethod(FragmentLinkInformationItemBinding::class.java)
        /**
         * The call below passes three arguments, so a method with another parameter count fails
         * here with IllegalArgumentException.
         */
        require(method.parameterTypes.size == 3) {
            "attachToParent is always true for ${FragmentLinkInformationItemBinding::class.java.simpleName}.inflate"
        }
        val binding = method.invoke(null, layoutInflater, parent, false) as FragmentLinkInformationItemBinding

        return SubCategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SubCategoryViewHolder, position: Int) {
        val item = getItem(position)
        // The listener is set again on every bind, so a recycled holder reports the item now at
        // this position and not the one it showed before.
        holder.binding.root.setOnClickListener { onItemClick(item) }

        with(holder.binding){
            name.text = item.menuName
            nameStatus.text = item.menuStatus
        }

        if (item.iconPath.isEmpty()) {
            // Cancelling stops a still-pending Picasso load for this recycled view from later
            // replacing the local drawable set below.
            picasso.cancelRequest(holder.binding.icon)
            // An unknown menuId clears the image, so a recycled view keeps no icon from its
            // previous item.
            when(item.menuId) {
                "menuid_201" -> holder.binding.icon.setImageResource(R.drawable.ic_lens)
                "menuid_203" -> holder.binding.icon.setImageResource(R.drawable.ic_pcr)
                "menuid_204" -> holder.binding.icon.setImageResource(R.drawable.ic_atigen)
                else -> holder.binding.icon.setImageDrawable(null)
            }
        } else {
            picasso.load(item.iconPath.toUri()).into(holder.binding.icon)
        }

    }

    object ItemDiffCallback : DiffUtil.ItemCallback<SubCategoryItemUI>() {
        override fun areItemsTheSame(oldItem: SubCategoryItemUI, newItem: SubCategoryItemUI): Boolean {
            return oldItem.menuId == newItem.menuId
        }

        /**
         * With equal menuIds, a false result here makes DiffUtil rebind the existing row.
         */
        override fun areContentsTheSame(oldItem: SubCategoryItemUI, newItem: SubCategoryItemUI):
                Boolean {
            return oldItem == newItem
        }
    }

}
