package f.a.a.a;

import android.content.Context;
import android.text.TextUtils;

import jp.iridge.popinfo.sdk.Popinfo;

/**
 * Stand-in for the obfuscated push SDK call AlnovanUtils.requestStatusCode makes: registers the
 * customer id against the device's popinfo id and answers a status code (0 success, 1 added,
 * -10 invalid url, -11 service error, -20 popinfo id empty). Here: -20 without a popinfo id, else 0.
 */
public final class b {
    private b() {}

    public static int a(Context context, String customerId) {
        return TextUtils.isEmpty(Popinfo.getPopinfoId(context)) ? -20 : 0;
    }
}
