/*
 * Supplies RecyclerView DiffUtil with its three answers for several list kinds, each answer a
 * switch on the type fixed at construction. DiffUtil uses areItemsTheSame to pair old and new
 * entries and areContentsTheSame on each pair. It calls getChangePayload only for pairs whose
 * contents differ, and a non-null payload lets the adapter update a row partially. Payloads exist
 * only for types 0, 1 and 4: a Boolean selection for the store lists and a Bundle holding a
 * favorite flag for coupons.
 */
package app.store.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.DiffUtil;

import com.torronor.majica.features.auth.store.follow.BusinessGroupStoreItem;
import com.torronor.majica.features.home.store.changestore.StoreUi;
import com.torronor.majica.features.home.store.melrorex.SupportMelroRexUi;
import com.torronor.majica.features.home.talbelia.SubCategoryItemUI;
import com.torronor.majica.features.home.tabcoupon.list.CouponUI;
import com.torronor.majica.features.home.tabcoupon.list.FavoriteAble;
import com.torronor.majica.features.home.tabcoupon.list.HavingCouponItemUI;
import com.torronor.majica.features.home.tabcoupon.list.HavingPremiumCouponItem;
import com.torronor.majica.features.home.tabcoupon.list.NormalItemUI;
import com.torronor.majica.features.home.tabcoupon.list.NotOwnCouponItemUI;
import com.torronor.majica.features.home.tabcoupon.list.PremiumCouponItem;
import com.torronor.majica.features.home.tabcoupon.list.PremiumCouponUnreachableItemUI;
import com.torronor.majica.features.home.tabcoupon.list.TenantUnreachableCouponItemUI;
import com.torronor.majica.features.home.tabcoupon.list.TenantUsableCouponItemUI;
import com.torronor.majica.features.home.tabmypage.MyPageUiItem;

/**
 * One callback for several lists. type picks the class both arguments are cast to: 0
 * BusinessGroupStoreItem, 1 StoreUi, 2 SupportMelroRexUi.MyMelroRexUi, 3 SubCategoryItemUI, 4 CouponUI, and any
 * other value MyPageUiItem. Items of another class throw ClassCastException.
 */
public final class MultiItemDiffCallback<T> extends DiffUtil.ItemCallback<T> {
    /**
     * Fixed for the callback's life, and every method switches on it, so one instance serves
     * exactly one list kind.
     */
    public final int type;

    public MultiItemDiffCallback(int type) {
        this.type = type;
    }

