/*
 * Defines the actions the coupon screen sends to its logic layer, as final classes nested in one
 * marker interface. Each action is an immutable value whose equals compares every field: object
 * fields through areEqual, int fields with ==. Its hashCode folds the same fields with multiplier
 * 31, so equal actions hash alike. Some constructors pass their argument through
 * checkParameterNotNull before storing it; the others store whatever they receive.
 */
package coupon.mvi;

import static app.charge.Checks.areEqual;
import static app.charge.Checks.checkParameterNotNull;

import com.torronor.majica.domain2.model.coupon.CouponDetail;
import com.torronor.majica.domain2.model.coupon.CouponInfoItemData;
import com.torronor.majica.features.home.tabcoupon.list.CouponUI;

public interface CouponIntent {

  /**
   * The coupons argument goes through checkParameterNotNull before it is stored; hashCode then
   * calls coupons.hashCode() with no null guard.
   */
  final class GetCouponDetailAction implements CouponIntent {
    public final CouponUI coupons;

    public GetCouponDetailAction(CouponUI coupons) {
      checkParameterNotNull(coupons, "coupons");
      this.coupons = coupons;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof GetCouponDetailAction)) {
        return false;
      }
      final GetCouponDetailAction other = (GetCouponDetailAction) obj;
      if (!areEqual(coupons, other.coupons)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return coupons.hashCode();
    }

    @Override
    public String toString() {
      return "GetCouponDetail(" + "coupons=" + coupons + ")";
    }
  }

  /**
   * The constructor always sets reversedId to the same empty string, so two instances differ only
   * by serialStoreId.
   */
  final class UnHoldAllAction implements CouponIntent {
    public final String reversedId;
    public final Integer serialStoreId;

    public UnHoldAllAction(Integer serialStoreId) {
      this.reversedId = "";
      this.serialStoreId = serialStoreId;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof UnHoldAllAction)) {
        return false;
      }
      final UnHoldAllAction other = (UnHoldAllAction) obj;
      if (!areEqual(reversedId, other.reversedId)) {
        return false;
      }
      if (!areEqual(serialStoreId, other.serialStoreId)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Hash is hash(reversedId) * 31 + hash(serialStoreId), with null counting as 0. For example,
      // serialStoreId 5 adds Integer.hashCode(5) = 5 to the reversedId term.
      return ((((reversedId == null) ? 0 : reversedId.hashCode()) * 31) +
          ((serialStoreId == null) ? 0 : serialStoreId.hashCode()));
    }

    @Override
    public String toString() {
      return "UnHoldAll(" + "reversedId=" + reversedId + ", serialStoreId=" + serialStoreId + ")";
    }
  }

  /**
   * All five fields take part in equality and hashing, so two unhold requests for the same coupon
   * at different list positions are distinct actions.
   */
  final class UnHoldCouponAction implements CouponIntent {
    public final String couponId;
    public final String reversedId;
    public final Integer serialStoreId;
    public final int position;
    public final int parentPosition;

    @Override
    public int hashCode() {
      // Folds the fields in declaration order with multiplier 31, nulls counting as 0. For
      // example, with couponId, reversedId and serialStoreId all null, position 2 and
      // parentPosition 3, the inner part gives ((0*31+0)*31+0)*31+2 = 2, and the result is 2*31+3
      // = 65.
      return ((((((((couponId == null) ? 0 : couponId.hashCode()) * 31) +
          ((reversedId == null) ? 0 : reversedId.hashCode())) * 31) +
          ((serialStoreId == null) ? 0 : serialStoreId.hashCode())) * 31) +
          Integer.hashCode(position)) * 31 + Integer.hashCode(parentPosition);
    }

    @Override
    public String toString() {
      return "UnHold(" +
          "couponId=" +
          couponId +
          ", " +
          "reversedId=" +
          reversedId +
          ", " +
          "serialStoreId=" +
          serialStoreId +
          ", " +
          "position=" +
          position +
          ", " +
          "parentPosition=" +
          parentPosition +
          ")";
    }

    public UnHoldCouponAction(String couponId, String reversedId, Integer serialStoreId, int position, int parentPosition) {
      this.couponId = couponId;
      this.reversedId = reversedId;
      this.serialStoreId = serialStoreId;
      this.position = position;
      this.parentPosition = parentPosition;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof UnHoldCouponAction)) {
        return false;
      }
      final UnHoldCouponAction other = (UnHoldCouponAction) obj;
      if (!areEqual(couponId, other.couponId)) {
        return false;
      }
      if (!areEqual(reversedId, other.reversedId)) {
        return false;
      }
      if (!areEqual(serialStoreId, other.serialStoreId)) {
        return false;
      }
      if (!(position == other.position)) {
        return false;
      }
      if (!(parentPosition == other.parentPosition)) {
        return false;
      }
      return true;
    }

  }

  final class LoadCouponOwnedAction implements CouponIntent {
    public final int serialStoreId;
    public final int pageSize;

    @Override
    public int hashCode() {
      // With the fixed constructor values this is always 1*31 + 10 = 41.
      return Integer.hashCode(serialStoreId) * 31 + Integer.hashCode(pageSize);
    }

    @Override
    public String toString() {
      return "LoadCouponOwnedAction(" + "serialStoreId=" + serialStoreId + ", pageSize=" + pageSize + ")";
    }

    /**
     * The only constructor fixes serialStoreId at 1 and pageSize at 10, so every instance equals
     * every other.
     */
    public LoadCouponOwnedAction() {
      this.serialStoreId = 1;
      this.pageSize = 10;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof LoadCouponOwnedAction)) {
        return false;
      }
      final LoadCouponOwnedAction other = (LoadCouponOwnedAction) obj;
      if (!(serialStoreId == other.serialStoreId)) {
        return false;
      }
      if (!(pageSize == other.pageSize)) {
        return false;
      }
      return true;
    }

  }

  /**
   * item may be null; hashCode maps null to 0 and equals relies on areEqual for the comparison.
   */
  final class UpdateCouponItemAction implements CouponIntent {
    public final CouponInfoItemData item;

    @Override
    public int hashCode() {
      return item == null ? 0 : item.hashCode();
    }

    @Override
    public String toString() {
      return "UpdateCouponItem(" + "item=" + item + ")";
    }

    public UpdateCouponItemAction(CouponInfoItemData item) {
      this.item = item;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof UpdateCouponItemAction)) {
        return false;
      }
      final UpdateCouponItemAction other = (UpdateCouponItemAction) obj;
      if (!areEqual(item, other.item)) {
        return false;
      }
      return true;
    }

  }

  /**
   * couponDetail goes through checkParameterNotNull in the constructor, while hashCode
   * dereferences it without a guard.
   */
  final class NeedUpdateCurrentCouponAction implements CouponIntent {
    public final CouponDetail couponDetail;

    public NeedUpdateCurrentCouponAction(CouponDetail couponDetail) {
      checkParameterNotNull(couponDetail, "couponDetail");
      this.couponDetail = couponDetail;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof NeedUpdateCurrentCouponAction)) {
        return false;
      }
      final NeedUpdateCurrentCouponAction other = (NeedUpdateCurrentCouponAction) obj;
      if (!areEqual(couponDetail, other.couponDetail)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return couponDetail.hashCode();
    }

    @Override
    public String toString() {
      return "NeedUpdateCurrentCoupon(" + "couponDetail=" + couponDetail + ")";
    }
  }

}
