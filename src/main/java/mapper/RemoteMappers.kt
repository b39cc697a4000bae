/*
 * Gives each remote-layer conversion an extension form, so repositories can write
 * response.toStore(); no function here adds logic of its own. Most turn a response into a domain
 * value. A few go the other way, turning a domain request into a request body, and one formats a
 * date-time. The bodies reach the mappers through class names or renamed imports, which keeps each
 * call distinct from the same-named extension declared here.
 */
package mapper

import app.mapper.AddressMapper
import app.mapper.AuthMapper
import app.mapper.ChargeMapper
import app.mapper.ChargeMapperKt
import app.mapper.MessageMapperKt
import app.mapper.PassInformationMapperKt
import app.mapper.PopupScreenMapperKt
import app.mapper.StoreMapper
import app.mapper.TimelineMapper
import app.mapper.toContentExternal as toContentExternalOf
import app.mapper.toExternalConnector as toExternalConnectorOf
import app.mapper.toHomeInformation as toHomeInformationOf
import app.mapper.toyyyyMMddHHmmss_String as toyyyyMMddHHmmssOf
import app.mapper2.IntegrateMappersKt
import app.mapper2.MdcAuthMappersKt
import app.mapper2.RegistStoreMapperKt
import app.mapper2.SnsMapper
import com.torronor.majica.dataremote.response.AuthTokenResponse
import com.torronor.majica.dataremote.response.ContentNotificationNewsResponse
import com.torronor.majica.dataremote.response.PassInformationResponse
import com.torronor.majica.dataremote.response.PopupButtonResponse
import com.torronor.majica.dataremote.response.TimelineResponse
import com.torronor.majica.dataremote.response.auth.AddressResponse
import com.torronor.majica.dataremote.response.auth.AuthTelResponse
import com.torronor.majica.dataremote.response.auth.SMSLoginResponse
import com.torronor.majica.dataremote.response.auth.SecretTokenResponse
import com.torronor.majica.dataremote.response.auth.StoreResponse
import com.torronor.majica.dataremote.response.auth.UpdatePasswordResponse
import com.torronor.majica.dataremote.response.charge.ChargeResponse
import com.torronor.majica.dataremote.response.charge.MoneyChargeInformationResponse
import com.torronor.majica.dataremote.response.external.ExternalConnectorResponse
import com.torronor.majica.dataremote.response.home.HomeInformationResponse
import com.torronor.majica.dataremote.response.message.MessageDetailResponse
import com.torronor.majica.dataremote.response.message.MessagesResponse
import com.torronor.majica.dataremote2.request.sns.SnsUpdateBody
import com.torronor.majica.dataremote2.request.store.FennelixStoreBody
import com.torronor.majica.dataremote2.response.auth.MdcAuthResponse
import com.torronor.majica.dataremote2.response.integrate.card.donpen.DonPenCardIntegrateResponse
import com.torronor.majica.dataremote2.response.integrate.card.majica.MajicaCalveRenConfirmResponse
import com.torronor.majica.dataremote2.response.integrate.card.majica.MajicaIntegrateFinishResponse
import com.torronor.majica.dataremote2.response.integrate.card.majica.MajicaIntegrateResponse
import com.torronor.majica.dataremote2.response.integrate.card.ucs.NordeVexInformationResponse
import com.torronor.majica.dataremote2.response.integrate.card.ucs.NordeVexResponse
import com.torronor.majica.dataremote2.response.sns.InstagramResponse
import com.torronor.majica.dataremote2.response.sns.SnsInformationsResponse
import com.torronor.majica.dataremote2.response.sns.YoutubeResponse
import com.torronor.majica.domain.model.request.SMSConfirmRequest
import com.torronor.majica.domain2.model.request.RegistStoreRequest
import com.torronor.majica.domain2.model.sns.SnsUpdate
import java.time.LocalDateTime

// Response -> domain mappers of the remote layer as extensions; the mapping itself is in the
// app.mapper / app.mapper2 classes.

fun AddressResponse.toAddress() = AddressMapper.toAddress(this)

/**
 * Most of these leave the return type inferred, so it is whatever the mapper returns; a change of
 * type there changes this signature for every caller.
 */
fun AuthTelResponse.toAuthTel() = AuthMapper.toAuthTel(this)

/**
 * The token mapper sits in ChargeMapper, not AuthMapper. The declared String means a mapper result
 * of any other type fails to compile here instead of changing callers.
 */