    /**
     * Decides whether two items stand for the same entry. For each type the key fields go to
     * kotlin.jvm.internal.Intrinsics.areEqual or are compared with ==.
     */
    @Override
    public boolean areItemsTheSame(T oldItem, T newItem) {
        // Used only by the default branch. The other branches return directly.
        boolean isSame;
        switch (type) {
            // Taken for any type outside 0 to 4, for example 5 or -1. A GroupMenu against a Menu,
            // or any other MyPageUiItem subtype, is never the same item.
            default:
                MyPageUiItem oldItem_ = (MyPageUiItem) oldItem;
                MyPageUiItem newItem_ = (MyPageUiItem) newItem;

                if(oldItem_ instanceof MyPageUiItem.GroupMenu && newItem_ instanceof MyPageUiItem.GroupMenu) {
                    // areEqual is null-safe, so two menus whose ids are both null count as the
                    // same item.
                    isSame = kotlin.jvm.internal.Intrinsics.areEqual(((MyPageUiItem.GroupMenu) oldItem_).getId(), ((MyPageUiItem.GroupMenu) newItem_).getId());
                } else if(oldItem_ instanceof MyPageUiItem.Menu && newItem_ instanceof MyPageUiItem.Menu) {
                    isSame = kotlin.jvm.internal.Intrinsics.areEqual(((MyPageUiItem.Menu) oldItem_).getId(), ((MyPageUiItem.Menu) newItem_).getId());
                } else {
                    isSame = false;
                }
                return isSame;
            // A store row and a business group row never match, even when their numeric ids are
            // equal.
            case 0:
                /** Business group item layout */
                BusinessGroupStoreItem oldItem_0 = (BusinessGroupStoreItem) oldItem;
                BusinessGroupStoreItem newItem_0 = (BusinessGroupStoreItem) newItem;
                if (oldItem_0 instanceof BusinessGroupStoreItem.StoreItem && newItem_0 instanceof BusinessGroupStoreItem.StoreItem) {
                    return ((BusinessGroupStoreItem.StoreItem) oldItem_0).getStoreUi().getStoreId()
                            == ((BusinessGroupStoreItem.StoreItem) newItem_0).getStoreUi().getStoreId();
                } else if (oldItem_0 instanceof BusinessGroupStoreItem.BusinessGroupItem && newItem_0 instanceof BusinessGroupStoreItem.BusinessGroupItem) {
                    return ((BusinessGroupStoreItem.BusinessGroupItem) oldItem_0).getBusinessGroupUi().getBusinessGroupId() == ((BusinessGroupStoreItem.BusinessGroupItem) newItem_0).getBusinessGroupUi().getBusinessGroupId();
                } else {
                    return false;
                }
            case 1:
                StoreUi oldItem_1 = (StoreUi) oldItem;
                StoreUi newItem_1 = (StoreUi) newItem;
                // Only the store id decides identity here, so a renamed or reselected store stays
                // the same item and is handled by the contents and payload checks.
                return oldItem_1.getStoreId() == newItem_1.getStoreId();
            case 4:
                CouponUI oldItem_4 = (CouponUI) oldItem;
                CouponUI newItem_4 = (CouponUI) newItem;
                // Null-safe: two coupons with null ids are treated as the same item.
                return kotlin.jvm.internal.Intrinsics.areEqual(oldItem_4.getCouponId(), newItem_4.getCouponId());
            case 3:
                SubCategoryItemUI oldItem_3 = (SubCategoryItemUI) oldItem;
                SubCategoryItemUI newItem_3 = (SubCategoryItemUI) newItem;
                // The switch state is part of identity, so when a row's switch flips DiffUtil
                // treats it as one entry removed and another inserted, not as a changed row.
                return kotlin.jvm.internal.Intrinsics.areEqual(oldItem_3.getMenuId(), newItem_3.getMenuId())
                        && oldItem_3.isSwitchOn() == newItem_3.isSwitchOn();
            case 2:
                SupportMelroRexUi.MyMelroRexUi oldItem_2 = (SupportMelroRexUi.MyMelroRexUi) oldItem;
                SupportMelroRexUi.MyMelroRexUi newItem_2 = (SupportMelroRexUi.MyMelroRexUi) newItem;
                // Both serialStoreId and storeId must match. Equal storeIds with different
                // serialStoreIds count as different entries.
                return oldItem_2.getSerialStoreId() == newItem_2.getSerialStoreId()
                        && oldItem_2.getStoreId() == newItem_2.getStoreId();
        }
    }

    @Override
    public boolean areContentsTheSame(T leftStore, T rightStore) {
        // Every type except 4 compares whole items with equals via areEqual, so any field
        // difference makes DiffUtil ask for a payload.
        switch (type) {
            default:
                MyPageUiItem leftStore_ = (MyPageUiItem) leftStore;
                MyPageUiItem rightStore_ = (MyPageUiItem) rightStore;
                return kotlin.jvm.internal.Intrinsics.areEqual(leftStore_, rightStore_);
            case 0:
                BusinessGroupStoreItem leftStore_0 = (BusinessGroupStoreItem) leftStore;
                BusinessGroupStoreItem rightStore_0 = (BusinessGroupStoreItem) rightStore;
                return kotlin.jvm.internal.Intrinsics.areEqual(leftStore_0, rightStore_0);
            case 1:
                StoreUi leftStore_1 = (StoreUi) leftStore;
                StoreUi rightStore_1 = (StoreUi) rightStore;
                return kotlin.jvm.internal.Intrinsics.areEqual(leftStore_1, rightStore_1);
            case 4:
                CouponUI leftStore_4 = (CouponUI) leftStore;
                CouponUI rightStore_4 = (CouponUI) rightStore;

                // Contents only match when both items are of the same coupon kind.
                boolean result = leftStore_4 instanceof NormalItemUI && rightStore_4 instanceof NormalItemUI
                        || (leftStore_4 instanceof HavingCouponItemUI && rightStore_4 instanceof HavingCouponItemUI)
                        || (leftStore_4 instanceof NotOwnCouponItemUI && rightStore_4 instanceof NotOwnCouponItemUI)
                        || (leftStore_4 instanceof PremiumCouponItem && rightStore_4 instanceof PremiumCouponItem)
                        || (leftStore_4 instanceof HavingPremiumCouponItem && rightStore_4 instanceof HavingPremiumCouponItem)
                        || (leftStore_4 instanceof PremiumCouponUnreachableItemUI && rightStore_4 instanceof PremiumCouponUnreachableItemUI)
                        || (leftStore_4 instanceof TenantUsableCouponItemUI && rightStore_4 instanceof TenantUsableCouponItemUI)
                        || (leftStore_4 instanceof TenantUnreachableCouponItemUI && rightStore_4 instanceof TenantUnreachableCouponItemUI);
                // Different kinds give false without calling equals. For example, a NormalItemUI
                // and a HavingCouponItemUI with the same coupon id differ in contents.
                return result ? kotlin.jvm.internal.Intrinsics.areEqual(leftStore_4, rightStore_4) : false;
            case 3:
                SubCategoryItemUI leftStore_3 = (SubCategoryItemUI) leftStore;
                SubCategoryItemUI rightStore_3 = (SubCategoryItemUI) rightStore;
                return kotlin.jvm.internal.Intrinsics.areEqual(leftStore_3, rightStore_3);
            case 2:
                SupportMelroRexUi.MyMelroRexUi leftStore_2 = (SupportMelroRexUi.MyMelroRexUi) leftStore;
                SupportMelroRexUi.MyMelroRexUi rightStore_2 = (SupportMelroRexUi.MyMelroRexUi) rightStore;
                return kotlin.jvm.internal.Intrinsics.areEqual(leftStore_2, rightStore_2);
        }
    }

