/*
 * Defines the events a coupon screen can emit, as final classes nested in one marker interface.
 * RefreshEvent and DismissEvent carry nothing and are used through their shared INSTANCE. The
 * other five each wrap one payload: a coupon detail, reserved-coupon info, detail-screen
 * navigation args or an AppError. Their equals checks the exact event class first, then compares
 * the payloads with areEqual, so events of different classes never match.
 */
package coupon.mvi;

import static app.charge.Checks.areEqual;
import static app.util.TextHelpers.concatStringError;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain2.model.coupon.CouponDetail;
import com.torronor.majica.domain2.model.coupon.CouponInfoReserved;
import com.torronor.majica.navigator.args.CouponDetailArgs;

public interface CouponEvent {

  /**
   * No equals or hashCode override, so instances compare by identity; emit INSTANCE so that
   * repeated refresh events compare equal.
   */
  final class RefreshEvent implements CouponEvent {
    public static final RefreshEvent INSTANCE = new RefreshEvent();
  }

  final class DismissEvent implements CouponEvent {
    public static final DismissEvent INSTANCE = new DismissEvent();
  }

  /**
   * hashCode calls couponDetail.hashCode() without a null guard, so hashing an event built with a
   * null detail throws NullPointerException.
   */
  final class UpdateItemCouponEvent implements CouponEvent {
    public final CouponDetail couponDetail;

    @Override
    public int hashCode() {
      return couponDetail.hashCode();
    }

    @Override
    public String toString() {
      return "UpdateItemCouponEvent(" + "couponDetail=" + couponDetail + ")";
    }

    public UpdateItemCouponEvent(CouponDetail couponDetail) {
      this.couponDetail = couponDetail;
    }

    @Override
    public boolean equals(Object obj) {
      final CouponDetail item = couponDetail;
      return obj instanceof UpdateItemCouponEvent && areEqual(item, ((UpdateItemCouponEvent) obj).couponDetail);
    }

  }

  /**
   * Unlike the sibling events, a null reserved value is tolerated by hashCode, which maps it to 0.
   */
  final class UpdateReservedCouponEvent implements CouponEvent {
    public final CouponInfoReserved reserved;

    public UpdateReservedCouponEvent(CouponInfoReserved reserved) {
      this.reserved = reserved;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof UpdateReservedCouponEvent)) {
        return false;
      }
      final UpdateReservedCouponEvent other = (UpdateReservedCouponEvent) obj;
      if (!areEqual(reserved, other.reserved)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return reserved == null ? 0 : reserved.hashCode();
    }

    @Override
    public String toString() {
      return "UpdateReservedCoupon(" + "reserved=" + reserved + ")";
    }

  }

  /**
   * hashCode dereferences couponDetailArgs directly, so the args must be non-null for the event to
   * be hashed or stored in a hash-based collection.
   */
  final class GoCouponDetailEvent implements CouponEvent {
    public final CouponDetailArgs couponDetailArgs;

    @Override
    public int hashCode() {
      return couponDetailArgs.hashCode();
    }

    @Override
    public String toString() {
      return "GoCouponDetail(" + "couponDetailArgs=" + couponDetailArgs + ")";
    }

    public GoCouponDetailEvent(CouponDetailArgs couponDetailArgs) {
      this.couponDetailArgs = couponDetailArgs;
    }

    @Override
    public boolean equals(Object obj) {
      final CouponDetailArgs item = couponDetailArgs;
      return obj instanceof GoCouponDetailEvent && areEqual(item, ((GoCouponDetailEvent) obj).couponDetailArgs);
    }
  }

  final class FailureEvent implements CouponEvent {
    public final AppError error;

    @Override
    public String toString() {
      // The text is built by concatStringError from a prefix, the error and a closing parenthesis,
      // not by plain string concatenation as in the sibling events.
      return concatStringError("Failure(error=", error, ")");
    }

    @Override
    public int hashCode() {
      return error.hashCode();
    }

    public FailureEvent(AppError error) {
      this.error = error;
    }

    @Override
    public boolean equals(Object obj) {
      final AppError error = this.error;
      return obj instanceof FailureEvent && areEqual(error, ((FailureEvent) obj).error);
    }
  }

  /**
   * It carries the same CouponDetail payload as UpdateItemCouponEvent, but the instanceof check in
   * equals keeps the two event kinds distinct even when their details match.
   */
  final class UpdateStateCouponEvent implements CouponEvent {

    public final CouponDetail couponDetail;

    @Override
    public String toString() {
      return "UpdateStateCoupon(" + "couponDetail=" + couponDetail + ")";
    }


    public UpdateStateCouponEvent(CouponDetail couponDetail) {
      this.couponDetail = couponDetail;
    }

    @Override
    public boolean equals(Object obj) {
      CouponDetail i = couponDetail;
      return obj instanceof UpdateStateCouponEvent && areEqual(i, ((UpdateStateCouponEvent) obj).couponDetail);
    }

    @Override
    public int hashCode() {
      return couponDetail.hashCode();
    }
  }
}
