/*
 * Timeline UI items for slides that carry a video. Each one holds an ID, URLs, labels and an
 * optional store ID. Equality and hashing cover every field, so two items built from the same data
 * compare equal. withEmptyMovieUrl builds a copy that differs only in movieUrl. SlideVideoUiItem
 * has a title that SlideTimelineUiItem lacks; otherwise the two share the same fields and logic.
 */
package app.timeline2;

import java.util.Objects;

public interface TimelineUiItem2 {
    /**
     * Slide item with a title. Every field except titleYoutube is final.
     */
    final class SlideVideoUiItem implements TimelineUiItem2 {
        public final int id;
        public final String url;
        public final String thumbnailUrl;
        public final String movieThumbnailUrl;
        public final String movieUrl;
        public final String title;
        public final String analyticsTag;
        /**
         * Boxed so it can be null. equals and hashCode both handle the null case for this field.
         */
        public final Integer storeId;
        /**
         * The only reassignable field. equals and hashCode read it, so changing it changes the
         * item's equality and hash, which matters while the item sits in a hash-based set or map.
         */
        public String titleYoutube;
        public final String duration;

        public SlideVideoUiItem(int id, String url, String thumbnailUrl, String movieThumbnailUrl, String movieUrl,
                String title, String analyticsTag, Integer storeId, String titleYoutube, String duration) {
            this.id = id;
            this.url = url;
            this.thumbnailUrl = thumbnailUrl;
            this.movieThumbnailUrl = movieThumbnailUrl;
            this.movieUrl = movieUrl;
            this.title = title;
            this.analyticsTag = analyticsTag;
            this.storeId = storeId;
            this.titleYoutube = titleYoutube;
            this.duration = duration;
        }

        // Copy of the item with the movie URL cleared.
        public static SlideVideoUiItem withEmptyMovieUrl(SlideVideoUiItem item) {
            // All other fields are passed through as the same references. The copy therefore
            // differs from the original only in movieUrl, and so in equality and hash, unless that
            // value was already empty.
            return new SlideVideoUiItem(item.id, item.url, item.thumbnailUrl, item.movieThumbnailUrl, "", item.title,
                    item.analyticsTag, item.storeId, item.titleYoutube, item.duration);
        }

        @Override
        public final boolean equals(Object o) {
            // Identity shortcut first, then instanceof, which also rejects null. A
            // SlideTimelineUiItem with the same values is not equal, because the class differs.
            if (this == o) {
                return true;
            }
            if (!(o instanceof SlideVideoUiItem)) {
                return false;
            }
            SlideVideoUiItem other = (SlideVideoUiItem) o;
            // Fields are compared in declaration order with Objects.equals, so a null field
            // matches only another null field.
            if (id != other.id) {
                return false;
            }
            if (!Objects.equals(url, other.url)) {
                return false;
            }
            if (!Objects.equals(thumbnailUrl, other.thumbnailUrl)) {
                return false;
            }
            if (!Objects.equals(movieThumbnailUrl, other.movieThumbnailUrl)) {
                return false;
            }
            if (!Objects.equals(movieUrl, other.movieUrl)) {
                return false;
            }
            if (!Objects.equals(title, other.title)) {
                return false;
            }
            if (!Objects.equals(analyticsTag, other.analyticsTag)) {
                return false;
            }
            if (!Objects.equals(storeId, other.storeId)) {
                return false;
            }
            if (!Objects.equals(titleYoutube, other.titleYoutube)) {
                return false;
            }
            if (!Objects.equals(duration, other.duration)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Each step adds a field's hash to the running total and multiplies by 31, and the
            // last field is added without multiplying. For id 2 the start value is 62.
            int result = Integer.hashCode(id) * 31;
            result = (result + (url == null ? 0 : url.hashCode())) * 31;
            // thumbnailUrl, title and analyticsTag are dereferenced directly, so hashCode needs
            // all three to be non-null.
            result = (result + thumbnailUrl.hashCode()) * 31;
            result = (result + (movieThumbnailUrl == null ? 0 : movieThumbnailUrl.hashCode())) * 31;
            result = (result + (movieUrl == null ? 0 : movieUrl.hashCode())) * 31;
            result = (result + title.hashCode()) * 31;
            result = (result + analyticsTag.hashCode()) * 31;
            result = (result + (storeId == null ? 0 : storeId.hashCode())) * 31;
            result = (result + (titleYoutube == null ? 0 : titleYoutube.hashCode())) * 31;
            // Overflow wraps silently. Equal items still hash equally, because every field that
            // equals compares also feeds the hash.
            return result + (duration == null ? 0 : duration.hashCode());
        }

        @Override
        public final String toString() {
            // Lists every field in declaration order, and null fields print as null.
            return "SlideVideoUiItem(id=" + id + ", url=" + url + ", thumbnailUrl=" + thumbnailUrl
                    + ", movieThumbnailUrl=" + movieThumbnailUrl + ", movielUrl=" + movieUrl + ", title=" + title
                    + ", analyticsTag=" + analyticsTag + ", storeId=" + storeId + ", titleYoutube=" + titleYoutube
                    + ", duration=" + duration + ")";
        }
    }

