/*
 * Shows store rows, section titles and a load-more row in one RecyclerView, diffing each list
 * submitted to the ListAdapter base. Each StoreUi subtype gets its own view type number.
 * onCreateViewHolder turns that number into a holder built from a view binding found by
 * reflection. onBindViewHolder then fills the holder from the item at the holder's adapter
 * position. Store icons come either from a local category drawable or from a Glide request on the
 * shared requestManager, and taps on plain store rows and on the load-more row go to the two
 * callbacks.
 */
package com.torronor.majica.features.storesearch.changestore

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.core.extensions.setThrottledClickListener
import app.storeselection.LoadMoreItemBinding
import app.storeselection.MyStoreItemBinding
import app.storeselection.StoreItemBinding
import app.storeselection.TitleItemBinding
import app.auth.signinemail.ModelMapper.loadCategoryIcon
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.RequestManager
import viewbinding.findInflateMethod

class StoreAdapter(
    private val requestManager: RequestManager,
    private val onItemClick: (StoreUi) -> Unit,
    private val onLoadMore: () -> Unit
) : ListAdapter<StoreUi, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<StoreUi>() {
    /**
     * Decides row identity: store rows match by name (not storeId), title rows by textId, and two
     * different subtypes never match, so an Item and a MyStore with the same name are separate
     * rows. LoadMore has no equals override, so == is identity, and because only one LoadMore
     * exists, any two LoadMore entries match.
     */
    override fun areItemsTheSame(oldItem: StoreUi, newItem: StoreUi): Boolean {
        return (oldItem is StoreUi.Item && newItem is StoreUi.Item && oldItem.name == newItem.name) ||
                (oldItem is StoreUi.MyStore && newItem is StoreUi.MyStore && oldItem.name == newItem.name) ||
                (oldItem is StoreUi.Title && newItem is StoreUi.Title && oldItem.textId == newItem.textId) ||
                (oldItem is StoreUi.MyStoreTitle && newItem is StoreUi.MyStoreTitle && oldItem.textId == newItem.textId) ||
                (oldItem is StoreUi.LoadMore && newItem is StoreUi.LoadMore && oldItem == newItem)
    }

    /**
     * Every subtype except LoadMore overrides equals over all its fields, so a changed icon path
     * or category on a same-named store counts as a content change and the row is rebound.
     */
    override fun areContentsTheSame(oldItem: StoreUi, newItem: StoreUi): Boolean {
        return oldItem == newItem
    }
}) {
    override fun getItemViewType(position: Int): Int {
        // The when covers every sealed subtype without an else, so a new StoreUi subtype will not
        // compile until it gets a number here and a matching branch in onCreateViewHolder.
        return when (getItem(position)) {
            is StoreUi.Title -> 3
            is StoreUi.Item -> 1
            is StoreUi.LoadMore -> 2
            is StoreUi.MyStore -> 5
            is StoreUi.MyStoreTitle -> 4
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                ViewHolderStore(inflateSimple<StoreItemBinding>(parent))
            }
            2 -> {
                ViewHolderLoadMore(inflateSimple<LoadMoreItemBinding>(parent))
            }
            3 -> {
                TitleViewHolder(inflateSimple<TitleItemBinding>(parent))
            }
            // Title and MyStoreTitle share one layout but use separate holder classes, because
            // onBindViewHolder chooses which subtype to read by the holder's class.
            4 -> {
                MyStoreTitleViewHolder(inflateSimple<TitleItemBinding>(parent))
            }
            5 -> {
                MyStoreViewHolder(inflateSimple<MyStoreItemBinding>(parent))
            }
            else -> {
                TitleViewHolder(inflateSimple<TitleItemBinding>(parent))
            }
        }
    }

    // Inflates a view binding through its static inflate(LayoutInflater, ViewGroup, Boolean) method
    private inline fun <reified T : ViewBinding> inflateSimple(parent: ViewGroup): T {
        val inflater = LayoutInflater.from(parent.context)
        // The size check makes sure the method found takes exactly the three arguments passed
        // below, so the invoke call matches its parameter list.
        val method = findInflateMethod(T::class.java)
        require(method.parameterTypes.size == 3) {
            "attachToParent is always true for ${T::class.java.simpleName}.inflate"
        }
        // The receiver is null because inflate is static; false leaves the view detached so
        // RecyclerView can add it to parent itself.
        return method.invoke(null, inflater, parent, false) as T
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolderStore -> {
                with(holder.binding) {
                    // Reads the item from currentList at the holder's adapter position rather than
                    // from the position argument; if that item is not an Item, the row is left
                    // unchanged.
                    when (val store = currentList[holder.bindingAdapterPosition]) {
                        is StoreUi.Item -> {
                            with(holder.binding.root.context) {
                                // When a local icon is used, any Glide load still pending on this
                                // recycled ImageView is cleared first so it cannot later overwrite
                                // the category drawable.
                                if (store.isUseImageLocal) {
                                    // If loadCategoryIcon returns null, imgStore is left
                                    // empty.
                                    requestManager.clear(imgStore)
                                    imgStore.setImageDrawable(loadCategoryIcon(this, store.businessCategory))
                                } else {
                                    // fitCenter runs before circleCrop, so the image is scaled to
                                    // fit and then cut to a circle, and it fades in over what
                                    // imgStore showed before.
                                    requestManager.load(store.iconPathM)
                                        .fitCenter()
                                        .circleCrop()
                                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                                        .into(imgStore)
                                }
                            }
                            tvStore.text = store.name
                        }
                        else -> {
                            // do nothing
                        }
                    }
                }
            }
            is ViewHolderLoadMore -> {
                // do nothing
            }
            is TitleViewHolder -> {
                with(holder.binding) {
                    // textId is treated as a string resource id and resolved through the row's
                    // context on each bind.
                    when (val title = currentList[holder.bindingAdapterPosition]) {
                        is StoreUi.Title -> {
                            tvTitle.text = root.context.getString(title.textId)
                        }
                        else -> {}
                    }
                }
            }
            is MyStoreTitleViewHolder -> {
                with(holder.binding) {
                    when (val title = currentList[holder.bindingAdapterPosition]) {
                        is StoreUi.MyStoreTitle -> {
                            tvTitle.text = root.context.getString(title.textId)
                        }
                        else -> {}
                    }
                }
            }
            is MyStoreViewHolder -> {
                // Binds like the plain store branch, with the same local-versus-Glide choice, but
                // MyStore holders get no click listener, so tapping them calls neither callback.
                with(holder.binding) {
                    when (val store = currentList[holder.bindingAdapterPosition]) {
                        is StoreUi.MyStore -> {
                            with(holder.binding.root.context) {
                                if (store.isUseImageLocal) {
                                    requestManager.clear(imgStore)
                                    imgStore.setImageDrawable(loadCategoryIcon(this, store.businessCategory))
                                } else {
                                    requestManager.load(store.iconPathM)
                                        .fitCenter()
                                        .circleCrop()
                                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                                        .into(imgStore)
                                }
                            }
                            tvStore.text = store.name
                        }
                        else -> {
                            // do nothing
                        }
                    }
                }
            }
        }
    }

    inner class ViewHolderStore(val binding: StoreItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.rootView.setThrottledClickListener {
                // Clicks that arrive while the holder has no adapter position, as during removal,
                // are dropped; otherwise the item at that position is passed to onItemClick.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) this@StoreAdapter.onItemClick(currentList[bindingAdapterPosition])
            }
        }
    }

    inner class ViewHolderLoadMore(binding: LoadMoreItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.rootView.setThrottledClickListener {
                // Calls onLoadMore without reading any item, so this row needs no binding and
                // onBindViewHolder leaves it alone.
                this@StoreAdapter.onLoadMore()
            }
        }
    }

    inner class TitleViewHolder(val binding: TitleItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class MyStoreTitleViewHolder(val binding: TitleItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class MyStoreViewHolder(val binding: MyStoreItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
