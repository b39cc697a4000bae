/*
 * Declares Room operations on the coupon_list table: paged reads ordered by couponId, a bulk
 * insert that replaces clashing rows, lookup by couponId, update and deletes.
 */
package me.prilarel.data.local.db

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import me.prilarel.data.local.entity.CouponInfoItemDataEntity

@Dao
interface CouponDao {

    @Query("SELECT * FROM coupon_list ORDER BY `couponId`")
    fun allList(): PagingSource<Int, CouponInfoItemDataEntity>

    /**
     * Rows must match both category and serialstoreid, and are still ordered by couponId.
     */
    @Query("SELECT * FROM coupon_list WHERE category = :category AND serialstoreid = :serialStoreId ORDER BY `couponId`")
    fun allList(category: String, serialStoreId: Int): PagingSource<Int, CouponInfoItemDataEntity>

    /**
     * A row that clashes on a unique key replaces the stored row instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<CouponInfoItemDataEntity>)

    @Query("DELETE FROM coupon_list")
    fun deleteAll()

    /**
     * Returns null when no row has this couponId.
     */
    @Query("SELECT * FROM coupon_list WHERE couponId = :couponId")
    fun item(couponId: String): CouponInfoItemDataEntity?

    @Update
    fun update(item: CouponInfoItemDataEntity)

    /**
     * Reads one column only, and returns null when no row matches or the stored value is null.
     */
    @Query("SELECT referenceDateTime FROM coupon_list WHERE couponId = :couponId")
    fun getReferenceDateTime(couponId: String): String?

    @Delete
    fun delete(coupon: CouponInfoItemDataEntity)

}
