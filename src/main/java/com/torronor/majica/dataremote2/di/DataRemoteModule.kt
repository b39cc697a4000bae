/*
 * Wires the remote data layer together. Each abstract function pairs a concrete remote data source
 * with the interface its callers depend on. Two functions expose the error mappers those sources
 * take in their constructors. The companion builds the base URL, the version path and both
 * Retrofit service interfaces. ApiService and ApiService2 are both created from the Retrofit
 * instance passed in, and the shown sources each take one of those services plus the mapper type
 * that goes with it.
 */
package com.torronor.majica.dataremote2.di

import app.mapper2.ApiExceptionMapper
import app.mapper2.BasicApiExceptionMapper
import app.mapper2.MapperFunction
import app.mapper2.ThrowableMapper
import com.torronor.majica.dataremote2.datasource.AccountInfoRemoteDataSourceImpl
import com.torronor.majica.dataremote2.datasource.AccountSuspendStatusRemoteDataSourceImpl
import com.torronor.majica.dataremote2.datasource.AccountStatusDataSource
import com.torronor.majica.dataremote2.datasource.AddressDataSource
import com.torronor.majica.dataremote2.datasource.AddressMyPageRemoteDataSourceImpl
import com.torronor.majica.dataremote2.datasource.AgreementDataSource
import com.torronor.majica.dataremote2.datasource.AuthDataSource
import com.torronor.majica.dataremote2.datasource.AuthPasswordRemoteDataSourceImpl
import com.torronor.majica.dataremote2.datasource.AuthPinDataSource
import com.torronor.majica.dataremote2.datasource.AuthPinRemoteDataSourceImpl
import com.torronor.majica.dataremote2.datasource.AuthTokenRemoteDataSourceImpl
import com.torronor.majica.dataremote2.datasource.ChangePolicyDataSourceImpl
import com.torronor.majica.dataremote2.datasource.CouponDataSource
import com.torronor.majica.dataremote2.datasource.CouponDeleteDataSource
import com.torronor.majica.dataremote2.datasource.CouponInfoDataSource
import com.torronor.majica.dataremote2.datasource.CouponInfoDataSourceImpl
import com.torronor.majica.dataremote2.datasource.CouponOwnedDataSource
import com.torronor.majica.dataremote2.datasource.CouponOwnedDataSourceImpl
import com.torronor.majica.dataremote2.datasource.CouponRemoteDataSourceImpl
import com.torronor.majica.dataremote2.datasource.CreditCardDataSource
import com.torronor.majica.dataremote2.datasource.CreditCardDataSourceImpl
import com.torronor.majica.dataremote2.datasource.DeleteCouponRemoteDataSourceImpl
import com.torronor.majica.dataremote2.datasource.DirectMailDataSource
import com.torronor.majica.dataremote2.datasource.EGiftDataSource
import com.torronor.majica.dataremote2.datasource.EGiftRemoteDataSourceImpl
import com.torronor.majica.dataremote2.datasource.ElReceiptDataSource
import com.torronor.majica.dataremote2.datasource.ElReceiptRemoteDataSourceImpl
import com.torronor.majica.dataremote2.datasource.InstagramDataSource
import com.torronor.majica.dataremote2.datasource.InstagramRemoteDataSourceImpl
import com.torronor.majica.dataremote2.datasource.CalveRenDataSourceImpl
import com.torronor.majica.dataremote2.datasource.IntegrateDataSource
import com.torronor.majica.dataremote2.datasource.MdcAuthDataSource
import com.torronor.majica.dataremote2.datasource.MdcAuthRemoteDataSourceImpl
import com.torronor.majica.dataremote2.datasource.MdcInformationDataSource
import com.torronor.majica.dataremote2.datasource.MdcInformationRemoteDataSourceImpl
import com.torronor.majica.dataremote2.datasource.MemberContactDataSource
import com.torronor.majica.dataremote2.datasource.MemberContactInfoDataSourceImpl
import com.torronor.majica.dataremote2.datasource.MemberContactUpdateDataSource
import com.torronor.majica.dataremote2.datasource.MemberContactUpdateDataSourceImpl
import com.torronor.majica.dataremote2.datasource.MemberDataSource
import com.torronor.majica.dataremote2.datasource.MemberRemoteDataSourceImp
import com.torronor.majica.dataremote2.datasource.MembersInfoRemoteDataSourceImpl
import com.torronor.majica.dataremote2.datasource.MembersInfoRemoteDataSource
import com.torronor.majica.dataremote2.datasource.MyStoresRemoteDataSourceImpl
import com.torronor.majica.dataremote2.datasource.PasswordAuthDataSource
import com.torronor.majica.dataremote2.datasource.PasswordDataSource
import com.torronor.majica.dataremote2.datasource.RegisterRemoteDataSourceImp
import com.torronor.majica.dataremote2.datasource.SecretTokenRemoteDataSource
import com.torronor.majica.dataremote2.datasource.SecretTokenRemoteDataSourceImpl
import com.torronor.majica.dataremote2.datasource.SettingDirectMailRemoteDataSourceImpl
import com.torronor.majica.dataremote2.datasource.SmsAuthRemoteDataSource
import com.torronor.majica.dataremote2.datasource.SnsDataSource
import com.torronor.majica.dataremote2.datasource.SnsRemoteDataSourceImpl
import com.torronor.majica.dataremote2.datasource.StoreRemoteDataSource
import com.torronor.majica.dataremote2.datasource.YoutubeDataSource
import com.torronor.majica.dataremote2.datasource.YoutubeDataSourceImpl
import com.torronor.majica.dataremote2.service.ApiService
import com.torronor.majica.dataremote2.service.ApiService2
import retrofit2.Retrofit

