package app.usecase;

import app.domain.repository.CouponInfoSource;
import app.util.MiscHelpers;
import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain2.model.coupon.CouponInfo;

/**
 * Loads coupon info, and the query that runs depends on which params subclass is passed.
 */
public final class CouponInfoUseCase {

    public final CouponInfoSource couponInfoSource;

    public CouponInfoUseCase(CouponInfoSource couponInfoSource) {
        this.couponInfoSource = couponInfoSource;
    }

    /**
     * Dispatches to the subclass's fetch, so a new kind of query means a new CouponListParams
     * subclass.
     */
    public final Object execute(CouponListParams params, kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<CouponInfo, ? extends AppError>> continuation) {
        return params.fetch(this.couponInfoSource, continuation);
    }

    /**
     * Each subclass builds its own findCouponInfo$default call from its own fields.
     */
    public static abstract class CouponListParams {

        /**
         * A paged list for one store, filtered by genre and category, with an optional sort passed
         * in the sort slot.
         */
        public static final class LoadCouponsParams extends CouponListParams {

            public final int page;

            public final int serialStoreId;

            public final String genre;

            public final String sort;

            public final String category;

            @Override // app.usecase.CouponInfoUseCase.CouponListParams
            public final Object fetch(CouponInfoSource couponInfoSource, kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<CouponInfo, ? extends AppError>> continuation) {
                String str;
                String str2 = this.sort;
                // A null sort skips the text call and is sent as null.
                if (str2 == null) {
                    str = null;
                } else {
                    str = kotlin.text.b_2.p0(str2).toString();
                }
                // a sort that is blank after trimming is passed as null
                return CouponInfoSource.CouponInfoDefaults.findCouponInfo(couponInfoSource, new Integer(this.serialStoreId), null, this.genre, this.category, new Integer(this.page), null, null, null, null, null, ((str == null || kotlin.text.StringsKt.isBlank(str)) ? 1 : 0) != 0 ? null : kotlin.text.b_2.p0(str2).toString(), continuation, 994, null);
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof LoadCouponsParams)) {
                    return false;
                }
                LoadCouponsParams loadCouponsParams = (LoadCouponsParams) obj;
                if (this.page != loadCouponsParams.page) {
                    return false;
                }
                if (this.serialStoreId != loadCouponsParams.serialStoreId) {
                    return false;
                }
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.genre, loadCouponsParams.genre)) {
                    return false;
                }
                // sort is compared as stored here, not as the value fetch sends.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.sort, loadCouponsParams.sort)) {
                    return false;
                }
                return kotlin.jvm.internal.Intrinsics.areEqual(this.category, loadCouponsParams.category);
            }

            @Override
            public final int hashCode() {
                int hash = (MiscHelpers.hashIntCombine(this.serialStoreId, Integer.hashCode(this.page) * 31, 31) + this.genre.hashCode()) * 31;
                String str = this.sort;
                int iHashCode = (hash + (str == null ? 0 : str.hashCode())) * 31;
                String str2 = this.category;
                return iHashCode + (str2 != null ? str2.hashCode() : 0);
            }

            @Override
            public final String toString() {
                int i = this.page;
                int i2 = this.serialStoreId;
                String str = this.genre;
                String str2 = this.sort;
                String str3 = this.category;
                StringBuilder sbBuildFieldsWithInt = new StringBuilder("LoadCoupons(page=").append(i).append(", serialStoreId=").append(i2).append(", genre=");
                sbBuildFieldsWithInt.append(str).append(", sort=").append(str2).append(", category=");
                return sbBuildFieldsWithInt.append(str3).append(")").toString();
            }

            /**
             * page and serialStoreId are plain ints, so neither can be null, unlike the boxed ids
             * in other params.
             */
            public LoadCouponsParams(int i, int i2, String str, String str2, String str3) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "genre");
                this.page = i;
                this.serialStoreId = i2;
                this.genre = str;
                this.sort = str2;
                this.category = str3;
            }
        }

        /**
         * page is always 1, so instances differ only by serialStoreId, expirationTermDate and
         * defaultGenre.
         */
        public static final class StoreSelectionParams extends CouponListParams {

            public final int page = 1;

            public final int serialStoreId;

            public final long expirationTermDate;

            public final String defaultGenre;

            /**
             * defaultGenre may be null; it then adds 0 to the hash.
             */
            public StoreSelectionParams(int i, long j, String str) {
                this.serialStoreId = i;
                this.expirationTermDate = j;
                this.defaultGenre = str;
            }

            @Override // app.usecase.CouponInfoUseCase.CouponListParams
            public final Object fetch(CouponInfoSource couponInfoSource, kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<CouponInfo, ? extends AppError>> continuation) {
                // Sends page 1 and expirationTermDate, which LoadCouponsParams leaves null;
                // category and sort go as null.
                return CouponInfoSource.CouponInfoDefaults.findCouponInfo(couponInfoSource, new Integer(this.serialStoreId), null, this.defaultGenre, null, new Integer(this.page), new Long(this.expirationTermDate), null, null, null, null, null, continuation, 1994, null);
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof StoreSelectionParams)) {
                    return false;
                }
                StoreSelectionParams storeSelectionParams = (StoreSelectionParams) obj;
                if (this.page != storeSelectionParams.page) {
                    return false;
                }
                if (this.serialStoreId != storeSelectionParams.serialStoreId) {
                    return false;
                }
                if (this.expirationTermDate != storeSelectionParams.expirationTermDate) {
                    return false;
                }
                return kotlin.jvm.internal.Intrinsics.areEqual(this.defaultGenre, storeSelectionParams.defaultGenre);
            }

            @Override
            public final int hashCode() {
                int iHashCode = Integer.hashCode(this.page) * 31;
                int iHashCode2 = (Long.hashCode(this.expirationTermDate) + MiscHelpers.hashIntCombine(this.serialStoreId, iHashCode, 31)) * 31;
                String str = this.defaultGenre;
                return iHashCode2 + (str == null ? 0 : str.hashCode());
            }

            @Override
            public final String toString() {
                int i = this.page;
                int i2 = this.serialStoreId;
                long j = this.expirationTermDate;
                String str = this.defaultGenre;
                StringBuilder sbStartBuilderWithInts = new StringBuilder("StoreSelection(page=").append(i).append(", serialStoreId=").append(i2).append(", expirationTermDate=");
                sbStartBuilderWithInts.append(j);
                sbStartBuilderWithInts.append(", defaultGenre=");
                sbStartBuilderWithInts.append(str);
                sbStartBuilderWithInts.append(")");
                return sbStartBuilderWithInts.toString();
            }
        }

        /**
         * Builds and runs the query for these params against the given source.
         */
        public abstract Object fetch(CouponInfoSource couponInfoSource, kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<CouponInfo, ? extends AppError>> continuation);
    }
}
