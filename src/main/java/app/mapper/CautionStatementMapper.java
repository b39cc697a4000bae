/*
 * Turns a CautionStatementResponse into a CautionStatement by walking its four sections: notes,
 * agreements, banners and tutorials. toCautionStatement is the entry point; it hands each section
 * to its own mapper, which in turn maps nested lists element by element through small converters
 * such as toLink, toAgreementLink, toBannerLink and toImage, keeping list order. Missing data is
 * treated differently by section: absent note entries become empty placeholder objects, absent
 * banner links become an empty list, and absent links inside a present note stay null, while
 * agreements and tutorials expect their parts to be present. The methods share no state.
 */
package app.mapper;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import com.torronor.majica.dataremote.response.caution.CautionStatementResponse;
import com.torronor.majica.domain.model.caution.AgreementLink;
import com.torronor.majica.domain.model.caution.Agreements;
import com.torronor.majica.domain.model.caution.BannerLink;
import com.torronor.majica.domain.model.caution.Banners;
import com.torronor.majica.domain.model.caution.CautionStatement;
import com.torronor.majica.domain.model.caution.Link;
import com.torronor.majica.domain.model.caution.MCLRegComplete;
import com.torronor.majica.domain.model.caution.Note;
import com.torronor.majica.domain.model.caution.NoteDetail;
import com.torronor.majica.domain.model.caution.NoteIntroDetail;
import com.torronor.majica.domain.model.caution.RegAgreement1;
import com.torronor.majica.domain.model.caution.RegAgreement2;
import com.torronor.majica.domain.model.caution.Terms;
import com.torronor.majica.domain.model.caution.Tutorials;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

public final class CautionStatementMapper {
    /**
     * The result is never null: with no links the banner gets the shared empty list, and with
     * links each one is mapped by toBannerLink in order.
     */
    public static final MCLRegComplete toMCLRegComplete(CautionStatementResponse.Banners.MCLRegCompleteResponse mCLRegCompleteResponse) {
        List emptyList;
        Intrinsics.checkNotNullParameter(mCLRegCompleteResponse, "<this>");
        Iterable<CautionStatementResponse.Banners.Link> links = mCLRegCompleteResponse.getLinks();
        if (links != null) {
            // collectionSizeOrDefault uses the real size when links is a Collection and 10
            // otherwise, so the list is presized; for three links the capacity is 3.
            emptyList = new ArrayList(CollectionsKt.collectionSizeOrDefault(links, 10));
            for (CautionStatementResponse.Banners.Link link : links) {
                emptyList.add(toBannerLink(link));
            }
        } else {
            // EmptyList.INSTANCE is the Kotlin library's shared immutable empty list, so no new
            // object is created per call.
            emptyList = EmptyList.INSTANCE;
        }
        return new MCLRegComplete(emptyList);
    }

