/*
 * Turns member-page responses into domain models, with toMemberInformation as the entry point that
 * fans out to the other mappers. Each optional section is mapped only when its getter returns
 * non-null and is otherwise left null, so an absent section never reaches a child mapper. Card,
 * money, point, next, aggregate and expiry data go through the private helpers here, and date
 * strings go through DateParser.parseDate. Menu sections go to MenuMapperKt and social-network
 * data to SnsMapper. Rank numbers go through toRank, which throws for any value outside 1 to 5, so
 * one bad rank fails the whole mapping.
 */
package app.mapper2;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import app.ui.helpers.DateParser;
import com.torronor.majica.dataremote2.response.mypage.BenefitsResponse;
import com.torronor.majica.dataremote2.response.mypage.CouponResponse;
import com.torronor.majica.dataremote2.response.mypage.InfomationMajicaResponse;
import com.torronor.majica.dataremote2.response.mypage.MemberInformationResponse;
import com.torronor.majica.dataremote2.response.mypage.MenuListSubCateResponse;
import com.torronor.majica.dataremote2.response.mypage.MenuResponse;
import com.torronor.majica.dataremote2.response.mypage.ProfileResponse;
import com.torronor.majica.dataremote2.response.mypage.ReservedResponse;
import com.torronor.majica.dataremote2.response.mypage.SnsInfoResponse;
import com.torronor.majica.dataremote2.response.mypage.SnsResponse;
import com.torronor.majica.domain2.model.mypage.Benefits;
import com.torronor.majica.domain2.model.mypage.Coupon;
import com.torronor.majica.domain2.model.mypage.InformationMajica;
import com.torronor.majica.domain2.model.mypage.InformationMajica.Aggregate;
import com.torronor.majica.domain2.model.mypage.InformationMajica.Card;
import com.torronor.majica.domain2.model.mypage.InformationMajica.ExpirePoint;
import com.torronor.majica.domain2.model.mypage.InformationMajica.Money;
import com.torronor.majica.domain2.model.mypage.InformationMajica.Next;
import com.torronor.majica.domain2.model.mypage.InformationMajica.Point;
import com.torronor.majica.domain2.model.mypage.InformationMajica.Point.Notice;
import com.torronor.majica.domain2.model.mypage.InformationMajica.Rank;
import com.torronor.majica.domain2.model.mypage.MemberInformation;
import com.torronor.majica.domain2.model.mypage.Menu;
import com.torronor.majica.domain2.model.mypage.MenuListSubCate;
import com.torronor.majica.domain2.model.mypage.Profile;
import com.torronor.majica.domain2.model.mypage.Reserved;
import com.torronor.majica.domain2.model.mypage.Sns;
import com.torronor.majica.domain2.model.mypage.SnsInfo;

import java.util.ArrayList;
import java.time.LocalDate;
import java.util.Iterator;
import java.util.List;

public final class MypageMapperKt {
   public static final Benefits toBenefits(BenefitsResponse response) {
      Intrinsics.checkNotNullParameter(response, "<this>");
      return new Benefits(response.getPathOrLink());
   }

   public static final Coupon toCoupon(CouponResponse response) {
      Intrinsics.checkNotNullParameter(response, "<this>");
      // Copies the eleven coupon fields by position, so the argument order must match the Coupon
      // constructor; the stores value is passed through as returned, not mapped.
      return new Coupon(response.getDiscountPriceSum(), response.getExpiration(), response.getExpirationMsg(), response.getExpirationTermDate(), response.getSerialStoreId(), response.getPageNum(), response.getReferenceDateTime(), response.isLast(), response.getCount(), response.getStores(), response.getPagesize());
   }

   /**
    * Builds the card-level summary from up to seven optional parts. The point total, the charge
    * display flag and the total proceeds are copied as they are, and every other part is null when
    * its response part is absent.
    */
   public static final InformationMajica toInformationMajica(InfomationMajicaResponse response) {
      Intrinsics.checkNotNullParameter(response, "<this>");
      InfomationMajicaResponse.Card cardResponse = response.getCard();
      Card card;
      if (cardResponse != null) {
         card = toInformationMajicaCard(cardResponse);
      } else {
         card = null;
      }

      InfomationMajicaResponse.Money moneyResponse = response.getMoney();
      Money money;
      if (moneyResponse != null) {
         money = toInformationMajicaMoney(moneyResponse);
      } else {
         money = null;
      }

      InfomationMajicaResponse.Point pointResponse = response.getPoint();
      Point point;
      if (pointResponse != null) {
         point = toInformationMajicaPoint(pointResponse);
      } else {
         point = null;
      }

      Integer currentRankValue = response.getCurrentRank();
      Rank currentRank;
      // A present rank number goes through toRank, so 4 becomes GOLD, while a number such as 0 or
      // 6 throws IllegalStateException and aborts the whole conversion.
      if (currentRankValue != null) {
         currentRank = toRank(currentRankValue);
      } else {
         currentRank = null;
      }

      InfomationMajicaResponse.Next nextResponse = response.getNext();
      Next next;
      if (nextResponse != null) {
         next = toInformationMajicaNext(nextResponse);
      } else {
         next = null;
      }

      InfomationMajicaResponse.Aggregate aggregateResponse = response.getAggregate();
      Aggregate aggregate;
      if (aggregateResponse != null) {
         aggregate = toInformationMajicaAggregate(aggregateResponse);
      } else {
         aggregate = null;
      }

      InfomationMajicaResponse.ExpirePoint expirePointResponse = response.getExpirePoint();
      ExpirePoint expirePoint;
      if (expirePointResponse != null) {
         expirePoint = toInformationMajicaExpirePoint(expirePointResponse);
      } else {
         expirePoint = null;
      }

      return new InformationMajica(card, money, response.getPointTotal(), point, currentRank, next, aggregate, response.getDisplayChargeFlg(), response.getTotalProceeds(), expirePoint);
   }

