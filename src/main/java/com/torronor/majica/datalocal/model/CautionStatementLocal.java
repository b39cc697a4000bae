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
import java.util.Objects;

public final class CautionStatementLocal extends GeneratedMessageLite<CautionStatementLocal, CautionStatementLocal.Builder> implements CautionStatementLocalOrBuilder {
    public static final int AGREEMENTSLOCAL_FIELD_NUMBER = 2;
    public static final int BANNERSLOCAL_FIELD_NUMBER = 3;
    private static final CautionStatementLocal DEFAULT_INSTANCE;
    public static final int NOTELOCAL_FIELD_NUMBER = 1;
    private static volatile Parser<CautionStatementLocal> PARSER = null;
    public static final int TUTORIALSLOCAL_FIELD_NUMBER = 4;

    static {
        DEFAULT_INSTANCE = new CautionStatementLocal();
        GeneratedMessageLite.registerDefaultInstance(CautionStatementLocal.class, DEFAULT_INSTANCE);
    }

    private AgreementsLocal agreementsLocal_;
    private BannersLocal bannersLocal_;
    private NoteLocal noteLocal_;
    private TutorialsLocal tutorialsLocal_;

    private CautionStatementLocal() {
    }

    public static void accessClearAgreementsLocal(CautionStatementLocal obj) {
        obj.clearAgreementsLocal();
    }

    public static void accessClearBannersLocal(CautionStatementLocal obj) {
        obj.clearBannersLocal();
    }

    public static void accessClearNoteLocal(CautionStatementLocal obj) {
        obj.clearNoteLocal();
    }

    private void clearAgreementsLocal() {
        this.agreementsLocal_ = null;
    }

    private void clearBannersLocal() {
        this.bannersLocal_ = null;
    }

    private void clearNoteLocal() {
        this.noteLocal_ = null;
    }

    private void clearTutorialsLocal() {
        this.tutorialsLocal_ = null;
    }

    public static void accessClearTutorialsLocal(CautionStatementLocal obj) {
        obj.clearTutorialsLocal();
    }

    public static void accessMergeAgreementsLocal(CautionStatementLocal obj, AgreementsLocal agreementsLocal) {
        obj.mergeAgreementsLocal(agreementsLocal);
    }

    public static void accessMergeBannersLocal(CautionStatementLocal obj, BannersLocal bannersLocal) {
        obj.mergeBannersLocal(bannersLocal);
    }

    public static void accessMergeNoteLocal(CautionStatementLocal obj, NoteLocal noteLocal) {
        obj.mergeNoteLocal(noteLocal);
    }

    public static CautionStatementLocal getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void accessMergeTutorialsLocal(CautionStatementLocal obj, TutorialsLocal tutorialsLocal) {
        obj.mergeTutorialsLocal(tutorialsLocal);
    }

    public static void accessSetAgreementsLocal(CautionStatementLocal obj, AgreementsLocal agreementsLocal) {
        obj.setAgreementsLocal(agreementsLocal);
    }

    public static void accessSetBannersLocal(CautionStatementLocal obj, BannersLocal bannersLocal) {
        obj.setBannersLocal(bannersLocal);
    }

    public static void accessSetNoteLocal(CautionStatementLocal obj, NoteLocal noteLocal) {
        obj.setNoteLocal(noteLocal);
    }

    public static void accessSetTutorialsLocal(CautionStatementLocal obj, TutorialsLocal tutorialsLocal) {
        obj.setTutorialsLocal(tutorialsLocal);
    }

    public static CautionStatementLocal accessDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeAgreementsLocal(AgreementsLocal agreementsLocal) {
        Objects.requireNonNull(agreementsLocal);
        AgreementsLocal agreementsLocal2 = this.agreementsLocal_;
        this.agreementsLocal_ = (agreementsLocal2 == null || agreementsLocal2 == AgreementsLocal.getDefaultInstance()) ? agreementsLocal : AgreementsLocal.newBuilder(this.agreementsLocal_).mergeFrom(agreementsLocal).buildPartial();
    }

    private void mergeBannersLocal(BannersLocal bannersLocal) {
        Objects.requireNonNull(bannersLocal);
        BannersLocal bannersLocal2 = this.bannersLocal_;
        this.bannersLocal_ = (bannersLocal2 == null || bannersLocal2 == BannersLocal.getDefaultInstance()) ? bannersLocal : BannersLocal.newBuilder(this.bannersLocal_).mergeFrom(bannersLocal).buildPartial();
    }

