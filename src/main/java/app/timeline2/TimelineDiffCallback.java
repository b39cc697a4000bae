/*
 * Tells RecyclerView's DiffUtil how to match TimelineUiItem entries between an old and a new list.
 * areItemsTheSame pairs entries of the same subtype by an identity key, and DiffUtil asks
 * areContentsTheSame only for pairs that matched; that check compares the whole items.
 */
package app.timeline2;

import androidx.recyclerview.widget.DiffUtil;
import app.charge.Checks;
import app.timeline2.TimelineUiItem.BannerItem;
import app.timeline2.TimelineUiItem.FooterItem;
import app.timeline2.TimelineUiItem.SlideBannerItem;
import app.timeline2.TimelineUiItem.TimelineItem;

public final class TimelineDiffCallback extends DiffUtil.ItemCallback<TimelineUiItem> {

    @Override
    public boolean areContentsTheSame(TimelineUiItem oldItem, TimelineUiItem newItem) {
        return Checks.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(TimelineUiItem oldItem, TimelineUiItem newItem) {
        // Items of different subtypes never match and fall to the final branch. Any two footers
        // match, because FooterItem's id is fixed. A slide banner's key is its entire slide list,
        // so any change to that list makes DiffUtil treat the banner as removed and inserted
        // rather than updated.
        if (oldItem instanceof BannerItem && newItem instanceof BannerItem) {
            Integer id = ((BannerItem) oldItem).id;
            Integer id1 = ((BannerItem) newItem).id;
            if (!Checks.areEqual(id, id1)) return false;
        } else if (oldItem instanceof TimelineItem && newItem instanceof TimelineItem) {
            Integer id = ((TimelineItem) oldItem).id;
            Integer id1 = ((TimelineItem) newItem).id;
            if (!Checks.areEqual(id, id1)) return false;
        } else if (oldItem instanceof FooterItem && newItem instanceof FooterItem) {
            Object id = ((FooterItem) oldItem).id;
            Object id1 = ((FooterItem) newItem).id;
            if (!Checks.areEqual(id, id1)) return false;
        } else if (oldItem instanceof SlideBannerItem && newItem instanceof SlideBannerItem) {
            Object id = ((SlideBannerItem) oldItem).listSlide;
            Object id1 = ((SlideBannerItem) newItem).listSlide;
            if (!Checks.areEqual(id, id1)) return false;
        } else {
            return false;
        }
        return true;
    }
}
