package com.torronor.majica.datalocal.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class NoteLocal extends GeneratedMessageLite<NoteLocal, NoteLocal.Builder> implements NoteLocalOrBuilder {
    public static final int MCLREGIDENTIFYMOBILEINPUTLOCAL_FIELD_NUMBER = 1;
    public static final int LOGINAUTHMOBILELOCAL_FIELD_NUMBER = 2;
    public static final int LOGINFORGOTUIDCONFMOBILEINPUTLOCAL_FIELD_NUMBER = 3;
    public static final int LOGINTELEXISTS_FIELD_NUMBER = 4;
    public static final int CONTACTLENSREGISTER_FIELD_NUMBER = 6;
    public static final int DEVICECANNOTAUTH_FIELD_NUMBER = 5;
    private static final NoteLocal DEFAULT_INSTANCE = new NoteLocal();
    private static volatile Parser<NoteLocal> PARSER;
    private NoteIntroDetailLocal contactLensRegister_;
    private NoteDetailLocal deviceCannotAuth_;
    private NoteDetailLocal mclRegIdentifyMobileInputLocal_;
    private NoteDetailLocal loginAuthMobileLocal_;
    private NoteDetailLocal loginForgotUidConfMobileInputLocal_;
    private NoteDetailLocal loginTelExists_;

    static {
        GeneratedMessageLite.registerDefaultInstance(NoteLocal.class, DEFAULT_INSTANCE);
    }

    private NoteLocal() {
    }

    public static void mergeLoginTelExists2(NoteLocal noteLocal, NoteDetailLocal value) {
        noteLocal.mergeLoginTelExists(value);
    }

    public static void mergeMclRegIdentifyEmailInputLocal2(NoteLocal noteLocal, NoteDetailLocal value) {
        noteLocal.mergeMclRegIdentifyEmailInputLocal(value);
    }

    public static void mergeMclRegIdentifyMobileInputLocal2(NoteLocal noteLocal, NoteDetailLocal value) {
        noteLocal.mergeMclRegIdentifyMobileInputLocal(value);
    }

    public static void mergePassForgotEmailAuth2(NoteLocal noteLocal, NoteDetailLocal value) {
        noteLocal.mergePassForgotEmailAuth(value);
    }

    public static void mergePassForgotMobileAuth2(NoteLocal noteLocal, NoteDetailLocal value) {
        noteLocal.mergePassForgotMobileAuth(value);
    }

    public static void mergePassforgotEmailAuthAuthcodeInputLocal2(NoteLocal noteLocal, NoteDetailLocal value) {
        noteLocal.mergePassforgotEmailAuthAuthcodeInputLocal(value);
    }

    public static void mergePassforgotEmailPassrestInputLocal2(NoteLocal noteLocal, NoteDetailLocal value) {
        noteLocal.mergePassforgotEmailPassrestInputLocal(value);
    }

    public static void mergeReregConfUserStoreCompLocal2(NoteLocal noteLocal, NoteDetailLocal value) {
        noteLocal.mergeReregConfUserStoreCompLocal(value);
    }

    public static void setContactLensRegister2(NoteLocal noteLocal, NoteIntroDetailLocal value) {
        noteLocal.setContactLensRegister(value);
    }

    public static void setDeviceCannotAuth2(NoteLocal noteLocal, NoteDetailLocal value) {
        noteLocal.setDeviceCannotAuth(value);
    }

    public static void setIvricEmailRegAuthcodeInputLocal2(NoteLocal noteLocal, NoteDetailLocal value) {
        noteLocal.setIvricEmailRegAuthcodeInputLocal(value);
    }

    public static void setIvricMobileRegAuthCompleteLocal2(NoteLocal noteLocal, NoteDetailLocal value) {
        noteLocal.setIvricMobileRegAuthCompleteLocal(value);
    }

    public static void setLoginAuthEmailLocal2(NoteLocal noteLocal, NoteDetailLocal value) {
        noteLocal.setLoginAuthEmailLocal(value);
    }

    public static void setLoginAuthMobileLocal2(NoteLocal noteLocal, NoteDetailLocal value) {
        noteLocal.setLoginAuthMobileLocal(value);
    }

    public static void setLoginCardAuthLocal2(NoteLocal noteLocal, NoteDetailLocal value) {
        noteLocal.setLoginCardAuthLocal(value);
    }

    public static void setLoginEmailAuthcodeInputLocal2(NoteLocal noteLocal, NoteDetailLocal value) {
        noteLocal.setLoginEmailAuthcodeInputLocal(value);
    }

    public static void setLoginForgotUidConfMobileInputLocal2(NoteLocal noteLocal, NoteDetailLocal value) {
        noteLocal.setLoginForgotUidConfMobileInputLocal(value);
    }

    public static void setLoginTelExists2(NoteLocal noteLocal, NoteDetailLocal value) {
        noteLocal.setLoginTelExists(value);
    }

    public static void setMclRegIdentifyEmailInputLocal2(NoteLocal noteLocal, NoteDetailLocal value) {
        noteLocal.setMclRegIdentifyEmailInputLocal(value);
    }

    public static void setMclRegIdentifyMobileInputLocal2(NoteLocal noteLocal, NoteDetailLocal value) {
        noteLocal.setMclRegIdentifyMobileInputLocal(value);
    }

    public static void setPassForgotEmailAuth2(NoteLocal noteLocal, NoteDetailLocal value) {
        noteLocal.setPassForgotEmailAuth(value);
    }

    public static void setPassForgotMobileAuth2(NoteLocal noteLocal, NoteDetailLocal value) {
        noteLocal.setPassForgotMobileAuth(value);
    }

    public static void setPassforgotEmailAuthAuthcodeInputLocal2(NoteLocal noteLocal, NoteDetailLocal value) {
        noteLocal.setPassforgotEmailAuthAuthcodeInputLocal(value);
    }

    public static void setPassforgotEmailPassrestInputLocal2(NoteLocal noteLocal, NoteDetailLocal value) {
        noteLocal.setPassforgotEmailPassrestInputLocal(value);
    }

    public static void setReregConfUserStoreCompLocal2(NoteLocal noteLocal, NoteDetailLocal value) {
        noteLocal.setReregConfUserStoreCompLocal(value);
    }

    public static NoteLocal defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final int LOGINCARDAUTHLOCAL_FIELD_NUMBER = 7;
    public static final int PASSFORGOTMOBILEAUTH_FIELD_NUMBER = 8;
    public static final int MCLREGIDENTIFYEMAILINPUTLOCAL_FIELD_NUMBER = 9;
    public static final int PASSFORGOTEMAILAUTH_FIELD_NUMBER = 10;
    public static final int IVRICEMAILREGAUTHCODEINPUTLOCAL_FIELD_NUMBER = 11;
    public static final int REREGCONFUSERSTORECOMPLOCAL_FIELD_NUMBER = 12;
    public static final int IVRICMOBILEREGAUTHCOMPLETELOCAL_FIELD_NUMBER = 13;
    public static final int LOGINAUTHEMAILLOCAL_FIELD_NUMBER = 14;
    public static final int LOGINEMAILAUTHCODEINPUTLOCAL_FIELD_NUMBER = 15;
    public static final int PASSFORGOTEMAILAUTHAUTHCODEINPUTLOCAL_FIELD_NUMBER = 16;
    public static final int PASSFORGOTEMAILPASSRESTINPUTLOCAL_FIELD_NUMBER = 17;
    private NoteDetailLocal loginCardAuthLocal_;
    private NoteDetailLocal passForgotMobileAuth_;
    private NoteDetailLocal mclRegIdentifyEmailInputLocal_;
    private NoteDetailLocal passForgotEmailAuth_;
    private NoteDetailLocal ivricEmailRegAuthcodeInputLocal_;
    private NoteDetailLocal reregConfUserStoreCompLocal_;
    private NoteDetailLocal ivricMobileRegAuthCompleteLocal_;
    private NoteDetailLocal loginAuthEmailLocal_;
    private NoteDetailLocal loginEmailAuthcodeInputLocal_;
    private NoteDetailLocal passforgotEmailAuthAuthcodeInputLocal_;
    private NoteDetailLocal passforgotEmailPassrestInputLocal_;

    private void clearContactLensRegister() {
        this.contactLensRegister_ = null;
    }

    private void clearDeviceCannotAuth() {
        this.deviceCannotAuth_ = null;
    }

    private void clearIvricEmailRegAuthcodeInputLocal() {
        this.ivricEmailRegAuthcodeInputLocal_ = null;
    }

    private void clearIvricMobileRegAuthCompleteLocal() {
        this.ivricMobileRegAuthCompleteLocal_ = null;
    }

    private void clearLoginAuthEmailLocal() {
        this.loginAuthEmailLocal_ = null;
    }

    private void clearLoginAuthMobileLocal() {
        this.loginAuthMobileLocal_ = null;
    }

    private void clearLoginCardAuthLocal() {
        this.loginCardAuthLocal_ = null;
    }

    private void clearLoginEmailAuthcodeInputLocal() {
        this.loginEmailAuthcodeInputLocal_ = null;
    }

    private void clearLoginForgotUidConfMobileInputLocal() {
        this.loginForgotUidConfMobileInputLocal_ = null;
    }

    private void clearLoginTelExists() {
        this.loginTelExists_ = null;
    }

    private void clearMclRegIdentifyEmailInputLocal() {
        this.mclRegIdentifyEmailInputLocal_ = null;
    }

    private void clearMclRegIdentifyMobileInputLocal() {
        this.mclRegIdentifyMobileInputLocal_ = null;
    }

    private void clearPassForgotEmailAuth() {
        this.passForgotEmailAuth_ = null;
    }

    private void clearPassForgotMobileAuth() {
        this.passForgotMobileAuth_ = null;
    }

    private void clearPassforgotEmailAuthAuthcodeInputLocal() {
        this.passforgotEmailAuthAuthcodeInputLocal_ = null;
    }

    private void clearPassforgotEmailPassrestInputLocal() {
        this.passforgotEmailPassrestInputLocal_ = null;
    }

    private void clearReregConfUserStoreCompLocal() {
        this.reregConfUserStoreCompLocal_ = null;
    }

    public static void clearContactLensRegister2(NoteLocal noteLocal) {
        noteLocal.clearContactLensRegister();
    }

    public static void clearDeviceCannotAuth2(NoteLocal noteLocal) {
        noteLocal.clearDeviceCannotAuth();
    }

    public static void clearIvricEmailRegAuthcodeInputLocal2(NoteLocal noteLocal) {
        noteLocal.clearIvricEmailRegAuthcodeInputLocal();
    }

    public static void clearIvricMobileRegAuthCompleteLocal2(NoteLocal noteLocal) {
        noteLocal.clearIvricMobileRegAuthCompleteLocal();
    }

    public static void clearLoginAuthEmailLocal2(NoteLocal noteLocal) {
        noteLocal.clearLoginAuthEmailLocal();
    }

    public static void clearLoginAuthMobileLocal2(NoteLocal noteLocal) {
        noteLocal.clearLoginAuthMobileLocal();
    }

    public static void clearLoginCardAuthLocal2(NoteLocal noteLocal) {
        noteLocal.clearLoginCardAuthLocal();
    }

    public static NoteLocal getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void clearLoginEmailAuthcodeInputLocal2(NoteLocal noteLocal) {
        noteLocal.clearLoginEmailAuthcodeInputLocal();
    }

    public static void clearLoginForgotUidConfMobileInputLocal2(NoteLocal noteLocal) {
        noteLocal.clearLoginForgotUidConfMobileInputLocal();
    }

    public static void clearLoginTelExists2(NoteLocal noteLocal) {
        noteLocal.clearLoginTelExists();
    }

    public static void clearMclRegIdentifyEmailInputLocal2(NoteLocal noteLocal) {
        noteLocal.clearMclRegIdentifyEmailInputLocal();
    }

    public static void clearMclRegIdentifyMobileInputLocal2(NoteLocal noteLocal) {
        noteLocal.clearMclRegIdentifyMobileInputLocal();
    }

    public static void clearPassForgotEmailAuth2(NoteLocal noteLocal) {
        noteLocal.clearPassForgotEmailAuth();
    }

    private void mergeContactLensRegister(NoteIntroDetailLocal value) {
        value.getClass();
        if (this.contactLensRegister_ == null || this.contactLensRegister_ == NoteIntroDetailLocal.getDefaultInstance()) {
            this.contactLensRegister_ = value;
        } else {
            this.contactLensRegister_ = NoteIntroDetailLocal.newBuilder(this.contactLensRegister_).mergeFrom(value).buildPartial();
        }
    }

    private void mergeDeviceCannotAuth(NoteDetailLocal value) {
        value.getClass();
        if (this.deviceCannotAuth_ == null || this.deviceCannotAuth_ == NoteDetailLocal.getDefaultInstance()) {
            this.deviceCannotAuth_ = value;
        } else {
            this.deviceCannotAuth_ = NoteDetailLocal.newBuilder(this.deviceCannotAuth_).mergeFrom(value).buildPartial();
        }
    }

    private void mergeIvricEmailRegAuthcodeInputLocal(NoteDetailLocal value) {
        value.getClass();
        if (this.ivricEmailRegAuthcodeInputLocal_ == null || this.ivricEmailRegAuthcodeInputLocal_ == NoteDetailLocal.getDefaultInstance()) {
            this.ivricEmailRegAuthcodeInputLocal_ = value;
        } else {
            this.ivricEmailRegAuthcodeInputLocal_ = NoteDetailLocal.newBuilder(this.ivricEmailRegAuthcodeInputLocal_).mergeFrom(value).buildPartial();
        }
    }

    private void mergeIvricMobileRegAuthCompleteLocal(NoteDetailLocal value) {
        value.getClass();
        if (this.ivricMobileRegAuthCompleteLocal_ == null || this.ivricMobileRegAuthCompleteLocal_ == NoteDetailLocal.getDefaultInstance()) {
            this.ivricMobileRegAuthCompleteLocal_ = value;
        } else {
            this.ivricMobileRegAuthCompleteLocal_ = NoteDetailLocal.newBuilder(this.ivricMobileRegAuthCompleteLocal_).mergeFrom(value).buildPartial();
        }
    }

    private void mergeLoginAuthEmailLocal(NoteDetailLocal value) {
        value.getClass();
        if (this.loginAuthEmailLocal_ == null || this.loginAuthEmailLocal_ == NoteDetailLocal.getDefaultInstance()) {
            this.loginAuthEmailLocal_ = value;
        } else {
            this.loginAuthEmailLocal_ = NoteDetailLocal.newBuilder(this.loginAuthEmailLocal_).mergeFrom(value).buildPartial();
        }
    }

    private void mergeLoginAuthMobileLocal(NoteDetailLocal value) {
        value.getClass();
        if (this.loginAuthMobileLocal_ == null || this.loginAuthMobileLocal_ == NoteDetailLocal.getDefaultInstance()) {
            this.loginAuthMobileLocal_ = value;
        } else {
            this.loginAuthMobileLocal_ = NoteDetailLocal.newBuilder(this.loginAuthMobileLocal_).mergeFrom(value).buildPartial();
        }
    }

    private void mergeLoginCardAuthLocal(NoteDetailLocal value) {
        value.getClass();
        if (this.loginCardAuthLocal_ == null || this.loginCardAuthLocal_ == NoteDetailLocal.getDefaultInstance()) {
            this.loginCardAuthLocal_ = value;
        } else {
            this.loginCardAuthLocal_ = NoteDetailLocal.newBuilder(this.loginCardAuthLocal_).mergeFrom(value).buildPartial();
        }
    }

    private void mergeLoginEmailAuthcodeInputLocal(NoteDetailLocal value) {
        value.getClass();
        if (this.loginEmailAuthcodeInputLocal_ == null || this.loginEmailAuthcodeInputLocal_ == NoteDetailLocal.getDefaultInstance()) {
            this.loginEmailAuthcodeInputLocal_ = value;
        } else {
            this.loginEmailAuthcodeInputLocal_ = NoteDetailLocal.newBuilder(this.loginEmailAuthcodeInputLocal_).mergeFrom(value).buildPartial();
        }
    }

    private void mergeLoginForgotUidConfMobileInputLocal(NoteDetailLocal value) {
        value.getClass();
        if (this.loginForgotUidConfMobileInputLocal_ == null || this.loginForgotUidConfMobileInputLocal_ == NoteDetailLocal.getDefaultInstance()) {
            this.loginForgotUidConfMobileInputLocal_ = value;
        } else {
            this.loginForgotUidConfMobileInputLocal_ = NoteDetailLocal.newBuilder(this.loginForgotUidConfMobileInputLocal_).mergeFrom(value).buildPartial();
        }
    }

    private void mergeLoginTelExists(NoteDetailLocal value) {
        value.getClass();
        if (this.loginTelExists_ == null || this.loginTelExists_ == NoteDetailLocal.getDefaultInstance()) {
            this.loginTelExists_ = value;
        } else {
            this.loginTelExists_ = NoteDetailLocal.newBuilder(this.loginTelExists_).mergeFrom(value).buildPartial();
        }
    }

    private void mergeMclRegIdentifyEmailInputLocal(NoteDetailLocal value) {
        value.getClass();
        if (this.mclRegIdentifyEmailInputLocal_ == null || this.mclRegIdentifyEmailInputLocal_ == NoteDetailLocal.getDefaultInstance()) {
            this.mclRegIdentifyEmailInputLocal_ = value;
        } else {
            this.mclRegIdentifyEmailInputLocal_ = NoteDetailLocal.newBuilder(this.mclRegIdentifyEmailInputLocal_).mergeFrom(value).buildPartial();
        }
    }

    private void mergeMclRegIdentifyMobileInputLocal(NoteDetailLocal value) {
        value.getClass();
        if (this.mclRegIdentifyMobileInputLocal_ == null || this.mclRegIdentifyMobileInputLocal_ == NoteDetailLocal.getDefaultInstance()) {
            this.mclRegIdentifyMobileInputLocal_ = value;
        } else {
            this.mclRegIdentifyMobileInputLocal_ = NoteDetailLocal.newBuilder(this.mclRegIdentifyMobileInputLocal_).mergeFrom(value).buildPartial();
        }
    }

    private void mergePassForgotEmailAuth(NoteDetailLocal value) {
        value.getClass();
        if (this.passForgotEmailAuth_ == null || this.passForgotEmailAuth_ == NoteDetailLocal.getDefaultInstance()) {
            this.passForgotEmailAuth_ = value;
        } else {
            this.passForgotEmailAuth_ = NoteDetailLocal.newBuilder(this.passForgotEmailAuth_).mergeFrom(value).buildPartial();
        }
    }

    private void mergePassForgotMobileAuth(NoteDetailLocal value) {
        value.getClass();
        if (this.passForgotMobileAuth_ == null || this.passForgotMobileAuth_ == NoteDetailLocal.getDefaultInstance()) {
            this.passForgotMobileAuth_ = value;
        } else {
            this.passForgotMobileAuth_ = NoteDetailLocal.newBuilder(this.passForgotMobileAuth_).mergeFrom(value).buildPartial();
        }
    }

    private void mergePassforgotEmailAuthAuthcodeInputLocal(NoteDetailLocal value) {
        value.getClass();
        if (this.passforgotEmailAuthAuthcodeInputLocal_ == null || this.passforgotEmailAuthAuthcodeInputLocal_ == NoteDetailLocal.getDefaultInstance()) {
            this.passforgotEmailAuthAuthcodeInputLocal_ = value;
        } else {
            this.passforgotEmailAuthAuthcodeInputLocal_ = NoteDetailLocal.newBuilder(this.passforgotEmailAuthAuthcodeInputLocal_).mergeFrom(value).buildPartial();
        }
    }

    private void mergePassforgotEmailPassrestInputLocal(NoteDetailLocal value) {
        value.getClass();
        if (this.passforgotEmailPassrestInputLocal_ == null || this.passforgotEmailPassrestInputLocal_ == NoteDetailLocal.getDefaultInstance()) {
            this.passforgotEmailPassrestInputLocal_ = value;
        } else {
            this.passforgotEmailPassrestInputLocal_ = NoteDetailLocal.newBuilder(this.passforgotEmailPassrestInputLocal_).mergeFrom(value).buildPartial();
        }
    }

    private void mergeReregConfUserStoreCompLocal(NoteDetailLocal value) {
        value.getClass();
        if (this.reregConfUserStoreCompLocal_ == null || this.reregConfUserStoreCompLocal_ == NoteDetailLocal.getDefaultInstance()) {
            this.reregConfUserStoreCompLocal_ = value;
        } else {
            this.reregConfUserStoreCompLocal_ = NoteDetailLocal.newBuilder(this.reregConfUserStoreCompLocal_).mergeFrom(value).buildPartial();
        }
    }

    public static void clearPassForgotMobileAuth2(NoteLocal noteLocal) {
        noteLocal.clearPassForgotMobileAuth();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(NoteLocal prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static void clearPassforgotEmailAuthAuthcodeInputLocal2(NoteLocal noteLocal) {
        noteLocal.clearPassforgotEmailAuthAuthcodeInputLocal();
    }

    public static void clearPassforgotEmailPassrestInputLocal2(NoteLocal noteLocal) {
        noteLocal.clearPassforgotEmailPassrestInputLocal();
    }

    public static NoteLocal parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static NoteLocal parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NoteLocal parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NoteLocal parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NoteLocal parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NoteLocal parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NoteLocal parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NoteLocal parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NoteLocal parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NoteLocal parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NoteLocal parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NoteLocal parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<NoteLocal> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void clearReregConfUserStoreCompLocal2(NoteLocal noteLocal) {
        noteLocal.clearReregConfUserStoreCompLocal();
    }

    public static void mergeContactLensRegister2(NoteLocal noteLocal, NoteIntroDetailLocal value) {
        noteLocal.mergeContactLensRegister(value);
    }

    public static void mergeDeviceCannotAuth2(NoteLocal noteLocal, NoteDetailLocal value) {
        noteLocal.mergeDeviceCannotAuth(value);
    }

    private void setContactLensRegister(NoteIntroDetailLocal value) {
        value.getClass();
        this.contactLensRegister_ = value;
    }

    private void setDeviceCannotAuth(NoteDetailLocal value) {
        value.getClass();
        this.deviceCannotAuth_ = value;
    }

    private void setIvricEmailRegAuthcodeInputLocal(NoteDetailLocal value) {
        value.getClass();
        this.ivricEmailRegAuthcodeInputLocal_ = value;
    }

    private void setIvricMobileRegAuthCompleteLocal(NoteDetailLocal value) {
        value.getClass();
        this.ivricMobileRegAuthCompleteLocal_ = value;
    }

    private void setLoginAuthEmailLocal(NoteDetailLocal value) {
        value.getClass();
        this.loginAuthEmailLocal_ = value;
    }

    private void setLoginAuthMobileLocal(NoteDetailLocal value) {
        value.getClass();
        this.loginAuthMobileLocal_ = value;
    }

    private void setLoginCardAuthLocal(NoteDetailLocal value) {
        value.getClass();
        this.loginCardAuthLocal_ = value;
    }

    private void setLoginEmailAuthcodeInputLocal(NoteDetailLocal value) {
        value.getClass();
        this.loginEmailAuthcodeInputLocal_ = value;
    }

    private void setLoginForgotUidConfMobileInputLocal(NoteDetailLocal value) {
        value.getClass();
        this.loginForgotUidConfMobileInputLocal_ = value;
    }

    private void setLoginTelExists(NoteDetailLocal value) {
        value.getClass();
        this.loginTelExists_ = value;
    }

    private void setMclRegIdentifyEmailInputLocal(NoteDetailLocal value) {
        value.getClass();
        this.mclRegIdentifyEmailInputLocal_ = value;
    }

    private void setMclRegIdentifyMobileInputLocal(NoteDetailLocal value) {
        value.getClass();
        this.mclRegIdentifyMobileInputLocal_ = value;
    }

    private void setPassForgotEmailAuth(NoteDetailLocal value) {
        value.getClass();
        this.passForgotEmailAuth_ = value;
    }

    private void setPassForgotMobileAuth(NoteDetailLocal value) {
        value.getClass();
        this.passForgotMobileAuth_ = value;
    }

    private void setPassforgotEmailAuthAuthcodeInputLocal(NoteDetailLocal value) {
        value.getClass();
        this.passforgotEmailAuthAuthcodeInputLocal_ = value;
    }

    private void setPassforgotEmailPassrestInputLocal(NoteDetailLocal value) {
        value.getClass();
        this.passforgotEmailPassrestInputLocal_ = value;
    }

    private void setReregConfUserStoreCompLocal(NoteDetailLocal value) {
        value.getClass();
        this.reregConfUserStoreCompLocal_ = value;
    }

    public static void mergeIvricEmailRegAuthcodeInputLocal2(NoteLocal noteLocal, NoteDetailLocal value) {
        noteLocal.mergeIvricEmailRegAuthcodeInputLocal(value);
    }

    public static void mergeIvricMobileRegAuthCompleteLocal2(NoteLocal noteLocal, NoteDetailLocal value) {
        noteLocal.mergeIvricMobileRegAuthCompleteLocal(value);
    }

    public static void mergeLoginAuthEmailLocal2(NoteLocal noteLocal, NoteDetailLocal value) {
        noteLocal.mergeLoginAuthEmailLocal(value);
    }

    public static void mergeLoginAuthMobileLocal2(NoteLocal noteLocal, NoteDetailLocal value) {
        noteLocal.mergeLoginAuthMobileLocal(value);
    }

    public static void mergeLoginCardAuthLocal2(NoteLocal noteLocal, NoteDetailLocal value) {
        noteLocal.mergeLoginCardAuthLocal(value);
    }

    public static void mergeLoginEmailAuthcodeInputLocal2(NoteLocal noteLocal, NoteDetailLocal value) {
        noteLocal.mergeLoginEmailAuthcodeInputLocal(value);
    }

    public static void mergeLoginForgotUidConfMobileInputLocal2(NoteLocal noteLocal, NoteDetailLocal value) {
        noteLocal.mergeLoginForgotUidConfMobileInputLocal(value);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NoteLocal();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0011\u0000\u0000\u0001\u0011\u0011\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t\u0004\t\u0005\t\u0006\t\u0007\t\b\t\t\t\n\t\u000b\t\f\t\r\t\u000e\t\u000f\t\u0010\t\u0011\t", new Object[]{"mclRegIdentifyMobileInputLocal_", "loginAuthMobileLocal_", "loginForgotUidConfMobileInputLocal_", "loginTelExists_", "deviceCannotAuth_", "contactLensRegister_", "loginCardAuthLocal_", "passForgotMobileAuth_", "mclRegIdentifyEmailInputLocal_", "passForgotEmailAuth_", "ivricEmailRegAuthcodeInputLocal_", "reregConfUserStoreCompLocal_", "ivricMobileRegAuthCompleteLocal_", "loginAuthEmailLocal_", "loginEmailAuthcodeInputLocal_", "passforgotEmailAuthAuthcodeInputLocal_", "passforgotEmailPassrestInputLocal_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<NoteLocal> parser = PARSER;
                if (parser == null) {
                    synchronized (NoteLocal.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public NoteIntroDetailLocal getContactLensRegister() {
        NoteIntroDetailLocal noteIntroDetailLocal = this.contactLensRegister_;
        return noteIntroDetailLocal == null ? NoteIntroDetailLocal.getDefaultInstance() : noteIntroDetailLocal;
    }

    @Override
    public NoteDetailLocal getDeviceCannotAuth() {
        NoteDetailLocal noteDetailLocal = this.deviceCannotAuth_;
        return noteDetailLocal == null ? NoteDetailLocal.getDefaultInstance() : noteDetailLocal;
    }

    @Override
    public NoteDetailLocal getIvricEmailRegAuthcodeInputLocal() {
        NoteDetailLocal noteDetailLocal = this.ivricEmailRegAuthcodeInputLocal_;
        return noteDetailLocal == null ? NoteDetailLocal.getDefaultInstance() : noteDetailLocal;
    }

    @Override
    public NoteDetailLocal getIvricMobileRegAuthCompleteLocal() {
        NoteDetailLocal noteDetailLocal = this.ivricMobileRegAuthCompleteLocal_;
        return noteDetailLocal == null ? NoteDetailLocal.getDefaultInstance() : noteDetailLocal;
    }

    @Override
    public NoteDetailLocal getLoginAuthEmailLocal() {
        NoteDetailLocal noteDetailLocal = this.loginAuthEmailLocal_;
        return noteDetailLocal == null ? NoteDetailLocal.getDefaultInstance() : noteDetailLocal;
    }

    @Override
    public NoteDetailLocal getLoginAuthMobileLocal() {
        NoteDetailLocal noteDetailLocal = this.loginAuthMobileLocal_;
        return noteDetailLocal == null ? NoteDetailLocal.getDefaultInstance() : noteDetailLocal;
    }

    @Override
    public NoteDetailLocal getLoginCardAuthLocal() {
        NoteDetailLocal noteDetailLocal = this.loginCardAuthLocal_;
        return noteDetailLocal == null ? NoteDetailLocal.getDefaultInstance() : noteDetailLocal;
    }

    @Override
    public NoteDetailLocal getLoginEmailAuthcodeInputLocal() {
        NoteDetailLocal noteDetailLocal = this.loginEmailAuthcodeInputLocal_;
        return noteDetailLocal == null ? NoteDetailLocal.getDefaultInstance() : noteDetailLocal;
    }

    @Override
    public NoteDetailLocal getLoginForgotUidConfMobileInputLocal() {
        NoteDetailLocal noteDetailLocal = this.loginForgotUidConfMobileInputLocal_;
        return noteDetailLocal == null ? NoteDetailLocal.getDefaultInstance() : noteDetailLocal;
    }

    @Override
    public NoteDetailLocal getLoginTelExists() {
        NoteDetailLocal noteDetailLocal = this.loginTelExists_;
        return noteDetailLocal == null ? NoteDetailLocal.getDefaultInstance() : noteDetailLocal;
    }

    @Override
    public NoteDetailLocal getMclRegIdentifyEmailInputLocal() {
        NoteDetailLocal noteDetailLocal = this.mclRegIdentifyEmailInputLocal_;
        return noteDetailLocal == null ? NoteDetailLocal.getDefaultInstance() : noteDetailLocal;
    }

    @Override
    public NoteDetailLocal getMclRegIdentifyMobileInputLocal() {
        NoteDetailLocal noteDetailLocal = this.mclRegIdentifyMobileInputLocal_;
        return noteDetailLocal == null ? NoteDetailLocal.getDefaultInstance() : noteDetailLocal;
    }

    @Override
    public NoteDetailLocal getPassForgotEmailAuth() {
        NoteDetailLocal noteDetailLocal = this.passForgotEmailAuth_;
        return noteDetailLocal == null ? NoteDetailLocal.getDefaultInstance() : noteDetailLocal;
    }

    @Override
    public NoteDetailLocal getPassForgotMobileAuth() {
        NoteDetailLocal noteDetailLocal = this.passForgotMobileAuth_;
        return noteDetailLocal == null ? NoteDetailLocal.getDefaultInstance() : noteDetailLocal;
    }

    @Override
    public NoteDetailLocal getPassforgotEmailAuthAuthcodeInputLocal() {
        NoteDetailLocal noteDetailLocal = this.passforgotEmailAuthAuthcodeInputLocal_;
        return noteDetailLocal == null ? NoteDetailLocal.getDefaultInstance() : noteDetailLocal;
    }

    @Override
    public NoteDetailLocal getPassforgotEmailPassrestInputLocal() {
        NoteDetailLocal noteDetailLocal = this.passforgotEmailPassrestInputLocal_;
        return noteDetailLocal == null ? NoteDetailLocal.getDefaultInstance() : noteDetailLocal;
    }

    @Override
    public NoteDetailLocal getReregConfUserStoreCompLocal() {
        NoteDetailLocal noteDetailLocal = this.reregConfUserStoreCompLocal_;
        return noteDetailLocal == null ? NoteDetailLocal.getDefaultInstance() : noteDetailLocal;
    }

    @Override
    public boolean hasContactLensRegister() {
        return this.contactLensRegister_ != null;
    }

    @Override
    public boolean hasDeviceCannotAuth() {
        return this.deviceCannotAuth_ != null;
    }

    @Override
    public boolean hasIvricEmailRegAuthcodeInputLocal() {
        return this.ivricEmailRegAuthcodeInputLocal_ != null;
    }

    @Override
    public boolean hasIvricMobileRegAuthCompleteLocal() {
        return this.ivricMobileRegAuthCompleteLocal_ != null;
    }

    @Override
    public boolean hasLoginAuthEmailLocal() {
        return this.loginAuthEmailLocal_ != null;
    }

    @Override
    public boolean hasLoginAuthMobileLocal() {
        return this.loginAuthMobileLocal_ != null;
    }

    @Override
    public boolean hasLoginCardAuthLocal() {
        return this.loginCardAuthLocal_ != null;
    }

    @Override
    public boolean hasLoginEmailAuthcodeInputLocal() {
        return this.loginEmailAuthcodeInputLocal_ != null;
    }

    @Override
    public boolean hasLoginForgotUidConfMobileInputLocal() {
        return this.loginForgotUidConfMobileInputLocal_ != null;
    }

    @Override
    public boolean hasLoginTelExists() {
        return this.loginTelExists_ != null;
    }

    @Override
    public boolean hasMclRegIdentifyEmailInputLocal() {
        return this.mclRegIdentifyEmailInputLocal_ != null;
    }

    @Override
    public boolean hasMclRegIdentifyMobileInputLocal() {
        return this.mclRegIdentifyMobileInputLocal_ != null;
    }

    @Override
    public boolean hasPassForgotEmailAuth() {
        return this.passForgotEmailAuth_ != null;
    }

    @Override
    public boolean hasPassForgotMobileAuth() {
        return this.passForgotMobileAuth_ != null;
    }

    @Override
    public boolean hasPassforgotEmailAuthAuthcodeInputLocal() {
        return this.passforgotEmailAuthAuthcodeInputLocal_ != null;
    }

    @Override
    public boolean hasPassforgotEmailPassrestInputLocal() {
        return this.passforgotEmailPassrestInputLocal_ != null;
    }

    @Override
    public boolean hasReregConfUserStoreCompLocal() {
        return this.reregConfUserStoreCompLocal_ != null;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<NoteLocal, Builder> implements NoteLocalOrBuilder {
        private Builder() {
            super(NoteLocal.defaultInstance());
        }

        @Override
        public boolean hasMclRegIdentifyMobileInputLocal() {
            return this.instance.hasMclRegIdentifyMobileInputLocal();
        }

        @Override
        public NoteDetailLocal getMclRegIdentifyMobileInputLocal() {
            return this.instance.getMclRegIdentifyMobileInputLocal();
        }

        public Builder setMclRegIdentifyMobileInputLocal(NoteDetailLocal value) {
            copyOnWrite();
            NoteLocal.setMclRegIdentifyMobileInputLocal2(this.instance, value);
            return this;
        }

        public Builder setMclRegIdentifyMobileInputLocal(NoteDetailLocal.Builder builderForValue) {
            copyOnWrite();
            NoteLocal.setMclRegIdentifyMobileInputLocal2(this.instance, builderForValue.build());
            return this;
        }

        public Builder mergeMclRegIdentifyMobileInputLocal(NoteDetailLocal value) {
            copyOnWrite();
            NoteLocal.mergeMclRegIdentifyMobileInputLocal2(this.instance, value);
            return this;
        }

        public Builder clearMclRegIdentifyMobileInputLocal() {
            copyOnWrite();
            NoteLocal.clearMclRegIdentifyMobileInputLocal2(this.instance);
            return this;
        }

        @Override
        public boolean hasLoginAuthMobileLocal() {
            return this.instance.hasLoginAuthMobileLocal();
        }

        @Override
        public NoteDetailLocal getLoginAuthMobileLocal() {
            return this.instance.getLoginAuthMobileLocal();
        }

        public Builder setLoginAuthMobileLocal(NoteDetailLocal value) {
            copyOnWrite();
            NoteLocal.setLoginAuthMobileLocal2(this.instance, value);
            return this;
        }

        public Builder setLoginAuthMobileLocal(NoteDetailLocal.Builder builderForValue) {
            copyOnWrite();
            NoteLocal.setLoginAuthMobileLocal2(this.instance, builderForValue.build());
            return this;
        }

        public Builder mergeLoginAuthMobileLocal(NoteDetailLocal value) {
            copyOnWrite();
            NoteLocal.mergeLoginAuthMobileLocal2(this.instance, value);
            return this;
        }

        public Builder clearLoginAuthMobileLocal() {
            copyOnWrite();
            NoteLocal.clearLoginAuthMobileLocal2(this.instance);
            return this;
        }

        @Override
        public boolean hasLoginForgotUidConfMobileInputLocal() {
            return this.instance.hasLoginForgotUidConfMobileInputLocal();
        }

        @Override
        public NoteDetailLocal getLoginForgotUidConfMobileInputLocal() {
            return this.instance.getLoginForgotUidConfMobileInputLocal();
        }

        public Builder setLoginForgotUidConfMobileInputLocal(NoteDetailLocal value) {
            copyOnWrite();
            NoteLocal.setLoginForgotUidConfMobileInputLocal2(this.instance, value);
            return this;
        }

        public Builder setLoginForgotUidConfMobileInputLocal(NoteDetailLocal.Builder builderForValue) {
            copyOnWrite();
            NoteLocal.setLoginForgotUidConfMobileInputLocal2(this.instance, builderForValue.build());
            return this;
        }

        public Builder mergeLoginForgotUidConfMobileInputLocal(NoteDetailLocal value) {
            copyOnWrite();
            NoteLocal.mergeLoginForgotUidConfMobileInputLocal2(this.instance, value);
            return this;
        }

        public Builder clearLoginForgotUidConfMobileInputLocal() {
            copyOnWrite();
            NoteLocal.clearLoginForgotUidConfMobileInputLocal2(this.instance);
            return this;
        }

        @Override
        public boolean hasLoginTelExists() {
            return this.instance.hasLoginTelExists();
        }

        @Override
        public NoteDetailLocal getLoginTelExists() {
            return this.instance.getLoginTelExists();
        }

        public Builder setLoginTelExists(NoteDetailLocal value) {
            copyOnWrite();
            NoteLocal.setLoginTelExists2(this.instance, value);
            return this;
        }

        public Builder setLoginTelExists(NoteDetailLocal.Builder builderForValue) {
            copyOnWrite();
            NoteLocal.setLoginTelExists2(this.instance, builderForValue.build());
            return this;
        }

        public Builder mergeLoginTelExists(NoteDetailLocal value) {
            copyOnWrite();
            NoteLocal.mergeLoginTelExists2(this.instance, value);
            return this;
        }

        public Builder clearLoginTelExists() {
            copyOnWrite();
            NoteLocal.clearLoginTelExists2(this.instance);
            return this;
        }

        @Override
        public boolean hasDeviceCannotAuth() {
            return this.instance.hasDeviceCannotAuth();
        }

        @Override
        public NoteDetailLocal getDeviceCannotAuth() {
            return this.instance.getDeviceCannotAuth();
        }

        public Builder setDeviceCannotAuth(NoteDetailLocal value) {
            copyOnWrite();
            NoteLocal.setDeviceCannotAuth2(this.instance, value);
            return this;
        }

        public Builder setDeviceCannotAuth(NoteDetailLocal.Builder builderForValue) {
            copyOnWrite();
            NoteLocal.setDeviceCannotAuth2(this.instance, builderForValue.build());
            return this;
        }

        public Builder mergeDeviceCannotAuth(NoteDetailLocal value) {
            copyOnWrite();
            NoteLocal.mergeDeviceCannotAuth2(this.instance, value);
            return this;
        }

        public Builder clearDeviceCannotAuth() {
            copyOnWrite();
            NoteLocal.clearDeviceCannotAuth2(this.instance);
            return this;
        }

        @Override
        public boolean hasContactLensRegister() {
            return this.instance.hasContactLensRegister();
        }

        @Override
        public NoteIntroDetailLocal getContactLensRegister() {
            return this.instance.getContactLensRegister();
        }

        public Builder setContactLensRegister(NoteIntroDetailLocal value) {
            copyOnWrite();
            NoteLocal.setContactLensRegister2(this.instance, value);
            return this;
        }

        public Builder setContactLensRegister(NoteIntroDetailLocal.Builder builderForValue) {
            copyOnWrite();
            NoteLocal.setContactLensRegister2(this.instance, builderForValue.build());
            return this;
        }

        public Builder mergeContactLensRegister(NoteIntroDetailLocal value) {
            copyOnWrite();
            NoteLocal.mergeContactLensRegister2(this.instance, value);
            return this;
        }

        public Builder clearContactLensRegister() {
            copyOnWrite();
            NoteLocal.clearContactLensRegister2(this.instance);
            return this;
        }

        @Override
        public boolean hasLoginCardAuthLocal() {
            return this.instance.hasLoginCardAuthLocal();
        }

        @Override
        public NoteDetailLocal getLoginCardAuthLocal() {
            return this.instance.getLoginCardAuthLocal();
        }

        public Builder setLoginCardAuthLocal(NoteDetailLocal value) {
            copyOnWrite();
            NoteLocal.setLoginCardAuthLocal2(this.instance, value);
            return this;
        }

        public Builder setLoginCardAuthLocal(NoteDetailLocal.Builder builderForValue) {
            copyOnWrite();
            NoteLocal.setLoginCardAuthLocal2(this.instance, builderForValue.build());
            return this;
        }

        public Builder mergeLoginCardAuthLocal(NoteDetailLocal value) {
            copyOnWrite();
            NoteLocal.mergeLoginCardAuthLocal2(this.instance, value);
            return this;
        }

        public Builder clearLoginCardAuthLocal() {
            copyOnWrite();
            NoteLocal.clearLoginCardAuthLocal2(this.instance);
            return this;
        }

        @Override
        public boolean hasPassForgotMobileAuth() {
            return this.instance.hasPassForgotMobileAuth();
        }

        @Override
        public NoteDetailLocal getPassForgotMobileAuth() {
            return this.instance.getPassForgotMobileAuth();
        }

        public Builder setPassForgotMobileAuth(NoteDetailLocal value) {
            copyOnWrite();
            NoteLocal.setPassForgotMobileAuth2(this.instance, value);
            return this;
        }

        public Builder setPassForgotMobileAuth(NoteDetailLocal.Builder builderForValue) {
            copyOnWrite();
            NoteLocal.setPassForgotMobileAuth2(this.instance, builderForValue.build());
            return this;
        }

        public Builder mergePassForgotMobileAuth(NoteDetailLocal value) {
            copyOnWrite();
            NoteLocal.mergePassForgotMobileAuth2(this.instance, value);
            return this;
        }

        public Builder clearPassForgotMobileAuth() {
            copyOnWrite();
            NoteLocal.clearPassForgotMobileAuth2(this.instance);
            return this;
        }

        @Override
        public boolean hasMclRegIdentifyEmailInputLocal() {
            return this.instance.hasMclRegIdentifyEmailInputLocal();
        }

        @Override
        public NoteDetailLocal getMclRegIdentifyEmailInputLocal() {
            return this.instance.getMclRegIdentifyEmailInputLocal();
        }

        public Builder setMclRegIdentifyEmailInputLocal(NoteDetailLocal value) {
            copyOnWrite();
            NoteLocal.setMclRegIdentifyEmailInputLocal2(this.instance, value);
            return this;
        }

        public Builder setMclRegIdentifyEmailInputLocal(NoteDetailLocal.Builder builderForValue) {
            copyOnWrite();
            NoteLocal.setMclRegIdentifyEmailInputLocal2(this.instance, builderForValue.build());
            return this;
        }

        public Builder mergeMclRegIdentifyEmailInputLocal(NoteDetailLocal value) {
            copyOnWrite();
            NoteLocal.mergeMclRegIdentifyEmailInputLocal2(this.instance, value);
            return this;
        }

        public Builder clearMclRegIdentifyEmailInputLocal() {
            copyOnWrite();
            NoteLocal.clearMclRegIdentifyEmailInputLocal2(this.instance);
            return this;
        }

        @Override
        public boolean hasPassForgotEmailAuth() {
            return this.instance.hasPassForgotEmailAuth();
        }

        @Override
        public NoteDetailLocal getPassForgotEmailAuth() {
            return this.instance.getPassForgotEmailAuth();
        }

        public Builder setPassForgotEmailAuth(NoteDetailLocal value) {
            copyOnWrite();
            NoteLocal.setPassForgotEmailAuth2(this.instance, value);
            return this;
        }

        public Builder setPassForgotEmailAuth(NoteDetailLocal.Builder builderForValue) {
            copyOnWrite();
            NoteLocal.setPassForgotEmailAuth2(this.instance, builderForValue.build());
            return this;
        }

        public Builder mergePassForgotEmailAuth(NoteDetailLocal value) {
            copyOnWrite();
            NoteLocal.mergePassForgotEmailAuth2(this.instance, value);
            return this;
        }

        public Builder clearPassForgotEmailAuth() {
            copyOnWrite();
            NoteLocal.clearPassForgotEmailAuth2(this.instance);
            return this;
        }

        @Override
        public boolean hasIvricEmailRegAuthcodeInputLocal() {
            return this.instance.hasIvricEmailRegAuthcodeInputLocal();
        }

        @Override
        public NoteDetailLocal getIvricEmailRegAuthcodeInputLocal() {
            return this.instance.getIvricEmailRegAuthcodeInputLocal();
        }

        public Builder setIvricEmailRegAuthcodeInputLocal(NoteDetailLocal value) {
            copyOnWrite();
            NoteLocal.setIvricEmailRegAuthcodeInputLocal2(this.instance, value);
            return this;
        }

        public Builder setIvricEmailRegAuthcodeInputLocal(NoteDetailLocal.Builder builderForValue) {
            copyOnWrite();
            NoteLocal.setIvricEmailRegAuthcodeInputLocal2(this.instance, builderForValue.build());
            return this;
        }

        public Builder mergeIvricEmailRegAuthcodeInputLocal(NoteDetailLocal value) {
            copyOnWrite();
            NoteLocal.mergeIvricEmailRegAuthcodeInputLocal2(this.instance, value);
            return this;
        }

        public Builder clearIvricEmailRegAuthcodeInputLocal() {
            copyOnWrite();
            NoteLocal.clearIvricEmailRegAuthcodeInputLocal2(this.instance);
            return this;
        }

        @Override
        public boolean hasReregConfUserStoreCompLocal() {
            return this.instance.hasReregConfUserStoreCompLocal();
        }

        @Override
        public NoteDetailLocal getReregConfUserStoreCompLocal() {
            return this.instance.getReregConfUserStoreCompLocal();
        }

        public Builder setReregConfUserStoreCompLocal(NoteDetailLocal value) {
            copyOnWrite();
            NoteLocal.setReregConfUserStoreCompLocal2(this.instance, value);
            return this;
        }

        public Builder setReregConfUserStoreCompLocal(NoteDetailLocal.Builder builderForValue) {
            copyOnWrite();
            NoteLocal.setReregConfUserStoreCompLocal2(this.instance, builderForValue.build());
            return this;
        }

        public Builder mergeReregConfUserStoreCompLocal(NoteDetailLocal value) {
            copyOnWrite();
            NoteLocal.mergeReregConfUserStoreCompLocal2(this.instance, value);
            return this;
        }

        public Builder clearReregConfUserStoreCompLocal() {
            copyOnWrite();
            NoteLocal.clearReregConfUserStoreCompLocal2(this.instance);
            return this;
        }

        @Override
        public boolean hasIvricMobileRegAuthCompleteLocal() {
            return this.instance.hasIvricMobileRegAuthCompleteLocal();
        }

        @Override
        public NoteDetailLocal getIvricMobileRegAuthCompleteLocal() {
            return this.instance.getIvricMobileRegAuthCompleteLocal();
        }

        public Builder setIvricMobileRegAuthCompleteLocal(NoteDetailLocal value) {
            copyOnWrite();
            NoteLocal.setIvricMobileRegAuthCompleteLocal2(this.instance, value);
            return this;
        }

        public Builder setIvricMobileRegAuthCompleteLocal(NoteDetailLocal.Builder builderForValue) {
            copyOnWrite();
            NoteLocal.setIvricMobileRegAuthCompleteLocal2(this.instance, builderForValue.build());
            return this;
        }

        public Builder mergeIvricMobileRegAuthCompleteLocal(NoteDetailLocal value) {
            copyOnWrite();
            NoteLocal.mergeIvricMobileRegAuthCompleteLocal2(this.instance, value);
            return this;
        }

        public Builder clearIvricMobileRegAuthCompleteLocal() {
            copyOnWrite();
            NoteLocal.clearIvricMobileRegAuthCompleteLocal2(this.instance);
            return this;
        }

        @Override
        public boolean hasLoginAuthEmailLocal() {
            return this.instance.hasLoginAuthEmailLocal();
        }

        @Override
        public NoteDetailLocal getLoginAuthEmailLocal() {
            return this.instance.getLoginAuthEmailLocal();
        }

        public Builder setLoginAuthEmailLocal(NoteDetailLocal value) {
            copyOnWrite();
            NoteLocal.setLoginAuthEmailLocal2(this.instance, value);
            return this;
        }

        public Builder setLoginAuthEmailLocal(NoteDetailLocal.Builder builderForValue) {
            copyOnWrite();
            NoteLocal.setLoginAuthEmailLocal2(this.instance, builderForValue.build());
            return this;
        }

        public Builder mergeLoginAuthEmailLocal(NoteDetailLocal value) {
            copyOnWrite();
            NoteLocal.mergeLoginAuthEmailLocal2(this.instance, value);
            return this;
        }

        public Builder clearLoginAuthEmailLocal() {
            copyOnWrite();
            NoteLocal.clearLoginAuthEmailLocal2(this.instance);
            return this;
        }

        @Override
        public boolean hasLoginEmailAuthcodeInputLocal() {
            return this.instance.hasLoginEmailAuthcodeInputLocal();
        }

        @Override
        public NoteDetailLocal getLoginEmailAuthcodeInputLocal() {
            return this.instance.getLoginEmailAuthcodeInputLocal();
        }

        public Builder setLoginEmailAuthcodeInputLocal(NoteDetailLocal value) {
            copyOnWrite();
            NoteLocal.setLoginEmailAuthcodeInputLocal2(this.instance, value);
            return this;
        }

        public Builder setLoginEmailAuthcodeInputLocal(NoteDetailLocal.Builder builderForValue) {
            copyOnWrite();
            NoteLocal.setLoginEmailAuthcodeInputLocal2(this.instance, builderForValue.build());
            return this;
        }

        public Builder mergeLoginEmailAuthcodeInputLocal(NoteDetailLocal value) {
            copyOnWrite();
            NoteLocal.mergeLoginEmailAuthcodeInputLocal2(this.instance, value);
            return this;
        }

        public Builder clearLoginEmailAuthcodeInputLocal() {
            copyOnWrite();
            NoteLocal.clearLoginEmailAuthcodeInputLocal2(this.instance);
            return this;
        }

        @Override
        public boolean hasPassforgotEmailAuthAuthcodeInputLocal() {
            return this.instance.hasPassforgotEmailAuthAuthcodeInputLocal();
        }

        @Override
        public NoteDetailLocal getPassforgotEmailAuthAuthcodeInputLocal() {
            return this.instance.getPassforgotEmailAuthAuthcodeInputLocal();
        }

        public Builder setPassforgotEmailAuthAuthcodeInputLocal(NoteDetailLocal value) {
            copyOnWrite();
            NoteLocal.setPassforgotEmailAuthAuthcodeInputLocal2(this.instance, value);
            return this;
        }

        public Builder setPassforgotEmailAuthAuthcodeInputLocal(NoteDetailLocal.Builder builderForValue) {
            copyOnWrite();
            NoteLocal.setPassforgotEmailAuthAuthcodeInputLocal2(this.instance, builderForValue.build());
            return this;
        }

        public Builder mergePassforgotEmailAuthAuthcodeInputLocal(NoteDetailLocal value) {
            copyOnWrite();
            NoteLocal.mergePassforgotEmailAuthAuthcodeInputLocal2(this.instance, value);
            return this;
        }

        public Builder clearPassforgotEmailAuthAuthcodeInputLocal() {
            copyOnWrite();
            NoteLocal.clearPassforgotEmailAuthAuthcodeInputLocal2(this.instance);
            return this;
        }

        @Override
        public boolean hasPassforgotEmailPassrestInputLocal() {
            return this.instance.hasPassforgotEmailPassrestInputLocal();
        }

        @Override
        public NoteDetailLocal getPassforgotEmailPassrestInputLocal() {
            return this.instance.getPassforgotEmailPassrestInputLocal();
        }

        public Builder setPassforgotEmailPassrestInputLocal(NoteDetailLocal value) {
            copyOnWrite();
            NoteLocal.setPassforgotEmailPassrestInputLocal2(this.instance, value);
            return this;
        }

        public Builder setPassforgotEmailPassrestInputLocal(NoteDetailLocal.Builder builderForValue) {
            copyOnWrite();
            NoteLocal.setPassforgotEmailPassrestInputLocal2(this.instance, builderForValue.build());
            return this;
        }

        public Builder mergePassforgotEmailPassrestInputLocal(NoteDetailLocal value) {
            copyOnWrite();
            NoteLocal.mergePassforgotEmailPassrestInputLocal2(this.instance, value);
            return this;
        }

        public Builder clearPassforgotEmailPassrestInputLocal() {
            copyOnWrite();
            NoteLocal.clearPassforgotEmailPassrestInputLocal2(this.instance);
            return this;
        }
    }
}
