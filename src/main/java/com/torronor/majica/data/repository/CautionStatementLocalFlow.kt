/*
 * Converts a stream of stored caution statements into domain statements, one upstream emission at
 * a time. An Ok carrying a stored record is rebuilt field by field into a CautionStatement. An Ok
 * carrying null becomes a successful null, and an Err is passed downstream unchanged. Most note
 * sections go through extension functions brought into scope from CautionStatementLocalMapper; the
 * contact-lens note, agreements, banners and tutorials are assembled inline. Nothing is cached
 * between emissions, so each collection collects the upstream again and repeats the conversion.
 */
package com.torronor.majica.data.repository

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Err
import com.torronor.majica.datalocal.model.CautionStatementLocal
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.caution.BannerLink
import com.torronor.majica.domain.model.caution.CautionStatement
import com.torronor.majica.domain.model.caution.NoteIntroDetail
import com.torronor.majica.domain.model.caution.RegAgreement1
import com.torronor.majica.domain.model.caution.RegAgreement2
import com.torronor.majica.domain.model.caution.Tutorials
import com.torronor.majica.domain.model.caution.Agreements
import com.torronor.majica.domain.model.caution.Banners
import com.torronor.majica.domain.model.caution.MCLRegComplete
import com.torronor.majica.domain.model.caution.Note
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.github.michaelbull.result.Result
import result.Success

/**
 * Cold flow: it holds only the upstream flow and does no work until collect is called, and each
 * collector drives its own upstream collection.
 */
