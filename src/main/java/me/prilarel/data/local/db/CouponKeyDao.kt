/*
 * Declares Room operations on the coupon_list_key table: an unpaged full read, lookup by couponId,
 * a replacing bulk insert, update and deletes.
 */
package me.prilarel.data.local.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import me.prilarel.data.local.entity.CouponInfoItemDataKeyEntity

@Dao
interface CouponKeyDao {

    /**
     * Loads every row into memory at once, with no paging and no set order.
     */
    @Query("SELECT * FROM coupon_list_key")
    fun allList(): List<CouponInfoItemDataKeyEntity>

    /**
     * Returns null when no key row has this couponId.
     */
    @Query("SELECT * FROM coupon_list_key WHERE couponId = :couponId")
    fun item(couponId: String): CouponInfoItemDataKeyEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<CouponInfoItemDataKeyEntity>)

    @Update
    fun update(item: CouponInfoItemDataKeyEntity)

    @Query("DELETE FROM coupon_list_key")
    fun deleteAll()

    @Delete
    fun delete(items: CouponInfoItemDataKeyEntity)

}