/**
 * No function has a body. Each abstract function declares only a binding: the parameter is the
 * implementation to supply, and the return type is the interface it is supplied as, so the
 * implementation must stay a subtype of that interface.
 */
interface DataRemoteModule {

    fun memberRemoteDataSource(dataSource: MemberRemoteDataSourceImp): MemberDataSource

    /**
     * InstagramRemoteDataSourceImpl needs ApiService2 and a ThrowableMapper; the mapper comes from
     * remoteInstagramErrorMapper below.
     */
    fun instagramRemoteDataSource(dataSource: InstagramRemoteDataSourceImpl): InstagramDataSource

    fun secretTokenRemoteDataSource(dataSource: SecretTokenRemoteDataSourceImpl): SecretTokenRemoteDataSource

    /**
     * Callers asking for SmsAuthRemoteDataSource receive RegisterRemoteDataSourceImp, so the
     * interface name and the implementation name do not match here.
     */
    fun smsRegisterDataSource(dataSource: RegisterRemoteDataSourceImp): SmsAuthRemoteDataSource

    /**
     * Coupon listing, info, owned and delete are four separate bindings to four separate
     * interfaces, so each one can be swapped without touching the others.
     */
    fun couponRemoteDataSource(dataSource: CouponRemoteDataSourceImpl): CouponDataSource

    fun couponInfoDataSource(dataSource: CouponInfoDataSourceImpl): CouponInfoDataSource

    fun couponOwnedDataSource(dataSource: CouponOwnedDataSourceImpl): CouponOwnedDataSource

    fun deleteCouponRemoteDataSource(dataSource: DeleteCouponRemoteDataSourceImpl): CouponDeleteDataSource

    fun addressMyPageRemoteDataSource(dataSource: AddressMyPageRemoteDataSourceImpl): AddressDataSource

    /**
     * AgreementDataSource is served by ChangePolicyDataSourceImpl. The class names differ, so
     * trace this binding by type rather than by name.
     */
    fun changePolicyDataSource(dataSource: ChangePolicyDataSourceImpl): AgreementDataSource

    /**
     * SettingDirectMailRemoteDataSourceImpl takes ApiService plus a MapperFunction, and
     * remoteErrorMapper provides that mapper.
     */
    fun settingDirectMailRemoteDataSource(dataSource: SettingDirectMailRemoteDataSourceImpl): DirectMailDataSource

