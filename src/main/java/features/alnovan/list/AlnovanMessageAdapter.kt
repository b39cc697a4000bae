/*
 * Displays AlnovanMessageInfo messages as selectable RecyclerView rows, and uses the DiffUtil
 * callback to send a Boolean payload when only the selection differs. That payload reaches the
 * three-argument onBindViewHolder and updates only the checkbox. Any other change runs bindItem,
 * which formats the received time, shows the category suffix, title, unread background, divider
 * inset and a circular image. Taps look up the item at click time and pass it to onItemClick.
 */
package features.alnovan.list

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
import app.util2.formatDateTime
import viewbinding.findInflateMethod
import app.auth.signinemail.ModelMapper.setTextOrHide
import com.torronor.majica.R
import app.binding2.AlnovanSelectableItemBinding
import com.torronor.majica.popinfo.sdk.data.AlnovanMessageInfo

/**
 * メッセージのアダプター
 */
class AlnovanMessageAdapter(
    private val requestManager: RequestManager,
    private val onItemClick: (AlnovanMessageInfo) -> Unit,
) : ListAdapter<AlnovanMessageInfo, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<AlnovanMessageInfo>() {
        /**
         * When the item's own comparison reports a match apart from isSelected, the new isSelected
         * becomes the payload and only the checkbox changes. Null makes DiffUtil rebind the whole
         * row.
         */
        override fun getChangePayload(oldItem: AlnovanMessageInfo, newItem: AlnovanMessageInfo): Any? {
            return when {
                oldItem.isTheSameAsExceptIsSelected(newItem) -> newItem.isSelected

                else -> null
            }
        }

        /**
         * Called only for items with the same messageId; a false result leads to getChangePayload
         * and an update.
         */
        override fun areContentsTheSame(oldItem: AlnovanMessageInfo, newItem: AlnovanMessageInfo): Boolean {
            return oldItem == newItem
        }

        /**
         * Rows are matched by messageId, so a changed message updates its existing row.
         */
        override fun areItemsTheSame(oldItem: AlnovanMessageInfo, newItem: AlnovanMessageInfo): Boolean {
            return oldItem.messageId == newItem.messageId
        }
    }) {

    inner class AlnovanViewHolder(val binding: AlnovanSelectableItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Set once per holder when it is created, so the item is read at tap time, not
            // captured at bind time.
            binding.root.rootView.setOnClickListener {
                val position = adapterPosition
                // Taps are ignored while the position is NO_POSITION, e.g. during removal or while
                // layout updates are pending.
                if (position != RecyclerView.NO_POSITION) onItemClick(getItem(position))
            }
        }
    }

    private fun bindItem(holder: AlnovanViewHolder, position: Int) {
        val alnovanMessageInfo = getItem(position)
        val binding = holder.binding
        binding.apply {
            // A null receivedDateTime skips formatDateTime and sets the text to null, so a
            // recycled row does not keep the previous time.
            timeText.text = alnovanMessageInfo.receivedDateTime?.let(::formatDateTime)
            // Only the part after the last '_' is passed on, e.g. "a_b_c" gives "c". A category
            // without '_' is passed whole, and a null category is passed as null.
            storeText.setTextOrHide(alnovanMessageInfo.category?.substringAfterLast('_'))
            contentText.text = alnovanMessageInfo.title
            root.setBackgroundColor(
                holder.itemView.context.getColor(
                    if (alnovanMessageInfo.unreadFlg) {
                        R.color.light_yellow
                    } else {
                        android.R.color.white
                    },
                ),
            )
            // The divider is inset by 16 dp except under the last row. Example: at density 3.0 the
            // margin is 16 * 3.0 = 48 px.
            val layoutParams = binding.stroke.layoutParams as? ConstraintLayout.LayoutParams
            if (holder.adapterPosition == itemCount - 1) {
                layoutParams?.setMargins(0, 0, 0, 0)
            } else {
                val displayMetrics: DisplayMetrics = root.context.resources.displayMetrics
                layoutParams?.setMargins((16 * displayMetrics.density).toInt(), 0, 0, 0)
            }
            // Assigning the params back triggers a new layout; both branches reset the margin
            // because rows are recycled.
            binding.stroke.layoutParams = layoutParams

            // Crops to fill and then to a circle with a cross-fade. A new into call on a recycled
            // imageView replaces that view's earlier request.
            requestManager.load(alnovanMessageInfo.imageUrl).centerCrop().circleCrop()
                .transition(DrawableTransitionOptions.withCrossFade()).into(imageView)
            checkbox.isChecked = alnovanMessageInfo.isSelected
        }
    }

    // Each Boolean payload sets the checkbox and the last one wins; other payload types are
    // skipped, and an empty list falls back to bindItem.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val viewHolder = holder as AlnovanViewHolder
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

    // Only one row type exists, so every holder is an AlnovanViewHolder, as both bind overloads
    // assume when they cast.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The binding is inflated through its static inflate(LayoutInflater, ViewGroup, Boolean)
        val inflateMethod = AlnovanSelectableItemBinding::class.java.findInflateMethod()
        // Fails with IllegalArgumentException before invoke if the found method does not take
        // three parameters.
        require(inflateMethod.parameterTypes.size == 3) {
            "attachToParent is always true for ${AlnovanSelectableItemBinding::class.java.simpleName}.inflate"
        }
        // Null receiver for the static method; false keeps the view detached so RecyclerView can
        // attach it.
        val binding = inflateMethod.invoke(null, layoutInflater, parent, false) as AlnovanSelectableItemBinding
        return AlnovanViewHolder(binding = binding)
    }

    // Full bind with no payload.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as AlnovanViewHolder, position)
    }
}
