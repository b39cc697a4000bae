/*
 * Shows a selectable list of NewsDeleteItem rows in a RecyclerView through ListAdapter, whose
 * DiffUtil callback chooses between a full rebind and a checkbox-only update. When only isSelected
 * changes for an item with the same messageId and storeName, the Boolean payload reaches the
 * three-argument onBindViewHolder, which sets just the checkbox. Otherwise bindItem redraws the
 * time, store, content, background, divider margin and avatar. Row taps go to onItemClick with the
 * item at the holder's current position.
 */
package app.message.delete

import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import logging.Logger2
import viewbinding.findInflateMethod
import com.torronor.majica.R
import app.binding2.NewItemSelectableLayoutBinding
import java.time.format.DateTimeFormatter

/**
 * Keeps no list state of its own: the list comes from submitList on ListAdapter, and every bind
 * and click reads it through getItem.
 */
class MessageListAdapter(
    private val requestManager: RequestManager,
    private val dateFormatter: DateTimeFormatter,
    private val onItemClick: (NewsDeleteItem) -> Unit,
) : ListAdapter<NewsDeleteItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<NewsDeleteItem>() {
        /**
         * DiffUtil calls this only for pairs that share a messageId but are not equal. Example:
         * same messageId and storeName, isSelected false to true gives payload true. If storeName
         * also differs, the result is null and the row is fully rebound.
         */
        override fun getChangePayload(oldItem: NewsDeleteItem, newItem: NewsDeleteItem): Any? {
            return when {
                oldItem.messageId == newItem.messageId &&
                    oldItem.storeName == newItem.storeName &&
                    oldItem.isSelected != newItem.isSelected -> newItem.isSelected

                else -> null
            }
        }

        /**
         * Whole-item equality decides whether a row with the same messageId needs any update at
         * all.
         */
        override fun areContentsTheSame(oldItem: NewsDeleteItem, newItem: NewsDeleteItem): Boolean {
            return oldItem == newItem
        }

        /**
         * Identity is the messageId alone, so a message that moves keeps its row instead of being
         * removed and inserted again.
         */
        override fun areItemsTheSame(oldItem: NewsDeleteItem, newItem: NewsDeleteItem): Boolean {
            return oldItem.messageId == newItem.messageId
        }
    }) {

    inner class SelectableViewHolder(val binding: NewItemSelectableLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The listener is set once per holder, not on each bind, so the position must be looked up
         * when the tap happens. At this point the root has no parent, so rootView is the root
         * itself.
         */
        init {
            binding.root.rootView.setOnClickListener {
                // adapterPosition is NO_POSITION while the row is being removed or while updates
                // are pending, and the tap is then dropped instead of reading a wrong index.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) onItemClick(getItem(position))
            }
        }
    }

    private fun bindItem(holder: SelectableViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        binding.apply {
            tvTime.text = item.time.format(dateFormatter)
            tvStore.text = item.storeName
            tvContent.text = item.content
            root.setBackgroundColor(
                holder.itemView.context.getColor(
                    if (item.unreadFlg) {
                        R.color.light_yellow
                    } else {
                        android.R.color.white
                    },
                ),
            )
            // The stroke divider is indented under every row except the last. Example: at density
            // 1.5 the inset is 24 * 1.5 = 36 px.
            val layoutParams = binding.stroke.layoutParams as? ConstraintLayout.LayoutParams
            if (holder.adapterPosition == itemCount - 1) {
                layoutParams?.setMargins(0, 0, 0, 0)
            } else {
                val displayMetrics: DisplayMetrics = root.context.resources.displayMetrics
                layoutParams?.setMargins((24 * displayMetrics.density).toInt(), 0, 0, 0)
            }
            // Reassigning layoutParams makes the view lay out again so the new margin applies;
            // both branches are needed because a recycled row may carry the other margin.
            binding.stroke.layoutParams = layoutParams

            // Glide crops to fill, then to a circle, and cross-fades in; loading into a recycled
            // imageView replaces any request still pending for its previous item.
            requestManager.load(item.url).centerCrop().circleCrop().transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView)
            checkbox.isChecked = item.isSelected
        }
    }

    // Payloads here are the Booleans from getChangePayload; batched updates can deliver several,
    // and applying them in order leaves the last value checked. Non-Boolean payloads are skipped
    // without a rebind, and an empty list means a full bind.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val viewHolder = holder as SelectableViewHolder
        when {
            payloads.isEmpty() -> {
                bindItem(viewHolder, position)
            }
            else -> {
                payloads.forEach { payload ->
                    if (payload is Boolean) {
                        Logger2.log("updateIsSelected $payload")
                        viewHolder.binding.checkbox.isChecked = payload
                    }
                }
            }
        }
    }

    // The view type is ignored because there is one row layout; every holder made here is a
    // SelectableViewHolder, which the casts in both onBindViewHolder overloads rely on.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The binding is inflated through its static inflate(LayoutInflater, ViewGroup, Boolean)
        val inflateMethod = NewItemSelectableLayoutBinding::class.java.findInflateMethod()
        // Invoking an overload with a different signature would fail, so the parameter count is
        // checked first and throws IllegalArgumentException if it is not 3.
        require(inflateMethod.parameterTypes.size == 3) {
            "attachToParent is always true for ${NewItemSelectableLayoutBinding::class.java.simpleName}.inflate"
        }
        // The inflate method is static, so the receiver is null; false leaves attaching the view
        // to RecyclerView, which must add it itself.
        val binding = inflateMethod.invoke(null, layoutInflater, parent, false) as NewItemSelectableLayoutBinding
        return SelectableViewHolder(binding = binding)
    }

    // Used when there is no payload list, and it always performs a full bind.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as SelectableViewHolder, position)
    }
}
