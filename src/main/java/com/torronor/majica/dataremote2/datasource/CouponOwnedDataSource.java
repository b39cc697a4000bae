package com.torronor.majica.dataremote2.datasource;

import com.torronor.majica.dataremote2.response.coupon.owned.CouponOwnedResponse;
import com.torronor.majica.domain.model.AppError;

public interface CouponOwnedDataSource {

  /**
   * Both filters are boxed Integer, so null is expressible.
   */
  Object getCouponOwned(Integer period, Integer couponType,
      kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<CouponOwnedResponse, ? extends AppError>> continuation);
}
