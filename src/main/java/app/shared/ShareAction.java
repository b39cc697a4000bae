/*
 * Handles a share request delivered through a deep-link callback, chosen by its type string. "sns"
 * opens the system share chooser with the text and subject. "cp" copies the text to the clipboard
 * and, if a message is given, shows it through FlushMessageManager. Any other type does nothing.
 */
package app.shared;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.torronor.majica.R;
import com.torronor.majica.core.dialog.FlushMessageManager;

import kotlin.jvm.internal.Intrinsics;
import deeplink.UrlCallback;

public final class ShareAction implements UrlCallback {

    public final Activity activity;
    public final FlushMessageManager flushMessageManager;

    public ShareAction(
            Activity activity,
            FlushMessageManager flushMessageManager
    ) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(flushMessageManager, "flushMessageManager");

        this.activity = activity;
        this.flushMessageManager = flushMessageManager;
    }

    @Override
    public void onResult(String shareType, String shareContent, String shareSubject, String message) {
        // The labels "type", "context" and "subject" name these three non-null parameters in the
        // failure messages. Only message may be null.
        Intrinsics.checkNotNullParameter(shareType, "type");
        Intrinsics.checkNotNullParameter(shareContent, "context");
        Intrinsics.checkNotNullParameter(shareSubject, "subject");

        if (Intrinsics.areEqual(shareType, "sns")) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareContent);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
            sendIntent.setType("text/plain");

            // createChooser always shows the system picker, titled with the invitation-code share
            // string, instead of going straight to a default app.
            Intent shareIntent = Intent.createChooser(sendIntent, this.activity.getString(R.string.title_share_sheet_invitation_code));
            activity.startActivity(shareIntent);
        } else if (Intrinsics.areEqual(shareType, "cp")) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // The content serves as both the clip label and the clip text.
            ClipData clip = ClipData.newPlainText(shareContent, shareContent);
            // If the clipboard service is unavailable, the copy is skipped but the message is
            // still shown.
            if (clipboard != null) clipboard.setPrimaryClip(clip);

            if (message != null) {
                flushMessageManager.showFlushMessage(message, null);
            }
        }
    }
}
