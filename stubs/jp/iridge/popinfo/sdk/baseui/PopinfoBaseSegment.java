// Stand-in for jp.iridge.popinfo.sdk.baseui.PopinfoBaseSegment from the popinfo SDK, which is not
// available here. Base of the app's segment (questionnaire) screen: loads the form HTML into a web
// view, or says that the form could not be fetched.
package jp.iridge.popinfo.sdk.baseui;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.webkit.WebView;

public abstract class PopinfoBaseSegment extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void loadData(Activity activity, WebView webView, String html) {
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    /** Tells the user the form could not be loaded; closing the dialog closes the screen. */
    public void showSegmentErrorDialog() {
        new AlertDialog.Builder(this)
                .setMessage("The form could not be loaded.")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> finish())
                .setOnCancelListener(dialog -> finish())
                .show();
    }
}
