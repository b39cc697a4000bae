/*
 * Converts SNS response objects into domain models, and SNS update models into request bodies. The
 * composite mappers toSns, toSnsInformations and toYoutube build their parts with the
 * single-object mappers here, each of which rejects a null receiver through a parameter check.
 * Optional nested values map to null when absent, and optional lists map to null rather than to an
 * empty list.
 */
package app.mapper2;

import com.torronor.majica.dataremote2.request.sns.MsgParamsBody;
import com.torronor.majica.dataremote2.request.sns.SnsUpdateBody;
import com.torronor.majica.dataremote2.response.mypage.SnsBannerResponse;
import com.torronor.majica.dataremote2.response.mypage.SnsInfoResponse;
import com.torronor.majica.dataremote2.response.mypage.SnsNotesResponse;
import com.torronor.majica.dataremote2.response.mypage.SnsResponse;
import com.torronor.majica.dataremote2.response.mypage.SocialInfoResponse;
import com.torronor.majica.dataremote2.response.sns.InstagramResponse;
import com.torronor.majica.dataremote2.response.sns.SnsInformationsResponse;
import com.torronor.majica.dataremote2.response.sns.YoutubeResponse;
import com.torronor.majica.domain2.model.mypage.Sns;
import com.torronor.majica.domain2.model.mypage.SnsBanner;
import com.torronor.majica.domain2.model.mypage.SnsInfo;
import com.torronor.majica.domain2.model.mypage.SnsNotes;
import com.torronor.majica.domain2.model.mypage.SocialInfo;
import com.torronor.majica.domain2.model.sns.Instagram;
import com.torronor.majica.domain2.model.sns.MsgParams;
import com.torronor.majica.domain2.model.sns.SnsInformations;
import com.torronor.majica.domain2.model.sns.SnsUpdate;
import com.torronor.majica.domain2.model.sns.Youtube;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * SNS情報にマッピング
 */
public final class SnsMapper {
    /**
     * A missing content rating stays null, and the duration is copied unchanged.
     */
    public static final Youtube.ContentDetails toContent(YoutubeResponse.YoutubeDetails youtubeDetails) {
        Youtube.ContentRating contentRating;
        Intrinsics.checkNotNullParameter(youtubeDetails, "<this>");
        YoutubeResponse.YoutubeRating contentRating2 = youtubeDetails.getContentRating();
        if (contentRating2 != null) {
            contentRating = toRating(contentRating2);
        } else {
            contentRating = null;
        }
        return new Youtube.ContentDetails(contentRating, youtubeDetails.getDuration());
    }

    public static final Instagram toInstagram(InstagramResponse instagramResponse) {
        Intrinsics.checkNotNullParameter(instagramResponse, "<this>");
        // Access token, user id, id and user name are copied unchanged, in that order.
        return new Instagram(instagramResponse.getAccessToken(), instagramResponse.getUserId(), instagramResponse.getId(), instagramResponse.getUserName());
    }

    /**
     * Builds an item from its id, its mapped content details and the snippet's title. A missing
     * details object or snippet puts null in that position instead of failing.
     */
    public static final Youtube.Items toItems(YoutubeResponse.YoutubeItem youtubeItem) {
        String title;
        Intrinsics.checkNotNullParameter(youtubeItem, "<this>");
        String id = youtubeItem.getId();
        YoutubeResponse.YoutubeDetails contentDetails = youtubeItem.getContentDetails();
        Youtube.ContentDetails contentDetails2 = null;
        if (contentDetails != null) {
            contentDetails2 = toContent(contentDetails);
        }
        YoutubeResponse.Snippet snippet2 = youtubeItem.getSnippet();
        if (snippet2 != null) {
            title = snippet2.getTitle();
        } else {
            title = null;
        }
        return new Youtube.Items(id, contentDetails2, title);
    }

    /**
     * Copies tool and message into a body. toSnsBody then turns that body into a single message
     * string with toMsg.
     */
    public static final MsgParamsBody toMsgParamsBody(MsgParams msgParams) {
        Intrinsics.checkNotNullParameter(msgParams, "<this>");
        return new MsgParamsBody(msgParams.getTool(), msgParams.getMessage());
    }

    public static final Youtube.ContentRating toRating(YoutubeResponse.YoutubeRating youtubeRating) {
        Intrinsics.checkNotNullParameter(youtubeRating, "<this>");
        // Wraps the single rating value unchanged.
        return new Youtube.ContentRating(youtubeRating.getYtRating());
    }

