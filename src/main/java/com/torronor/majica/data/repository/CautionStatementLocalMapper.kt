package com.torronor.majica.data.repository

import com.torronor.majica.datalocal.model.AgreementLinkLocal
import com.torronor.majica.datalocal.model.LinkLocal
import com.torronor.majica.datalocal.model.NoteDetailLocal
import com.torronor.majica.datalocal.model.TermsLocal
import com.torronor.majica.domain.model.caution.AgreementLink
import com.torronor.majica.domain.model.caution.Link
import com.torronor.majica.domain.model.caution.NoteDetail
import com.torronor.majica.domain.model.caution.Terms

/**
 * The caution statement's notes and terms between the domain model and the stored protos.
 */
object CautionStatementLocalMapper {
    /**
    Maps a [NoteDetail] domain model object to a [NoteDetailLocal] local storage entity object.

    @return the mapped [NoteDetailLocal] object.
     */
    fun NoteDetail.toNoteDetailLocal(): NoteDetailLocal =
        NoteDetailLocal.newBuilder()
            .setTitleLocal(title)
            .setDescriptionLocal(description)
            .addAllLinksLocal(
                links?.map {
                    // Null links are written as an empty list, so reading back with toNoteDetail
                    // gives an empty list, never null.
                    it.toLinkLocal()
                } ?: emptyList(),
            )
            .build()

    // Terms

    /**
    Maps a [TermsLocal] object to a [Terms] object.

    @return The [Terms] object.
     */
    fun TermsLocal.toTerms() =
        Terms(
            agreementCode = agreementCode,
            caption = caption,
            description = description,
            links = agreementLinksList.map { AgreementLink(title = it.title, url = it.url) },
        )

    /**
    Maps a [Terms] object to a [TermsLocal] object.
     */
    fun Terms.toTermsLocal(): TermsLocal =
        TermsLocal
            .newBuilder()
            .setAgreementCode(agreementCode)
            .setCaption(caption)
            .setDescription(description)
            .addAllAgreementLinks(
                links.map {
                    AgreementLinkLocal.newBuilder().setTitle(it.title).setUrl(it.url).build()
                },
            ).build()

    fun LinkLocal.toLink(): Link = Link(replaceKeyLocal, captionLocal, urlLocal)

    fun Link.toLinkLocal(): LinkLocal =
        LinkLocal.newBuilder()
            .setReplaceKeyLocal(replaceKey)
            .setCaptionLocal(caption)
            .setUrlLocal(url)
            .build()

    fun NoteDetailLocal.toNoteDetail(): NoteDetail =
        NoteDetail(
            titleLocal,
            descriptionLocal,
            linksLocalList.map { it.toLink() },
        )
}
