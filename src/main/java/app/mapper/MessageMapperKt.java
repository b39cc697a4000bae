/*
 * Converts message API responses into domain message results, turning each timestamp string into a
 * LocalDateTime with the yyyyMMddHHmmss converter. The list result also carries optional
 * pagination and the nmark entries.
 */
package app.mapper;

import kotlin.collections.CollectionsKt;

import com.torronor.majica.dataremote.response.message.MessageDetailResponse;
import com.torronor.majica.dataremote.response.message.MessagesResponse;
import com.torronor.majica.domain.model.message.MessageDetailResult;
import com.torronor.majica.domain.model.message.MessagesResult;

import java.time.LocalDateTime;
import java.util.ArrayList;

public final class MessageMapperKt {
    public static final MessageDetailResult toMessageDetail(MessageDetailResponse response) {
        // getMessage() is dereferenced for every field without a check, so the detail response
        // must contain a message. The detail maps getCustomUrl, whereas list items map
        // getCustomUrlFlg.
        return new MessageDetailResult(new MessageDetailResult.Message(response.getMessage().getMessageId(), response.getMessage().getThankYouFlg(), response.getMessage().getPointFlg(), response.getMessage().getFavoriteFlg(), response.getMessage().getMessagetype(), response.getMessage().getTagName(), response.getMessage().getImageUrl(), response.getMessage().getTitle(), DateTimeFormatKt.yyyyMMddHHmmss_toLocalDateTime(response.getMessage().getReceivedDateTime()), response.getMessage().getUnreadFlg(), response.getMessage().getCustomUrl()));
    }

    public static final MessagesResult toMessagesResult(MessagesResponse response) {
        Iterable<MessagesResponse.Message> message = response.getMessage();
        ArrayList<MessagesResult.Message> messages = null;
        // A missing message list stays null; pagination is handled the same way below.
        if (message != null) {
            messages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(message, 10));
            for (MessagesResponse.Message it : message) {
                messages.add(new MessagesResult.Message(it.getIndex(), it.getMessageId(), it.getThankYouFlg(), it.getPointFlg(), it.getFavoriteFlg(), it.getMessagetype(), it.getTagName(), it.getImageUrl(), it.getTitle(), DateTimeFormatKt.yyyyMMddHHmmss_toLocalDateTime(it.getReceivedDateTime()), it.getUnreadFlg(), it.getCustomUrlFlg()));
            }
        }
        MessagesResponse.Pagination pagination = response.getPagination();
        MessagesResult.Pagination pagination2 = null;
        if (pagination != null) {
            pagination2 = new MessagesResult.Pagination(pagination.getLast(), pagination.getCurrent(), pagination.getHasNext(), pagination.getTotalItemCount());
        }
        LocalDateTime referenceDateTime = DateTimeFormatKt.yyyyMMddHHmmss_toLocalDateTime(response.getReferenceDateTime());
        Iterable<MessagesResponse.Nmark> nmarks = response.getNmarks();
        // Unlike messages and pagination, nmarks is iterated without a null check, so a null
        // nmarks list throws here; the response must supply one, even if empty.
        ArrayList<MessagesResult.Nmark> nmarkList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nmarks, 10));
        for (MessagesResponse.Nmark nmark : nmarks) {
            nmarkList.add(new MessagesResult.Nmark(nmark.getLabel(), nmark.getType(), nmark.getValue()));
        }
        return new MessagesResult(messages, pagination2, referenceDateTime, nmarkList);
    }
}
