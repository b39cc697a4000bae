/*
 * Defines the messages the coupon tab handles as value classes under one marker interface: loading
 * coupon info for a store, selecting a store, updating coupon counts, switching the current tab,
 * updating the soon count, forcing the first tab, and replacing one coupon's detail. Classes with
 * fields set them once in the constructor and override equals, hashCode and toString over those
 * fields, so two actions built from the same values are equal and can be told apart from new ones.
 * Boxed Integer and String fields may be null, and the null-safe comparisons and hashes treat null
 * as an ordinary value.
 */
package app.coupon2;

import kotlin.jvm.internal.Intrinsics;

import com.torronor.majica.domain2.model.coupon.CouponDetail;

/**
 * Actions handled by the coupon tab.
 */
public interface TabCouponAction {
	public final static class LoadTabCouponInfoByStoreAction implements TabCouponAction {
		/**
		 * This is nullable: a null id hashes to 0 and equals another null id.
		 */
		public final Integer serialStoreId;
		public final boolean isFirstTime;
		public final String genre;

		public LoadTabCouponInfoByStoreAction(
				final Integer serialStoreId,
				final boolean isFirstTime,
				final String genre
		) {
			super();
			this.serialStoreId = serialStoreId;
			this.isFirstTime = isFirstTime;
			this.genre = genre;
		}

		@Override
		public boolean equals(final Object other) {
			if (this == other) return true;
			if (!(other instanceof LoadTabCouponInfoByStoreAction)) return false;
			LoadTabCouponInfoByStoreAction cast = (LoadTabCouponInfoByStoreAction) other;
			if (!Intrinsics.areEqual(serialStoreId, cast.serialStoreId)) return false;
			if (isFirstTime != cast.isFirstTime) return false;
			if (!Intrinsics.areEqual(genre, cast.genre)) return false;
			return true;
		}

		@Override
		public int hashCode() {
			// The three fields are folded with multiplier 31, with a null id or genre mapped to 0
			// and the flag to 1 or 0. For example, id 7, first time, and a null genre give
			// (7*31+1)*31+0 = 6758.
			int result = (serialStoreId == null) ? 0 : serialStoreId.hashCode();
			result = result * 31 + (isFirstTime ? 1 : 0);
			result = result * 31 + ((genre == null) ? 0 : genre.hashCode());
			return result;
		}

		@Override
		public String toString() {
			return "LoadTabCouponInfoByStoreAction(serialStoreId=" + serialStoreId + ", isFirstTime=" + isFirstTime + ", genre=" + genre + ")";
		}

		/** Sets isFirstTime from bit 2 of the mask; genre is null. */
		public LoadTabCouponInfoByStoreAction(Integer serialStoreId, int mask) {
			// Only the bit with value 2 is tested, so mask 3 or 6 gives true while mask 1 or 4
			// gives false.
			this(serialStoreId, (mask & 2) != 0, (String) null);
		}
	}

	/**
	 * This carries the chosen store and genre without a first-time flag, and both values may be
	 * null.
	 */
	public final static class LoadTabCouponStoreSelectedAction implements TabCouponAction {
		public final Integer serialStoreId;
		public final String genre;

		public LoadTabCouponStoreSelectedAction(
				final Integer serialStoreId,
				final String genre
		) {
			super();
			this.serialStoreId = serialStoreId;
			this.genre = genre;
		}

		@Override
		public boolean equals(final Object other) {
			if (this == other) return true;
			if (!(other instanceof LoadTabCouponStoreSelectedAction)) return false;
			LoadTabCouponStoreSelectedAction cast = (LoadTabCouponStoreSelectedAction) other;
			if (!Intrinsics.areEqual(serialStoreId, cast.serialStoreId)) return false;
			if (!Intrinsics.areEqual(genre, cast.genre)) return false;
			return true;
		}

		@Override
		public int hashCode() {
			int result = (serialStoreId == null) ? 0 : serialStoreId.hashCode();
			result = result * 31 + ((genre == null) ? 0 : genre.hashCode());
			return result;
		}

		@Override
		public String toString() {
			return "LoadTabCouponStoreSelectedAction(serialStoreId=" + serialStoreId + ", genre=" + genre + ")";
		}
	}

	/**
	 * Updates the coupon count.
	 */
	public final static class UpdateCouponCount implements TabCouponAction {
		public final Integer couponCount;
		public final String time;
		public final Integer remnantSoon;
		public final String genre;
		public final Integer countSoon;

		public UpdateCouponCount(
				final Integer couponCount,
				final String time,
				final Integer remnantSoon,
				final String genre,
				final Integer countSoon
		) {
			super();
			// time is the only field rejected when null, and the check throws before any field is
			// assigned; the four other fields may be null.
			Intrinsics.checkNotNullParameter(time, "time");
			this.couponCount = couponCount;
			this.time = time;
			this.remnantSoon = remnantSoon;
			this.genre = genre;
			this.countSoon = countSoon;
		}

