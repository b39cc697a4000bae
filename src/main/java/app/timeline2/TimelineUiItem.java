/*
 * Models the four kinds of row a timeline list can show as value classes under a sealed interface:
 * a footer, a slide-banner carousel, a banner and a timeline entry. Each class overrides equals,
 * hashCode and toString field by field. TimelineDiffCallback relies on that equality to detect
 * content changes, while its identity check reads the id fields, or the slide list for carousels.
 * Nullable fields are compared with Intrinsics.areEqual and hash as 0 when null.
 */
package app.timeline2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * A new variant has to be added to permits and also given a branch in
 * TimelineDiffCallback.areItemsTheSame. Without that branch its items never match across lists and
 * are redrawn as insertions.
 */
public sealed interface TimelineUiItem permits TimelineUiItem.FooterItem, TimelineUiItem.SlideBannerItem,
        TimelineUiItem.BannerItem, TimelineUiItem.TimelineItem {

    /**
     * Trailing row that carries only a message and an index besides its constant id.
     */
    final class FooterItem implements TimelineUiItem {
        /**
         * Every footer holds 1000 here. The diff callback therefore treats any two footers as the
         * same row, and their equality really depends on message and index.
         */
        public final Integer id = 1000;
        public final String message;
        public final int index;

        public FooterItem(String message, int index) {
            this.message = message;
            this.index = index;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof FooterItem)) return false;

            // The id comparison always passes, because both sides hold 1000.
            FooterItem other = (FooterItem) obj;
            if (!Intrinsics.areEqual(this.id, other.id)) return false;
            if (!Intrinsics.areEqual(this.message, other.message)) return false;
            if (this.index != other.index) return false;
            return true;
        }

        /**
         * Standard 31-multiplier combination. Example: with message "a" (hash 97) and index 2,
         * result starts at 1000 from the id, becomes 31·1000+97 = 31097, then 31·31097+2 = 964009.
         * Equal footers always produce equal hashes, as hashed collections require.
         */
        @Override
        public int hashCode() {
            int result = id != null ? id.hashCode() : 0;
            result = 31 * result + message.hashCode();
            result = 31 * result + index;
            return result;
        }

        @NonNull
        @Override
        public String toString() {
            return "FooterUiItem(id=" + id + ", message=" + message + ", index=" + index + ")";
        }
    }

    /**
     * Carousel row holding a list of slide items of another UI type.
     */
    final class SlideBannerItem implements TimelineUiItem {
        public final List<TimelineUiItem2> listSlide;

        public SlideBannerItem(List<? extends TimelineUiItem2> listSlide) {
            // Unchecked cast that stores the caller's own list reference without copying it. Later
            // changes to that list change this item's equality, its hash and its diff key.
            this.listSlide = (List<TimelineUiItem2>) listSlide;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof SlideBannerItem)) return false;

            SlideBannerItem other = (SlideBannerItem) obj;
            // List equality compares the elements in order. Two carousels holding the same slides
            // in a different order are unequal, and because the list is also the diff key, they
            // count as different rows.
            if (!Intrinsics.areEqual(this.listSlide, other.listSlide)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // List.hashCode folds the element hashes in order, which agrees with the
            // order-sensitive equals above.
            return listSlide.hashCode();
        }

        @NonNull
        @Override
        public String toString() {
            return "SlideBannerUiItem(listSlide=" + listSlide + ")";
        }
    }

    /**
     * Banner row with text, image, link and analytics data, plus optional movie fields that may be
     * null.
     */
    final class BannerItem implements TimelineUiItem {
        @NonNull
        public final String analyticsTag;
        /**
         * Identity key read by the diff callback; index is a separate field and only takes part in
         * equality.
         */
        public final int id;
        public final int index;
        public final boolean invisibleCondition;
        public final String message;
        @NonNull
        public final String thumbnailUrl;
        @NonNull
        public final String title;
        @NonNull
        public final String url;
        public final Integer storeId;

        /**
         * Takes fourteen positional arguments, several of them adjacent Strings, in an order that
         * differs from TimelineItem's constructor. Swapped arguments still compile, so each call
         * has to match this order.
         */
        public BannerItem(
                @NonNull String analyticsTag,
                int id,
                int index,
                boolean invisibleCondition,
                String message,
                @NonNull String thumbnailUrl,
                @NonNull String title,
                @NonNull String url,
                Integer storeId,
                Boolean isMovie,
                String movieThumbnailUrl,
                String movieUrl,
                String titleYoutube,
                String duration
        ) {
            super();
            this.analyticsTag = analyticsTag;
            this.id = id;
            this.index = index;
            this.invisibleCondition = invisibleCondition;
            this.message = message;
            this.thumbnailUrl = thumbnailUrl;
            this.title = title;
            this.url = url;
            this.storeId = storeId;
            this.isMovie = isMovie;
            this.movieThumbnailUrl = movieThumbnailUrl;
            this.movieUrl = movieUrl;
            this.titleYoutube = titleYoutube;
            this.duration = duration;
        }

        /**
         * isMovie and titleYoutube are not final but take part in equals and hashCode. Reassigning
         * them after the item sits in a hashed collection, or after it has been handed to the list
         * differ, changes how the item compares.
         */
        @Nullable
        public Boolean isMovie;
        @Nullable
        public final String movieThumbnailUrl;
        @Nullable
        public final String movieUrl;
        @Nullable
        public String titleYoutube;
        @Nullable
        public final String duration;

        /**
         * Compares all fourteen fields, index included. Any difference makes DiffUtil's content
         * check report a change.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof BannerItem)) return false;

            BannerItem other = (BannerItem) obj;
            if (!Intrinsics.areEqual(this.analyticsTag, other.analyticsTag)) return false;
            if (this.id != other.id) return false;
            if (this.index != other.index) return false;
            if (this.invisibleCondition != other.invisibleCondition) return false;
            if (!Intrinsics.areEqual(this.message, other.message)) return false;
            if (!Intrinsics.areEqual(this.thumbnailUrl, other.thumbnailUrl)) return false;
            if (!Intrinsics.areEqual(this.title, other.title)) return false;
            if (!Intrinsics.areEqual(this.url, other.url)) return false;
            if (!Intrinsics.areEqual(this.storeId, other.storeId)) return false;
            if (!Intrinsics.areEqual(this.isMovie, other.isMovie)) return false;
            if (!Intrinsics.areEqual(this.movieThumbnailUrl, other.movieThumbnailUrl)) return false;
            if (!Intrinsics.areEqual(this.movieUrl, other.movieUrl)) return false;
            if (!Intrinsics.areEqual(this.titleYoutube, other.titleYoutube)) return false;
            if (!Intrinsics.areEqual(this.duration, other.duration)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = analyticsTag.hashCode();
            result = 31 * result + id;
            result = 31 * result + index;
            // Primitive booleans add 1 or 0, while the boxed isMovie below adds Boolean.hashCode
            // (1231 or 1237). Both schemes stay consistent with equals, because equal fields
            // always hash alike.
            result = 31 * result + (invisibleCondition ? 1 : 0);
            result = 31 * result + (message != null ? message.hashCode() : 0);
            result = 31 * result + thumbnailUrl.hashCode();
            result = 31 * result + title.hashCode();
            result = 31 * result + url.hashCode();
            result = 31 * result + (storeId != null ? storeId.hashCode() : 0);
            result = 31 * result + (isMovie != null ? isMovie.hashCode() : 0);
            result = 31 * result + (movieThumbnailUrl != null ? movieThumbnailUrl.hashCode() : 0);
            result = 31 * result + (movieUrl != null ? movieUrl.hashCode() : 0);
            result = 31 * result + (titleYoutube != null ? titleYoutube.hashCode() : 0);
            result = 31 * result + (duration != null ? duration.hashCode() : 0);
            return result;
        }

        @NonNull
        @Override
        public String toString() {
            return "BannerUiItem(analyticsTag=" + analyticsTag +
                    ", id=" + id +
                    ", index=" + index +
                    ", invisibleCondition=" + invisibleCondition +
                    ", message=" + message +
                    ", thumbnailUrl=" + thumbnailUrl +
                    ", title=" + title +
                    ", url=" + url +
                    ", storeId=" + storeId +
                    ", isMovie=" + isMovie +
                    ", movieThumbnailUrl=" + movieThumbnailUrl +
                    ", movieUrl=" + movieUrl +
                    ", titleYoutube=" + titleYoutube +
                    ", duration=" + duration + ")";
        }
    }

    /**
     * Regular timeline entry, matched across lists by id. Unlike BannerItem it has isShowEnd, and
     * its url may be null.
     */
    final class TimelineItem implements TimelineUiItem {
        public final int id;
        @NonNull
        public final String title;
        @Nullable
        public final String message;
        public final boolean invisibleCondition;
        public final boolean isShowEnd;
        @Nullable
        public final String url;
        @NonNull
        public final String thumbnailUrl;
        @NonNull
        public final String analyticsTag;
        public final int index;
        @Nullable
        public final Integer storeId;
        public Boolean isMovie;
        public final String movieThumbnailUrl;
        public final String movieUrl;
        public String titleYoutube;
        public final String duration;

        /**
         * Takes fifteen positional arguments starting with id, in a different order from
         * BannerItem's constructor.
         */
        public TimelineItem(
                int id,
                @NonNull String title,
                @Nullable String message,
                boolean invisibleCondition,
                boolean isShowEnd,
                @Nullable String url,
                @NonNull String thumbnailUrl,
                @NonNull String analyticsTag,
                int index,
                @Nullable Integer storeId,
                Boolean isMovie,
                String movieThumbnailUrl,
                String movieUrl,
                String titleYoutube,
                String duration
        ) {
            super();
            this.id = id;
            this.title = title;
            this.message = message;
            this.invisibleCondition = invisibleCondition;
            this.isShowEnd = isShowEnd;
            this.url = url;
            this.thumbnailUrl = thumbnailUrl;
            this.analyticsTag = analyticsTag;
            this.index = index;
            this.storeId = storeId;
            this.isMovie = isMovie;
            this.movieThumbnailUrl = movieThumbnailUrl;
            this.movieUrl = movieUrl;
            this.titleYoutube = titleYoutube;
            this.duration = duration;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof TimelineItem)) return false;

            TimelineItem other = (TimelineItem) obj;
            // The cheap primitive check on id comes first. Every other field is then compared as
            // well, so a change in index or in either flag counts as a content change.
            if (this.id != other.id) return false;
            if (!Intrinsics.areEqual(this.title, other.title)) return false;
            if (!Intrinsics.areEqual(this.message, other.message)) return false;
            if (this.invisibleCondition != other.invisibleCondition) return false;
            if (this.isShowEnd != other.isShowEnd) return false;
            if (!Intrinsics.areEqual(this.url, other.url)) return false;
            if (!Intrinsics.areEqual(this.thumbnailUrl, other.thumbnailUrl)) return false;
            if (!Intrinsics.areEqual(this.analyticsTag, other.analyticsTag)) return false;
            if (this.index != other.index) return false;
            if (!Intrinsics.areEqual(this.storeId, other.storeId)) return false;
            if (!Intrinsics.areEqual(this.isMovie, other.isMovie)) return false;
            if (!Intrinsics.areEqual(this.movieThumbnailUrl, other.movieThumbnailUrl)) return false;
            if (!Intrinsics.areEqual(this.movieUrl, other.movieUrl)) return false;
            if (!Intrinsics.areEqual(this.titleYoutube, other.titleYoutube)) return false;
            if (!Intrinsics.areEqual(this.duration, other.duration)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Uses the same scheme as BannerItem but is seeded with Integer.hashCode(id), which is
            // the id itself. For example, id 7 gives 7, and the next step is 31·7 +
            // title.hashCode().
            int result = Integer.hashCode(id);
            result = 31 * result + title.hashCode();
            result = 31 * result + (message != null ? message.hashCode() : 0);
            result = 31 * result + (invisibleCondition ? 1 : 0);
            result = 31 * result + (isShowEnd ? 1 : 0);
            result = 31 * result + (url != null ? url.hashCode() : 0);
            result = 31 * result + thumbnailUrl.hashCode();
            result = 31 * result + analyticsTag.hashCode();
            result = 31 * result + index;
            result = 31 * result + (storeId != null ? storeId.hashCode() : 0);
            result = 31 * result + (isMovie != null ? isMovie.hashCode() : 0);
            result = 31 * result + (movieThumbnailUrl != null ? movieThumbnailUrl.hashCode() : 0);
            result = 31 * result + (movieUrl != null ? movieUrl.hashCode() : 0);
            result = 31 * result + (titleYoutube != null ? titleYoutube.hashCode() : 0);
            result = 31 * result + (duration != null ? duration.hashCode() : 0);
            return result;
        }

        @NonNull
        @Override
        public String toString() {
            // The label printed is TimelineUiItem, the interface name, not this class's name;
            // BannerItem and FooterItem likewise print BannerUiItem and FooterUiItem.
            return "TimelineUiItem(id=" + id +
                    ", title=" + title +
                    ", message=" + message +
                    ", invisibleCondition=" + invisibleCondition +
                    ", isShowEnd=" + isShowEnd +
                    ", url=" + url +
                    ", thumbnailUrl=" + thumbnailUrl +
                    ", analyticsTag=" + analyticsTag +
                    ", index=" + index +
                    ", storeId=" + storeId +
                    ", isMovie=" + isMovie +
                    ", movieThumbnailUrl=" + movieThumbnailUrl +
                    ", movieUrl=" + movieUrl +
                    ", titleYoutube=" + titleYoutube +
                    ", duration=" + duration + ")";
        }
    }
}