class CautionStatementLocalFlow(
    private val upstream: Flow<Result<CautionStatementLocal?, AppError.LocalStorageException>>
) : Flow<Result<CautionStatement?, AppError.LocalStorageException>> {

    /**
     * Emits one converted value per upstream value, in the same order, and finishes when the
     * upstream finishes. An exception thrown by the upstream or by the conversion is not caught
     * here and reaches the caller of collect.
     */
    override suspend fun collect(
        collector: FlowCollector<Result<CautionStatement?, AppError.LocalStorageException>>
    ) = upstream.collect { value ->
        val out = when (value) {
            is Ok -> {
                // A null stored record skips the let block, so data is null and the emission is a
                // success holding null rather than an error; an empty store is reported this way.
                val data = value.value?.let { p ->
                    val loginCardAuth = CautionStatementLocalMapper.run {
                        p.noteLocal.loginCardAuthLocal.toNoteDetail()
                    }
                    val mclRegIdentifyMobileInput = CautionStatementLocalMapper.run {
                        p.noteLocal.mclRegIdentifyMobileInputLocal.toNoteDetail()
                    }
                    val loginAuthMobile =
                        p.noteLocal.loginAuthMobileLocal.run { CautionStatementLocalMapper.run { toNoteDetail() } }
                    val loginAuthEmail =
                        p.noteLocal.loginAuthEmailLocal.run { CautionStatementLocalMapper.run { toNoteDetail() } }
                    val loginEmailAuthcodeInput = CautionStatementLocalMapper.run {
                        p.noteLocal.loginEmailAuthcodeInputLocal.toNoteDetail()
                    }
                    val loginForgotUidConfMobileInput = CautionStatementLocalMapper.run {
                        p.noteLocal.loginForgotUidConfMobileInputLocal.toNoteDetail()
                    }
                    val loginTelExists =
                        p.noteLocal.loginTelExists.run { CautionStatementLocalMapper.run { toNoteDetail() } }
                    val deviceCannotAuth =
                        p.noteLocal.deviceCannotAuth.run { CautionStatementLocalMapper.run { toNoteDetail() } }
                    // The contact-lens note carries intro and note text besides title, description
                    // and links, so it is built directly as a NoteIntroDetail instead of through
                    // toNoteDetail. Only its links go through the mapper's toLink, one per stored
                    // link, in stored order.
                    val contactLensRegister =
                        p.noteLocal.contactLensRegister.run {
                            NoteIntroDetail(
                                title = titleLocal,
                                description = descriptionLocal,
                                links = linksLocalList.map { it.run { CautionStatementLocalMapper.run { toLink() } } },
                                intro = intro,
                                note = note
                            )
                        }
                    val passForgotMobileAuth =
                        p.noteLocal.passForgotMobileAuth.run { CautionStatementLocalMapper.run { toNoteDetail() } }
                    val passForgotEmailAuth =
                        p.noteLocal.passForgotEmailAuth.run { CautionStatementLocalMapper.run { toNoteDetail() } }
                    val passforgotEmailAuthAuthcodeInput = CautionStatementLocalMapper.run {
                        p.noteLocal.passforgotEmailAuthAuthcodeInputLocal.toNoteDetail()
                    }
                    val passforgotEmailPassrestInput = CautionStatementLocalMapper.run {
                        p.noteLocal.passforgotEmailPassrestInputLocal.toNoteDetail()
                    }
                    val mclRegIdentifyEmailInput = CautionStatementLocalMapper.run {
                        p.noteLocal.mclRegIdentifyEmailInputLocal.toNoteDetail()
                    }
                    val ivricEmailRegAuthcodeInput = CautionStatementLocalMapper.run {
                        p.noteLocal.ivricEmailRegAuthcodeInputLocal.toNoteDetail()
                    }
                    val ivricMobileRegAuthComplete = CautionStatementLocalMapper.run {
                        p.noteLocal.ivricMobileRegAuthCompleteLocal.toNoteDetail()
                    }
                    val reregConfUserStoreComp = CautionStatementLocalMapper.run {
                        p.noteLocal.reregConfUserStoreCompLocal.toNoteDetail()
                    }
                    // Each converted section is passed to Note by name. The stored field
                    // loginCardAuthLocal ends up in the domain property loginAuthCard.
                    val note = Note(
                        loginAuthCard = loginCardAuth,
                        mclRegIdentifyMobileInput = mclRegIdentifyMobileInput,
                        loginAuthMobile = loginAuthMobile,
                        loginAuthEmail = loginAuthEmail,
                        loginEmailAuthcodeInput = loginEmailAuthcodeInput,
                        loginForgotUidConfMobileInput = loginForgotUidConfMobileInput,
                        loginTelExists = loginTelExists,
                        deviceCannotAuth = deviceCannotAuth,
                        contactLensRegister = contactLensRegister,
                        passForgotMobileAuth = passForgotMobileAuth,
                        passForgotEmailAuth = passForgotEmailAuth,
                        passforgotEmailAuthAuthcodeInput = passforgotEmailAuthAuthcodeInput,
                        passforgotEmailPassrestInput = passforgotEmailPassrestInput,
                        mclRegIdentifyEmailInput = mclRegIdentifyEmailInput,
                        ivricEmailRegAuthcodeInput = ivricEmailRegAuthcodeInput,
                        ivricMobileRegAuthComplete = ivricMobileRegAuthComplete,
                        reregConfUserStoreComp = reregConfUserStoreComp,
                    )

                    // Each agreement copies title and description as stored and converts its terms
                    // blocks through the mapper's toTerms. The second agreement has two blocks,
                    // regAppTerms and regMajicaTerms.
                    val regAgreement1 = p.agreementsLocal.regAgreement1.run {
                        RegAgreement1(
                            description = description,
                            regPrivacyTerms = regPrivacyTerms.run { CautionStatementLocalMapper.run { toTerms() } },
                            title = title
                        )
                    }

                    val regAgreement2 = p.agreementsLocal.regAgreement2.run {
                        RegAgreement2(
                            description = description,
                            regAppTerms = regAppTerms.run { CautionStatementLocalMapper.run { toTerms() } },
                            regMajicaTerms = regMajicaTerms.run { CautionStatementLocalMapper.run { toTerms() } },
                            title = title
                        )
                    }
                    val agreements = Agreements(regAgreement1 = regAgreement1, regAgreement2 = regAgreement2)
                    // Banner links are copied caption and url one for one, so a stored record with
                    // zero banner links yields an MCLRegComplete whose links list is empty.
                    val banners = p.bannersLocal.run {
                        Banners(
                            mclRegComplete = MCLRegComplete(
                                links = mclRegCompleteLocal.bannerLinksList.map {
                                    BannerLink(
                                        caption = it.caption,
                                        url = it.url
                                    )
                                }
                            )
                        )
                    }
                    // Only a single tutorial is read. Its images are copied path and linkUrl in
                    // stored order, and the result is wrapped in Tutorials under the property
                    // named tutorials.
                    val tutorials = p.tutorialsLocal.run {
                        Tutorials(
                            tutorials = Tutorials.Tutorial(
                                title = tutorial.title,
                                description = tutorial.description,
                                image = tutorial.imageList.map {
                                    Tutorials.Tutorial.Image(
                                        path = it.path,
                                        linkUrl = it.linkUrl
                                    )
                                }
                            )
                        )
                    }
                    CautionStatement(
                        notes = note,
                        agreements = agreements,
                        banners = banners,
                        tutorials = tutorials
                    )
                }
                // The converted record, or the null left by the let above, is wrapped with Success
                // so the emitted value matches the downstream Result type.
                Success(data)
            }
            is Err -> value
        }
        // Emitting inside the upstream's collect lambda means each value is emitted before the
        // lambda returns, so the next upstream value is not taken until this emit has completed.
        collector.emit(out)
    }
}
