/*
 * Exposes stored settings, tokens, member profile fields and display times as typed getters and
 * setters over one SharedPreferences instance passed to the constructor. The constructor binds
 * each value to its key through a Boolean, String, Int or Long preference delegate. Each getter
 * and setter forwards to its delegate, which reads with a fallback default or writes through an
 * editor. All delegates share the same prefs object, so other code that reads that store under the
 * same key string sees what is written here. saveDeviceToken is the one method that combines two
 * values, clearing the registration flag when the token changes.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

/**
 * Every delegate field is final and set once in the constructor, and the accessor methods keep no
 * state of their own.
 */
public final class AppPreferences {
    /**
     * Each key string is the name under which a value is stored on the device, so changing one
     * makes existing installs read the default instead of their saved value.
     */
    private static final String KEY_AUTH_PIN = "key.auth.pin";
    private static final String KEY_BANNER_EXPIRE_LAST_TIME_SHOW = "banner.expire.lastTimeShowing";
    private static final String KEY_CARD_NO = "key.card.no";
    private static final String KEY_COUPON_EXPIRE_LAST_TIME_POPUP = "coupon.expire.lastTimePopupShowing";
    private static final String KEY_COUPON_EXPIRE_LAST_TIME_SHOW = "coupon.expire.lastTimeShowing";
    private static final String KEY_DELETE_MESS_ALNOVAN = "key_list_delete_message_alnovan";
    /**
     * saveDeviceToken uses this key together with KEY_IS_DEVICE_TOKEN_REGISTERED: storing a
     * different value under this key clears the flag under the other.
     */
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
    /**
     * The IntPreference constructor used for the error count hard-codes this same string as its
     * key, so changing the constant here does not move where the count is stored.
     */
    private static final String KEY_MBASS_ERROR_COUNT = "KEY_MBASS_ERROR_COUNT";
    /**
     * MBassLastTimeReader reads this key by its literal string with a long default of -1, the same
     * default LongPreference uses, so both paths give the same result.
     */
    private static final String KEY_MBASS_ERROR_LAST_TIME = "KEY_MBASS_ERROR_LAST_TIME";
    private static final String KEY_MDC_LABEL = "key.mdc.label";
    private static final String KEY_MDC_PCODE = "key.mdc.pcode";
    private static final String KEY_MDC_TITLE = "key.mdc.title";
    /**
     * The member profile keys follow a different naming scheme from the dotted keys above, and
     * each is stored as a string, including age and postal code.
     */
    private static final String KEY_MEMBER_AGE = "profile_age_value";
    private static final String KEY_MEMBER_CONTACT_LENS = "profile_contact_lens_member_value";
    private static final String KEY_MEMBER_ID = "profile_member_id_value";
    private static final String KEY_MEMBER_POSTAL_CODE = "profile_postal_code_value";
    private static final String KEY_MEMBER_RANK = "profile_member_rank_value";
    private static final String KEY_MEMBER_SEX = "profile_sex_value";
    private static final String KEY_MEMBER_SNS = "profile_sns_value";
    private static final String KEY_MEMBER_STORE = "profile_used_store_value";
    /**
     * Backs the mBassDeviceTokenLastTime delegate, even though the key text differs from that
     * property name.
     */
    private static final String KEY_NCMB_DEVICE_TOKEN_LAST_TIME = "KEY_NCMB_DEVICE_TOKEN_LAST_TIME";
    private static final String KEY_NOTE_DESCRIPTION = "key.note.description";
    private static final String KEY_NOTE_TITLE = "key.note.title";
    private static final String KEY_OBJECT_ID = "key.newmajica.objectId";
    private static final String KEY_POPUP_COUPON_IDS = "key.popup.coupon_ids";
    private static final String KEY_POPUP_SPECIAL_BANNER_IDS = "key.popup.special_banner_ids";
    /**
     * Stored as a boolean through isSaveAppOldDefault; a value of another type saved under this
     * key would make getBoolean throw ClassCastException.
     */
    private static final String KEY_SAVE_APP_OLD = "key.upgrade.app.version";
    private static final String KEY_UCS_TITLE_SCREEN = "key.ucs.title.screen";
    /**
     * The boolean delegates all default to false, so each flag reads false until a setter writes
     * it.
     */
    public final BooleanPreference isDeviceTokenRegisteredDelegate;
    public final BooleanPreference isIncorporatedDelegate;
    public final BooleanPreference isObjectIdRegisteredDelegate;
    public final BooleanPreference isSaveAppOldDefaultDelegate;
    public final BooleanPreference ispopInfoIdRegisteredDelegate;
    public final BooleanPreference migrateSuccessDelegate;
    public final BooleanPreference notificationEnabledDelegate;
    /**
     * The single store that every delegate holds; all reads and writes in this class go through
     * it.
     */
    public final SharedPreferences prefs;
    // Property references handed to the preference delegates, indexed in declaration order.
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{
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
     * String delegates built with a key read null when the key is absent; popInfoIdDelegate, built
     * without one, reads "" instead.
     */
    public final StringPreference cardNoDelegate;
    public final StringPreference noteTitleDelegate;
    public final StringPreference noteDescriptionDelegate;
    public final StringPreference ucsTitleScreenDelegate;
    public final StringPreference mdcTitleScreenDelegate;
    public final StringPreference mdcPCodeDelegate;
    public final StringPreference mdcLabelDelegate;
    public final StringPreference lastTimeShowCouponExpireDelegate;
    public final StringPreference lastTimeShowCouponPopupDelegate;
    public final StringPreference lastTimeShowBannerExpireDelegate;
    public final BooleanPreference needAuthPinDelegate;
    public final StringPreference shownPopupCouponIdsDelegate;
    public final StringPreference deviceTokenDelegate;
    public final StringPreference firebaseTokenDelegate;
    public final StringPreference objectIdDelegate;
    public final StringPreference shownPopupSpecialBannerIdsDelegate;
    public final StringPreference memberIdDelegate;
    public final StringPreference memberRankDelegate;
    public final StringPreference memberAgeDelegate;
    public final StringPreference memberSexDelegate;
    public final StringPreference memberSnsDelegate;
    public final StringPreference memberContactLensDelegate;
    public final StringPreference memberStoreDelegate;
    public final StringPreference memberPostalCodeDelegate;
    public final StringPreference deviceTokenMbassDelegate;
    /**
     * Reads 0 when no count has been stored.
     */
    public final IntPreference mBassErrorCountDelegate;
    /**
     * Both long delegates read -1 when no time has been stored, which keeps an unset time apart
     * from a stored 0.
     */
    public final LongPreference mBassErrorLastTimeDelegate;
    public final LongPreference mBassDeviceTokenLastTimeDelegate;
    public final StringPreference listDeleteMessAlnovanDelegate;
    public final StringPreference popInfoIdDelegate;
    public final IntPreference nMarkAlnovanDelegate;
    public final StringPreference listReadSlideBannerDelegate;

    /**
     * A null prefs does not fail here; each delegate only calls contains or edit on it when
     * accessed, so the failure would come on first use.
     */
    public AppPreferences(SharedPreferences prefs) {
        // Must run before the delegates are built, since each receives this.prefs; moving it below
        // would hand them null.
        this.prefs = prefs;
        this.migrateSuccessDelegate = new BooleanPreference(KEY_IS_MIGRATE_SUCCESS, this.prefs);
        this.notificationEnabledDelegate = new BooleanPreference(KEY_IS_NOTIFICATION_ENABLED, this.prefs);
        this.cardNoDelegate = new StringPreference(KEY_CARD_NO, this.prefs);
        this.noteTitleDelegate = new StringPreference(KEY_NOTE_TITLE, this.prefs);
        this.noteDescriptionDelegate = new StringPreference(KEY_NOTE_DESCRIPTION, this.prefs);
        this.ucsTitleScreenDelegate = new StringPreference(KEY_UCS_TITLE_SCREEN, this.prefs);
        this.mdcTitleScreenDelegate = new StringPreference(KEY_MDC_TITLE, this.prefs);
        this.mdcPCodeDelegate = new StringPreference(KEY_MDC_PCODE, this.prefs);
        this.mdcLabelDelegate = new StringPreference(KEY_MDC_LABEL, this.prefs);
        this.lastTimeShowCouponExpireDelegate = new StringPreference(KEY_COUPON_EXPIRE_LAST_TIME_SHOW, this.prefs);
        this.lastTimeShowCouponPopupDelegate = new StringPreference(KEY_COUPON_EXPIRE_LAST_TIME_POPUP, this.prefs);
        this.lastTimeShowBannerExpireDelegate = new StringPreference(KEY_BANNER_EXPIRE_LAST_TIME_SHOW, this.prefs);
        this.needAuthPinDelegate = new BooleanPreference(KEY_AUTH_PIN, this.prefs);
        this.shownPopupCouponIdsDelegate = new StringPreference(KEY_POPUP_COUPON_IDS, this.prefs);
        this.deviceTokenDelegate = new StringPreference(KEY_DEVICE_TOKEN, this.prefs);
        this.firebaseTokenDelegate = new StringPreference(KEY_FIREBASE_TOKEN, this.prefs);
        this.objectIdDelegate = new StringPreference(KEY_OBJECT_ID, this.prefs);
        this.isDeviceTokenRegisteredDelegate = new BooleanPreference(KEY_IS_DEVICE_TOKEN_REGISTERED, this.prefs);
        this.isObjectIdRegisteredDelegate = new BooleanPreference(KEY_IS_OBJECT_ID_REGISTERED, this.prefs);
        this.shownPopupSpecialBannerIdsDelegate = new StringPreference(KEY_POPUP_SPECIAL_BANNER_IDS, this.prefs);
        this.ispopInfoIdRegisteredDelegate = new BooleanPreference(KEY_IS_POP_INFO_ID_REGISTERED, this.prefs);
        this.memberIdDelegate = new StringPreference(KEY_MEMBER_ID, this.prefs);
        this.memberRankDelegate = new StringPreference(KEY_MEMBER_RANK, this.prefs);
        this.memberAgeDelegate = new StringPreference(KEY_MEMBER_AGE, this.prefs);
        this.memberSexDelegate = new StringPreference(KEY_MEMBER_SEX, this.prefs);
        this.memberSnsDelegate = new StringPreference(KEY_MEMBER_SNS, this.prefs);
        this.memberContactLensDelegate = new StringPreference(KEY_MEMBER_CONTACT_LENS, this.prefs);
        this.memberStoreDelegate = new StringPreference(KEY_MEMBER_STORE, this.prefs);
        this.memberPostalCodeDelegate = new StringPreference(KEY_MEMBER_POSTAL_CODE, this.prefs);
        this.deviceTokenMbassDelegate = new StringPreference(KEY_DEVICE_TOKEN_MBASS, this.prefs);
        // The IntPreference constructor disregards the key, 0, 4 and null passed here and sets its
        // own key "KEY_MBASS_ERROR_COUNT" and default 0. These match KEY_MBASS_ERROR_COUNT, so
        // changing the arguments has no effect.
        this.mBassErrorCountDelegate = new IntPreference(KEY_MBASS_ERROR_COUNT, this.prefs, 0, 4, null);
        this.mBassErrorLastTimeDelegate = new LongPreference(KEY_MBASS_ERROR_LAST_TIME, this.prefs);
        this.mBassDeviceTokenLastTimeDelegate = new LongPreference(KEY_NCMB_DEVICE_TOKEN_LAST_TIME, this.prefs);
        this.listDeleteMessAlnovanDelegate = new StringPreference(KEY_DELETE_MESS_ALNOVAN, this.prefs);
        // The one-argument constructor picks the key itself, so popInfoId is stored under a key
        // that none of the constants above name, and it reads "" rather than null when absent.
        this.popInfoIdDelegate = new StringPreference(this.prefs);
        // The key "key_list_nmarks_alnovan" and default 0 are fixed in the IntPreference
        // constructor; no constant here names it.
        this.nMarkAlnovanDelegate = new IntPreference(this.prefs);
        this.isIncorporatedDelegate = new BooleanPreference(KEY_ID_LINK, this.prefs);
        this.isSaveAppOldDefaultDelegate = new BooleanPreference(KEY_SAVE_APP_OLD, this.prefs);
        // Built last, matching its place at index 38 of delegatedProperties, though its accessors
        // pass null instead of that entry.
        this.listReadSlideBannerDelegate = new StringPreference(KEY_LIST_READ_SLIDE_BANNER, this.prefs);
    }

    /**
     * Each accessor passes the delegatedProperties index of its own property, for example 14 for
     * deviceToken. Inserting an entry earlier in that array shifts every later index. The
     * delegates ignore the reference, so only their key decides the value.
     */
    public final String getDeviceToken() {
        // Returns null until a token is saved, which makes saveDeviceToken treat the first token
        // as a change.
        return this.deviceTokenDelegate.getValue(this, delegatedProperties[14]);
    }

    /**
     * Returns null until setDeviceTokenMbass stores a value.
     */
    public final String getDeviceTokenMbass() {
        return this.deviceTokenMbassDelegate.getValue(this, delegatedProperties[29]);
    }

    public final int getMBassErrorCount() {
        return this.mBassErrorCountDelegate.getValue(this, delegatedProperties[30]);
    }

    public final String getMemberId() {
        return this.memberIdDelegate.getValue(this, delegatedProperties[21]);
    }

    /**
     * Passing null removes the key, since SharedPreferences treats putString with null as remove;
     * getMemberId then returns null again.
     */
    public final void setMemberId(String value) {
        this.memberIdDelegate.setValue(this, delegatedProperties[21], value);
    }

    public final String getMemberRank() {
        return this.memberRankDelegate.getValue(this, delegatedProperties[22]);
    }

    public final void setMemberRank(String value) {
        this.memberRankDelegate.setValue(this, delegatedProperties[22], value);
    }

    /**
     * Returns null until setObjectId stores one; the separate isObjectIdRegistered flag is not
     * cleared when this value changes.
     */
    public final String getObjectId() {
        return this.objectIdDelegate.getValue(this, delegatedProperties[16]);
    }

    public final String getListReadSlideBanner() {
        // Passes null in place of delegatedProperties[38], the entry for this property; a delegate
        // that began using its property argument would receive null here and in the setter below.
        return this.listReadSlideBannerDelegate.getValue(this, null);
    }

    public final void setListReadSlideBanner(String value) {
        this.listReadSlideBannerDelegate.setValue(this, null, value);
    }

    /**
     * Returns null when nothing has been stored under KEY_POPUP_COUPON_IDS.
     */
    public final String getShownPopupCouponIds() {
        return this.shownPopupCouponIdsDelegate.getValue(this, delegatedProperties[13]);
    }

    public final String getShownPopupSpecialBannerIds() {
        return this.shownPopupSpecialBannerIdsDelegate.getValue(this, delegatedProperties[19]);
    }

    public final String getUcsTitleScreen() {
        return this.ucsTitleScreenDelegate.getValue(this, delegatedProperties[5]);
    }

    /**
     * Written with apply, so getMBassErrorCount sees the new count at once while the disk write
     * finishes later.
     */
    public final void setMBassErrorCount(int value) {
        this.mBassErrorCountDelegate.setValue(this, delegatedProperties[30], value);
    }

    /**
     * Any long is stored as given; only an absent key reads as -1, so storing -1 reads the same as
     * never set.
     */
    public final void setMBassErrorLastTime(long value) {
        this.mBassErrorLastTimeDelegate.setValue(this, delegatedProperties[31], value);
    }

    /**
     * Reads false on a fresh store, since the flag defaults to false until setMigrateSuccess
     * writes it.
     */
    public final boolean getMigrateSuccess() {
        return this.migrateSuccessDelegate.getValue(this, delegatedProperties[0]);
    }

    public final void setMigrateSuccess(boolean value) {
        this.migrateSuccessDelegate.setValue(this, delegatedProperties[0], value);
    }

    /**
     * The flag reads false until a value is written, because the boolean default is false.
     */
    public final boolean getNotificationEnabled() {
        return this.notificationEnabledDelegate.getValue(this, delegatedProperties[1]);
    }

    public final void setNotificationEnabled(boolean value) {
        this.notificationEnabledDelegate.setValue(this, delegatedProperties[1], value);
    }

    /**
     * Returns null when no card number has been saved, so callers must handle null as well as an
     * empty string.
     */
    public final String getCardNo() {
        return this.cardNoDelegate.getValue(this, delegatedProperties[2]);
    }

    public final void setCardNo(String value) {
        this.cardNoDelegate.setValue(this, delegatedProperties[2], value);
    }

    /**
     * Uses index 4 while getNoteTitle below uses 3; indexes follow delegatedProperties order, not
     * the order of methods in this file.
     */
    public final String getNoteDescription() {
        return this.noteDescriptionDelegate.getValue(this, delegatedProperties[4]);
    }

    public final String getNoteTitle() {
        return this.noteTitleDelegate.getValue(this, delegatedProperties[3]);
    }

    public final void setNoteTitle(String value) {
        this.noteTitleDelegate.setValue(this, delegatedProperties[3], value);
    }

    public final void setNoteDescription(String value) {
        this.noteDescriptionDelegate.setValue(this, delegatedProperties[4], value);
    }

    /**
     * This time is kept as a string rather than through a LongPreference, and reads null until
     * set.
     */
    public final String getLastTimeShowBannerExpire() {
        return this.lastTimeShowBannerExpireDelegate.getValue(this, delegatedProperties[11]);
    }

    /**
     * Returns -1 when no error time has been stored; MBassLastTimeReader reads the same key with
     * the same default.
     */
    public final long getMBassErrorLastTime() {
        return this.mBassErrorLastTimeDelegate.getValue(this, delegatedProperties[31]);
    }

    /**
     * Stored under KEY_NCMB_DEVICE_TOKEN_LAST_TIME and returns -1 until set.
     */
    public final long getMBassDeviceTokenLastTime() {
        return this.mBassDeviceTokenLastTimeDelegate.getValue(this, delegatedProperties[32]);
    }

    public final void setLastTimeShowBannerExpire(String value) {
        this.lastTimeShowBannerExpireDelegate.setValue(this, delegatedProperties[11], value);
    }

    /**
     * Reads false until setNeedAuthPin writes it.
     */
    public final boolean getNeedAuthPin() {
        return this.needAuthPinDelegate.getValue(this, delegatedProperties[12]);
    }

    public final void setNeedAuthPin(boolean value) {
        this.needAuthPinDelegate.setValue(this, delegatedProperties[12], value);
    }

    /**
     * Writes the token without touching the registration flag; saveDeviceToken is the path that
     * also clears the flag when the value differs.
     */
    public final void setDeviceToken(String value) {
        this.deviceTokenDelegate.setValue(this, delegatedProperties[14], value);
    }

    /**
     * Returns null until a token is saved; changing this token resets no flag in this class.
     */
    public final String getFirebaseToken() {
        return this.firebaseTokenDelegate.getValue(this, delegatedProperties[15]);
    }

    public final void setFirebaseToken(String value) {
        this.firebaseTokenDelegate.setValue(this, delegatedProperties[15], value);
    }

    public final void setObjectId(String value) {
        this.objectIdDelegate.setValue(this, delegatedProperties[16], value);
    }

    /**
     * Reads false until set, and saveDeviceToken sets it back to false whenever it stores a
     * different token.
     */
    public final boolean isDeviceTokenRegistered() {
        return this.isDeviceTokenRegisteredDelegate.getValue(this, delegatedProperties[17]);
    }

    public final void setDeviceTokenRegistered(boolean value) {
        this.isDeviceTokenRegisteredDelegate.setValue(this, delegatedProperties[17], value);
    }

    /**
     * Keeps a new FCM token; a changed token marks the device as not registered, so it is sent to the
     * server again.
     */
    public final void saveDeviceToken(String token) {
        // The token must be non-null, since equals is called on it. With "a" stored, saving "b"
        // clears the flag and saving "a" again leaves it; on the first save the stored value is
        // null, so the flag is cleared even if it was already false.
        if (!token.equals(getDeviceToken())) {
            // Cleared before the token is written, so a reader between the two writes never sees
            // the new token next to a true flag left from the old one.
            setDeviceTokenRegistered(false);
        }
        // Written even when unchanged; rewriting the same value leaves the flag as it was.
        setDeviceToken(token);
    }

    /**
     * Independent of getObjectId; storing a new object id does not reset this flag.
     */
    public final boolean isObjectIdRegistered() {
        return this.isObjectIdRegisteredDelegate.getValue(this, delegatedProperties[18]);
    }

    public final void setObjectIdRegistered(boolean value) {
        this.isObjectIdRegisteredDelegate.setValue(this, delegatedProperties[18], value);
    }

    public final void setShownPopupSpecialBannerIds(String value) {
        this.shownPopupSpecialBannerIdsDelegate.setValue(this, delegatedProperties[19], value);
    }

    /**
     * A null value removes the key, after which getDeviceTokenMbass returns null.
     */
    public final void setDeviceTokenMbass(String value) {
        this.deviceTokenMbassDelegate.setValue(this, delegatedProperties[29], value);
    }

    /**
     * Stored under KEY_NCMB_DEVICE_TOKEN_LAST_TIME and kept as given, including -1, which then
     * reads the same as never set.
     */
    public final void setMBassDeviceTokenLastTime(long value) {
        this.mBassDeviceTokenLastTimeDelegate.setValue(this, delegatedProperties[32], value);
    }

    /**
     * Returns null until a value is stored.
     */
    public final String getListDeleteMessAlnovan() {
        return this.listDeleteMessAlnovanDelegate.getValue(this, delegatedProperties[33]);
    }

    public final void setListDeleteMessAlnovan(String value) {
        this.listDeleteMessAlnovanDelegate.setValue(this, delegatedProperties[33], value);
    }

    /**
     * Returns "" rather than null when nothing is stored, because popInfoIdDelegate was built with
     * the one-argument StringPreference constructor.
     */
    public final String getPopInfoId() {
        return this.popInfoIdDelegate.getValue(this, delegatedProperties[34]);
    }

    /**
     * A null value removes the key, after which getPopInfoId returns "" again.
     */
    public final void setPopInfoId(String value) {
        this.popInfoIdDelegate.setValue(this, delegatedProperties[34], value);
    }

    /**
     * The value lives under "key_list_nmarks_alnovan" and reads 0 when absent.
     */
    public final int getNMarkAlnovan() {
        return this.nMarkAlnovanDelegate.getValue(this, delegatedProperties[35]);
    }

    public final void setNMarkAlnovan(int value) {
        this.nMarkAlnovanDelegate.setValue(this, delegatedProperties[35], value);
    }

    /**
     * Reads false until set; the flag is stored under KEY_ID_LINK.
     */
    public final boolean isIncorporated() {
        return this.isIncorporatedDelegate.getValue(this, delegatedProperties[36]);
    }

    public final void setIncorporated(boolean value) {
        this.isIncorporatedDelegate.setValue(this, delegatedProperties[36], value);
    }

    /**
     * Reads false until set; the flag is stored under KEY_SAVE_APP_OLD.
     */
    public final boolean isSaveAppOldDefault() {
        return this.isSaveAppOldDefaultDelegate.getValue(this, delegatedProperties[37]);
    }

    public final void setSaveAppOldDefault(boolean value) {
        this.isSaveAppOldDefaultDelegate.setValue(this, delegatedProperties[37], value);
    }

    /**
     * Uses index 6 and the key KEY_MDC_TITLE; returns null when unset.
     */
    public final String getMdcTitleScreen() {
        return this.mdcTitleScreenDelegate.getValue(this, delegatedProperties[6]);
    }

    public final void setMdcTitleScreen(String value) {
        this.mdcTitleScreenDelegate.setValue(this, delegatedProperties[6], value);
    }

    /**
     * Returns null until setMdcPCode stores a value.
     */
    public final String getMdcPCode() {
        return this.mdcPCodeDelegate.getValue(this, delegatedProperties[7]);
    }

    public final void setMdcPCode(String value) {
        this.mdcPCodeDelegate.setValue(this, delegatedProperties[7], value);
    }

    /**
     * Returns null until setMdcLabel stores a value.
     */
    public final String getMdcLabel() {
        return this.mdcLabelDelegate.getValue(this, delegatedProperties[8]);
    }

    public final void setMdcLabel(String value) {
        this.mdcLabelDelegate.setValue(this, delegatedProperties[8], value);
    }

    /**
     * Uses index 9 and the key KEY_COUPON_EXPIRE_LAST_TIME_SHOW; returns null until set.
     */
    public final String getLastTimeShowCouponExpire() {
        return this.lastTimeShowCouponExpireDelegate.getValue(this, delegatedProperties[9]);
    }

    /**
     * A null value removes the stored time, so getLastTimeShowCouponExpire returns null again.
     */
    public final void setLastTimeShowCouponExpire(String value) {
        this.lastTimeShowCouponExpireDelegate.setValue(this, delegatedProperties[9], value);
    }
}
