/*
 * Nests coupon history in pages: a Coupon holds a count, page number, last-page flag and a list of
 * Dates, and each Date groups ItemCoupon entries under one useDate string.
 */
package me.prilarel.domain.pojo

data class HistoryCoupon (
   val coupon: Coupon? = null
) {
   data class Coupon(
      val count : Int? = null,
      val dates : List<Date>? = null,
      val isLast : Boolean? = null,
      val pageNum : Int? = null,
      val referenceDateTime : String? = null,
      val serialStoreId : Int? = null,
   ){
      data class Date(
         val items : List<ItemCoupon>? = null,
         val useDate : String? = null
      )
   }
}
