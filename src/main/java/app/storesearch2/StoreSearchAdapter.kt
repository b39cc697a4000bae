/*
 * Displays stores as rows with an icon, a distance label and a short name, and passes the tapped
 * Store to onStoreClick. The diff treats rows with the same storeId as the same item and rebinds
 * them only when the Store values differ. onCreateViewHolder inflates each row binding by
 * reflection, and onBindViewHolder fills it from the Store at that position. Each holder sets its
 * click listener once and looks up the current item when tapped.
 */
package app.storesearch2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.storeselection.SearchStoreItemBinding
import app.auth.signinemail.ModelMapper
import com.bumptech.glide.RequestManager
import com.torronor.majica.R
import com.torronor.majica.domain.model.Store
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import viewbinding.findInflateMethod
import java.text.DecimalFormat

class StoreSearchAdapter(
    private val imageLoader: RequestManager,
    val onStoreClick: (Store) -> Unit,
) : ListAdapter<Store, StoreSearchAdapter.StoreViewHolder>(
    object : DiffUtil.ItemCallback<Store>() {
        override fun areItemsTheSame(oldItem: Store, newItem: Store): Boolean =
            oldItem.storeId == newItem.storeId

        override fun areContentsTheSame(oldItem: Store, newItem: Store): Boolean = oldItem == newItem
    }
) {
    // At most one decimal is kept and a zero fraction is dropped, so 250.0 formats as 250.
    private val distanceFormat = DecimalFormat("0.#")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The binding is inflated through its generated static inflate method, looked up by reflection
        val method = findInflateMethod(SearchStoreItemBinding::class.java)
        // RecyclerView attaches row views itself, so only the inflate variant taking
        // attachToParent = false is usable.
        require(method.parameterTypes.size == 3) {
            "attachToParent is always true for ${SearchStoreItemBinding::class.java.simpleName}.inflate"
        }
        val binding = method.invoke(null, inflater, parent, false) as SearchStoreItemBinding
        return StoreViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        val context = binding.root.context

        // The category icon is shown when no remote image is used, and as Glide's placeholder and
        // error image otherwise.
        val categoryIcon = ModelMapper.loadCategoryIcon(context, item.businessCategory)

        if (item.useLocalImage) {
            // Clearing cancels any pending Glide load on this recycled view, so an earlier store's
            // remote image cannot later replace the local icon.
            imageLoader.clear(binding.imageIcon)
            binding.imageIcon.setImageDrawable(categoryIcon)
        } else {
            imageLoader.load(item.iconPathM)
                .placeholder(categoryIcon)
                .error(categoryIcon)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.imageIcon)
        }

        // A null distance leaves the text null. Below 1000 the value goes into
        // store_search_distance_m as is, so 850 gives 850. From 1000 up it is divided by 1000 and
        // goes into store_search_distance_km, so 2000 gives 2.
        binding.textDistance.text = item.distance?.let { distance ->
            if (distance < 1000) {
                context.getString(
                    R.string.store_search_distance_m,
                    distanceFormat.format(distance)
                )
            } else {
                context.getString(
                    R.string.store_search_distance_km,
                    distanceFormat.format(distance / 1000)
                )
            }
        }

        binding.textTitle.text = item.shortName
    }

    inner class StoreViewHolder(val binding: SearchStoreItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The position is read at click time because rows shift as new lists are
                // submitted. NO_POSITION means the holder is being removed or awaiting layout, and
                // that click is ignored.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onStoreClick(getItem(position))
                }
            }
        }
    }
}
