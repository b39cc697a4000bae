package com.torronor.majica.dataremote2.datasource;

import com.torronor.majica.dataremote2.request.DeleteCouponBody;
import com.torronor.majica.dataremote2.response.coupon.CouponDetailUpdateStatusResponse;
import com.torronor.majica.domain.model.AppError;

public interface CouponDeleteDataSource {

  /**
   * This returns the same status type as cancel and update in CouponDataSource.
   */
  Object deleteCoupon(DeleteCouponBody body,
      kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<CouponDetailUpdateStatusResponse, ? extends AppError.ApiException>> continuation);
}
