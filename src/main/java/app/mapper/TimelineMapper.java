/*
 * Builds a Timeline domain model from a TimelineResponse. Contents, payment banner and slide
 * banner are optional and map to null when absent. The store is required and is always converted
 * through StoreMapper.toStore. Content items are mapped one by one, in order, by toContents and
 * toContentsData.
 */
package app.mapper;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import com.torronor.majica.dataremote.response.TimelineResponse;
import com.torronor.majica.dataremote.response.home.PaymentBannerResponse;
import com.torronor.majica.dataremote.response.home.SlideBannerResponse;
import com.torronor.majica.domain.model.timeline.Timeline;

import java.util.ArrayList;
import java.util.Iterator;

public final class TimelineMapper {
  private static final Timeline.Contents.Data toContentsData(TimelineResponse.Contents.Data data) {
    // All fields are copied as given, and the two trailing values are always null.
    return new Timeline.Contents.Data(data.getId(), data.getTitle(), data.getMessage(), data.getInvisibleCondition(), data.isShowEnd(), data.getUrl(), data.getThumbnailUrl(), data.getAnalyticsTag(), data.getIndex(), data.isMovie(), data.getMovieThumbnailUrl(), data.getMovielUrl(), null, null);
  }

  private static final Timeline.Contents toContents(TimelineResponse.Contents contents) {
    String title = contents.getTitle();
    int onceInHours = contents.getOnceInHours();
    int slideTimeInMSeconds = contents.getSlideTimeInMSeconds();
    Iterable data = contents.getData();
    // Content data is required here; a null list would fail at this point.
    ArrayList dataList = new ArrayList(CollectionsKt.collectionSizeOrDefault(data, 10));
    Iterator it = data.iterator();
    while (it.hasNext()) {
      dataList.add(toContentsData((TimelineResponse.Contents.Data) it.next()));
    }
    return new Timeline.Contents(title, onceInHours, slideTimeInMSeconds, dataList, contents.getDividedCount());
  }

  public static final Timeline toTimeline(TimelineResponse timelineResponse) {
    Intrinsics.checkNotNullParameter(timelineResponse, "<this>");
    TimelineResponse.Contents contentsResponse = timelineResponse.getContents();
    Timeline.Contents contents = contentsResponse != null ? toContents(contentsResponse) : null;
    PaymentBannerResponse banner = timelineResponse.getBanner();
    SlideBannerResponse slideBanner;
    // A null store fails the null check in StoreMapper.toStore, so a response without a store
    // cannot be mapped. The banners go through HomeInformationMapperKt only when present.
    return new Timeline(contents, banner != null ? HomeInformationMapperKt.toBanner(banner) : null, StoreMapper.toStore(timelineResponse.getStore()), (slideBanner = timelineResponse.getSlideBanner()) != null ? HomeInformationMapperKt.toSlideBanner(slideBanner) : null);
  }
}
