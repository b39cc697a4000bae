/*
 * Represents the outcomes of loading the coupon tab as three value classes under one marker
 * interface: a successful load for a store with a timestamp tag and an optional genre, a failure
 * carrying an AppError, and an updated coupon detail. Consumers tell the cases apart with
 * instanceof and read their public final fields, and equality is by field value using null-safe
 * comparisons.
 */
package app.coupon2;

import kotlin.jvm.internal.Intrinsics;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain.model.Store;
import com.torronor.majica.domain2.model.coupon.CouponDetail;

import java.time.LocalDateTime;

/**
 * Sealed-like result type of the coupon tab:
 * <ul>
 *   <li>Loading success</li>
 *   <li>Loading failure (error)</li>
 *   <li>Coupon detail updates</li>
 * </ul>
 */
public interface TabCouponLoadResult {
	/**
	 * Indicates a successful coupon information load.
	 *
	 * @param store The store.
	 * @param tag   Time tag of the load.
	 * @param genre Genre, if any.
	 */
	public final static class LoadSuccess implements TabCouponLoadResult {
		public final Store store;
		public final LocalDateTime tag;
		public final String genre;

		public LoadSuccess(
				final Store store,
				final LocalDateTime tag,
				final String genre
		) {
			super();
			this.store = store;
			this.tag = tag;
			this.genre = genre;
		}

		@Override
		public String toString() {
			return new StringBuilder().append("Success(store=").append(store).append(", tag=").append(tag).append(", genre=").append(genre).append(")").toString();
		}

		@Override
		public boolean equals(final Object other) {
			if (this == other) return true;
			if (!(other instanceof LoadSuccess)) return false;
			LoadSuccess cast = (LoadSuccess) other;
			if (!Intrinsics.areEqual(store, cast.store)) return false;
			if (!Intrinsics.areEqual(tag, cast.tag)) return false;
			if (!Intrinsics.areEqual(genre, cast.genre)) return false;
			return true;
		}

		@Override
		public int hashCode() {
			// A null store or genre maps to 0, but tag is hashed directly, so hashing a result
			// requires a non-null tag.
			int result = (store == null) ? 0 : store.hashCode();
			result = result * 31 + tag.hashCode();
			result = result * 31 + ((genre == null) ? 0 : genre.hashCode());
			return result;
		}
	}

	/**
	 * Represents a failure during loading and encapsulates the error.
	 */
	public final static class LoadFailure implements TabCouponLoadResult {
		public final AppError error;

		public LoadFailure(final AppError error) {
			super();
			this.error = error;
		}

		@Override
		public boolean equals(final Object other) {
			// There is no identity shortcut; the instanceof test also rejects null, and the errors
			// compare null-safely.
			if (!(other instanceof LoadFailure)) return false;
			if (!Intrinsics.areEqual(error, ((LoadFailure) other).error)) return false;
			return true;
		}

		@Override
		public int hashCode() {
			// This hashes the error alone, consistent with equals, which compares only the error.
			return error.hashCode();
		}

		@Override
		public String toString() {
			return ("Failure(error=" + error + ")");
		}
	}

	/**
	 * Contains an updated coupon detail.
	 */
	public final static class CouponItemUpdated implements TabCouponLoadResult {
		public final CouponDetail couponDetail;

		public CouponItemUpdated(final CouponDetail couponDetail) {
			super();
			this.couponDetail = couponDetail;
		}

		@Override
		public boolean equals(final Object other) {
			if (this == other) return true;
			if (!(other instanceof CouponItemUpdated)) return false;
			CouponItemUpdated cast = (CouponItemUpdated) other;
			if (!Intrinsics.areEqual(couponDetail, cast.couponDetail)) return false;
			return true;
		}

		@Override
		public int hashCode() {
			// This hashes only the detail, matching equals, which compares only couponDetail; the
			// detail must be non-null to hash.
			return couponDetail.hashCode();
		}

		@Override
		public String toString() {
			return "UpdateItemCoupon(couponDetail=" + couponDetail + ")";
		}
	}
}
