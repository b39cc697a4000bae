/*
 * Shows StoreUi entries as rows with a name, a logo and a check box, and reports row taps through
 * onItemClick. Each row's root view gets a ClickListener of kind 2, which looks up the tapped
 * row's current item and calls back into this adapter. A full bind fills the name, logo and
 * selection. A bind whose payloads hold Booleans only refreshes the selection state and leaves the
 * logo as it is.
 */
package app.changestore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import app.store.ui.MultiItemDiffCallback
import app.ui.listeners.ClickListener
import viewbinding.findInflateMethod
import com.torronor.majica.features.home.store.changestore.StoreUi
import app.ui.binding2.ItemSupportChangeStoreBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.auth.signinemail.ModelMapper

class StoreAdapter(
    val imageLoader: RequestManager,
    val onItemClick: (StoreUi) -> Unit,
) : ListAdapter<StoreUi, RecyclerView.ViewHolder>(MultiItemDiffCallback<StoreUi>(1)) {

    inner class StoreViewHolder(
        val binding: ItemSupportChangeStoreBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(
                ClickListener(
                    this,
                    this@StoreAdapter,
                    2
                )
            )
        }

        fun updateCheckState(selected: Boolean) {
            // The check box is hidden only when the list holds exactly one entry: 1 item gives
            // GONE, while 0 or 3 items give VISIBLE.
            binding.materialCheckBox.visibility = if(currentList.isNotEmpty() && currentList.size == 1) View.GONE else View.VISIBLE
            binding.materialCheckBox.isSelected = selected
            binding.root.isSelected = selected
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The binding is created through its static inflate(LayoutInflater, ViewGroup, boolean) method
        val inflateMethod = findInflateMethod(ItemSupportChangeStoreBinding::class.java)
        // Only a three-parameter inflate is accepted, because the invoke below passes the
        // inflater, the parent and false; any other shape throws before invoking.
        if (inflateMethod.parameterTypes.size != 3) {
            throw IllegalArgumentException(
                "attachToParent is always true for ${ItemSupportChangeStoreBinding::class.java.simpleName}.inflate"
            )
        }
        // The receiver is null because inflate is static, and false leaves attaching the row view
        // to RecyclerView.
        val binding = inflateMethod.invoke(null, inflater, parent, false) as ItemSupportChangeStoreBinding
        return StoreViewHolder(binding)
    }

    fun bindItem(holder: StoreViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding

        binding.textShortName.text = item.name
        if(item.isUseImageLocal) {
            // Clearing any pending Glide request for this view first stops a remote load started
            // for a recycled row from later overwriting the local drawable.
            imageLoader.clear(binding.imgStoreLogo)
            val drawable = ModelMapper.loadCategoryIcon(binding.root.context,item.businessCategory )
            // If no drawable is found, the image view is cleared.
            binding.imgStoreLogo.setImageDrawable(drawable)
        } else {
            // Remote logos load iconPathM as a bitmap, cached on disk and center-cropped into the
            // view.
            imageLoader.asBitmap()
                .load(item.iconPathM)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(binding.imgStoreLogo)
        }

        holder.updateCheckState(item.isSelected)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val storeHolder = holder as StoreViewHolder
        bindItem(storeHolder, position)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        val storeHolder = holder as StoreViewHolder
        // Empty payloads mean a full rebind. Otherwise each Boolean payload is applied in order,
        // so the last one decides the state, and payloads of other types are ignored.
        if (payloads.isEmpty()) {
            bindItem(storeHolder, position)
        } else {
            payloads.forEach { payload ->
                when (payload) {
                    is Boolean -> storeHolder.updateCheckState(payload)
                }
            }
        }
    }
}