    /**
     * Every field of the response is optional, but every slot of the returned Note is filled: a
     * missing entry is replaced by a placeholder with empty title, description and link list. For
     * example, a response holding only loginAuthCard yields a Note whose other slots are all
     * placeholders, including the e-mail login slot, whose mobile fallback is absent too.
     */
    public static final Note toNotes(CautionStatementResponse.Notes notes) {
        NoteIntroDetail introDetail;
        Intrinsics.checkNotNullParameter(notes, "<this>");
        CautionStatementResponse.Notes.NoteDetailResponse loginAuthCard = notes.getLoginAuthCard();
        // toNoteDetail always builds a new object, so the placeholder is chosen only when the
        // entry itself is absent; the same pattern repeats for each entry below.
        NoteDetail loginAuthCardDetail = (loginAuthCard == null || (loginAuthCardDetail = toNoteDetail(loginAuthCard)) == null) ? new NoteDetail("", "", EmptyList.INSTANCE) : loginAuthCardDetail;
        CautionStatementResponse.Notes.NoteDetailResponse mclRegIdentifiMobileInput = notes.getMclRegIdentifiMobileInput();
        NoteDetail mclRegIdentifiMobileInputDetail = (mclRegIdentifiMobileInput == null || (mclRegIdentifiMobileInputDetail = toNoteDetail(mclRegIdentifiMobileInput)) == null) ? new NoteDetail("", "", EmptyList.INSTANCE) : mclRegIdentifiMobileInputDetail;
        CautionStatementResponse.Notes.NoteDetailResponse loginAuthMobile = notes.getLoginAuthMobile();
        NoteDetail loginAuthMobileDetail = (loginAuthMobile == null || (loginAuthMobileDetail = toNoteDetail(loginAuthMobile)) == null) ? new NoteDetail("", "", EmptyList.INSTANCE) : loginAuthMobileDetail;
        CautionStatementResponse.Notes.NoteDetailResponse loginforgotUidconfMobileInput = notes.getLoginforgotUidconfMobileInput();
        NoteDetail loginforgotUidconfMobileInputDetail = (loginforgotUidconfMobileInput == null || (loginforgotUidconfMobileInputDetail = toNoteDetail(loginforgotUidconfMobileInput)) == null) ? new NoteDetail("", "", EmptyList.INSTANCE) : loginforgotUidconfMobileInputDetail;
        CautionStatementResponse.Notes.NoteDetailResponse loginTelExists = notes.getLoginTelExists();
        NoteDetail loginTelExistsDetail = (loginTelExists == null || (loginTelExistsDetail = toNoteDetail(loginTelExists)) == null) ? new NoteDetail("", "", EmptyList.INSTANCE) : loginTelExistsDetail;
        CautionStatementResponse.Notes.NoteDetailResponse deviceCannotAuth = notes.getDeviceCannotAuth();
        NoteDetail deviceCannotAuthDetail = (deviceCannotAuth == null || (deviceCannotAuthDetail = toNoteDetail(deviceCannotAuth)) == null) ? new NoteDetail("", "", EmptyList.INSTANCE) : deviceCannotAuthDetail;
        CautionStatementResponse.Notes.NoteIntroDetailResponse contactLensRegister = notes.getContactLensRegister();
        // The contact lens entry uses the larger NoteIntroDetail type, whose placeholder also has
        // empty intro and note texts.
        NoteIntroDetail contactLensRegisterDetail = (contactLensRegister == null || (introDetail = toNoteIntroDetail(contactLensRegister)) == null) ? new NoteIntroDetail("", "", EmptyList.INSTANCE, "", "") : introDetail;
        CautionStatementResponse.Notes.NoteDetailResponse passforgotMobileAuth = notes.getPassforgotMobileAuth();
        NoteDetail passforgotMobileAuthDetail = (passforgotMobileAuth == null || (passforgotMobileAuthDetail = toNoteDetail(passforgotMobileAuth)) == null) ? new NoteDetail("", "", EmptyList.INSTANCE) : passforgotMobileAuthDetail;
        CautionStatementResponse.Notes.NoteDetailResponse passforgotEmailAuth = notes.getPassforgotEmailAuth();
        NoteDetail passforgotEmailAuthDetail = (passforgotEmailAuth == null || (passforgotEmailAuthDetail = toNoteDetail(passforgotEmailAuth)) == null) ? new NoteDetail("", "", EmptyList.INSTANCE) : passforgotEmailAuthDetail;
        CautionStatementResponse.Notes.NoteDetailResponse mclRegIdentifiEmailInput = notes.getMclRegIdentifiEmailInput();
        NoteDetail mclRegIdentifiEmailInputDetail = (mclRegIdentifiEmailInput == null || (mclRegIdentifiEmailInputDetail = toNoteDetail(mclRegIdentifiEmailInput)) == null) ? new NoteDetail("", "", EmptyList.INSTANCE) : mclRegIdentifiEmailInputDetail;
        CautionStatementResponse.Notes.NoteDetailResponse reregConfUserStoreComp = notes.getReregConfUserStoreComp();
        NoteDetail reregConfUserStoreCompDetail = (reregConfUserStoreComp == null || (reregConfUserStoreCompDetail = toNoteDetail(reregConfUserStoreComp)) == null) ? new NoteDetail("", "", EmptyList.INSTANCE) : reregConfUserStoreCompDetail;
        CautionStatementResponse.Notes.NoteDetailResponse ivricEmailRegAuthcodeInput = notes.getIvricEmailRegAuthcodeInput();
        NoteDetail ivricEmailRegAuthcodeInputDetail = (ivricEmailRegAuthcodeInput == null || (ivricEmailRegAuthcodeInputDetail = toNoteDetail(ivricEmailRegAuthcodeInput)) == null) ? new NoteDetail("", "", EmptyList.INSTANCE) : ivricEmailRegAuthcodeInputDetail;
        CautionStatementResponse.Notes.NoteDetailResponse ivricMobileRegAuthComplete = notes.getIvricMobileRegAuthComplete();
        NoteDetail ivricMobileRegAuthCompleteDetail = (ivricMobileRegAuthComplete == null || (ivricMobileRegAuthCompleteDetail = toNoteDetail(ivricMobileRegAuthComplete)) == null) ? new NoteDetail("", "", EmptyList.INSTANCE) : ivricMobileRegAuthCompleteDetail;
        CautionStatementResponse.Notes.NoteDetailResponse loginAuthEmail = notes.getLoginAuthEmail();
        // Here the missing case is handled in two steps instead of the single conditional used
        // above, because the fallback is another entry rather than a placeholder.
        NoteDetail loginAuthEmailDetail = loginAuthEmail != null ? toNoteDetail(loginAuthEmail) : null;
        if (loginAuthEmailDetail == null) {
            // Without an e-mail login note the mobile one is used
            CautionStatementResponse.Notes.NoteDetailResponse fallbackLoginAuthMobile = notes.getLoginAuthMobile();
            // The mobile entry is mapped a second time, giving a separate but equal object to the
            // one in loginAuthMobileDetail; only if it is also absent does the placeholder apply.
            // Example: no e-mail entry but a mobile entry titled A gives two NoteDetails titled A.
            loginAuthEmailDetail = fallbackLoginAuthMobile != null ? toNoteDetail(fallbackLoginAuthMobile) : new NoteDetail("", "", EmptyList.INSTANCE);
        }
        CautionStatementResponse.Notes.NoteDetailResponse loginEmailAuthcodeInput = notes.getLoginEmailAuthcodeInput();
        // A missing e-mail auth code note becomes the empty placeholder, like the other sections.
        // The existing-tel note is not used here; it is mapped only into loginTelExistsDetail.
        NoteDetail loginEmailAuthcodeInputDetail = loginEmailAuthcodeInput != null ? toNoteDetail(loginEmailAuthcodeInput) : null;
        if (loginEmailAuthcodeInputDetail == null) {
            // Without an e-mail auth code note the empty placeholder is used
            loginEmailAuthcodeInputDetail = new NoteDetail("", "", EmptyList.INSTANCE);
        }
        CautionStatementResponse.Notes.NoteDetailResponse passforgotEmailAuthAuthcodeInput = notes.getPassforgotEmailAuthAuthcodeInput();
        // The password-reset e-mail entries follow the same rule as the others: absent means
        // placeholder.
        NoteDetail passforgotEmailAuthAuthcodeInputDetail = (passforgotEmailAuthAuthcodeInput == null || (passforgotEmailAuthAuthcodeInputDetail = toNoteDetail(passforgotEmailAuthAuthcodeInput)) == null) ? new NoteDetail("", "", EmptyList.INSTANCE) : passforgotEmailAuthAuthcodeInputDetail;
        CautionStatementResponse.Notes.NoteDetailResponse passforgotEmailPassrestInput = notes.getPassforgotEmailPassrestInput();
        NoteDetail passforgotEmailPassrestInputDetail = (passforgotEmailPassrestInput == null || (passforgotEmailPassrestInputDetail = toNoteDetail(passforgotEmailPassrestInput)) == null) ? new NoteDetail("", "", EmptyList.INSTANCE) : passforgotEmailPassrestInputDetail;
        // Arguments are placed by the Note constructor's positions, not by the order they were
        // mapped above, so the two e-mail login entries sit fourth and fifth; swapping two
        // NoteDetail arguments would still compile but attach texts to the wrong slots.
        return new Note(loginAuthCardDetail, mclRegIdentifiMobileInputDetail, loginAuthMobileDetail, loginAuthEmailDetail, loginEmailAuthcodeInputDetail, loginforgotUidconfMobileInputDetail, loginTelExistsDetail, deviceCannotAuthDetail, contactLensRegisterDetail, passforgotMobileAuthDetail, passforgotEmailAuthDetail, passforgotEmailAuthAuthcodeInputDetail, passforgotEmailPassrestInputDetail, mclRegIdentifiEmailInputDetail, ivricEmailRegAuthcodeInputDetail, ivricMobileRegAuthCompleteDetail, reregConfUserStoreCompDetail);
    }

