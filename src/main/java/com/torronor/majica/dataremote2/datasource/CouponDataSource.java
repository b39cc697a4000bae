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
      fk.c<? super fb.c<CouponDetailUpdateStatusResponse, ? extends AppError.ApiException>> continuation);

  /**
   * The read returns CouponDetailResponse, and all three methods fail only with ApiException.
   */
  Object getCoupon(GetCouponDetailRequestBody body,
      fk.c<? super fb.c<CouponDetailResponse, ? extends AppError.ApiException>> continuation);

  Object updateCoupon(UpdateCouponDetailRequestBody body,
      fk.c<? super fb.c<CouponDetailUpdateStatusResponse, ? extends AppError.ApiException>> continuation);
}
