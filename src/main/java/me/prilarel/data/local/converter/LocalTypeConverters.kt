/*
 * Room stores these coupon lists and objects as JSON text written by GsonHelper's shared Gson.
 * Each from* method writes a value, and its to* partner reads it back. The list readers use a
 * TypeToken so Gson keeps the element type.
 */
package me.prilarel.data.local.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import me.prilarel.common.util.GsonHelper
import me.prilarel.data.remote.bean.CouponInfoItemLabelDTO
import me.prilarel.data.remote.bean.CouponInfoPageLinkDTO
import me.prilarel.data.remote.bean.CouponTarmsItemDTO

/**
 * Room converters of LocalDb: the coupon columns that hold lists or objects are stored as JSON
 * text; null stays null.
 */
class LocalTypeConverters {

    @TypeConverter
    fun fromStringList(value: List<String>?): String? = value?.let { GsonHelper.toJson(it) }

    /**
     * A null, empty or unparsable column reads as null, not as an empty list, because
     * GsonHelper.fromJson gives null for each of these.
     */
    @TypeConverter
    fun toStringList(value: String?): List<String>? =
        GsonHelper.fromJson(value, object : TypeToken<List<String>>() {}.type)

    /**
     * An empty list is stored as "[]", so it reads back as an empty list rather than null.
     */
    @TypeConverter
    fun fromLabelList(value: List<CouponInfoItemLabelDTO>?): String? = value?.let { GsonHelper.toJson(it) }

    @TypeConverter
    fun toLabelList(value: String?): List<CouponInfoItemLabelDTO>? =
        GsonHelper.fromJson(value, object : TypeToken<List<CouponInfoItemLabelDTO>>() {}.type)

    @TypeConverter
    fun fromPageLinkList(value: List<CouponInfoPageLinkDTO>?): String? = value?.let { GsonHelper.toJson(it) }

    @TypeConverter
    fun toPageLinkList(value: String?): List<CouponInfoPageLinkDTO>? =
        GsonHelper.fromJson(value, object : TypeToken<List<CouponInfoPageLinkDTO>>() {}.type)

    @TypeConverter
    fun fromTarmsItem(value: CouponTarmsItemDTO?): String? = value?.let { GsonHelper.toJson(it) }

    /**
     * A single object needs no TypeToken, because its class gives Gson the full type.
     */
    @TypeConverter
    fun toTarmsItem(value: String?): CouponTarmsItemDTO? = GsonHelper.fromJson(value, CouponTarmsItemDTO::class.java)
}