   /**
    * Parses the start and end date strings independently, so either date may be null in the result
    * while the other is set.
    */
   private static final Aggregate toInformationMajicaAggregate(InfomationMajicaResponse.Aggregate aggregate) {
      String startDateText = aggregate.getStartDate();
      LocalDate endDate = null;
      LocalDate startDate;
      if (startDateText != null) {
         startDate = DateParser.parseDate(startDateText);
      } else {
         startDate = null;
      }

      String endDateText = aggregate.getEndDate();
      if (endDateText != null) {
         endDate = DateParser.parseDate(endDateText);
      }

      return new Aggregate(startDate, endDate);
   }

   public static final Card toInformationMajicaCard(InfomationMajicaResponse.Card card) {
      Intrinsics.checkNotNullParameter(card, "<this>");
      return new Card(card.getButtonViewFlg());
   }

   /**
    * Keeps the expiring total as it is and parses the latest date only when present.
    */
   private static final ExpirePoint toInformationMajicaExpirePoint(InfomationMajicaResponse.ExpirePoint point) {
      String latestDateText = point.getLatestDate();
      LocalDate latestDate;
      if (latestDateText != null) {
         latestDate = DateParser.parseDate(latestDateText);
      } else {
         latestDate = null;
      }

      return new ExpirePoint(point.getTotal(), latestDate);
   }

   /**
    * The balance and expire type are copied unchanged; only the expiry date is parsed from text,
    * and a missing one stays null.
    */
   private static final Money toInformationMajicaMoney(InfomationMajicaResponse.Money money) {
      String expireDateText = money.getExpireDate();
      LocalDate expireDate;
      if (expireDateText != null) {
         expireDate = DateParser.parseDate(expireDateText);
      } else {
         expireDate = null;
      }

      return new Money(money.getBalance(), money.getExpireType(), expireDate);
   }

   /**
    * Both rank numbers go through toRank, so a next-rank value outside 1 to 5 throws just as the
    * current rank does; need and progress rate are copied unchanged.
    */
   private static final Next toInformationMajicaNext(InfomationMajicaResponse.Next next) {
      Integer currentRankValue = next.getCurrentRank();
      Rank nextRank = null;
      Rank currentRank;
      if (currentRankValue != null) {
         currentRank = toRank(currentRankValue);
      } else {
         currentRank = null;
      }

      Integer nextRankValue = next.getNextRank();
      if (nextRankValue != null) {
         nextRank = toRank(nextRankValue);
      }

      return new Next(currentRank, nextRank, next.getNeed(), next.getProgressRate());
   }

   /**
    * The notice getter is read twice, once for the title and once for the link, and each read is
    * null-checked on its own.
    */
   private static final Point toInformationMajicaPoint(InfomationMajicaResponse.Point point) {
      InfomationMajicaResponse.Point.Notice noticeResponse = point.getNotice();
      String pathOrLink = null;
      String title;
      if (noticeResponse != null) {
         title = noticeResponse.getTitle();
      } else {
         title = null;
      }

      noticeResponse = point.getNotice();
      if (noticeResponse != null) {
         pathOrLink = noticeResponse.getPathOrLink();
      }

      // A Notice is built even when the response has no notice, and then both its title and link
      // are null, so every mapped point carries a non-null notice.
      Notice notice = new Notice(title, pathOrLink);
      String expireDateText = point.getExpireDate();
      LocalDate expireDate;
      if (expireDateText != null) {
         expireDate = DateParser.parseDate(expireDateText);
      } else {
         expireDate = null;
      }

      return new Point(point.getBalance(), notice, expireDate);
   }

   /**
    * Copies the seven profile fields in constructor order; nothing is parsed or defaulted.
    */
   public static final Profile toMember(ProfileResponse response) {
      Intrinsics.checkNotNullParameter(response, "<this>");
      return new Profile(response.getAuthType(), response.getLoginTel(), response.getContactFlg(), response.getDirectmailFlg(), response.getEmail(), response.getPcrAgreementFlg(), response.getAntigenAgreementFlg());
   }

