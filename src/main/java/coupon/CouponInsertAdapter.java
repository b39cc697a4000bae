/*
 * Supplies Room's reusable statement that writes one coupon_entity row, replacing any row it
 * conflicts with; the parameters bind couponId, store_id and is_favorite in that order.
 */
package coupon;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class CouponInsertAdapter extends SharedSQLiteStatement {
    public CouponInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `coupon_entity` (`couponId`,`store_id`,`is_favorite`) VALUES (?,?,?)";
    }
}
