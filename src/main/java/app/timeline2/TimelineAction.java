/*
 * Defines the actions a timeline can receive: selecting or changing a store by serial id,
 * resetting the store, toggling a banner's visibility, and a field-less store change. Each action
 * that carries data compares and hashes by value over its fields, with null fields hashing to 0.
 * ResetStore is a single shared instance and keeps identity equality.
 */
package app.timeline2;

import com.torronor.majica.domain.model.timeline.TimelineTab;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public interface TimelineAction {

    final class StoreSelected implements TimelineAction {
        /**
         * May be null; two actions with null ids are equal and both hash to 0.
         */
        public final Integer serialStoreId;

        public StoreSelected(Integer serialStoreId) {
            this.serialStoreId = serialStoreId;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StoreSelected)) {
                return false;
            }
            StoreSelected storeSelectedAction = (StoreSelected) obj;
            return Intrinsics.areEqual(this.serialStoreId, storeSelectedAction.serialStoreId);
        }

        public int hashCode() {
            Integer num = this.serialStoreId;
            if (num == null) {
                return 0;
            }
            return num.hashCode();
        }

        public String toString() {
            Integer num = this.serialStoreId;
            return "StoreSelectedAction(serialStoreId=" + num + ")";
        }
    }

    final class ResetStore implements TimelineAction {
        /**
         * Has no state, so callers share this instance. Equality is by reference because equals is
         * not overridden.
         */
        public static final ResetStore INSTANCE = new ResetStore();
    }

    final class ChangeBannerVisibility implements TimelineAction {
        public final TimelineUiItem.BannerItem banner;

        public ChangeBannerVisibility(TimelineUiItem.BannerItem bannerItem) {
            // A null banner is rejected here with a NullPointerException, which lets hashCode call
            // banner.hashCode without a check.
            Intrinsics.checkNotNullParameter(bannerItem, "banner");
            this.banner = bannerItem;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ChangeBannerVisibility)) {
                return false;
            }
            ChangeBannerVisibility changeBannerVisibilityAction = (ChangeBannerVisibility) obj;
            return Intrinsics.areEqual(this.banner, changeBannerVisibilityAction.banner);
        }

        public int hashCode() {
            return this.banner.hashCode();
        }

        public String toString() {
            TimelineUiItem.BannerItem bannerItem = this.banner;
            return "ChangeBannerVisibility(banner=" + bannerItem + ")";
        }
    }

    /**
     * Holds no fields, so any two instances are equal and all of them hash to 0.
     */
    final class SelectedStoreChange implements TimelineAction {


        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SelectedStoreChange)) {
                return false;
            }
            Objects.requireNonNull((SelectedStoreChange) obj);
            // Both sides are null, so this returns true whenever the type check passes.
            return Intrinsics.areEqual((Object) null, (Object) null);
        }

        public int hashCode() {
            return 0;
        }

        public String toString() {
            return "SelectedStoreChange(store=null)";
        }
    }

    final class ChangeStoreSerialId implements TimelineAction {
        public final Integer serialStoreId;
        public final TimelineTab tab;
        public final Boolean isFromDeeplink;

        public ChangeStoreSerialId(Integer serialStoreId, TimelineTab tab, Boolean isFromDeeplink) {
            // tab must be non-null, while the id and the deep link flag may be null.
            Intrinsics.checkNotNullParameter(tab, "tab");
            this.serialStoreId = serialStoreId;
            this.tab = tab;
            this.isFromDeeplink = isFromDeeplink;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ChangeStoreSerialId)) {
                return false;
            }
            ChangeStoreSerialId changeStoreSerialId = (ChangeStoreSerialId) obj;
            // The tab is compared by reference, while the id and the flag use null-aware equality.
            return Intrinsics.areEqual(this.serialStoreId, changeStoreSerialId.serialStoreId) && this.tab == changeStoreSerialId.tab && Intrinsics.areEqual(this.isFromDeeplink, changeStoreSerialId.isFromDeeplink);
        }

        @Override
        public int hashCode() {
            Integer num = this.serialStoreId;
            // Example: a null id, a tab hash of 5 and a null flag give (0 * 31 + 5) * 31 + 0 =
            // 155.
            int hashCode = (((num == null ? 0 : num.hashCode()) * 31) + this.tab.hashCode()) * 31;
            Boolean bool = this.isFromDeeplink;
            return hashCode + (bool != null ? bool.hashCode() : 0);
        }

        public String toString() {
            Integer num = this.serialStoreId;
            TimelineTab timelineTab = this.tab;
            Boolean bool = this.isFromDeeplink;
            // The label reads storeSerialId although the field is serialStoreId.
            return "ChangeStoreSerialId(storeSerialId=" + num + ", tab=" + timelineTab + ", isFromDeeplink=" + bool + ")";
        }
    }
}