    /**
     * Same as SlideVideoUiItem but without a title. Instances of the two classes are never equal
     * to each other.
     */
    final class SlideTimelineUiItem implements TimelineUiItem2 {
        public final int id;
        public final String url;
        public final String thumbnailUrl;
        public final String movieThumbnailUrl;
        public final String movieUrl;
        public final String analyticsTag;
        public final Integer storeId;
        /**
         * Reassignable like its counterpart above, and likewise read by equals and hashCode.
         */
        public String titleYoutube;
        public final String duration;

        public SlideTimelineUiItem(int id, String url, String thumbnailUrl, String movieThumbnailUrl, String movieUrl,
                String analyticsTag, Integer storeId, String titleYoutube, String duration) {
            this.id = id;
            this.url = url;
            this.thumbnailUrl = thumbnailUrl;
            this.movieThumbnailUrl = movieThumbnailUrl;
            this.movieUrl = movieUrl;
            this.analyticsTag = analyticsTag;
            this.storeId = storeId;
            this.titleYoutube = titleYoutube;
            this.duration = duration;
        }

        // Copy of the item with the movie URL cleared.
        public static SlideTimelineUiItem withEmptyMovieUrl(SlideTimelineUiItem item) {
            // Same copy rule as the video item: every field except movieUrl is carried over
            // unchanged.
            return new SlideTimelineUiItem(item.id, item.url, item.thumbnailUrl, item.movieThumbnailUrl, "",
                    item.analyticsTag, item.storeId, item.titleYoutube, item.duration);
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SlideTimelineUiItem)) {
                return false;
            }
            SlideTimelineUiItem other = (SlideTimelineUiItem) o;
            // Fields are compared in constructor order, without title. Each Objects.equals treats
            // two nulls as equal.
            if (id != other.id) {
                return false;
            }
            if (!Objects.equals(url, other.url)) {
                return false;
            }
            if (!Objects.equals(thumbnailUrl, other.thumbnailUrl)) {
                return false;
            }
            if (!Objects.equals(movieThumbnailUrl, other.movieThumbnailUrl)) {
                return false;
            }
            if (!Objects.equals(movieUrl, other.movieUrl)) {
                return false;
            }
            if (!Objects.equals(analyticsTag, other.analyticsTag)) {
                return false;
            }
            if (!Objects.equals(storeId, other.storeId)) {
                return false;
            }
            if (!Objects.equals(titleYoutube, other.titleYoutube)) {
                return false;
            }
            if (!Objects.equals(duration, other.duration)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Same 31-multiplier scheme as above, over nine fields. For id 5 it starts at 155, and
            // thumbnailUrl and analyticsTag must be non-null here.
            int result = Integer.hashCode(id) * 31;
            result = (result + (url == null ? 0 : url.hashCode())) * 31;
            result = (result + thumbnailUrl.hashCode()) * 31;
            result = (result + (movieThumbnailUrl == null ? 0 : movieThumbnailUrl.hashCode())) * 31;
            result = (result + (movieUrl == null ? 0 : movieUrl.hashCode())) * 31;
            result = (result + analyticsTag.hashCode()) * 31;
            result = (result + (storeId == null ? 0 : storeId.hashCode())) * 31;
            result = (result + (titleYoutube == null ? 0 : titleYoutube.hashCode())) * 31;
            return result + (duration == null ? 0 : duration.hashCode());
        }

        @Override
        public final String toString() {
            // Mirrors the constructor's field order.
            return "SlideTimelineUiItem(id=" + id + ", url=" + url + ", thumbnailUrl=" + thumbnailUrl
                    + ", movieThumbnailUrl=" + movieThumbnailUrl + ", movielUrl=" + movieUrl + ", analyticsTag="
                    + analyticsTag + ", storeId=" + storeId + ", titleYoutube=" + titleYoutube + ", duration="
                    + duration + ")";
        }
    }
}
