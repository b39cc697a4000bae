package com.torronor.majica.dataremote2.datasource;

import com.torronor.majica.dataremote2.request.CancelCouponDetailRequestBody;
import com.torronor.majica.dataremote2.request.GetCouponDetailRequestBody;
import com.torronor.majica.dataremote2.request.UpdateCouponDetailRequestBody;
import com.torronor.majica.dataremote2.response.coupon.CouponDetailResponse;
import com.torronor.majica.dataremote2.response.coupon.CouponDetailUpdateStatusResponse;
import com.torronor.majica.domain.model.AppError;

public interface CouponDataSource {

  /**
   * Cancel and update share CouponDetailUpdateStatusResponse.
   */
  Object cancelCoupon(CancelCouponDetailRequestBody body,
      kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<CouponDetailUpdateStatusResponse, ? extends AppError.ApiException>> continuation);

  /**
   * The read returns CouponDetailResponse, and all three methods fail only with ApiException.
   */
  Object getCoupon(GetCouponDetailRequestBody body,
      kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<CouponDetailResponse, ? extends AppError.ApiException>> continuation);

  Object updateCoupon(UpdateCouponDetailRequestBody body,
      kotlin.coroutines.Continuation<? super com.github.michaelbull.result.Result<CouponDetailUpdateStatusResponse, ? extends AppError.ApiException>> continuation);
}