    /**
     * The two toAgreementLink overloads differ only in the response type they accept; both copy
     * title and URL.
     */
    public static final AgreementLink toAgreementLink(CautionStatementResponse.Agreements.RegAgreement1.RegPrivacyTerms.Link link) {
        Intrinsics.checkNotNullParameter(link, "<this>");
        return new AgreementLink(link.getTitle(), link.getUrl());
    }

    public static final AgreementLink toAgreementLink(CautionStatementResponse.Agreements.RegAgreement2.RegAppTerms.Link link) {
        Intrinsics.checkNotNullParameter(link, "<this>");
        return new AgreementLink(link.getTitle(), link.getUrl());
    }

    /**
     * Both agreement parts are required, since each sub-mapper rejects null.
     */
    public static final Agreements toAgreements(CautionStatementResponse.Agreements agreements) {
        Intrinsics.checkNotNullParameter(agreements, "<this>");
        return new Agreements(toRegAgreement1(agreements.getRegAgreement1()), toRegAgreement2(agreements.getRegAgreement2()));
    }

    public static final BannerLink toBannerLink(CautionStatementResponse.Banners.Link link) {
        Intrinsics.checkNotNullParameter(link, "<this>");
        return new BannerLink(link.getCaption(), link.getUrl());
    }

    /**
     * The banner must contain its mclRegComplete part; its links may still be absent.
     */
    public static final Banners toBanners(CautionStatementResponse.Banners banners) {
        Intrinsics.checkNotNullParameter(banners, "<this>");
        return new Banners(toMCLRegComplete(banners.getMclRegComplete()));
    }