    /**
     * Banner, Twitter info, Instagram info and notes are mapped without null branches, so each
     * getter must return a value or the nested parameter check fails. Both social entries go
     * through toSocialInfo.
     */
    public static final Sns toSns(SnsResponse snsResponse) {
        ArrayList arrayList;
        Intrinsics.checkNotNullParameter(snsResponse, "<this>");
        SnsBanner snsBanner = toSnsBanner(snsResponse.getBanner());
        SocialInfo socialInfo = toSocialInfo(snsResponse.getTwitter());
        SocialInfo socialInfo2 = toSocialInfo(snsResponse.getInstagram());
        SnsNotes snsNotes = toSnsNotes(snsResponse.getNotes());
        Iterable<SnsInfoResponse> snsinfo = snsResponse.getSnsinfo();
        if (snsinfo != null) {
            // The info list keeps the response order. A null list gives null in the Sns, not an
            // empty list.
            arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(snsinfo, 10));
            for (SnsInfoResponse snsInfoResponse : snsinfo) {
                arrayList.add(toSnsInfo(snsInfoResponse));
            }
        } else {
            arrayList = null;
        }
        return new Sns(snsBanner, socialInfo, socialInfo2, snsNotes, arrayList);
    }

    public static final SnsBanner toSnsBanner(SnsBannerResponse snsBannerResponse) {
        Intrinsics.checkNotNullParameter(snsBannerResponse, "<this>");
        // The six fields are copied in getter order, from the display flag through the analytics
        // tag.
        return new SnsBanner(snsBannerResponse.getDisplayFlg(), snsBannerResponse.getType(), snsBannerResponse.getUrl(), snsBannerResponse.getMessage(), snsBannerResponse.getThumbnailUrl(), snsBannerResponse.getAnalyticsTag());
    }

    /**
     * Copies the id, status, action number, token and user fields as they are. The last message,
     * when present, is flattened into a string; without one, the body's message is null.
     */
    public static final SnsUpdateBody toSnsBody(SnsUpdate snsUpdate) {
        String msg;
        Intrinsics.checkNotNullParameter(snsUpdate, "<this>");
        String snsId = snsUpdate.getSnsId();
        String status = snsUpdate.getStatus();
        String actionNumber = snsUpdate.getActionNumber();
        String authToken = snsUpdate.getAuthToken();
        String authTokenSecret = snsUpdate.getAuthTokenSecret();
        String userName = snsUpdate.getUserName();
        String userId = snsUpdate.getUserId();
        MsgParams lastMessage = snsUpdate.getLastMessage();
        if (lastMessage != null) {
            msg = toMsgParamsBody(lastMessage).toMsg();
        } else {
            msg = null;
        }
        return new SnsUpdateBody(snsId, status, actionNumber, authToken, authTokenSecret, userName, userId, msg);
    }

    /**
     * Maps a mypage info entry to SnsInfo with only its id and status. The nine-field overload
     * further down handles the entries of SnsInformationsResponse.
     */
    public static final SnsInfo toSnsInfo(SnsInfoResponse snsInfoResponse) {
        Intrinsics.checkNotNullParameter(snsInfoResponse, "<this>");
        return new SnsInfo(snsInfoResponse.getSnsId(), snsInfoResponse.getStatus());
    }

    public static final SnsInformations toSnsInformations(SnsInformationsResponse snsInformationsResponse) {
        ArrayList arrayList;
        Intrinsics.checkNotNullParameter(snsInformationsResponse, "<this>");
        // Each entry goes to the nine-field toSnsInfo overload because of its static type.
        Iterable<SnsInformationsResponse.SnsInfoResponse> snsInfo = snsInformationsResponse.getSnsInfo();
        if (snsInfo != null) {
            arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(snsInfo, 10));
            for (SnsInformationsResponse.SnsInfoResponse snsInfoResponse : snsInfo) {
                arrayList.add(toSnsInfo(snsInfoResponse));
            }
        } else {
            arrayList = null;
        }
        return new SnsInformations(arrayList);
    }

    public static final SnsNotes toSnsNotes(SnsNotesResponse snsNotesResponse) {
        Intrinsics.checkNotNullParameter(snsNotesResponse, "<this>");
        // Title and contents are copied unchanged.
        return new SnsNotes(snsNotesResponse.getTitle(), snsNotesResponse.getContents());
    }

    public static final SocialInfo toSocialInfo(SocialInfoResponse socialInfoResponse) {
        Intrinsics.checkNotNullParameter(socialInfoResponse, "<this>");
        // Caption and account name are copied unchanged.
        return new SocialInfo(socialInfoResponse.getCaption(), socialInfoResponse.getAccountname());
    }

    public static final Youtube toYoutube(YoutubeResponse youtubeResponse) {
        Intrinsics.checkNotNullParameter(youtubeResponse, "<this>");
        Iterable<YoutubeResponse.YoutubeItem> items = youtubeResponse.getItems();
        // items has no null branch, so it must be non-null. An empty list gives a Youtube with no
        // items.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (YoutubeResponse.YoutubeItem youtubeItem : items) {
            arrayList.add(toItems(youtubeItem));
        }
        return new Youtube(arrayList);
    }

    public static final SnsInformations.SnsInfo toSnsInfo(SnsInformationsResponse.SnsInfoResponse snsInfoResponse) {
        Intrinsics.checkNotNullParameter(snsInfoResponse, "<this>");
        // The nine fields are copied in getter order, including token expiry and the no-process
        // flag.
        return new SnsInformations.SnsInfo(snsInfoResponse.getSnsId(), snsInfoResponse.getUserId(), snsInfoResponse.getStatus(), snsInfoResponse.getAuthToken(), snsInfoResponse.getAuthTokenExpired(), snsInfoResponse.getAuthTokenSecret(), snsInfoResponse.getUserName(), snsInfoResponse.getNoProcess(), snsInfoResponse.getActionNumber());
    }
}
