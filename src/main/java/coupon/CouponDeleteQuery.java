/*
 * Supplies Room's reusable statement that deletes coupon_entity rows by couponId, with the id
 * bound as its only parameter.
 */
package coupon;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class CouponDeleteQuery extends SharedSQLiteStatement {
    public CouponDeleteQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM coupon_entity WHERE couponId = ?";
    }
}
