/*
 * Lists StoreUi entries as selectable rows, each showing a name, a logo and a check box. A full
 * bind fills in the name, the logo and the selection state. The logo is either a local drawable
 * for the store's businessCategory or an image that the Glide RequestManager loads from iconPathM.
 * A partial bind carrying Boolean payloads changes only the selection state. Clicking a row passes
 * the item at that row's current position to onItemClick.
 */
package melrorex

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import app.home.misc.ItemDiffCallback
import com.torronor.majica.features.homepopup.databinding.ItemUpdateMelroRexBinding
import com.torronor.majica.features.homepopup.update.followstores.StoreUi
import drawable.BitmapLoader
import image.Dispatchers
import viewbinding.findInflateMethod

internal class MelroRexAdapter(
    private val imageLoader: RequestManager,
    private val onItemClick: (StoreUi) -> Unit
) : ListAdapter<StoreUi, MelroRexAdapter.StoreViewHolder>(ItemDiffCallback(5)) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Looks up the binding's inflate(LayoutInflater, ViewGroup, Boolean) method
        val method = findInflateMethod(ItemUpdateMelroRexBinding::class.java)
        require(method.parameterTypes.size == 3) {
            "attachToParent is always true for ${ItemUpdateMelroRexBinding::class.java.simpleName}.inflate"
        }
        val binding = method.invoke(null, inflater, parent, false) as ItemUpdateMelroRexBinding
        return StoreViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) = bindStore(holder, position)

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full bind. Each Boolean payload is a new selection state,
        // and payloads of any other type are ignored.
        if (payloads.isEmpty()) bindStore(holder, position)
        else payloads.forEach { entry ->
            when (entry) {
                is Boolean -> holder.setChecked(entry)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindStore(holder: StoreViewHolder, position: Int) {
        val storeUi = getItem(position)
        holder.binding.apply {
            // Set data
            shortNameText.text = storeUi.name

            // A local logo is looked up by businessCategory. When none is found, storeLogo is
            // left empty.
            if (storeUi.isUseImageLocal) {
                // Clearing the view cancels any Glide load still pending from the row's earlier
                // use. Without it, that late result could replace the local logo.
                imageLoader.clear(storeLogo)
                val drawable = root.context.let { BitmapLoader.loadLocal(it, storeUi.businessCategory) }
                storeLogo.setImageDrawable(drawable)
            } else {
                imageLoader.load(storeUi.iconPathM)
                    .diskCache()
                    .centerCrop()
                    .subscribeOn(Dispatchers.io())
                    .into(storeLogo)
            }
            // Selection is set on every full bind so a recycled row does not keep the state of the
            // store it showed before.
            holder.setChecked(storeUi.isSelected)
        }
    }

    inner class StoreViewHolder(val binding: ItemUpdateMelroRexBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The position is read at click time. A row whose item was removed, or whose
                // layout is pending, reports NO_POSITION and the click is dropped.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick(getItem(position))
                }
            }
        }

        fun setChecked(isSelected: Boolean) {
            binding.apply {
                // A single store in the list needs no check box
                materialCheckBox.visibility = when {
                    // The list size is read when the row is bound. A row that is already bound
                    // keeps its visibility after the list grows or shrinks, until it is bound
                    // again.
                    currentList.isNotEmpty() && currentList.size == 1 -> {
                        View.GONE
                    }
                    else -> {
                        View.VISIBLE
                    }
                }
                materialCheckBox.isSelected = isSelected
                // The root is marked selected along with the check box, so the whole row shows the
                // selected state.
                root.isSelected = isSelected
            }
        }
    }
}
