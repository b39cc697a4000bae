package mapper2

import app.mapper2.AddressMapper
import app.mapper2.AgreementMapper
import app.mapper2.CouponMapperKt
import com.torronor.majica.dataremote2.response.auth.AddressResponse
import com.torronor.majica.dataremote2.response.coupon.CouponInfoResponse
import com.torronor.majica.domain2.model.request.AgreementCodeRequest
import com.torronor.majica.domain2.model.request.AgreementUpdateRequest

// Response -> domain mappers of the dataremote2 layer as extensions; the mapping itself is in the
// app.mapper2 classes.

fun AddressResponse.toAddress() = AddressMapper.toAddress(this)

fun AgreementCodeRequest.toAgreementCodeBody() = AgreementMapper.toAgreementCodeBody(this)

fun AgreementUpdateRequest.toAgreementCodeBody() = AgreementMapper.toAgreementCodeBody(this)

fun CouponInfoResponse.toCouponInfo() = CouponMapperKt.toCouponInfo(this)