fun AuthTokenResponse.toAuthToken(): String = ChargeMapper.toAuthToken(this)

fun ChargeResponse.toCharge() = ChargeMapper.toCharge(this)

/**
 * Calls the app.mapper extension through its alias toContentExternalOf; the same holds for
 * toExternalConnectorOf, toHomeInformationOf and toyyyyMMddHHmmssOf below.
 */
fun ContentNotificationNewsResponse.toContentExternal() = toContentExternalOf()

/**
 * Takes the title as an argument besides the response and passes it on unchanged.
 */
fun ExternalConnectorResponse.toExternalConnector(title: String?) = toExternalConnectorOf(title)

fun HomeInformationResponse.toHomeInformation() = toHomeInformationOf()

/**
 * Goes the other way from its neighbours: a domain request becomes a login-confirm request body.
 */
fun SMSConfirmRequest.toLoginConfirmRequestBody() = AuthMapper.toLoginConfirmRequestBody(this)

fun MessageDetailResponse.toMessageDetail() = MessageMapperKt.toMessageDetail(this)

fun MessagesResponse.toMessagesResult() = MessageMapperKt.toMessagesResult(this)

fun PopupButtonResponse.toModel() = PopupScreenMapperKt.toModel(this)

fun MoneyChargeInformationResponse.toMoneyChargeInformation() = ChargeMapperKt.toMoneyChargeInformation(this)

/**
 * The only mapper here that is not an extension: the response is an ordinary parameter, so callers
 * write toPassInformation(response).
 */
fun toPassInformation(response: PassInformationResponse) = PassInformationMapperKt.toPassInformation(response)

fun SMSLoginResponse.toSMSLogin() = AuthMapper.toSMSLogin(this)

/**
 * Declared String, like toAuthToken above.
 */
fun SecretTokenResponse.toSecretToken(): String = AuthMapper.toSecretToken(this)

fun StoreResponse.toStore() = StoreMapper.toStore(this)

fun TimelineResponse.toTimeline() = TimelineMapper.toTimeline(this)

fun UpdatePasswordResponse.toUpdatePassword() = AuthMapper.toUpdatePassword(this)

/**
 * Formats a date-time as text through the aliased app.mapper function; the pattern is set there,
 * not here.
 */
fun LocalDateTime.toyyyyMMddHHmmss_String(): String = toyyyyMMddHHmmssOf()

fun DonPenCardIntegrateResponse.toDonPenCardIntegrate() = IntegrateMappersKt.toDonPenCardIntegrate(this)

fun MajicaIntegrateResponse.toMajicaIntegrate() = IntegrateMappersKt.toMajicaIntegrate(this)

/**
 * Callers use the integrate-card name, and it hands off to toMajicaCalveRenConfirm in
 * IntegrateMappersKt.
 */
fun MajicaCalveRenConfirmResponse.toMajicaIntegrateCardConfirm() = IntegrateMappersKt.toMajicaCalveRenConfirm(this)

fun MajicaIntegrateFinishResponse.toMajicaIntegrateFinish() = IntegrateMappersKt.toMajicaIntegrateFinish(this)

/** The UCS (NordeVex) integration answer. */
fun NordeVexResponse.toUcsIntegrate() = IntegrateMappersKt.toNordeVex(this)

/**
 * Like toUcsIntegrate, the Ucs name wraps a NordeVex mapper.
 */
fun NordeVexInformationResponse.toUcsIntegrateInformation() = IntegrateMappersKt.toNordeVexInformation(this)

fun MdcAuthResponse.toMdcAuth() = MdcAuthMappersKt.toMdcAuth(this)

/**
 * Domain to request: the store registration request becomes a FennelixStoreBody, with its type
 * declared.
 */
fun RegistStoreRequest.toRegistStoreBody(): FennelixStoreBody = RegistStoreMapperKt.toRegistStoreBody(this)

/**
 * The Instagram, SNS information and YouTube answers all map through SnsMapper, alongside the
 * request-side toSnsBody.
 */
fun InstagramResponse.toInstagram() = SnsMapper.toInstagram(this)

/**
 * Another request-side mapper: an SNS update becomes the SnsUpdateBody to send.
 */
fun SnsUpdate.toSnsBody(): SnsUpdateBody = SnsMapper.toSnsBody(this)

fun SnsInformationsResponse.toSnsInformations() = SnsMapper.toSnsInformations(this)

fun YoutubeResponse.toYoutube() = SnsMapper.toYoutube(this)
