package com.torronor.majica.dataremote2.datasource;

import com.torronor.majica.dataremote2.response.coupon.owned.CouponOwnedResponse;
import com.torronor.majica.domain.model.AppError;

public interface CouponOwnedDataSource {

  /**
   * Both filters are boxed Integer, so null is expressible.
   */
  Object getCouponOwned(Integer period, Integer couponType,
      fk.c<? super fb.c<CouponOwnedResponse, ? extends AppError>> continuation);
}
