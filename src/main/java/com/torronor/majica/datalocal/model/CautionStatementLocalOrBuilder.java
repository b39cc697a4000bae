/*
 * Read-only view shared by the message and its Builder. In both implementations, each get method
 * returns that type's default instance when the field is unset, and each has method reports
 * whether the field holds a value.
 */
package com.torronor.majica.datalocal.model;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CautionStatementLocalOrBuilder extends MessageLiteOrBuilder {
    AgreementsLocal getAgreementsLocal();

    BannersLocal getBannersLocal();

    @Override
    MessageLite getDefaultInstanceForType();

    NoteLocal getNoteLocal();

    TutorialsLocal getTutorialsLocal();

    boolean hasAgreementsLocal();

    boolean hasBannersLocal();

    boolean hasNoteLocal();

    boolean hasTutorialsLocal();

    @Override
    boolean isInitialized();
}