    private void mergeNoteLocal(NoteLocal noteLocal) {
        Objects.requireNonNull(noteLocal);
        NoteLocal noteLocal2 = this.noteLocal_;
        this.noteLocal_ = (noteLocal2 == null || noteLocal2 == NoteLocal.getDefaultInstance()) ? noteLocal : NoteLocal.newBuilder(this.noteLocal_).mergeFrom(noteLocal).buildPartial();
    }

    private void mergeTutorialsLocal(TutorialsLocal tutorialsLocal) {
        Objects.requireNonNull(tutorialsLocal);
        TutorialsLocal tutorialsLocal2 = this.tutorialsLocal_;
        this.tutorialsLocal_ = (tutorialsLocal2 == null || tutorialsLocal2 == TutorialsLocal.getDefaultInstance()) ? tutorialsLocal : TutorialsLocal.newBuilder(this.tutorialsLocal_).mergeFrom(tutorialsLocal).buildPartial();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(CautionStatementLocal obj) {
        return DEFAULT_INSTANCE.createBuilder(obj);
    }

    public static CautionStatementLocal parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static CautionStatementLocal parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static CautionStatementLocal parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static CautionStatementLocal parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static CautionStatementLocal parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static CautionStatementLocal parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    public static CautionStatementLocal parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static CautionStatementLocal parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static CautionStatementLocal parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static CautionStatementLocal parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static CautionStatementLocal parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static CautionStatementLocal parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public static Parser<CautionStatementLocal> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAgreementsLocal(AgreementsLocal agreementsLocal) {
        Objects.requireNonNull(agreementsLocal);
        this.agreementsLocal_ = agreementsLocal;
    }

    private void setBannersLocal(BannersLocal bannersLocal) {
        Objects.requireNonNull(bannersLocal);
        this.bannersLocal_ = bannersLocal;
    }

    private void setNoteLocal(NoteLocal noteLocal) {
        Objects.requireNonNull(noteLocal);
        this.noteLocal_ = noteLocal;
    }

    private void setTutorialsLocal(TutorialsLocal tutorialsLocal) {
        Objects.requireNonNull(tutorialsLocal);
        this.tutorialsLocal_ = tutorialsLocal;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t\u0004\t", new Object[]{"noteLocal_", "agreementsLocal_", "bannersLocal_", "tutorialsLocal_"});
            case 3:
                return new CautionStatementLocal();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<CautionStatementLocal> parser = PARSER;
                if (parser == null) {
                    synchronized (CautionStatementLocal.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // com.torronor.majica.datalocal.model.CautionStatementLocalOrBuilder
    public AgreementsLocal getAgreementsLocal() {
        AgreementsLocal agreementsLocal = this.agreementsLocal_;
        return agreementsLocal == null ? AgreementsLocal.getDefaultInstance() : agreementsLocal;
    }

    @Override // com.torronor.majica.datalocal.model.CautionStatementLocalOrBuilder
    public BannersLocal getBannersLocal() {
        BannersLocal bannersLocal = this.bannersLocal_;
        return bannersLocal == null ? BannersLocal.getDefaultInstance() : bannersLocal;
    }

    @Override // com.torronor.majica.datalocal.model.CautionStatementLocalOrBuilder
    public NoteLocal getNoteLocal() {
        NoteLocal noteLocal = this.noteLocal_;
        return noteLocal == null ? NoteLocal.getDefaultInstance() : noteLocal;
    }

    @Override // com.torronor.majica.datalocal.model.CautionStatementLocalOrBuilder
    public TutorialsLocal getTutorialsLocal() {
        TutorialsLocal tutorialsLocal = this.tutorialsLocal_;
        return tutorialsLocal == null ? TutorialsLocal.getDefaultInstance() : tutorialsLocal;
    }

    @Override // com.torronor.majica.datalocal.model.CautionStatementLocalOrBuilder
    public boolean hasAgreementsLocal() {
        return this.agreementsLocal_ != null;
    }

    @Override // com.torronor.majica.datalocal.model.CautionStatementLocalOrBuilder
    public boolean hasBannersLocal() {
        return this.bannersLocal_ != null;
    }

    @Override // com.torronor.majica.datalocal.model.CautionStatementLocalOrBuilder
    public boolean hasNoteLocal() {
        return this.noteLocal_ != null;
    }

    @Override // com.torronor.majica.datalocal.model.CautionStatementLocalOrBuilder
    public boolean hasTutorialsLocal() {
        return this.tutorialsLocal_ != null;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CautionStatementLocal, Builder> implements CautionStatementLocalOrBuilder {
        private Builder() {
            super(CautionStatementLocal.getDefaultInstance());
        }


        public Builder clearAgreementsLocal() {
            copyOnWrite();
            CautionStatementLocal.accessClearAgreementsLocal(this.instance);
            return this;
        }

        public Builder clearBannersLocal() {
            copyOnWrite();
            CautionStatementLocal.accessClearBannersLocal(this.instance);
            return this;
        }

        public Builder clearNoteLocal() {
            copyOnWrite();
            CautionStatementLocal.accessClearNoteLocal(this.instance);
            return this;
        }

        public Builder clearTutorialsLocal() {
            copyOnWrite();
            CautionStatementLocal.accessClearTutorialsLocal(this.instance);
            return this;
        }

        @Override // com.torronor.majica.datalocal.model.CautionStatementLocalOrBuilder
        public AgreementsLocal getAgreementsLocal() {
            return this.instance.getAgreementsLocal();
        }

        @Override // com.torronor.majica.datalocal.model.CautionStatementLocalOrBuilder
        public BannersLocal getBannersLocal() {
            return this.instance.getBannersLocal();
        }

        @Override // com.torronor.majica.datalocal.model.CautionStatementLocalOrBuilder
        public NoteLocal getNoteLocal() {
            return this.instance.getNoteLocal();
        }

        @Override // com.torronor.majica.datalocal.model.CautionStatementLocalOrBuilder
        public TutorialsLocal getTutorialsLocal() {
            return this.instance.getTutorialsLocal();
        }

        @Override // com.torronor.majica.datalocal.model.CautionStatementLocalOrBuilder
        public boolean hasAgreementsLocal() {
            return this.instance.hasAgreementsLocal();
        }

        @Override // com.torronor.majica.datalocal.model.CautionStatementLocalOrBuilder
        public boolean hasBannersLocal() {
            return this.instance.hasBannersLocal();
        }

        @Override // com.torronor.majica.datalocal.model.CautionStatementLocalOrBuilder
        public boolean hasNoteLocal() {
            return this.instance.hasNoteLocal();
        }

        @Override // com.torronor.majica.datalocal.model.CautionStatementLocalOrBuilder
        public boolean hasTutorialsLocal() {
            return this.instance.hasTutorialsLocal();
        }

        public Builder mergeAgreementsLocal(AgreementsLocal agreementsLocal) {
            copyOnWrite();
            CautionStatementLocal.accessMergeAgreementsLocal(this.instance, agreementsLocal);
            return this;
        }

        public Builder mergeBannersLocal(BannersLocal bannersLocal) {
            copyOnWrite();
            CautionStatementLocal.accessMergeBannersLocal(this.instance, bannersLocal);
            return this;
        }

        public Builder mergeNoteLocal(NoteLocal noteLocal) {
            copyOnWrite();
            CautionStatementLocal.accessMergeNoteLocal(this.instance, noteLocal);
            return this;
        }

        public Builder mergeTutorialsLocal(TutorialsLocal tutorialsLocal) {
            copyOnWrite();
            CautionStatementLocal.accessMergeTutorialsLocal(this.instance, tutorialsLocal);
            return this;
        }

        public Builder setAgreementsLocal(AgreementsLocal.Builder builder) {
            copyOnWrite();
            CautionStatementLocal.accessSetAgreementsLocal(this.instance, builder.build());
            return this;
        }

        public Builder setAgreementsLocal(AgreementsLocal agreementsLocal) {
            copyOnWrite();
            CautionStatementLocal.accessSetAgreementsLocal(this.instance, agreementsLocal);
            return this;
        }

        public Builder setBannersLocal(BannersLocal.Builder builder) {
            copyOnWrite();
            CautionStatementLocal.accessSetBannersLocal(this.instance, builder.build());
            return this;
        }

        public Builder setBannersLocal(BannersLocal bannersLocal) {
            copyOnWrite();
            CautionStatementLocal.accessSetBannersLocal(this.instance, bannersLocal);
            return this;
        }

        public Builder setNoteLocal(NoteLocal.Builder builder) {
            copyOnWrite();
            CautionStatementLocal.accessSetNoteLocal(this.instance, builder.build());
            return this;
        }

        public Builder setNoteLocal(NoteLocal noteLocal) {
            copyOnWrite();
            CautionStatementLocal.accessSetNoteLocal(this.instance, noteLocal);
            return this;
        }

        public Builder setTutorialsLocal(TutorialsLocal.Builder builder) {
            copyOnWrite();
            CautionStatementLocal.accessSetTutorialsLocal(this.instance, builder.build());
            return this;
        }

        public Builder setTutorialsLocal(TutorialsLocal tutorialsLocal) {
            copyOnWrite();
            CautionStatementLocal.accessSetTutorialsLocal(this.instance, tutorialsLocal);
            return this;
        }
    }
}
