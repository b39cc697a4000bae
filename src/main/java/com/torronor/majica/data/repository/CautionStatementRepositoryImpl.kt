/*
 * Implements the caution-statement repository over a remote source, a local statement store and an
 * identifier store, with all work moved onto the dispatcher provider's default dispatcher. A fetch
 * first reads a stored identifier and uses it to choose the statement type to request. It then
 * maps the remote response to the domain model and calls create on the identifier store. Any Err
 * along the way is returned as is and ends the sequence. Saving builds the stored record shape
 * inside the store's update block, while observing wraps the store's stream in
 * CautionStatementLocalFlow, which converts records the other way.
 */
package com.torronor.majica.data.repository

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Err
import com.torronor.majica.datalocal.model.AgreementsLocal
import com.torronor.majica.datalocal.model.BannerLinkLocal
import com.torronor.majica.datalocal.model.BannersLocal
import com.torronor.majica.datalocal.model.CautionStatementLocal
import com.torronor.majica.datalocal.model.ImageLocal
import com.torronor.majica.datalocal.model.MCLRegCompleteLocal
import com.torronor.majica.datalocal.model.NoteIntroDetailLocal
import com.torronor.majica.datalocal.model.NoteLocal
import com.torronor.majica.datalocal.model.RegAgreement1Local
import com.torronor.majica.datalocal.model.RegAgreement2Local
import com.torronor.majica.datalocal.model.TutorialLocal
import com.torronor.majica.datalocal.model.TutorialsLocal
import com.torronor.majica.dataremote.datasource.CautionStatementRemoteDataSource
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.caution.CautionStatement
import app.dispatch.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import app.local.store.CautionStatementStore
import app.local.store.IdentifierStore
import app.mapper.CautionStatementMapper
import repository.CautionStatementRepository
import result.Failure
import com.github.michaelbull.result.Result
import result.Success

