/*
 * Value holder for one banner entry: ids, display text, link and thumbnail URLs, and optional
 * video fields. equals, hashCode and toString each cover all eleven fields in declaration order.
 */
package tabpayment;

public final class PaymentBannerItem {
    public final String analyticsTag;
    public final int id;
    public final int index;
    public final boolean invisibleCondition;
    public final String message;
    public final String thumbnailUrl;
    public final String title;
    public final String url;
    /**
     * isMovie is the only non-final field, so it can be reassigned after construction. Since
     * equals and hashCode read it, changing it while the item sits in a hash-based collection
     * makes the item unreachable by lookup.
     */
    public Boolean isMovie;
    public final String movieThumbnailUrl;
    public final String movieUrl;

    public PaymentBannerItem(String analyticsTag, int id, int index, boolean invisibleCondition, String message,
            String thumbnailUrl, String title, String url, Boolean isMovie, String movieThumbnailUrl,
            String movieUrl) {
        this.analyticsTag = analyticsTag;
        this.id = id;
        this.index = index;
        this.invisibleCondition = invisibleCondition;
        this.message = message;
        this.thumbnailUrl = thumbnailUrl;
        this.title = title;
        this.url = url;
        this.isMovie = isMovie;
        this.movieThumbnailUrl = movieThumbnailUrl;
        this.movieUrl = movieUrl;
    }

    @Override
    public final int hashCode() {
        // Polynomial hash: each step adds one field's hash to the running total and multiplies by
        // 31, so field order matters and int overflow simply wraps. Example: if analyticsTag
        // hashes to 1 and id is 2, the value is (1*31 + 2)*31 = 1023; with index 3 it becomes
        // (1023 + 3)*31 = 31806.
        int hash = this.analyticsTag.hashCode() * 31;
        int idHash = (hash + id) * 31;
        int indexHash = (idHash + index) * 31;
        int invisible = this.invisibleCondition ? 1 : 0;
        int invisibleHash = (indexHash + invisible) * 31;
        String message = this.message;
        // Only message, isMovie, movieThumbnailUrl and movieUrl are null-checked here, and each
        // contributes 0 when null. analyticsTag, thumbnailUrl, title and url are hashed directly,
        // so they must be non-null.
        int messageHash = (invisibleHash + (message == null ? 0 : message.hashCode())) * 31;
        int thumbnailHash = (messageHash + thumbnailUrl.hashCode()) * 31;
        int titleHash = (thumbnailHash + title.hashCode()) * 31;
        int urlHash = (titleHash + url.hashCode()) * 31;
        Boolean isMovie = this.isMovie;
        int movieHash = (urlHash + (isMovie == null ? 0 : isMovie.hashCode())) * 31;
        String movieThumbnailUrl = this.movieThumbnailUrl;
        int movieThumbnailHash = (movieHash + (movieThumbnailUrl == null ? 0 : movieThumbnailUrl.hashCode())) * 31;
        String movieUrl = this.movieUrl;
        // The last field is added without a trailing multiply by 31, which ends the polynomial.
        return movieThumbnailHash + (movieUrl != null ? movieUrl.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // A null field is appended as the text null, so optional fields still show up in the
        // output.
        StringBuilder builder = new StringBuilder("PaymentBannerItem(analyticsTag=").append(analyticsTag).append(", id=").append(id).append(", index=");
        builder.append(index);
        builder.append(", invisibleCondition=");
        builder.append(invisibleCondition);
        builder.append(", message=");
        builder.append(message).append(", thumbnailUrl=").append(thumbnailUrl).append(", title=");
        builder.append(title).append(", url=").append(url).append(", isMovie=");
        builder.append(isMovie).append(", movieThumbnailUrl=").append(movieThumbnailUrl).append(", movielUrl=");
        return builder.append(movieUrl).append(")").toString();
    }

    @Override
    public final boolean equals(Object o) {
        // Fields are checked in declaration order, and the method returns false at the first
        // mismatch. Primitives are compared with != and reference fields with the null-safe
        // Intrinsics.areEqual, so two items that both have a null message or null movie fields can
        // still be equal.
        if (this == o) {
            return true;
        }
        if (!(o instanceof PaymentBannerItem)) {
            return false;
        }
        PaymentBannerItem other = (PaymentBannerItem) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(analyticsTag, other.analyticsTag)) {
            return false;
        }
        if (id != other.id) {
            return false;
        }
        if (index != other.index) {
            return false;
        }
        if (invisibleCondition != other.invisibleCondition) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(message, other.message)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(thumbnailUrl, other.thumbnailUrl)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(url, other.url)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(isMovie, other.isMovie)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(movieThumbnailUrl, other.movieThumbnailUrl)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(movieUrl, other.movieUrl)) {
            return false;
        }
        return true;
    }
}
