package app.prefs;

import android.content.SharedPreferences;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class AppPreferences {
    /**
     * These strings are the stored key names. Lookups use the exact key, so renaming one leaves
     * earlier saved values unreachable.
     */
    private static final String KEY_AUTH_PIN = "key.auth.pin";
    private static final String KEY_BANNER_EXPIRE_LAST_TIME_SHOW = "banner.expire.lastTimeShowing";
    private static final String KEY_CARD_NO = "key.card.no";
    private static final String KEY_COUPON_EXPIRE_LAST_TIME_POPUP = "coupon.expire.lastTimePopupShowing";
    private static final String KEY_COUPON_EXPIRE_LAST_TIME_SHOW = "coupon.expire.lastTimeShowing";
    private static final String KEY_DELETE_MESS_ALNOVAN = "key_list_delete_message_alnovan";
    private static final String KEY_DEVICE_TOKEN = "key.newmajica.devicetoken";
    private static final String KEY_DEVICE_TOKEN_MBASS = "key_device_token_mbass";
    private static final String KEY_FIREBASE_TOKEN = "key.newmajica.firebaseToken";
    private static final String KEY_ID_LINK = "KEY_INCORPORATED_ID_LINK";
    private static final String KEY_IS_DEVICE_TOKEN_REGISTERED = "key.newmajica.isDeviceTokenRegistered";
    private static final String KEY_IS_MIGRATE_SUCCESS = "key.isMigrateSuccess";
    private static final String KEY_IS_NOTIFICATION_ENABLED = "localSetting.notification.enable";
    private static final String KEY_IS_OBJECT_ID_REGISTERED = "key.newmajica.isObjectIdRegistered";
    private static final String KEY_IS_POP_INFO_ID_REGISTERED = "IS_POP_INFO_ID_REGISTERED";
    private static final String KEY_LIST_READ_SLIDE_BANNER = "key_list_read_slide_banner";
    private static final String KEY_MBASS_ERROR_COUNT = "KEY_MBASS_ERROR_COUNT";
    private static final String KEY_MBASS_ERROR_LAST_TIME = "KEY_MBASS_ERROR_LAST_TIME";
    private static final String KEY_MDC_LABEL = "key.mdc.label";
    private static final String KEY_MDC_PCODE = "key.mdc.pcode";
    private static final String KEY_MDC_TITLE = "key.mdc.title";
    private static final String KEY_MEMBER_AGE = "profile_age_value";
    private static final String KEY_MEMBER_CONTACT_LENS = "profile_contact_lens_member_value";
    private static final String KEY_MEMBER_ID = "profile_member_id_value";
    private static final String KEY_MEMBER_POSTAL_CODE = "profile_postal_code_value";
    private static final String KEY_MEMBER_RANK = "profile_member_rank_value";
    private static final String KEY_MEMBER_SEX = "profile_sex_value";
    private static final String KEY_MEMBER_SNS = "profile_sns_value";
    private static final String KEY_MEMBER_STORE = "profile_used_store_value";
    private static final String KEY_NCMB_DEVICE_TOKEN_LAST_TIME = "KEY_NCMB_DEVICE_TOKEN_LAST_TIME";
    private static final String KEY_NOTE_DESCRIPTION = "key.note.description";
    private static final String KEY_NOTE_TITLE = "key.note.title";
    private static final String KEY_OBJECT_ID = "key.newmajica.objectId";
    private static final String KEY_POPUP_COUPON_IDS = "key.popup.coupon_ids";
    private static final String KEY_POPUP_SPECIAL_BANNER_IDS = "key.popup.special_banner_ids";
    private static final String KEY_SAVE_APP_OLD = "key.upgrade.app.version";
    private static final String KEY_UCS_TITLE_SCREEN = "key.ucs.title.screen";
    public final BooleanPreference isDeviceTokenRegistered;
    public final BooleanPreference isIncorporated;
    public final BooleanPreference isObjectIdRegistered;
    public final BooleanPreference isSaveAppOldDefault;
    public final BooleanPreference ispopInfoIdRegistered;
    public final BooleanPreference migrateSuccess;
    public final BooleanPreference notificationEnabled;
    public final SharedPreferences prefs;
    // Property references handed to the preference delegates, indexed in declaration order.
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{
            new MutablePropertyReference1Impl(AppPreferences.class, "isMigrateSuccess", "isMigrateSuccess()Z", 0),
            new MutablePropertyReference1Impl(AppPreferences.class, "isNotificationEnable", "isNotificationEnable()Z", 0),
            new MutablePropertyReference1Impl(AppPreferences.class, "ucsCardNo", "getUcsCardNo()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AppPreferences.class, "ucsNoteTitle", "getUcsNoteTitle()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AppPreferences.class, "ucsNoteDescription", "getUcsNoteDescription()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AppPreferences.class, "ucsTitleScreen", "getUcsTitleScreen()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AppPreferences.class, "mdcTitleScreen", "getMdcTitleScreen()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AppPreferences.class, "mdcPCode", "getMdcPCode()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AppPreferences.class, "mdcLabel", "getMdcLabel()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AppPreferences.class, "lastTimeShowCouponExpire", "getLastTimeShowCouponExpire()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AppPreferences.class, "lastTimeShowCouponPopup", "getLastTimeShowCouponPopup()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AppPreferences.class, "lastTimeShowBannerExpire", "getLastTimeShowBannerExpire()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AppPreferences.class, "needAuthPin", "getNeedAuthPin()Z", 0),
            new MutablePropertyReference1Impl(AppPreferences.class, "shownPopupCouponIds", "getShownPopupCouponIds()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AppPreferences.class, "deviceToken", "getDeviceToken()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AppPreferences.class, "firebaseToken", "getFirebaseToken()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AppPreferences.class, "objectId", "getObjectId()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AppPreferences.class, "isDeviceTokenRegistered", "isDeviceTokenRegistered()Z", 0),
            new MutablePropertyReference1Impl(AppPreferences.class, "isObjectIdRegistered", "isObjectIdRegistered()Z", 0),
            new MutablePropertyReference1Impl(AppPreferences.class, "shownPopupSpecialBannerIds", "getShownPopupSpecialBannerIds()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AppPreferences.class, "ispopInfoIdRegistered", "getIspopInfoIdRegistered()Z", 0),
            new MutablePropertyReference1Impl(AppPreferences.class, "memberId", "getMemberId()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AppPreferences.class, "memberRank", "getMemberRank()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AppPreferences.class, "memberAge", "getMemberAge()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AppPreferences.class, "memberSex", "getMemberSex()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AppPreferences.class, "memberSns", "getMemberSns()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AppPreferences.class, "memberContactLens", "getMemberContactLens()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AppPreferences.class, "memberStore", "getMemberStore()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AppPreferences.class, "memberPostalCode", "getMemberPostalCode()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AppPreferences.class, "deviceTokenMbass", "getDeviceTokenMbass()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AppPreferences.class, "mBassErrorCount", "getMBassErrorCount()I", 0),
            new MutablePropertyReference1Impl(AppPreferences.class, "mBassErrorLastTime", "getMBassErrorLastTime()J", 0),
            new MutablePropertyReference1Impl(AppPreferences.class, "mBassDeviceTokenLastTime", "getMBassDeviceTokenLastTime()J", 0),
            new MutablePropertyReference1Impl(AppPreferences.class, "listDeleteMessAlnovan", "getListDeleteMessAlnovan()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AppPreferences.class, "popInfoId", "getPopInfoId()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AppPreferences.class, "nMarkAlnovan", "getNMarkAlnovan()I", 0),
            new MutablePropertyReference1Impl(AppPreferences.class, "isIncorporated", "isIncorporated()Z", 0),
            new MutablePropertyReference1Impl(AppPreferences.class, "isSaveAppOldDefault", "isSaveAppOldDefault()Z", 0),
            new MutablePropertyReference1Impl(AppPreferences.class, "listReadSlideBanner", "getListReadSlideBanner()Ljava/lang/String;", 0)};
    /**
     * String delegates created with a key return null until first written, so callers of their
     * getters must handle null.
     */
    public final StringPreference cardNo;
    public final StringPreference noteTitle;
    public final StringPreference noteDescription;
    public final StringPreference ucsTitleScreen;
    public final StringPreference mdcTitleScreen;
    public final StringPreference mdcPCode;
    public final StringPreference mdcLabel;
    public final StringPreference lastTimeShowCouponExpire;
    public final StringPreference lastTimeShowCouponPopup;
    public final StringPreference lastTimeShowBannerExpire;
    public final BooleanPreference needAuthPin;
    public final StringPreference shownPopupCouponIds;
    public final StringPreference deviceToken;
    public final StringPreference firebaseToken;
    public final StringPreference objectId;
    public final StringPreference shownPopupSpecialBannerIds;
    public final StringPreference memberId;
    public final StringPreference memberRank;
    public final StringPreference memberAge;
    public final StringPreference memberSex;
    public final StringPreference memberSns;
    public final StringPreference memberContactLens;
    public final StringPreference memberStore;
    public final StringPreference memberPostalCode;
    public final StringPreference deviceTokenMbass;
    public final IntPreference mBassErrorCount;
    public final LongPreference mBassErrorLastTime;
    public final LongPreference mBassDeviceTokenLastTime;
    public final StringPreference listDeleteMessAlnovan;
    public final StringPreference popInfoId;
    public final IntPreference nMarkAlnovan;
    public final StringPreference listReadSlideBanner;

    /**
     * Every delegate shares this one SharedPreferences and writes with apply(). apply() updates
     * memory at once and persists asynchronously. Two delegates given the same key would overwrite
     * each other.
     */
    public AppPreferences(SharedPreferences prefs) {
        this.prefs = prefs;
        this.migrateSuccess = new BooleanPreference(KEY_IS_MIGRATE_SUCCESS, this.prefs);
        this.notificationEnabled = new BooleanPreference(KEY_IS_NOTIFICATION_ENABLED, this.prefs);
        this.cardNo = new StringPreference(KEY_CARD_NO, this.prefs);
        this.noteTitle = new StringPreference(KEY_NOTE_TITLE, this.prefs);
        this.noteDescription = new StringPreference(KEY_NOTE_DESCRIPTION, this.prefs);
        this.ucsTitleScreen = new StringPreference(KEY_UCS_TITLE_SCREEN, this.prefs);
        this.mdcTitleScreen = new StringPreference(KEY_MDC_TITLE, this.prefs);
        this.mdcPCode = new StringPreference(KEY_MDC_PCODE, this.prefs);
        this.mdcLabel = new StringPreference(KEY_MDC_LABEL, this.prefs);
        this.lastTimeShowCouponExpire = new StringPreference(KEY_COUPON_EXPIRE_LAST_TIME_SHOW, this.prefs);
        this.lastTimeShowCouponPopup = new StringPreference(KEY_COUPON_EXPIRE_LAST_TIME_POPUP, this.prefs);
        this.lastTimeShowBannerExpire = new StringPreference(KEY_BANNER_EXPIRE_LAST_TIME_SHOW, this.prefs);
        this.needAuthPin = new BooleanPreference(KEY_AUTH_PIN, this.prefs);
        this.shownPopupCouponIds = new StringPreference(KEY_POPUP_COUPON_IDS, this.prefs);
        this.deviceToken = new StringPreference(KEY_DEVICE_TOKEN, this.prefs);
        this.firebaseToken = new StringPreference(KEY_FIREBASE_TOKEN, this.prefs);
        this.objectId = new StringPreference(KEY_OBJECT_ID, this.prefs);
        this.isDeviceTokenRegistered = new BooleanPreference(KEY_IS_DEVICE_TOKEN_REGISTERED, this.prefs);
        this.isObjectIdRegistered = new BooleanPreference(KEY_IS_OBJECT_ID_REGISTERED, this.prefs);
        this.shownPopupSpecialBannerIds = new StringPreference(KEY_POPUP_SPECIAL_BANNER_IDS, this.prefs);
        this.ispopInfoIdRegistered = new BooleanPreference(KEY_IS_POP_INFO_ID_REGISTERED, this.prefs);
        this.memberId = new StringPreference(KEY_MEMBER_ID, this.prefs);
        this.memberRank = new StringPreference(KEY_MEMBER_RANK, this.prefs);
        this.memberAge = new StringPreference(KEY_MEMBER_AGE, this.prefs);
        this.memberSex = new StringPreference(KEY_MEMBER_SEX, this.prefs);
        this.memberSns = new StringPreference(KEY_MEMBER_SNS, this.prefs);
        this.memberContactLens = new StringPreference(KEY_MEMBER_CONTACT_LENS, this.prefs);
        this.memberStore = new StringPreference(KEY_MEMBER_STORE, this.prefs);
        this.memberPostalCode = new StringPreference(KEY_MEMBER_POSTAL_CODE, this.prefs);
        this.deviceTokenMbass = new StringPreference(KEY_DEVICE_TOKEN_MBASS, this.prefs);
        // IntPreference hard-codes its stored key, which equals KEY_MBASS_ERROR_COUNT. Changing
        // this constant, the 0 or the 4 does not change what is stored or its default.
        this.mBassErrorCount = new IntPreference(KEY_MBASS_ERROR_COUNT, this.prefs, 0, 4, null);
        // Reads -1 until setMBassErrorLastTime first stores a value.
        this.mBassErrorLastTime = new LongPreference(KEY_MBASS_ERROR_LAST_TIME, this.prefs);
        // The key is named for NCMB although the property is named for MBass. Renaming the
        // constant would lose saved timestamps.
        this.mBassDeviceTokenLastTime = new LongPreference(KEY_NCMB_DEVICE_TOKEN_LAST_TIME, this.prefs);
        this.listDeleteMessAlnovan = new StringPreference(KEY_DELETE_MESS_ALNOVAN, this.prefs);
        // Key and empty default are fixed in the StringPreference constructor. Since contains()
        // guards the read, this getter never yields null.
        this.popInfoId = new StringPreference(this.prefs);
        // The key "key_list_nmarks_alnovan" and default 0 are fixed in the IntPreference
        // constructor; no constant here names it.
        this.nMarkAlnovan = new IntPreference(this.prefs);
        this.isIncorporated = new BooleanPreference(KEY_ID_LINK, this.prefs);
        this.isSaveAppOldDefault = new BooleanPreference(KEY_SAVE_APP_OLD, this.prefs);
        this.listReadSlideBanner = new StringPreference(KEY_LIST_READ_SLIDE_BANNER, this.prefs);
    }

    /**
     * Each accessor passes the $$delegatedProperties index of its own property, for example 14 for
     * deviceToken. Inserting an entry earlier in that array shifts every later index. The
     * delegates ignore the reference, so only their key decides the value.
     */
    public final String getDeviceToken() {
        return this.deviceToken.getValue(this, $$delegatedProperties[14]);
    }

    public final String getDeviceTokenMbass() {
        return this.deviceTokenMbass.getValue(this, $$delegatedProperties[29]);
    }

    /**
     * An absent key unboxes the default 0, so this does not throw NullPointerException.
     */
    public final int getMBassErrorCount() {
        return this.mBassErrorCount.getValue(this, $$delegatedProperties[30]);
    }

    public final String getMemberId() {
        return this.memberId.getValue(this, $$delegatedProperties[21]);
    }

    public final String getObjectId() {
        return this.objectId.getValue(this, $$delegatedProperties[16]);
    }

    /**
     * Returns null when no IDs have been saved yet.
     */
    public final String getListReadSlideBanner() {
        return this.listReadSlideBanner.getValue(this, null);
    }

    public final void setListReadSlideBanner(String value) {
        this.listReadSlideBanner.setValue(this, null, value);
    }

    public final String getShownPopupCouponIds() {
        return this.shownPopupCouponIds.getValue(this, $$delegatedProperties[13]);
    }

    public final String getShownPopupSpecialBannerIds() {
        return this.shownPopupSpecialBannerIds.getValue(this, $$delegatedProperties[19]);
    }

    public final String getUcsTitleScreen() {
        return this.ucsTitleScreen.getValue(this, $$delegatedProperties[5]);
    }

    /**
     * Index 30 is the mBassErrorCount entry. A read right after this call already sees the new
     * value from memory.
     */
    public final void setMBassErrorCount(int value) {
        this.mBassErrorCount.setValue(this, $$delegatedProperties[30], value);
    }

    /**
     * Index 31 is the mBassErrorLastTime entry. MBassLastTimeReader reads this same key from the
     * store it is given.
     */
    public final void setMBassErrorLastTime(long value) {
        this.mBassErrorLastTime.setValue(this, $$delegatedProperties[31], value);
    }
}
