/*
 * Events the tab home screen sends for closing, reloading, retrying, picking a store and moving to
 * a given store and tab. Close, Reload and Retry carry no data and are single shared instances,
 * while the other two wrap their values.
 */
package app.tabhome;

import com.torronor.majica.domain.model.Store;
import com.torronor.majica.domain.model.timeline.TimelineTab;

import kotlin.jvm.internal.Intrinsics;

public interface TabHomeEvent {
    final class Close implements TabHomeEvent {
        public static final Close INSTANCE = new Close();
    }

    final class ChangeStoreSerialId implements TabHomeEvent {
        /**
         * May be null; the tab may not.
         */
        public final Integer storeSerialId;
        public final TimelineTab tab;

        public ChangeStoreSerialId(Integer num, TimelineTab timelineTab) {
            // A null tab throws here, so tab is never null afterwards.
            Intrinsics.checkNotNullParameter(timelineTab, "tab");
            this.storeSerialId = num;
            this.tab = timelineTab;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                // The serial id is compared null-safely and the tab by identity, which suffices
                // for an enum constant.
                return (obj instanceof ChangeStoreSerialId) && Intrinsics.areEqual(this.storeSerialId, ((ChangeStoreSerialId) obj).storeSerialId) && this.tab == ((ChangeStoreSerialId) obj).tab;
            }
            return true;
        }

        public int hashCode() {
            Integer num = this.storeSerialId;
            // A null id counts as 0; an id of 7 gives 7 * 31 = 217 plus the tab's hash.
            return this.tab.hashCode() + ((num == null ? 0 : num.hashCode()) * 31);
        }

        public String toString() {
            Integer num = this.storeSerialId;
            TimelineTab timelineTab = this.tab;
            StringBuilder sb = new StringBuilder();
            sb.append("ChangeStoreSerialId(storeSerialId=");
            sb.append(num);
            sb.append(", tab=");
            sb.append(timelineTab);
            sb.append(")");
            return sb.toString();
        }
    }

    final class Reload implements TabHomeEvent {
        public static final Reload INSTANCE = new Reload();
    }

    final class Retry implements TabHomeEvent {
        public static final Retry INSTANCE = new Retry();
    }

    /**
     * No equals override, so two StoreSelected events are equal only if they are the same object.
     */
    final class StoreSelected implements TabHomeEvent {
        public final Store store;

        public StoreSelected(Store store) {
            Intrinsics.checkNotNullParameter(store, "store");
            this.store = store;
        }
    }
}
