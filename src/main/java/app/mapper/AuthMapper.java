/*
 * Converts between the remote authentication layer and domain models in both directions: responses
 * such as member info, SMS auth and login results become domain objects, and domain requests
 * become request bodies to send. Every method checks its receiver for null first, then copies
 * fields, adding a caller-supplied access token and card number where the domain object needs
 * them. Birthdays are printed as yyyyMMdd strings for outgoing bodies and parsed back into
 * LocalDate for incoming member info, and the sex text is mapped onto the Gender enum. toSMSAuth
 * reuses toNote for its nested note.
 */
package app.mapper;

import kotlin.jvm.internal.Intrinsics;
import app.ui.helpers.DateParser;
import com.torronor.majica.dataremote.mapper.RegisterMemberMapperKt;
import com.torronor.majica.dataremote.request.auth.AuthEmailRequestBody;
import com.torronor.majica.dataremote.request.auth.AuthTelRequestBody;
import com.torronor.majica.dataremote.request.auth.QuavoVelRequestBody;
import com.torronor.majica.dataremote.request.auth.SMSAuthRequestBody;
import com.torronor.majica.dataremote.request.auth.SMSConfirmRequestBody;
import com.torronor.majica.dataremote.request.auth.SMSLoginConfirmRequestBody;
import com.torronor.majica.dataremote.response.auth.AuthEmailResponse;
import com.torronor.majica.dataremote.response.auth.AuthTelResponse;
import com.torronor.majica.dataremote.response.auth.MemberInfoResponse;
import com.torronor.majica.dataremote.response.auth.NoteResponse;
import com.torronor.majica.dataremote.response.auth.SMSAuthResponse;
import com.torronor.majica.dataremote.response.auth.SMSLoginResponse;
import com.torronor.majica.dataremote.response.auth.SecretTokenResponse;
import com.torronor.majica.dataremote.response.auth.UpdatePasswordResponse;
import com.torronor.majica.domain.model.AuthEmail;
import com.torronor.majica.domain.model.AuthTel;
import com.torronor.majica.domain2.model.Gender;
import com.torronor.majica.domain.model.MemberInfo;
import com.torronor.majica.domain2.model.Note;
import com.torronor.majica.domain.model.SMSAuth;
import com.torronor.majica.domain.model.SMSLogin;
import com.torronor.majica.domain.model.SecretToken;
import com.torronor.majica.domain.model.register.UpdatePassword;
import com.torronor.majica.domain.model.request.AuthEmailRequest;
import com.torronor.majica.domain.model.request.AuthTelRequest;
import com.torronor.majica.domain.model.request.QuavoVelRequest;
import com.torronor.majica.domain.model.request.SMSAuthRequest;
import com.torronor.majica.domain.model.request.SMSConfirmRequest;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public final class AuthMapper {
    /**
     * The auth token comes from the response, while the access token and card number are not in
     * the response and must be passed by the caller; none of the three may be null.
     */
    public static final AuthEmail toAuthEmail(AuthEmailResponse authEmailResponse, String accessToken, String cardno) {
        Intrinsics.checkNotNullParameter(authEmailResponse, "<this>");
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(cardno, "cardno");
        return new AuthEmail(authEmailResponse.getAuthToken(), accessToken, cardno);
    }

    /**
     * Variant for callers that have no access token or card number: both slots are filled with
     * empty strings, so only the response's auth token is carried.
     */
    public static final AuthTel toAuthTel(AuthTelResponse authTelResponse) {
        Intrinsics.checkNotNullParameter(authTelResponse, "<this>");
        return new AuthTel(authTelResponse.getAuthToken(), "", "");
    }

    /**
     * Same as the one-argument form, but fills both slots from the caller's values, each checked
     * for null.
     */
    public static final AuthTel toAuthTel(AuthTelResponse authTelResponse, String accessToken, String cardno) {
        Intrinsics.checkNotNullParameter(authTelResponse, "<this>");
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(cardno, "cardno");
        return new AuthTel(authTelResponse.getAuthToken(), accessToken, cardno);
    }

    /**
     * Takes the same SMSConfirmRequest as toRequestBody(SMSConfirmRequest) but sends only the auth
     * number and token, without the extra fixed values that body carries.
     */
    public static final SMSLoginConfirmRequestBody toLoginConfirmRequestBody(SMSConfirmRequest sMSConfirmRequest) {
        Intrinsics.checkNotNullParameter(sMSConfirmRequest, "<this>");
        return new SMSLoginConfirmRequestBody(sMSConfirmRequest.getAuthNumber(), sMSConfirmRequest.getAuthToken());
    }

    public static final MemberInfo toMemberInfo(MemberInfoResponse memberInfoResponse) {
        Intrinsics.checkNotNullParameter(memberInfoResponse, "<this>");
        // The nested member is read without a null check, so the response must carry one.
        MemberInfoResponse.Member member = memberInfoResponse.getMember();
        String birthday = member.getBirthday();
        // A missing birthday stays null instead of being parsed; a present one goes through
        // DateParser.parseDate.
        LocalDate parseDate = birthday != null ? DateParser.parseDate(birthday) : null;
        String city = member.getCity();
        String firstName = member.getFirstName();
        String firstNameKana = member.getFirstNameKana();
        String lastName = member.getLastName();
        String lastNameKana = member.getLastNameKana();
        String prefName = member.getPrefName();
        String sex = member.getSex();
        // Matching is exact and case-sensitive: "Male" gives MALE, "Female" gives FEMALE, and
        // anything else, including "male" or a null sex, falls to OTHERS.
        Gender gender = Intrinsics.areEqual(sex, "Male") ? Gender.MALE : Intrinsics.areEqual(sex, "Female") ? Gender.FEMALE : Gender.OTHERS;
        String town = member.getTown();
        String zipCode1 = member.getZipCode1();
        String zipCode2 = member.getZipCode2();
        Boolean contactFlg = member.getContactFlg();
        String hospitalName = member.getHospitalName();
        // Argument order must follow the MemberInfo constructor; contactFlg is passed on as a
        // nullable Boolean.
        return new MemberInfo(parseDate, city, firstName, firstNameKana, lastName, lastNameKana, prefName, gender, town, zipCode1, zipCode2, contactFlg, hospitalName);
    }

    public static final Note toNote(NoteResponse noteResponse) {
        Intrinsics.checkNotNullParameter(noteResponse, "<this>");
        return new Note(noteResponse.getDescription(), noteResponse.getTitle());
    }

    public static final AuthEmailRequestBody toRequestBody(AuthEmailRequest authEmailRequest) {
        Intrinsics.checkNotNullParameter(authEmailRequest, "<this>");
        String email = authEmailRequest.getEmail();
        int updatedFlg = authEmailRequest.getUpdatedFlg();
        String authtoken = authEmailRequest.getAuthtoken();
        String password = authEmailRequest.getPassword();
        // A null birthday is sent as null; otherwise the date is taken at midnight in UTC and
        // printed as yyyyMMdd, which leaves the calendar date unchanged, so 1990-04-05 becomes
        // "19900405".
        return new AuthEmailRequestBody(email, updatedFlg, authtoken, password, authEmailRequest.getBirthday() == null ? null : authEmailRequest.getBirthday().atStartOfDay().atZone(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyyMMdd")));
    }

    public static final AuthTelRequestBody toRequestBody(AuthTelRequest authTelRequest) {
        Intrinsics.checkNotNullParameter(authTelRequest, "<this>");
        String tel = authTelRequest.getTel();
        int updatedFlg = authTelRequest.getUpdatedFlg();
        // Unlike the e-mail body, the birthday here is dereferenced directly, so it must be set;
        // it is formatted the same way into yyyyMMdd.
        String format = authTelRequest.getBirthday().atStartOfDay().atZone(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyyMMdd"));
        // Throws if formatting yielded null, so the body never gets a null birthday string.
        Intrinsics.checkNotNullExpressionValue(format, "birthday\n    .atStartOfD\u2026er.ofPattern(\"yyyyMMdd\"))");
        return new AuthTelRequestBody(tel, updatedFlg, format);
    }

    public static final QuavoVelRequestBody toRequestBody(QuavoVelRequest quavoVelRequest) {
        Intrinsics.checkNotNullParameter(quavoVelRequest, "<this>");
        String authtoken = quavoVelRequest.getAuthtoken();
        // The birthday is required here too and formatted as yyyyMMdd, for example 2001-12-31 to
        // "20011231".
        String format = quavoVelRequest.getBirthday().atStartOfDay().atZone(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyyMMdd"));
        Intrinsics.checkNotNullExpressionValue(format, "birthday\n      .atStartO\u2026er.ofPattern(\"yyyyMMdd\"))");
        return new QuavoVelRequestBody(authtoken, format);
    }

    public static final SMSAuthRequestBody toRequestBody(SMSAuthRequest sMSAuthRequest) {
        Intrinsics.checkNotNullParameter(sMSAuthRequest, "<this>");
        // The third argument is a fixed 2, not taken from the request.
        return new SMSAuthRequestBody(sMSAuthRequest.getLoginTel(), sMSAuthRequest.getPassword(), 2);
    }

    public static final SMSConfirmRequestBody toRequestBody(SMSConfirmRequest sMSConfirmRequest) {
        Intrinsics.checkNotNullParameter(sMSConfirmRequest, "<this>");
        // Besides the auth number and token, the body always receives the fixed values "2", 2 and
        // 1 in this order, independent of the request.
        return new SMSConfirmRequestBody(sMSConfirmRequest.getAuthNumber(), sMSConfirmRequest.getAuthToken(), "2", 2, 1);
    }

    public static final SMSAuth toSMSAuth(SMSAuthResponse sMSAuthResponse, String accessToken, String cardno) {
        Intrinsics.checkNotNullParameter(sMSAuthResponse, "<this>");
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(cardno, "cardno");
        // The nested note must be present, since toNote rejects null; the caller supplies the
        // access token and card number.
        return new SMSAuth(sMSAuthResponse.getAuthToken(), toNote(sMSAuthResponse.getNote()), accessToken, cardno);
    }

    public static final SMSLogin toSMSLogin(SMSLoginResponse sMSLoginResponse) {
        Intrinsics.checkNotNullParameter(sMSLoginResponse, "<this>");
        // Both tokens come from the login response itself, so no caller values are needed.
        return new SMSLogin(sMSLoginResponse.getAuthToken(), sMSLoginResponse.getAccessToken());
    }

    /**
     * Returns the plain String that the SecretToken value class wraps, not a SecretToken object.
     */
    public static final String toSecretToken(SecretTokenResponse secretTokenResponse) {
        Intrinsics.checkNotNullParameter(secretTokenResponse, "<this>");
        return secretTokenResponse.getSecretToken();
    }

    public static final UpdatePassword toUpdatePassword(UpdatePasswordResponse updatePasswordResponse) {
        Intrinsics.checkNotNullParameter(updatePasswordResponse, "<this>");
        // The only field carried over is the response's appsflyer part, converted by
        // RegisterMemberMapperKt.toAppsflyer.
        return new UpdatePassword(RegisterMemberMapperKt.toAppsflyer(updatePasswordResponse.getAppsflyer()));
    }
}
