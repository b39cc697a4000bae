/*
 * Routes clicks from several RecyclerView adapters through one View.OnClickListener, switching on
 * an integer type code. For codes 0 and 2–9, receiver is a view holder and owner is its adapter:
 * the holder's current bindingAdapterPosition picks the item from the adapter's currentList, and
 * that adapter's callback receives it. Code 1 carries the adapter and a fixed item instead, and
 * any other code treats owner as a URL string to open. Callers must pass the receiver/owner pair
 * that matches the code, because each branch casts with as and a mismatch throws
 * ClassCastException at click time.
 */
package app.adapter

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.alnovan.AlnovanMessageAdapter
import app.followstores.FollowStoresAdapter
import app.itemlist.ItemListAdapter
import app.home.misc.SubCategoryAdapter
import app.memberinfo.MemberAddressAdapter
import app.storelist.StoreListAdapter
import app.storesearch.BusinessGroupStoreAdapter
import app.timeline2.TimelineAdapter2
import app.timeline2.TimelineBannerAdapter
import com.torronor.majica.features.home.linkinformation.SubCategoryItemUI
import com.torronor.majica.features.home.tabhome.timeline.TimelineBannerUiItem
import app.timeline2.TimelineUiItem2
import com.torronor.majica.features.storesearch.melrorex.BusinessGroupStoreItem

// Shared click listener; [type] selects which adapter and view holder it serves.
class ClickDispatcher(
  val receiver: Any,
  val owner: Any,
  val type: Int,
) : View.OnClickListener {

  override fun onClick(view: View) {
    when (type) {
      0 -> {
        val holder = receiver as AddressAdapter.AddressViewHolder
        val adapter = owner as AddressAdapter
        // The position is read at click time so the item matches the row's current place in the
        // list. NO_POSITION, for a detached row or one pending removal, skips the callback.
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
          adapter.onItemClick(adapter.currentList[position])
        }
      }

      1 -> {
        // Unlike the other codes, the item is fixed when the listener is built, so it does not
        // follow later changes to the list.
        val adapter = receiver as SubCategoryAdapter
        val item = owner as SubCategoryItemUI
        adapter.onItemClick(item)
      }

      2 -> {
        val holder = receiver as TimelineBannerAdapter.BannerViewHolder
        val adapter = owner as TimelineBannerAdapter
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
          // currentList holds TimelineBannerUiItem values. The cast to BannerUiItem throws if the
          // row at this position is another subtype.
          adapter.onBannerClick(adapter.currentList[position] as TimelineBannerUiItem.BannerUiItem)
        }
      }

      3 -> {
        val holder = receiver as TimelineAdapter2.VideoViewHolder
        val adapter = owner as TimelineAdapter2
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
          // TimelineAdapter2 registers code 3 only on its video rows, so the item at this holder's
          // position is expected to be a SlideVideoUiItem.
          adapter.onVideoClick(adapter.currentList[position] as TimelineUiItem2.SlideVideoUiItem)
        }
      }

      4 -> {
        val holder = receiver as MemberAddressAdapter.AddressViewHolder
        val adapter = owner as MemberAddressAdapter
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
          adapter.onItemClick(adapter.currentList[position])
        }
      }

      5 -> {
        val holder = receiver as FollowStoresAdapter.StoreViewHolder
        val adapter = owner as FollowStoresAdapter
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
          adapter.onStoreClick(adapter.currentList[position])
        }
      }

      6 -> {
        val holder = receiver as StoreListAdapter.StoreViewHolder
        val adapter = owner as StoreListAdapter
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
          adapter.onStoreClick(adapter.currentList[position])
        }
      }

      7 -> {
        val holder = receiver as ItemListAdapter.ItemViewHolder
        val adapter = owner as ItemListAdapter
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
          adapter.onItemClick(adapter.currentList[position])
        }
      }

      8 -> {
        val holder = receiver as AlnovanMessageAdapter.MessageViewHolder
        val adapter = owner as AlnovanMessageAdapter
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
          adapter.onMessageClick(adapter.currentList[position])
        }
      }

      9 -> {
        val holder = receiver as BusinessGroupStoreAdapter.StoreViewHolder
        val adapter = owner as BusinessGroupStoreAdapter
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
          // as? yields null for any row that is not a StoreItem. Such a click is ignored instead
          // of throwing, unlike codes 2 and 3.
          val item = adapter.currentList[position] as? BusinessGroupStoreItem.StoreItem
          if (item != null) {
            adapter.onStoreClick(item)
          }
        }
      }

      else -> {
        // Every code outside 0–9, including negative ones, reaches this branch.
        val mediaView = receiver as com.twitter.sdk.android.tweetui.a_2
        val url = owner as String
        // The owner string becomes the data Uri of an ACTION_VIEW intent, which is passed to u.c.Z
        // together with a context taken from the receiver.
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        u.c.Z(mediaView.d.context, intent)
      }
    }
  }
}
