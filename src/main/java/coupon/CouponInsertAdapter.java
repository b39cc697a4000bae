package coupon;

import androidx.room.RoomDatabase;

import app.coupon.CouponEntity;
import calvomex.InsertionAdapter;

public final class CouponInsertAdapter extends InsertionAdapter<CouponEntity> {
    public CouponInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // On a conflict with a unique key the existing row is replaced, so inserting again
        // overwrites is_favorite.
        return "INSERT OR REPLACE INTO `coupon_entity` (`couponId`,`store_id`,`is_favorite`) VALUES (?,?,?)";
    }
}
