/*
 * Stores, in the Room table coupon_list_key, the previous and next page numbers recorded for a
 * coupon.
 */
package me.prilarel.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * couponId is the primary key, so each coupon has one row.
 */
@Entity(tableName = "coupon_list_key")
data class CouponInfoItemDataKeyEntity(
    @SerializedName("couponId")
    @PrimaryKey(autoGenerate = false)
    val couponId: String,
    @SerializedName("prevPage")
    val prevPage: Int? = null,
    @SerializedName("nextPage")
    val nextPage: Int? = null
)
