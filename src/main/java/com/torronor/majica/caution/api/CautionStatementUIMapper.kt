/*
 * Turns the domain CautionStatement into the UI model its screens read. Every note goes through
 * toNoteDetailUI. Each registration agreement is flattened into its title plus URL and check box
 * text pairs, taken from the description and caption of its terms entries. The completion banner
 * links and the tutorial images are mapped one to one, with list order kept.
 */
package com.torronor.majica.caution.api

import com.torronor.majica.domain.model.caution.CautionStatement
import com.torronor.majica.domain.model.caution.NoteDetail

/**
 * The caution statement as its screens show it. For each agreement, a terms entry's description
 * is the page its web view loads and its caption the check box text; the first of the second
 * agreement is the majica terms, the second the app terms.
 */
fun CautionStatement.toCautionStatementUI(): CautionStatementUI = CautionStatementUI(
    note = CautionStatementUI.NoteUI(
        loginAuthCard = notes.loginAuthCard.toNoteDetailUI(),
        mclRegIdentifyMobileInput = notes.mclRegIdentifyMobileInput.toNoteDetailUI(),
        loginAuthMobile = notes.loginAuthMobile.toNoteDetailUI(),
        loginAuthEmail = notes.loginAuthEmail.toNoteDetailUI(),
        loginForgotUidConfMobileInput = notes.loginForgotUidConfMobileInput.toNoteDetailUI(),
        loginTelExists = notes.loginTelExists.toNoteDetailUI(),
        loginEmailAuthcodeInput = notes.loginEmailAuthcodeInput.toNoteDetailUI(),
        deviceCannotAuth = notes.deviceCannotAuth.toNoteDetailUI(),
        passForgotMobileAuth = notes.passForgotMobileAuth.toNoteDetailUI(),
        passForgotEmailAuth = notes.passForgotEmailAuth.toNoteDetailUI(),
        ivricEmailRegAuthcodeInput = notes.ivricEmailRegAuthcodeInput.toNoteDetailUI(),
        ivricMobileRegAuthComplete = notes.ivricMobileRegAuthComplete.toNoteDetailUI(),
        passforgotEmailAuthAuthcodeInput = notes.passforgotEmailAuthAuthcodeInput.toNoteDetailUI(),
        passforgotEmailPassrestInput = notes.passforgotEmailPassrestInput.toNoteDetailUI(),
    ),
    regAgreement1 = CautionStatementUI.RegAgreement1Ui(
        title = agreements.regAgreement1.title,
        url = agreements.regAgreement1.regPrivacyTerms.description,
        agreementText = agreements.regAgreement1.regPrivacyTerms.caption,
    ),
    regAgreement2 = CautionStatementUI.RegAgreement2Ui(
        title = agreements.regAgreement2.title,
        firstUrl = agreements.regAgreement2.regMajicaTerms.description,
        firstAgreementText = agreements.regAgreement2.regMajicaTerms.caption,
        secondUrl = agreements.regAgreement2.regAppTerms.description,
        secondAgreementText = agreements.regAgreement2.regAppTerms.caption,
    ),
    mclRegComplete = CautionStatementUI.MCLRegCompleteUi(
        links = banners.mclRegComplete.links.map {
            // One LinkUi for each banner link, in the same order; an empty list of links gives an
            // empty list.
            CautionStatementUI.MCLRegCompleteUi.LinkUi(caption = it.caption, url = it.url)
        }
    ),
    tutorials = CautionStatementUI.TutorialsUi(
        image = tutorials.tutorials.image.map {
            // Each tutorial image keeps its path and the URL it links to; the order is kept, so
            // the first image stays first.
            CautionStatementUI.TutorialsUi.ImageUi(path = it.path, linkUrl = it.linkUrl)
        }
    ),
)

/**
 * Used for every note field of toCautionStatementUI. A null links list stays null and is not
 * turned into an empty list. Each link keeps its replaceKey along with its caption and URL.
 */
fun NoteDetail.toNoteDetailUI(): CautionStatementUI.NoteDetailUI = CautionStatementUI.NoteDetailUI(
    title = title,
    description = description,
    links = links?.map { CautionStatementUI.LinkUI(replaceKey = it.replaceKey, caption = it.caption, url = it.url) },
)