    fun mdcInformationRemoteDataSource(dataSource: MdcInformationRemoteDataSourceImpl): MdcInformationDataSource

    fun mdcAuthRemoteDataSource(dataSource: MdcAuthRemoteDataSourceImpl): MdcAuthDataSource

    fun myStoresRemoteDataSource(dataSource: MyStoresRemoteDataSourceImpl): StoreRemoteDataSource

    fun youtubeRemoteDataSource(dataSource: YoutubeDataSourceImpl): YoutubeDataSource

    /**
     * SnsRemoteDataSourceImpl depends on the same ApiService and MapperFunction pair as the direct
     * mail source.
     */
    fun snsRemoteDataSource(dataSource: SnsRemoteDataSourceImpl): SnsDataSource

    /**
     * IntegrateDataSource is satisfied by CalveRenDataSourceImpl; callers see only the interface.
     */
    fun calveRenDataSource(dataSource: CalveRenDataSourceImpl): IntegrateDataSource

    fun creditCardRemoteDataSource(dataSource: CreditCardDataSourceImpl): CreditCardDataSource

    fun memberContactInfoRemoteDataSource(dataSource: MemberContactInfoDataSourceImpl): MemberContactDataSource

    fun memberContactUpdateRemoteDataSource(dataSource: MemberContactUpdateDataSourceImpl): MemberContactUpdateDataSource

    fun eGiftRemoteDataSource(dataSource: EGiftRemoteDataSourceImpl): EGiftDataSource

    fun elReceiptRemoteDataSource(dataSource: ElReceiptRemoteDataSourceImpl): ElReceiptDataSource

    /**
     * The auth bindings cross names: AuthDataSource comes from the account info implementation,
     * and PasswordDataSource comes from the auth token implementation. When tracing these, search
     * by implementation class rather than by interface name.
     */
    fun accountInfoRemoteDataSource(dataSource: AccountInfoRemoteDataSourceImpl): AuthDataSource

    fun accountSuspendStatusRemoteDataSource(dataSource: AccountSuspendStatusRemoteDataSourceImpl): AccountStatusDataSource

    fun authPinRemoteDataSource(dataSource: AuthPinRemoteDataSourceImpl): AuthPinDataSource

    fun passwordAuthRemoteDataSource(dataSource: AuthPasswordRemoteDataSourceImpl): PasswordAuthDataSource

    fun authTokenRemoteDataSource(dataSource: AuthTokenRemoteDataSourceImpl): PasswordDataSource

    fun membersInfoRemoteDataSource(dataSource: MembersInfoRemoteDataSourceImpl): MembersInfoRemoteDataSource

    /**
     * Every source that takes a MapperFunction gets the ApiExceptionMapper through this binding.
     * The shown sources call it on an Err payload and wrap its output in Failure.
     */
    fun remoteErrorMapper(mapper: ApiExceptionMapper): MapperFunction

    /**
     * A separate mapper type is bound for the Instagram source. Keeping ThrowableMapper apart from
     * MapperFunction means each source receives the mapper type its constructor declares.
     */
    fun remoteInstagramErrorMapper(mapper: BasicApiExceptionMapper): ThrowableMapper

    companion object {

        /**
         * Reads the system property first and uses the fixed default only when the property is
         * absent. A property set to an empty value is returned as-is, because the elvis operator
         * reacts only to null.
         */
        fun baseUrl(): String = System.getProperty("majica.base_url") ?: "https://api.retail.example"

        fun v1Name() = "/v1/"

        /**
         * Both services are built from whatever Retrofit instance the caller provides. ApiService
         * feeds the Result-returning sources, and ApiService2 feeds the Instagram source, which
         * returns nullable responses instead.
         */
        fun apiService(
            retrofit: Retrofit
        ): ApiService = ApiService.Factory.invoke(retrofit)

        fun apiService2(
            retrofit: Retrofit
        ): ApiService2 = ApiService2.Factory.invoke(retrofit)
    }

}