class CautionStatementRepositoryImpl(
    private val remoteDataSource: CautionStatementRemoteDataSource,
    private val cautionStatementLocalDataSource: CautionStatementStore,
    private val appVersionLocalDataSource: IdentifierStore,
    private val appCoroutineDispatchers: DispatcherProvider
) : CautionStatementRepository {

    /**
     * Returns the Err from whichever step fails first: the identifier read, then the remote call.
     * The identifier store's create is reached only after the remote call succeeds and its
     * response has been mapped.
     */
    override suspend fun getCautionStatement(): Result<CautionStatement, AppError> {
        return withContext(appCoroutineDispatchers.default) {
            when (val result = appVersionLocalDataSource.read()) {
                is Ok -> {
                    // The match is an exact string comparison. A stored value equal to "2.0.7"
                    // requests type "start", and any other value requests "install".
                    val appVersion = result.value
                    // the stored app version decides which statement type is requested
                    val type = when (appVersion) {
                        "2.0.7" -> "start"
                        else -> "install"
                    }
                    // The remote call also runs on the default dispatcher, because the whole body
                    // sits inside withContext.
                    when (val resultRemote = remoteDataSource.getCautionStatement(type)) {
                        is Ok -> {
                            // The response is mapped before create is called, so if
                            // CautionStatementMapper throws, create is never reached.
                            val success = Success(CautionStatementMapper.toCautionStatement(resultRemote.value))
                            // Reached only on the success path, after the statement type has
                            // already been chosen from the earlier read, so this call cannot
                            // change the type used for the current request.
                            appVersionLocalDataSource.create()
                            success
                        }
                        is Err -> {
                            // The remote Err is returned as it came, with its error neither
                            // wrapped nor mapped.
                            resultRemote
                        }
                    }
                }
                is Err -> result
            }
        }
    }

    /**
     * The stored statement, null while none is stored; mapped on the default dispatcher.
     */
    override fun getCautionStatementLocal(): Flow<Result<CautionStatement?, AppError.LocalStorageException>> =
        CautionStatementLocalFlow(cautionStatementLocalDataSource.observe())
            .flowOn(appCoroutineDispatchers.default)

    /**
     * A null argument makes the update block produce null in place of a record, and a non-null
     * statement is converted in full. A successful update is reported as Success(Unit), while a
     * failed one returns the store's Err unchanged.
     */
    override suspend fun saveCautionStatement(cautionStatement: CautionStatement?): Result<Unit, AppError> {
        return withContext(appCoroutineDispatchers.default) {
            // The record is built inside the lambda handed to update, so its construction happens
            // whenever the store runs that lambda.
            when (val result = cautionStatementLocalDataSource.update {
                val cautionStatementLocal = cautionStatement?.let { statement ->
                    CautionStatementLocalMapper.run {
                        val notes = statement.notes
                        // The contact-lens note keeps intro and note text, so it is built by hand.
                        // Null links are stored as zero links: a statement saved with links = null
                        // is read back with an empty list, not null.
                        val contactLensRegister = notes.contactLensRegister
                        // Each note section is set through toNoteDetailLocal. The domain property
                        // loginAuthCard is written to the stored field loginCardAuthLocal, the
                        // same name pairing CautionStatementLocalFlow uses when reading.
                        val noteLocal = NoteLocal.newBuilder()
                            .setMclRegIdentifyMobileInputLocal(notes.mclRegIdentifyMobileInput.toNoteDetailLocal())
                            .setLoginAuthMobileLocal(notes.loginAuthMobile.toNoteDetailLocal())
                            .setLoginAuthEmailLocal(notes.loginAuthEmail.toNoteDetailLocal())
                            .setLoginForgotUidConfMobileInputLocal(notes.loginForgotUidConfMobileInput.toNoteDetailLocal())
                            .setLoginTelExists(notes.loginTelExists.toNoteDetailLocal())
                            .setDeviceCannotAuth(notes.deviceCannotAuth.toNoteDetailLocal())
                            .setContactLensRegister(
                                NoteIntroDetailLocal.newBuilder()
                                    .setTitleLocal(contactLensRegister.title)
                                    .setDescriptionLocal(contactLensRegister.description)
                                    .setIntro(contactLensRegister.intro)
                                    .setNote(contactLensRegister.note)
                                    .addAllLinksLocal(contactLensRegister.links?.map { it.toLinkLocal() } ?: emptyList())
                                    .build()
                            )
                            .setLoginCardAuthLocal(notes.loginAuthCard.toNoteDetailLocal())
                            .setPassForgotMobileAuth(notes.passForgotMobileAuth.toNoteDetailLocal())
                            .setPassForgotEmailAuth(notes.passForgotEmailAuth.toNoteDetailLocal())
                            .setMclRegIdentifyEmailInputLocal(notes.mclRegIdentifyEmailInput.toNoteDetailLocal())
                            .setIvricEmailRegAuthcodeInputLocal(notes.ivricEmailRegAuthcodeInput.toNoteDetailLocal())
                            .setReregConfUserStoreCompLocal(notes.reregConfUserStoreComp.toNoteDetailLocal())
                            .setIvricMobileRegAuthCompleteLocal(notes.ivricMobileRegAuthComplete.toNoteDetailLocal())
                            .setLoginEmailAuthcodeInputLocal(notes.loginEmailAuthcodeInput.toNoteDetailLocal())
                            .setPassforgotEmailAuthAuthcodeInputLocal(notes.passforgotEmailAuthAuthcodeInput.toNoteDetailLocal())
                            .setPassforgotEmailPassrestInputLocal(notes.passforgotEmailPassrestInput.toNoteDetailLocal())
                            .build()

                        val agreements = statement.agreements
                        val regAgreement1 = agreements.regAgreement1
                        val regAgreement2 = agreements.regAgreement2
                        // Both agreements are rebuilt with title and description, and each terms
                        // block is converted by toTermsLocal; reading converts these blocks with
                        // toTerms.
                        val agreementsLocal = AgreementsLocal.newBuilder()
                            .setRegAgreement1(
                                RegAgreement1Local.newBuilder()
                                    .setTitle(regAgreement1.title)
                                    .setDescription(regAgreement1.description)
                                    .setRegPrivacyTerms(regAgreement1.regPrivacyTerms.toTermsLocal())
                                    .build()
                            )
                            .setRegAgreement2(
                                RegAgreement2Local.newBuilder()
                                    .setTitle(regAgreement2.title)
                                    .setDescription(regAgreement2.description)
                                    .setRegAppTerms(regAgreement2.regAppTerms.toTermsLocal())
                                    .setRegMajicaTerms(regAgreement2.regMajicaTerms.toTermsLocal())
                                    .build()
                            )
                            .build()

                        val mclRegComplete = statement.banners.mclRegComplete
                        // Banner links are copied with one builder per link, in list order. An
                        // empty list gives a record with no banner links.
                        val bannersLocal = BannersLocal.newBuilder()
                            .setMclRegCompleteLocal(
                                MCLRegCompleteLocal.newBuilder()
                                    .addAllBannerLinks(mclRegComplete.links.map {
                                        BannerLinkLocal.newBuilder()
                                            .setCaption(it.caption)
                                            .setUrl(it.url)
                                            .build()
                                    })
                                    .build()
                            )
                            .build()

                        val tutorial = statement.tutorials.tutorials
                        // Only the single tutorial is written. Each image becomes one entry with
                        // path and linkUrl, in list order.
                        val tutorialsLocal = TutorialsLocal.newBuilder()
                            .setTutorial(
                                TutorialLocal.newBuilder()
                                    .setTitle(tutorial.title)
                                    .setDescription(tutorial.description)
                                    .addAllImage(tutorial.image.map {
                                        ImageLocal.newBuilder()
                                            .setPath(it.path)
                                            .setLinkUrl(it.linkUrl)
                                            .build()
                                    })
                                    .build()
                            )
                            .build()

                        // The four sections are combined into the record the update block returns,
                        // the same shape CautionStatementLocalFlow reads back.
                        CautionStatementLocal.newBuilder()
                            .setNoteLocal(noteLocal)
                            .setAgreementsLocal(agreementsLocal)
                            .setBannersLocal(bannersLocal)
                            .setTutorialsLocal(tutorialsLocal)
                            .build()
                    }
                }
                // Null when the argument was null, otherwise the built record. This value is the
                // result of the lambda passed to update.
                cautionStatementLocal
            }) {
                is Ok -> Success(Unit)
                is Err -> result
            }
        }
    }
}
