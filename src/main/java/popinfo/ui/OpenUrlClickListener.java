/*
 * Click listener that opens a fixed URL, tied to a message ID, through the popinfo UI helper; an
 * invalid argument exception is swallowed, so the click then does nothing.
 */
package popinfo.ui;

import android.view.View;

import com.torronor.majica.popinfo.sdk.PopinfoMessageView;

import jp.iridge.popinfo.sdk.PopinfoUiUtils;
import jp.iridge.popinfo.sdk.exception.InvalidArgumentException;

/**
 * URLを開くためのクラスです。
 */
public final class OpenUrlClickListener implements View.OnClickListener {
    public final PopinfoMessageView messageView;
    public final String url;
    public final long messageId;

    /**
     * All three values are fixed at construction and reused on every click.
     */
    public OpenUrlClickListener(PopinfoMessageView messageView, String url, long messageId) {
        this.messageView = messageView;
        this.url = url;
        this.messageId = messageId;
    }

    @Override
    public final void onClick(View view) {

        // 外部URLを開く
        try {
            PopinfoUiUtils.openUrl(messageView, url, messageId);
        } catch (InvalidArgumentException e) {
            // 無効な引数の場合は何もしない
        }
    }
}
