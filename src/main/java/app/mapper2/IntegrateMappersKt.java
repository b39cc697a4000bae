/*
 * Turns response objects for card integration flows into domain models, with one public entry
 * point per top-level response and private helpers for the nested parts. Each mapper reads the
 * response's getters and passes the values positionally to the domain constructor, recursing into
 * nested responses and lists. A null nested object or list stays null in the result rather than
 * becoming an empty value, so callers can tell an absent section from an empty one. Public mappers
 * reject a null argument through Intrinsics before any getter runs. Private helpers skip that
 * check because their callers either test for null first or hand them list elements. The mappers
 * keep no state and can be called in any order.
 */
package app.mapper2;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import com.torronor.majica.dataremote2.response.integrate.card.donpen.DonPenCardIntegrateResponse;
import com.torronor.majica.dataremote2.response.integrate.card.majica.MajicaCalveRenAuthenticationResponse;
import com.torronor.majica.dataremote2.response.integrate.card.majica.MajicaCalveRenConfirmDescriptionResponse;
import com.torronor.majica.dataremote2.response.integrate.card.majica.MajicaCalveRenConfirmFinishResponse;
import com.torronor.majica.dataremote2.response.integrate.card.majica.MajicaCalveRenConfirmResponse;
import com.torronor.majica.dataremote2.response.integrate.card.majica.MajicaIntegrateDescriptionAgreementResponse;
import com.torronor.majica.dataremote2.response.integrate.card.majica.MajicaIntegrateDescriptionResponse;
import com.torronor.majica.dataremote2.response.integrate.card.majica.MajicaIntegrateFinishPushDataResponse;
import com.torronor.majica.dataremote2.response.integrate.card.majica.MajicaIntegrateFinishResponse;
import com.torronor.majica.dataremote2.response.integrate.card.majica.MajicaIntegrateResponse;
import com.torronor.majica.dataremote2.response.integrate.card.ucs.NordeVexInformationAgreementResponse;
import com.torronor.majica.dataremote2.response.integrate.card.ucs.NordeVexInformationCheckboxResponse;
import com.torronor.majica.dataremote2.response.integrate.card.ucs.NordeVexInformationLinkResponse;
import com.torronor.majica.dataremote2.response.integrate.card.ucs.NordeVexInformationNoteResponse;
import com.torronor.majica.dataremote2.response.integrate.card.ucs.NordeVexInformationResponse;
import com.torronor.majica.dataremote2.response.integrate.card.ucs.NordeVexInformationScreenResponse;
import com.torronor.majica.dataremote2.response.integrate.card.ucs.NordeVexMemberResponse;
import com.torronor.majica.dataremote2.response.integrate.card.ucs.NordeVexNoteResponse;
import com.torronor.majica.dataremote2.response.integrate.card.ucs.NordeVexResponse;
import com.torronor.majica.domain2.model.integrate.card.donpen.DonPenCardIntegrate;
import com.torronor.majica.domain2.model.integrate.card.majica.MajicaIntegrate;
import com.torronor.majica.domain2.model.integrate.card.majica.MajicaCalveRenAuthentication;
import com.torronor.majica.domain2.model.integrate.card.majica.MajicaCalveRenConfirm;
import com.torronor.majica.domain2.model.integrate.card.majica.MajicaCalveRenConfirmDescription;
import com.torronor.majica.domain2.model.integrate.card.majica.MajicaCalveRenConfirmFinish;
import com.torronor.majica.domain2.model.integrate.card.majica.MajicaIntegrateDescription;
import com.torronor.majica.domain2.model.integrate.card.majica.MajicaIntegrateDescriptionAgreement;
import com.torronor.majica.domain2.model.integrate.card.majica.MajicaIntegrateFinish;
import com.torronor.majica.domain2.model.integrate.card.majica.MajicaIntegrateFinishPushData;
import com.torronor.majica.domain2.model.integrate.card.ucs.NordeVex;
import com.torronor.majica.domain2.model.integrate.card.ucs.NordeVexInformation;
import com.torronor.majica.domain2.model.integrate.card.ucs.NordeVexInformationAgreement;
import com.torronor.majica.domain2.model.integrate.card.ucs.NordeVexInformationCheckbox;
import com.torronor.majica.domain2.model.integrate.card.ucs.NordeVexInformationLink;
import com.torronor.majica.domain2.model.integrate.card.ucs.NordeVexInformationNote;
import com.torronor.majica.domain2.model.integrate.card.ucs.NordeVexInformationScreen;
import com.torronor.majica.domain2.model.integrate.card.ucs.NordeVexMember;
import com.torronor.majica.domain2.model.integrate.card.ucs.NordeVexNote;

