/*
 * Defines list events. The only one here carries a slide banner that may be null and a store that
 * may not, and it compares by value over both fields.
 */
package app.timeline2;

import com.torronor.majica.domain.model.SlideBanner;
import com.torronor.majica.domain.model.Store;

import kotlin.jvm.internal.Intrinsics;

public interface ListEvent {

    final class SlideBannerLoaded implements ListEvent {
        public final SlideBanner listSlideBanner;
        public final Store store;

        /**
         * checkNotNullParameter throws a NullPointerException for a null store, while a null
         * banner is accepted.
         */
        public SlideBannerLoaded(SlideBanner slideBanner, Store store) {
            Intrinsics.checkNotNullParameter(store, "store");
            this.listSlideBanner = slideBanner;
            this.store = store;
        }


        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SlideBannerLoaded)) {
                return false;
            }
            SlideBannerLoaded slideBannerLoaded = (SlideBannerLoaded) obj;
            if (!Intrinsics.areEqual(this.listSlideBanner, slideBannerLoaded.listSlideBanner)) {
                return false;
            }
            return Intrinsics.areEqual(this.store, slideBannerLoaded.store);
        }


        /**
         * A null banner counts as 0, so with no banner the hash is just the store's hash.
         */
        public final int hashCode() {
            SlideBanner slideBanner = this.listSlideBanner;
            return ((slideBanner == null ? 0 : slideBanner.hashCode()) * 31) + this.store.hashCode();
        }


        public final String toString() {
            SlideBanner slideBanner = this.listSlideBanner;
            Store store = this.store;
            // The label reads ListSlideBanner rather than the class name.
            return "ListSlideBanner(listSlideBanner=" + slideBanner + ", store=" + store + ")";
        }
    }
}