   /**
    * Maps the fourteen parts of a member page: the status string is copied, and each other part is
    * mapped only when present.
    */
   public static final MemberInformation toMemberInformation(MemberInformationResponse response) {
      Intrinsics.checkNotNullParameter(response, "<this>");
      String status = response.getStatus();
      InfomationMajicaResponse majicaResponse = response.getMajica();
      InformationMajica majica;
      if (majicaResponse != null) {
         majica = toInformationMajica(majicaResponse);
      } else {
         majica = null;
      }

      BenefitsResponse benefitsResponse = response.getBenefits();
      Benefits benefits;
      if (benefitsResponse != null) {
         benefits = toBenefits(benefitsResponse);
      } else {
         benefits = null;
      }

      CouponResponse couponResponse = response.getCoupon();
      Coupon coupon;
      if (couponResponse != null) {
         coupon = toCoupon(couponResponse);
      } else {
         coupon = null;
      }

      ReservedResponse reservedResponse = response.getReserved();
      Reserved reserved;
      if (reservedResponse != null) {
         reserved = toReserved(reservedResponse);
      } else {
         reserved = null;
      }

      MenuResponse menuResponse = response.getMenu();
      Menu menu;
      if (menuResponse != null) {
         menu = MenuMapperKt.toMenu(menuResponse);
      } else {
         menu = null;
      }

      // Security, linkage, application, integration and terms share the sub-category list shape,
      // and all five are converted by the same MenuMapperKt.toMenuListSubCate call.
      MenuListSubCateResponse securityResponse = response.getSecurity();
      MenuListSubCate security;
      if (securityResponse != null) {
         security = MenuMapperKt.toMenuListSubCate(securityResponse);
      } else {
         security = null;
      }

      MenuListSubCateResponse linkageResponse = response.getLinkage();
      MenuListSubCate linkage;
      if (linkageResponse != null) {
         linkage = MenuMapperKt.toMenuListSubCate(linkageResponse);
      } else {
         linkage = null;
      }

      MenuListSubCateResponse applicationResponse = response.getApplication();
      MenuListSubCate application;
      if (applicationResponse != null) {
         application = MenuMapperKt.toMenuListSubCate(applicationResponse);
      } else {
         application = null;
      }

      MenuListSubCateResponse integrationResponse = response.getIntegration();
      MenuListSubCate integration;
      if (integrationResponse != null) {
         integration = MenuMapperKt.toMenuListSubCate(integrationResponse);
      } else {
         integration = null;
      }

      MenuListSubCateResponse termsResponse = response.getTerms();
      MenuListSubCate terms;
      if (termsResponse != null) {
         terms = MenuMapperKt.toMenuListSubCate(termsResponse);
      } else {
         terms = null;
      }

      ProfileResponse profileResponse = response.getProfile();
      Profile profile;
      if (profileResponse != null) {
         profile = toMember(profileResponse);
      } else {
         profile = null;
      }

      SnsResponse snsResponse = response.getSns();
      Sns sns;
      if (snsResponse != null) {
         sns = SnsMapper.toSns(snsResponse);
      } else {
         sns = null;
      }

      // The social-network info list is mapped element by element in order; a null list stays
      // null, and an empty list becomes an empty ArrayList.
      Iterable snsInfoResponses = response.getSnsinfo();
      List<SnsInfo> snsInfos;
      if (snsInfoResponses != null) {
         ArrayList<SnsInfo> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(snsInfoResponses, 10));
         Iterator iterator = snsInfoResponses.iterator();

         while(iterator.hasNext()) {
            mapped.add(SnsMapper.toSnsInfo((SnsInfoResponse)iterator.next()));
         }

         snsInfos = mapped;
      } else {
         snsInfos = null;
      }

      return new MemberInformation(status, majica, benefits, coupon, reserved, menu, security, linkage, application, integration, terms, profile, sns, snsInfos);
   }

   private static final Rank toRank(int value) {
      Rank rank;
      // Maps rank numbers 1 to 5 onto REGULAR, BRONZE, SILVER, GOLD and PLATINUM in that order;
      // for example, 2 maps to BRONZE.
      switch(value) {
      case 1:
         rank = Rank.REGULAR;
         break;
      case 2:
         rank = Rank.BRONZE;
         break;
      case 3:
         rank = Rank.SILVER;
         break;
      case 4:
         rank = Rank.GOLD;
         break;
      case 5:
         rank = Rank.PLATINUM;
         break;
      default:
         // Any other number, including 0 and negatives, throws with a message naming the value,
         // such as "Cannot map 6 to Rank".
         throw new IllegalStateException(("Cannot map " + value + " to Rank").toString());
      }

      return rank;
   }

   public static final Reserved toReserved(ReservedResponse response) {
      Intrinsics.checkNotNullParameter(response, "<this>");
      // Copies the eight reservation counters and the message by position, so the argument order
      // must match the Reserved constructor.
      return new Reserved(response.getCount(), response.getRemnant(), response.getCountPick(), response.getCountSoon(), response.getCountLater(), response.getRemnantLater(), response.getCountWelcome(), response.getBubblepopMessage());
   }
}