    @Override
    public Object getChangePayload(T oldItem, T newItem) {
        // Returning null means there is no partial payload, so the adapter rebinds the whole row.
        switch (type) {
            default:
                // Covers types 2 and 3 as well as any unknown type, because this switch has no
                // cases for them.
                return null;
            case 0:
                /** Business group item layout */
                BusinessGroupStoreItem oldItem_0 = (BusinessGroupStoreItem) oldItem;
                BusinessGroupStoreItem newItem_0 = (BusinessGroupStoreItem) newItem;
                if (oldItem_0 instanceof BusinessGroupStoreItem.StoreItem && newItem_0 instanceof BusinessGroupStoreItem.StoreItem) {
                    BusinessGroupStoreItem.StoreItem oldStoreItem = (BusinessGroupStoreItem.StoreItem) oldItem_0;
                    BusinessGroupStoreItem.StoreItem newStoreItem = (BusinessGroupStoreItem.StoreItem) newItem_0;
                    // Same store with only the selection changed: the new selection is the payload.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(oldStoreItem.getStoreUi(), newStoreItem.getStoreUi())
                            && oldStoreItem.isSelected() != newStoreItem.isSelected()) {
                        // Example: the same StoreUi changes from unselected to selected, and the
                        // payload is Boolean true.
                        return newStoreItem.isSelected();
                    }
                    // Any change inside the StoreUi itself leads to a full rebind.
                    return null;
                } else {
                    // Business group rows and mixed pairs never produce a payload.
                    return null;
                }
            case 1:
                StoreUi oldItem_1 = (StoreUi) oldItem;
                StoreUi newItem_1 = (StoreUi) newItem;

                // Everything but the selection is unchanged: the new selection is the payload.
                if (oldItem_1.getStoreId() == newItem_1.getStoreId()
                        && kotlin.jvm.internal.Intrinsics.areEqual(oldItem_1.getBusinessGroupId(), newItem_1.getBusinessGroupId())
                        && oldItem_1.getBusinessCategory() == newItem_1.getBusinessCategory()
                        && kotlin.jvm.internal.Intrinsics.areEqual(oldItem_1.getName(), newItem_1.getName())
                        && kotlin.jvm.internal.Intrinsics.areEqual(oldItem_1.getIconPathM(), newItem_1.getIconPathM())
                        && oldItem_1.isUseImageLocal() == newItem_1.isUseImageLocal()
                        && oldItem_1.isItemLoadMore() == newItem_1.isItemLoadMore()
                        && oldItem_1.isSelected() != newItem_1.isSelected()) {
                    // Example: store 12 with identical fields goes from selected true to false,
                    // and the payload is Boolean false.
                    return newItem_1.isSelected();
                }
                // Any other field difference, or an unchanged selection, leads to a full rebind.
                return null;
            case 4:
                CouponUI oldItem_4 = (CouponUI) oldItem;
                CouponUI newItem_4 = (CouponUI) newItem;

                // Stays null unless the favorite flag is the only reason to update the row
                // partially.
                Bundle diffBundle = null;
                // Both items must implement FavoriteAble. A coupon kind without it always gets a
                // full rebind.
                if (kotlin.jvm.internal.Intrinsics.areEqual(oldItem_4.getCouponId(), newItem_4.getCouponId())
                        && oldItem_4 instanceof FavoriteAble && newItem_4 instanceof FavoriteAble
                        && ((FavoriteAble) oldItem_4).isFavorite() != ((FavoriteAble) newItem_4).isFavorite()) {
                    diffBundle = new Bundle();
                    // The adapter reads the new state back under this key when it binds with
                    // payloads.
                    diffBundle.putBoolean("arg.favorite", ((FavoriteAble) newItem_4).isFavorite());
                }
                return diffBundle;
        }
    }
}
