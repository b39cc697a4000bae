// Stand-in for com.twitter.sdk.android.core.models.UserValue from Twitter Kit, which is not
// available here. A user named by a card's binding value (its id as a string).
package com.twitter.sdk.android.core.models;

public class UserValue {
    public final String idStr;

    public UserValue(String idStr) {
        this.idStr = idStr;
    }
}