import java.util.ArrayList;

public final class IntegrateMappersKt {
   /**
    * Builds the top-level model from the URL plus two optional sections, mapping each section only
    * when it is present; a response without a description still yields a MajicaIntegrate, with a
    * null description and the URL and authentication mapped as usual.
    */
   public static final MajicaIntegrate toMajicaIntegrate(MajicaIntegrateResponse response) {
      Intrinsics.checkParameterIsNotNull(response, "<this>");
      String url = response.getUrl();
      MajicaIntegrateDescriptionResponse description = response.getDescription();
      MajicaIntegrateDescription integrateDescription = description != null ? toMajicaIntegrateDescription(description) : null;
      MajicaCalveRenAuthenticationResponse cardAuthentication = response.getCardAuthentication();
      MajicaCalveRenAuthentication calveRenAuthentication = cardAuthentication != null
            ? toMajicaCalveRenAuthentication(cardAuthentication) : null;
      return new MajicaIntegrate(url, integrateDescription, calveRenAuthentication);
   }

   /**
    * Copies four fields unchanged and does no null check, since its only caller passes it a value
    * already tested for null.
    */
   private static final MajicaCalveRenAuthentication toMajicaCalveRenAuthentication(MajicaCalveRenAuthenticationResponse response) {
      return new MajicaCalveRenAuthentication(response.getTitle(), response.getDescription(),
            response.getAuthWarning(), response.getButton());
   }

