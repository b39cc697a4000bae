/*
 * Routes view clicks by an integer kind. Kind 0 flips a shared flag and swaps the transformation
 * method on a password field. Kinds 1 to 4, and any other value, find the tapped row in one
 * specific adapter and pass its item to that adapter's callback. target and owner are cast to the
 * types each kind expects, so a listener built with a mismatched pair throws ClassCastException on
 * the first click. The adapter kinds read bindingAdapterPosition at click time and do nothing when
 * it is -1, which means the holder has no bound position.
 */
package app.ui.listeners

import android.text.method.HideReturnsTransformationMethod
import android.view.View
import app.changestore.StoreAdapter
import app.storesearch2.StoreSearchAdapter
import app.store.ui.BusinessGroupAdapter
import com.torronor.majica.domain.model.Store
import com.torronor.majica.features.auth.store.follow.BusinessGroupStoreItem
import com.torronor.majica.features.home.store.changestore.StoreUi
import app.timeline2.TimelineAdapter
import app.timeline2.TimelineUiItem
import com.torronor.majica.features.home.tabhome.timeline.TimelineSlideAdapter
import app.timeline2.TimelineUiItem2
import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.internal.Ref

class ClickListener(
    val target: Any,
    val owner: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Any value other than 0 to 4, negatives included, falls into the store search branch.
        when (kind) {

            // KIND 0 — password toggle
            0 -> {
                val isVisible = target as Ref.BooleanRef
                val layout = owner as TextInputLayout

                // The BooleanRef is shared with whoever built the listener, so the flipped value
                // carries over between clicks. true selects MaskedPasswordTransformation and false
                // selects HideReturnsTransformationMethod.
                isVisible.element = !isVisible.element
                layout.editText?.transformationMethod =
                    if (isVisible.element)
                        MaskedPasswordTransformation()
                    else
                        HideReturnsTransformationMethod()

                // Puts the cursor at the end of the text after the swap; when the layout has no
                // edit text, nothing happens.
                layout.editText?.let { it.setSelection(it.length()) }
            }

            // KIND 1 — business group store click
            1 -> {
                val holder = target as BusinessGroupAdapter.StoreViewHolder
                val adapter = owner as BusinessGroupAdapter

                val pos = holder.bindingAdapterPosition
                if (pos != -1) {
                    val item = adapter.currentList[pos]
                    // Only StoreItem entries reach onItemClick; other entry types at the tapped
                    // position are ignored.
                    if (item is BusinessGroupStoreItem.StoreItem) {
                        adapter.onItemClick(item)
                    }
                }
            }

            // KIND 2 — StoreUi click
            2 -> {
                val holder = target as StoreAdapter.StoreViewHolder
                val adapter = owner as StoreAdapter

                val pos = holder.bindingAdapterPosition
                if (pos != -1) {

                    // The item is cast rather than type-checked, so a non-StoreUi entry would
                    // throw here.
                    adapter.onItemClick(adapter.currentList[pos] as StoreUi)
                }
            }

            // KIND 3 — Timeline normal
            3 -> {
                val holder = target as TimelineAdapter.TimelineViewHolder
                val adapter = owner as TimelineAdapter

                val pos = holder.bindingAdapterPosition
                if (pos != -1) {
                    val item = adapter.currentList[pos]

                    // Unlike kind 1, the entry is cast rather than checked, so the position must
                    // hold a TimelineItem for onTimelineClick to run.
                    val ui = item as TimelineUiItem
                    adapter.onTimelineClick(ui as TimelineUiItem.TimelineItem)
                }
            }

            // KIND 4 — Timeline slide
            4 -> {
                val holder = target as TimelineSlideAdapter.TimelineViewHolder
                val adapter = owner as TimelineSlideAdapter

                val pos = holder.bindingAdapterPosition
                if (pos != -1) {
                    // The same holds here: the entry must be a SlideTimelineUiItem, or the cast
                    // throws before onSlideClick.
                    val item = adapter.currentList[pos] as TimelineUiItem2
                    adapter.onSlideClick(item as TimelineUiItem2.SlideTimelineUiItem)
                }
            }

            // KIND 5 — Store search
            else -> {
                val holder = target as StoreSearchAdapter.StoreViewHolder
                val adapter = owner as StoreSearchAdapter

                val pos = holder.bindingAdapterPosition
                if (pos != -1) {

                    // The entry at the position is cast to Store and handed to onStoreClick.
                    adapter.onStoreClick(adapter.currentList[pos] as Store)
                }
            }
        }
    }
}
