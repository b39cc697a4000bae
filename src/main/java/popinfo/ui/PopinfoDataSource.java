/*
 * Contract for a message store: list, fetch and delete messages by ID, mark a list of IDs read,
 * save a token, count messages, and check pending state by position.
 */
package popinfo.ui;

import com.torronor.majica.popinfo.sdk.data.AlnovanMessageInfo;

import java.util.List;

public interface PopinfoDataSource {

    void markAsRead(List<Long> idList);

    void saveToken(String token);

    List<AlnovanMessageInfo> getMessages();

    AlnovanMessageInfo getMessage(long id);

    void delete(long id);

    boolean isPending(int pos);

    int count();
}