    /**
     * All four sections must be present, since each section mapper throws on a null receiver;
     * optional parts exist only inside notes and banner links.
     */
    public static final CautionStatement toCautionStatement(CautionStatementResponse cautionStatementResponse) {
        Intrinsics.checkNotNullParameter(cautionStatementResponse, "<this>");
        return new CautionStatement(toNotes(cautionStatementResponse.getNotes()), toAgreements(cautionStatementResponse.getAgreements()), toBanners(cautionStatementResponse.getBanners()), toTutorials(cautionStatementResponse.getTutorials()));
    }

    public static final Tutorials.Tutorial.Image toImage(CautionStatementResponse.Tutorials.TutorialDetailResponse.Image image) {
        Intrinsics.checkNotNullParameter(image, "<this>");
        return new Tutorials.Tutorial.Image(image.getPath(), image.getLinkUrl());
    }

    /**
     * Used by both toNoteDetail and toNoteIntroDetail, so both note kinds share one link type.
     */
    public static final Link toLink(CautionStatementResponse.Notes.NoteDetailResponse.LinkResponse linkResponse) {
        Intrinsics.checkNotNullParameter(linkResponse, "<this>");
        return new Link(linkResponse.getReplaceKey(), linkResponse.getCaption(), linkResponse.getUrl());
    }

