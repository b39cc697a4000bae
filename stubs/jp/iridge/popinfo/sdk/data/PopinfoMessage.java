// Stand-in for jp.iridge.popinfo.sdk.data.PopinfoMessage from the popinfo SDK, which is not
// available here. One message of the store kept on this machine (see Popinfo).
package jp.iridge.popinfo.sdk.data;

public class PopinfoMessage {
    public final long id;
    public final String title;
    public final String content;
    public final String contentType;
    public final String url;
    /** When the message was sent, in milliseconds since the epoch. */
    public final long sentTime;
    public final boolean read;
    /** When the message was stored on the device, in milliseconds since the epoch (here: its sent time). */
    public final long created;

    public PopinfoMessage(long id, String title, String content, String contentType, String url,
                          long sentTime, boolean read) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.contentType = contentType;
        this.url = url;
        this.sentTime = sentTime;
        this.read = read;
        this.created = sentTime;
    }
}