   /**
    * Maps a description section and its agreement list; the list is rebuilt element by element in
    * the original order, a null list stays null, and an empty one becomes an empty list.
    */
   private static final MajicaIntegrateDescription toMajicaIntegrateDescription(MajicaIntegrateDescriptionResponse response) {
      String title = response.getTitle();
      String description = response.getDescription();
      String button = response.getButton();
      Iterable<MajicaIntegrateDescriptionAgreementResponse> agreements = response.getAgreements();
      ArrayList<MajicaIntegrateDescriptionAgreement> list;
      if (agreements != null) {
         // collectionSizeOrDefault presizes the list: a List of 3 agreements gives capacity 3,
         // while an Iterable that is not a Collection gets the default of 10; capacity affects
         // only allocation, never the contents.
         list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(agreements, 10));
         for (MajicaIntegrateDescriptionAgreementResponse agreement : agreements) {
            // Elements are not null-checked here, so a null entry in the agreement list throws
            // when its first getter is called.
            list.add(toMajicaIntegrateDescriptionAgreement(agreement));
         }
      } else {
         list = null;
      }
      return new MajicaIntegrateDescription(title, description, button, list);
   }

   /**
    * Keeps the require value, checkbox caption and require error together for each agreement, in
    * the order the response lists them.
    */
   private static final MajicaIntegrateDescriptionAgreement toMajicaIntegrateDescriptionAgreement(MajicaIntegrateDescriptionAgreementResponse response) {
      return new MajicaIntegrateDescriptionAgreement(response.getRequire(), response.getCheckboxCaption(),
            response.getRequireError());
   }

   /**
    * Maps two independent optional parts, so either may be null without affecting the other: a
    * response carrying only finish yields a MajicaCalveRenConfirm with a null description and a
    * mapped finish.
    */
   public static final MajicaCalveRenConfirm toMajicaCalveRenConfirm(MajicaCalveRenConfirmResponse response) {
      Intrinsics.checkParameterIsNotNull(response, "<this>");
      MajicaCalveRenConfirmDescriptionResponse confirm = response.getConfirm();
      MajicaCalveRenConfirmDescription confirmDescription = confirm != null
            ? toMajicaCalveRenConfirmDescription(confirm) : null;
      MajicaCalveRenConfirmFinishResponse finish = response.getFinish();
      MajicaCalveRenConfirmFinish confirmFinish = finish != null ? toMajicaCalveRenConfirmFinish(finish) : null;
      return new MajicaCalveRenConfirm(confirmDescription, confirmFinish);
   }

   /**
    * Also called from toMajicaCalveRenConfirm after that method's own null test, so the check here
    * matters only for direct callers.
    */
   public static final MajicaCalveRenConfirmDescription toMajicaCalveRenConfirmDescription(MajicaCalveRenConfirmDescriptionResponse response) {
      Intrinsics.checkParameterIsNotNull(response, "<this>");
      return new MajicaCalveRenConfirmDescription(response.getTitle(), response.getDescription(),
            response.getConfirmButton(), response.getCancelButton());
   }

   /**
    * Copies the same four fields as toMajicaCalveRenConfirmDescription, but into its own
    * type, so adding a field to one does not change the other.
    */
   public static final MajicaCalveRenConfirmFinish toMajicaCalveRenConfirmFinish(MajicaCalveRenConfirmFinishResponse response) {
      Intrinsics.checkParameterIsNotNull(response, "<this>");
      return new MajicaCalveRenConfirmFinish(response.getTitle(), response.getDescription(),
            response.getConfirmButton(), response.getCancelButton());
   }

   /**
    * Money and point stay boxed Integers, so a missing amount passes through as null instead of
    * being unboxed, and the push data list follows the same null-stays-null rule as the other
    * lists.
    */
   public static final MajicaIntegrateFinish toMajicaIntegrateFinish(MajicaIntegrateFinishResponse response) {
      Intrinsics.checkParameterIsNotNull(response, "<this>");
      String title = response.getTitle();
      String description = response.getDescription();
      Integer money = response.getMoney();
      Integer point = response.getPoint();
      Iterable<MajicaIntegrateFinishPushDataResponse> pushData = response.getPushData();
      ArrayList<MajicaIntegrateFinishPushData> list;
      if (pushData != null) {
         list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pushData, 10));
         for (MajicaIntegrateFinishPushDataResponse item : pushData) {
            // Each element goes through the public mapper, so a null element fails its parameter
            // check before any getter is reached.
            list.add(toMajicaIntegrateFinishPushData(item));
         }
      } else {
         list = null;
      }
      return new MajicaIntegrateFinish(title, description, money, point, list);
   }

   public static final MajicaIntegrateFinishPushData toMajicaIntegrateFinishPushData(MajicaIntegrateFinishPushDataResponse response) {
      Intrinsics.checkParameterIsNotNull(response, "<this>");
      return new MajicaIntegrateFinishPushData(response.getTitle(), response.getBody());
   }

   /**
    * Maps only the URL; nothing else in the response reaches the domain model.
    */
   public static final DonPenCardIntegrate toDonPenCardIntegrate(DonPenCardIntegrateResponse response) {
      Intrinsics.checkParameterIsNotNull(response, "<this>");
      return new DonPenCardIntegrate(response.getUrl());
   }

   /**
    * Maps the note and member sections independently, and a missing one becomes null in the
    * resulting NordeVex.
    */
   public static final NordeVex toNordeVex(NordeVexResponse response) {
      Intrinsics.checkParameterIsNotNull(response, "<this>");
      NordeVexNoteResponse note = response.getNote();
      NordeVexNote integrateNote = note != null ? toNordeVexNote(note) : null;
      NordeVexMemberResponse member = response.getMember();
      NordeVexMember integrateMember = member != null ? toNordeVexMember(member) : null;
      return new NordeVex(integrateNote, integrateMember);
   }

   /**
    * Carries only the auth token; toNordeVex has already tested the response for null before
    * calling this.
    */
   private static final NordeVexMember toNordeVexMember(NordeVexMemberResponse response) {
      return new NordeVexMember(response.getAuthToken());
   }

   private static final NordeVexNote toNordeVexNote(NordeVexNoteResponse response) {
      return new NordeVexNote(response.getTitle(), response.getDescription());
   }

   /**
    * Arguments are evaluated left to right, so the getters run in the order written; screen and
    * note are assigned inside the conditionals so that each getter runs once and its result serves
    * both the null test and the mapping.
    */
   public static final NordeVexInformation toNordeVexInformation(NordeVexInformationResponse response) {
      Intrinsics.checkParameterIsNotNull(response, "<this>");
      NordeVexInformationScreenResponse screen;
      NordeVexInformationNoteResponse note;
      return new NordeVexInformation(response.getUrl(), response.getExplain(), response.getCard(),
            response.getAccessToken(),
            (screen = response.getScreen()) != null ? toNordeVexInformationScreen(screen) : null,
            (note = response.getNote()) != null ? toNordeVexInformationNote(note) : null);
   }

   private static final NordeVexInformationNote toNordeVexInformationNote(NordeVexInformationNoteResponse response) {
      return new NordeVexInformationNote(response.getTitle(), response.getDescription());
   }

   /**
    * Reads description, button and title in that order and passes them positionally; because all
    * three are Strings, swapping the locals or the constructor parameters would silently exchange
    * the texts rather than fail to compile.
    */
   private static final NordeVexInformationScreen toNordeVexInformationScreen(NordeVexInformationScreenResponse response) {
      String description = response.getDescription();
      String button = response.getButton();
      String title = response.getTitle();
      NordeVexInformationAgreementResponse agreement = response.getAgreement();
      NordeVexInformationAgreement integrateAgreement = agreement != null
            ? toNordeVexInformationAgreement(agreement) : null;
      Iterable<NordeVexInformationLinkResponse> links = response.getLinks();
      ArrayList<NordeVexInformationLink> list;
      if (links != null) {
         list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(links, 10));
         for (NordeVexInformationLinkResponse link : links) {
            // Link elements are mapped without a null check, so the list must not hold null
            // entries.
            list.add(toNordeVexInformationLink(link));
         }
      } else {
         list = null;
      }
      return new NordeVexInformationScreen(description, button, title, integrateAgreement, list);
   }

   /**
    * The two checkboxes go through the same helper, each only when present: a response with only a
    * first checkbox yields an agreement whose second checkbox is null, and the shared require
    * error is copied either way.
    */
   private static final NordeVexInformationAgreement toNordeVexInformationAgreement(NordeVexInformationAgreementResponse response) {
      NordeVexInformationCheckboxResponse firstCheckbox = response.getFirstCheckbox();
      NordeVexInformationCheckbox first = firstCheckbox != null
            ? toNordeVexInformationCheckbox(firstCheckbox) : null;
      NordeVexInformationCheckboxResponse secondCheckbox = response.getSecondCheckbox();
      NordeVexInformationCheckbox second = secondCheckbox != null
            ? toNordeVexInformationCheckbox(secondCheckbox) : null;
      return new NordeVexInformationAgreement(first, second, response.getRequireError());
   }

   private static final NordeVexInformationLink toNordeVexInformationLink(NordeVexInformationLinkResponse response) {
      // Each link's replace key, caption and URL are copied unchanged, and links keep the order
      // the response gave them.
      return new NordeVexInformationLink(response.getReplaceKey(), response.getCaption(), response.getUrl());
   }

   /**
    * Shares its field set with the Majica agreement mapper, but builds a separate domain type, so
    * the two can change independently.
    */
   private static final NordeVexInformationCheckbox toNordeVexInformationCheckbox(NordeVexInformationCheckboxResponse response) {
      return new NordeVexInformationCheckbox(response.getRequire(), response.getCheckboxCaption(),
            response.getRequireError());
   }
}