		@Override
		public boolean equals(final Object other) {
			if (this == other) return true;
			if (!(other instanceof UpdateCouponCount)) return false;
			UpdateCouponCount cast = (UpdateCouponCount) other;
			if (!Intrinsics.areEqual(couponCount, cast.couponCount)) return false;
			if (!Intrinsics.areEqual(time, cast.time)) return false;
			if (!Intrinsics.areEqual(remnantSoon, cast.remnantSoon)) return false;
			if (!Intrinsics.areEqual(genre, cast.genre)) return false;
			if (!Intrinsics.areEqual(countSoon, cast.countSoon)) return false;
			return true;
		}

		@Override
		public int hashCode() {
			int result = (couponCount == null) ? 0 : couponCount.hashCode();
			// time needs no null guard here because the constructor rejects a null time.
			result = result * 31 + time.hashCode();
			result = result * 31 + ((remnantSoon == null) ? 0 : remnantSoon.hashCode());
			result = result * 31 + ((genre == null) ? 0 : genre.hashCode());
			result = result * 31 + ((countSoon == null) ? 0 : countSoon.hashCode());
			return result;
		}

		@Override
		public String toString() {
			return
			"UpdateCouponCount(couponCount=" + couponCount
					+ ", time=" + time
					+ ", remnantSoon=" + remnantSoon
					+ ", genre=" + genre
					+ ", countSoon=" + countSoon
					+ ")";
		}
	}

	public final static class UpdateCurrentTab implements TabCouponAction {
		/**
		 * This is a plain int, so equality is a direct == and the hash is the value itself.
		 */
		public final int currentTab;

		public UpdateCurrentTab(final int currentTab) {
			super();
			this.currentTab = currentTab;
		}

		@Override
		public boolean equals(final Object other) {
			if (this == other) return true;
			if (!(other instanceof UpdateCurrentTab)) return false;
			UpdateCurrentTab cast = (UpdateCurrentTab) other;
			if (currentTab != cast.currentTab) return false;
			return true;
		}

		@Override
		public int hashCode() {
			return Integer.hashCode(currentTab);
		}

		@Override
		public String toString() {
			return "UpdateCurrentTab(currentTab=" + currentTab + ")";
		}
	}

	/**
	 * Updates the “count soon” value.
	 */
	public final static class UpdateCountSoon implements TabCouponAction {
		public final Integer count;

		public UpdateCountSoon(final Integer count) {
			super();
			this.count = count;
		}

		@Override
		public boolean equals(final Object other) {
			if (this == other) return true;
			if (!(other instanceof UpdateCountSoon)) return false;
			UpdateCountSoon cast = (UpdateCountSoon) other;
			if (!Intrinsics.areEqual(count, cast.count)) return false;
			return true;
		}

		@Override
		public int hashCode() {
			return (count == null) ? 0 : count.hashCode();
		}

		@Override
		public String toString() {
			return "UpdateCountSoon(count=" + count + ")";
		}
	}

	/**
	 * With no fields, every instance equals every other and all hash to 0, so a new instance is
	 * needed only as a fresh message.
	 */
	public final static class ForceToShowFirstTab implements TabCouponAction {
		@Override
		public boolean equals(final Object other) {
			if (this == other) return true;
			if (!(other instanceof ForceToShowFirstTab)) return false;
			return true;
		}

		@Override
		public int hashCode() {
			return 0;
		}

		@Override
		public String toString() {
			return "ForceToShowFirstTab(isForceToShowFirstTab=false)";
		}
	}

	/**
	 * Updates a coupon item.
	 *
	 * @param couponDetail The updated coupon detail.
	 */
	public final static class UpdateItemCoupon implements TabCouponAction {
		/**
		 * This may be null, and CouponDetail's own equals and hashCode decide when two updates
		 * match.
		 */
		public final CouponDetail couponDetail;

		public UpdateItemCoupon(final CouponDetail couponDetail) {
			super();
			this.couponDetail = couponDetail;
		}

		@Override
		public boolean equals(final Object other) {
			if (this == other) return true;
			if (!(other instanceof UpdateItemCoupon)) return false;
			UpdateItemCoupon cast = (UpdateItemCoupon) other;
			if (!Intrinsics.areEqual(couponDetail, cast.couponDetail)) return false;
			return true;
		}

		@Override
		public int hashCode() {
			return (couponDetail == null) ? 0 : couponDetail.hashCode();
		}

		@Override
		public String toString() {
			return "UpdateItemCoupon(couponDetail=" + couponDetail + ")";
		}
	}
}
