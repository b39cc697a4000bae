/*
 * Converts remote charge-screen response objects into domain charge models, with one static
 * function per type. The largest tree starts at toMoneyChargeInformation. It maps the majica part
 * through toMajicaCharge and the money-charge part through toMoneyCharge and toSimple, which fan
 * out to the amount list, use description, authentication, tooltip, banner and type mappers. A
 * nested response is mapped only when present and becomes null otherwise. Lists are mapped element
 * by element in their original order, and a missing list stays null rather than becoming empty.
 * The functions keep no state, so they can be called in any order.
 */
package app.mapper;

import kotlin.collections.CollectionsKt;

import com.torronor.majica.dataremote.response.AmountListResponse;
import com.torronor.majica.dataremote.response.AuthenticationResponse;
import com.torronor.majica.dataremote.response.BannerResponse;
import com.torronor.majica.dataremote.response.ButtonResponse;
import com.torronor.majica.dataremote.response.MajicaResponse;
import com.torronor.majica.dataremote.response.SelectionResponse;
import com.torronor.majica.dataremote.response.SimpleResponse;
import com.torronor.majica.dataremote.response.TooltipResponse;
import com.torronor.majica.dataremote.response.TypesResponse;
import com.torronor.majica.dataremote.response.charge.MoneyChargeInformationResponse;
import com.torronor.majica.dataremote.response.charge.MoneyChargeResponse;
import com.torronor.majica.dataremote.response.charge.NextRankResponse;
import com.torronor.majica.dataremote.response.charge.UseDescriptionResponse;
import com.torronor.majica.dataremote.response.home.AnimationResponse;
import com.torronor.majica.dataremote.response.home.ImagePathResponse;
import com.torronor.majica.domain.model.Majica;
import com.torronor.majica.domain.model.charge.AmountList;
import com.torronor.majica.domain.model.charge.Animation;
import com.torronor.majica.domain.model.charge.Authentication;
import com.torronor.majica.domain.model.charge.Banner;
import com.torronor.majica.domain.model.charge.Button;
import com.torronor.majica.domain.model.charge.ButtonType;
import com.torronor.majica.domain.model.charge.ImagePath;
import com.torronor.majica.domain.model.charge.MoneyCharge;
import com.torronor.majica.domain.model.charge.MoneyChargeInformation;
import com.torronor.majica.domain.model.charge.NextRank;
import com.torronor.majica.domain.model.charge.Selection;
import com.torronor.majica.domain.model.charge.Simple;
import com.torronor.majica.domain.model.charge.Tooltip;
import com.torronor.majica.domain.model.charge.Type;
import com.torronor.majica.domain.model.charge.UseDescription;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ChargeMapperKt {
    public static final AmountList toAmountList(AmountListResponse response) {
        // Arguments are positional and must follow the AmountList constructor's parameter order;
        // getters of the same type placed in the wrong slot would compile and still swap values.
        return new AmountList(response.getIdx1(), response.getIdx2(), response.getIdx3(), response.getIdx4(), response.getOther(), response.getOthersOverMoney(), response.getOverChargeMsg(), response.getOverMoney(), response.getUrl(), response.getChargeText());
    }

    public static final Animation toAnimation(AnimationResponse response) {
        return new Animation(response.getDelayTime(), response.getShowTime());
    }

    public static final Authentication toAuthentication(AuthenticationResponse response) {
        return new Authentication(response.getTouchId(), response.getFaceId());
    }

    public static final Banner toBanner(BannerResponse response) {
        return new Banner(response.getIndex(), response.getImageUrl(), response.getPathOrLink(), response.getAnalyticsTag());
    }

    /**
     * toButton and toButtonType read different fields of the same ButtonResponse: description and
     * url here, title and pathOrLink there. toUseDescription builds its buttons with this one.
     */
    public static final Button toButton(ButtonResponse response) {
        return new Button(response.getDescription(), response.getUrl());
    }

    /**
     * Used by toSelection for a selection's optional button.
     */
    public static final ButtonType toButtonType(ButtonResponse response) {
        return new ButtonType(response.getTitle(), response.getPathOrLink());
    }

    public static final ImagePath toImagePath(ImagePathResponse response) {
        return new ImagePath(response.getRed(), response.getBlue(), response.getPink());
    }

    /**
     * Maps only the fields the charge response carries.
     */
    public static final Majica toMajicaCharge(MajicaResponse response) {
        Integer money = response.getMoney();
        String moneyExpireType = response.getMoneyExpireType();
        Integer point = response.getPoint();
        String currentRank = response.getCurrentRank();
        NextRankResponse nextRank = response.getNextRank();
        // A missing nextRank leaves rank null instead of failing.
        NextRank rank = nextRank != null ? toNextRank(nextRank) : null;
        Boolean displayChargeFlg = response.getDisplayChargeFlg();
        // The parameters left at their defaults are passed as null, their default value
        return new Majica(moneyExpireType, rank, displayChargeFlg, null, currentRank, null, money, null, point, null, null, null);
    }

    public static final MoneyCharge toMoneyCharge(MoneyChargeResponse response) {
        SimpleResponse simple = response.getSimple();
        // A missing simple section still yields a MoneyCharge, holding null.
        return new MoneyCharge(simple != null ? toSimple(simple) : null);
    }

    public static final MoneyChargeInformation toMoneyChargeInformation(MoneyChargeInformationResponse response) {
        MajicaResponse majica = response.getMajica();
        MoneyCharge moneyChargeModel = null;
        // majica and moneyCharge are mapped independently, so either may be null without affecting
        // the other.
        Majica majicaCharge = majica != null ? toMajicaCharge(majica) : null;
        MoneyChargeResponse moneyCharge = response.getMoneyCharge();
        if (moneyCharge != null) {
            moneyChargeModel = toMoneyCharge(moneyCharge);
        }
        return new MoneyChargeInformation(majicaCharge, moneyChargeModel);
    }

    public static final NextRank toNextRank(NextRankResponse response) {
        return new NextRank(response.getRank(), response.getNeed(), response.getProgressRate());
    }

    public static final Selection toSelection(SelectionResponse response) {
        ButtonResponse button;
        // The button is captured in a local so getButton is called once; a null button maps to
        // null.
        return new Selection(response.getIndex(), response.getCode(), response.getLabel(), response.getTitle(), response.getSImageUrl(), response.getMImageUrl(), response.getPathOrLink(), response.getStatus(), (button = response.getButton()) != null ? toButtonType(button) : null);
    }

    public static final Simple toSimple(SimpleResponse response) {
        // The status string is reduced to a flag that is true only on an exact match with this
        // literal. Any other value, including null, gives false because areEqual is null-safe.
        Boolean areEqual = Intrinsics.areEqual(response.getStatus(), "creditinfo_registed");
        String url = response.getUrl();
        String tutorialUrl = response.getTutorialUrl();
        String title = response.getTitle();
        String description = response.getDescription();
        AmountListResponse amountList = response.getAmountList();
        List<Banner> bannerList = null;
        AmountList amountList2 = amountList != null ? toAmountList(amountList) : null;
        UseDescriptionResponse useDescription = response.getUseDescription();
        UseDescription useDescription2 = useDescription != null ? toUseDescription(useDescription) : null;
        List<String> tutorialPaths = response.getTutorialPaths();
        AuthenticationResponse authentication = response.getAuthentication();
        Authentication authentication2 = authentication != null ? toAuthentication(authentication) : null;
        TooltipResponse tooltip = response.getTooltip();
        Tooltip tooltip2 = tooltip != null ? toTooltip(tooltip) : null;
        Iterable<BannerResponse> banner = response.getBanner();
        if (banner != null) {
            // The capacity is the banner count when banner is a Collection, or 10 otherwise.
            ArrayList<Banner> banners = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(banner, 10));
            for (BannerResponse it : banner) {
                banners.add(toBanner(it));
            }
            bannerList = banners;
        }
        TypesResponse types = response.getTypes();
        return new Simple(areEqual, url, tutorialUrl, title, description, amountList2, useDescription2, tutorialPaths, authentication2, tooltip2, bannerList, types != null ? toType(types) : null);
    }

    public static final Tooltip toTooltip(TooltipResponse response) {
        ImagePathResponse imagePath;
        AnimationResponse animation;
        // Image path and animation are each optional and mapped independently; either may be null
        // in the resulting Tooltip.
        return new Tooltip((imagePath = response.getImagePath()) != null ? toImagePath(imagePath) : null, (animation = response.getAnimation()) != null ? toAnimation(animation) : null);
    }

    public static final Type toType(TypesResponse response) {
        String title = response.getTitle();
        Iterable<SelectionResponse> selections = response.getSelections();
        // A missing selections list stays null rather than becoming an empty list.
        List<Selection> selectionList = null;
        if (selections != null) {
            ArrayList<Selection> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selections, 10));
            for (SelectionResponse it : selections) {
                list.add(toSelection(it));
            }
            selectionList = list;
        }
        return new Type(title, selectionList);
    }

    public static final UseDescription toUseDescription(UseDescriptionResponse response) {
        String title = response.getTitle();
        List<String> description = response.getDescription();
        Iterable<ButtonResponse> button = response.getButton();
        // A missing button list stays null; present buttons are mapped in order with toButton.
        List<Button> buttonList = null;
        if (button != null) {
            ArrayList<Button> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(button, 10));
            for (ButtonResponse it : button) {
                list.add(toButton(it));
            }
            buttonList = list;
        }
        return new UseDescription(title, description, buttonList, response.getImageUrl(), response.getLinkUrl(), response.getNeedSettingExplanationUrl());
    }
}