    /**
     * Never returns null; a present note whose links are missing keeps null for links rather than
     * the empty list used for absent notes, so callers may see either.
     */
    public static final NoteDetail toNoteDetail(CautionStatementResponse.Notes.NoteDetailResponse noteDetailResponse) {
        ArrayList arrayList;
        Intrinsics.checkNotNullParameter(noteDetailResponse, "<this>");
        String title = noteDetailResponse.getTitle();
        String description = noteDetailResponse.getDescription();
        Iterable<CautionStatementResponse.Notes.NoteDetailResponse.LinkResponse> links = noteDetailResponse.getLinks();
        if (links != null) {
            // Presized as in toMCLRegComplete; each link goes through toLink, keeping order.
            arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(links, 10));
            for (CautionStatementResponse.Notes.NoteDetailResponse.LinkResponse linkResponse : links) {
                arrayList.add(toLink(linkResponse));
            }
        } else {
            arrayList = null;
        }
        return new NoteDetail(title, description, arrayList);
    }

    /**
     * Same link handling as toNoteDetail, including null for missing links, plus the intro and
     * note texts copied as they are.
     */
    public static final NoteIntroDetail toNoteIntroDetail(CautionStatementResponse.Notes.NoteIntroDetailResponse noteIntroDetailResponse) {
        ArrayList arrayList;
        Intrinsics.checkNotNullParameter(noteIntroDetailResponse, "<this>");
        String title = noteIntroDetailResponse.getTitle();
        String description = noteIntroDetailResponse.getDescription();
        Iterable<CautionStatementResponse.Notes.NoteDetailResponse.LinkResponse> links = noteIntroDetailResponse.getLinks();
        if (links != null) {
            arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(links, 10));
            for (CautionStatementResponse.Notes.NoteDetailResponse.LinkResponse linkResponse : links) {
                arrayList.add(toLink(linkResponse));
            }
        } else {
            arrayList = null;
        }
        return new NoteIntroDetail(title, description, arrayList, noteIntroDetailResponse.getIntro(), noteIntroDetailResponse.getNote());
    }

    /**
     * The privacy terms are required; title and description are copied beside them.
     */
    public static final RegAgreement1 toRegAgreement1(CautionStatementResponse.Agreements.RegAgreement1 regAgreement1) {
        Intrinsics.checkNotNullParameter(regAgreement1, "<this>");
        return new RegAgreement1(regAgreement1.getDescription(), toTerms(regAgreement1.getRegPrivacyTerms()), regAgreement1.getTitle());
    }

    /**
     * Maps two terms blocks through different toTerms overloads: the app terms carry their links,
     * while the other block's links are not read.
     */
    public static final RegAgreement2 toRegAgreement2(CautionStatementResponse.Agreements.RegAgreement2 regAgreement2) {
        Intrinsics.checkNotNullParameter(regAgreement2, "<this>");
        return new RegAgreement2(regAgreement2.getDescription(), toTerms(regAgreement2.getRegAppTerms()), toTerms(regAgreement2.getRegMajicaTerms()), regAgreement2.getTitle());
    }

    /**
     * Expects links to be present; each one becomes an AgreementLink in the same order, with
     * capacity taken from the list size.
     */
    public static final Terms toTerms(CautionStatementResponse.Agreements.RegAgreement1.RegPrivacyTerms regPrivacyTerms) {
        Intrinsics.checkNotNullParameter(regPrivacyTerms, "<this>");
        String agreementCode = regPrivacyTerms.getAgreementCode();
        String caption = regPrivacyTerms.getCaption();
        String description = regPrivacyTerms.getDescription();
        Iterable<CautionStatementResponse.Agreements.RegAgreement1.RegPrivacyTerms.Link> links = regPrivacyTerms.getLinks();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(links, 10));
        for (CautionStatementResponse.Agreements.RegAgreement1.RegPrivacyTerms.Link link : links) {
            arrayList.add(toAgreementLink(link));
        }
        return new Terms(agreementCode, caption, description, arrayList);
    }

    /**
     * Same shape as the privacy version, for the app terms type.
     */
    public static final Terms toTerms(CautionStatementResponse.Agreements.RegAgreement2.RegAppTerms regAppTerms) {
        Intrinsics.checkNotNullParameter(regAppTerms, "<this>");
        String agreementCode = regAppTerms.getAgreementCode();
        String caption = regAppTerms.getCaption();
        String description = regAppTerms.getDescription();
        Iterable<CautionStatementResponse.Agreements.RegAgreement2.RegAppTerms.Link> links = regAppTerms.getLinks();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(links, 10));
        for (CautionStatementResponse.Agreements.RegAgreement2.RegAppTerms.Link link : links) {
            arrayList.add(toAgreementLink(link));
        }
        return new Terms(agreementCode, caption, description, arrayList);
    }

    public static final Terms toTerms(CautionStatementResponse.Agreements.RegAgreement2.RegMajicaTerms regMajicaTerms) {
        Intrinsics.checkNotNullParameter(regMajicaTerms, "<this>");
        // Links are left at the constructor's default value, an empty list
        return new Terms(regMajicaTerms.getAgreementCode(), regMajicaTerms.getCaption(), regMajicaTerms.getDescription(), kotlin.collections.CollectionsKt.emptyList());
    }

    /**
     * The image list is required and mapped in order through toImage; a tutorial with an empty
     * image list gets an empty list.
     */
    public static final Tutorials.Tutorial toTutorial(CautionStatementResponse.Tutorials.TutorialDetailResponse tutorialDetailResponse) {
        Intrinsics.checkNotNullParameter(tutorialDetailResponse, "<this>");
        String title = tutorialDetailResponse.getTitle();
        String description = tutorialDetailResponse.getDescription();
        Iterable<CautionStatementResponse.Tutorials.TutorialDetailResponse.Image> image = tutorialDetailResponse.getImage();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(image, 10));
        for (CautionStatementResponse.Tutorials.TutorialDetailResponse.Image imageResponse : image) {
            arrayList.add(toImage(imageResponse));
        }
        return new Tutorials.Tutorial(title, description, arrayList);
    }

    /**
     * The Tutorials model wraps exactly one tutorial, taken from the single tutorial field of the
     * response.
     */
    public static final Tutorials toTutorials(CautionStatementResponse.Tutorials tutorials) {
        Intrinsics.checkNotNullParameter(tutorials, "<this>");
        return new Tutorials(toTutorial(tutorials.getTutorial()));
    }
}
