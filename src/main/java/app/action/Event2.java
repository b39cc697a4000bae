/*
 * Defines the events passed around as Event2 values, each paired with a key object that stands for
 * its kind. Events that carry data are final classes with public final fields and field-by-field
 * equals, hashCode and toString. Field-less events are either singletons that serve as their own
 * key, or plain classes with a separate nested Key. Every getKey returns one shared key object per
 * class, and those key objects define no equals, so kinds are matched by identity. EventRegistry
 * builds a fixed list of these keys in its static block, which runs the first time Event2.registry
 * or EventRegistry is touched.
 */
package app.action;

import android.net.Uri;

import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain.model.AuthToken;
import com.torronor.majica.domain.model.MaintenanceErrorEvent;
import com.torronor.majica.domain.model.SecretToken;
import com.torronor.majica.domain.model.Store;
import com.torronor.majica.domain.model.charge.Charge;
import com.torronor.majica.domain.model.external.ExternalConnector;
import com.torronor.majica.domain.model.message.MessageTab;
import com.torronor.majica.domain.model.timeline.TimelineTab;
import com.torronor.majica.domain2.model.MdcScreen;
import com.torronor.majica.domain2.model.coupon.CouponDetail;
import com.torronor.majica.domain2.model.integrate.card.donpen.DonPenCardIntegrate;
import com.torronor.majica.domain2.model.sns.Instagram;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Objects;

/**
 * Root type of every event here. Any class that implements it must hand back a key from getKey,
 * and the key's type parameter names the event class it belongs to.
 */
public interface Event2 {
    /**
     * Interface fields are implicitly public static final. Reading this one initializes
     * EventRegistry, whose static block reads each event's KEY and so initializes every event
     * class it lists.
     */
    EventRegistry registry = EventRegistry.INSTANCE;

    /**
     * Several implementations return the raw Key type or double-cast a typed key, because a
     * Key<SomeEvent> is not a Key<Event2> under Java's invariant generics.
     */
    Key<Event2> getKey();

    /**
     * An empty interface whose type parameter only ties a key to its event class at compile time.
     * Nothing checks it at runtime, so a key is just an object compared by reference.
     */
    interface Key<T extends Event2> {}

    /**
     * Carries an int screen id. It has no instance key field, so getKey returns the static KEY
     * directly.
     */
    final class ResetPasswordSuccess implements Event2 {
        /**
         * The single Key instance for this class. The registry stores this same object, so a
         * lookup that compares keys by reference finds it.
         */
        public static final ResetPasswordSuccess.Key KEY = new ResetPasswordSuccess.Key();
        public final int screenId;

        @Override
        public final String toString() {
            return "ResetPasswordSuccess(screenId=" + screenId + ")";
        }

        public ResetPasswordSuccess(int screenId) {
            this.screenId = screenId;
        }

        @Override
        public final boolean equals(Object other) {
            // Same-reference shortcut. The instanceof test that follows also rejects null, and
            // because the class is final it accepts only this exact class, which keeps equals
            // symmetric.
            if (this == other) {
                return true;
            }
            if (!(other instanceof ResetPasswordSuccess)) {
                return false;
            }
            ResetPasswordSuccess event = (ResetPasswordSuccess) other;
            // Primitive comparison, so two events with the same screen id are equal regardless of
            // when they were created.
            return screenId == event.screenId;
        }

        @Override
        public final Event2.Key getKey() {
            return KEY;
        }

        @Override
        public final int hashCode() {
            // Integer.hashCode returns the value itself, so screenId 42 hashes to 42 and equal ids
            // always give equal hashes.
            return Integer.hashCode(screenId);
        }

        /**
         * Empty class whose only use is as a reference-identity token for this event kind.
         */
        public static final class Key implements Event2.Key<ResetPasswordSuccess> {}
    }

    /**
     * Wraps one Charge and compares by it. It also copies KEY into an instance field, which getKey
     * returns.
     */
    final class ChargeSuccess implements Event2 {
        public static final ChargeSuccess.Key KEY = new ChargeSuccess.Key();
        public final Charge charge;
        /**
         * Always set to KEY by the only constructor, so every instance returns the same key object
         * as the static field.
         */
        public final ChargeSuccess.Key key;

        public ChargeSuccess(Charge charge) {
            this.charge = charge;
            key = KEY;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ChargeSuccess)) {
                return false;
            }
            ChargeSuccess event = (ChargeSuccess) other;
            // Objects.equals lets equals handle a null charge on either side without throwing.
            if (!Objects.equals(charge, event.charge)) {
                return false;
            }
            return true;
        }

        @Override
        public final Event2.Key getKey() {
            return key;
        }

        @Override
        public final int hashCode() {
            // Unlike equals, this dereferences charge, so an event built with a null charge throws
            // NullPointerException when hashed, for example as a HashMap key or set element.
            return charge.hashCode();
        }

        @Override
        public final String toString() {
            return "ChargeSuccess(charge=" + charge + ")";
        }

        public static final class Key implements Event2.Key<ChargeSuccess> {}
    }

    /**
     * Same shape as ChangeStoreUsual, but the two classes never compare equal to each other,
     * because each equals tests only its own class.
     */
    final class SelectedStoreChanged implements Event2 {
        public static final SelectedStoreChanged.Key KEY = new SelectedStoreChanged.Key();
        public final Store store;
        public final SelectedStoreChanged.Key key;

        public SelectedStoreChanged(Store store) {
            this.store = store;
            key = KEY;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SelectedStoreChanged)) {
                return false;
            }
            SelectedStoreChanged event = (SelectedStoreChanged) other;
            // A null store is allowed here, because Objects.equals treats two nulls as equal.
            if (!Objects.equals(store, event.store)) {
                return false;
            }
            return true;
        }

        @Override
        public final Event2.Key getKey() {
            return key;
        }

        @Override
        public final int hashCode() {
            // Requires a non-null store. A null store passes equals but throws
            // NullPointerException here.
            return store.hashCode();
        }

        @Override
        public final String toString() {
            return "SelectedStoreChanged(store=" + store + ")";
        }

        public static final class Key implements Event2.Key<SelectedStoreChanged> {}
    }

    /**
     * Carries a Store like SelectedStoreChanged, but has its own key object, so the two kinds stay
     * distinct in any key-based lookup.
     */
    final class ChangeStoreUsual implements Event2 {
        public static final ChangeStoreUsual.Key KEY = new ChangeStoreUsual.Key();
        public final Store store;
        public final ChangeStoreUsual.Key key;

        public ChangeStoreUsual(Store store) {
            this.store = store;
            key = KEY;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ChangeStoreUsual)) {
                return false;
            }
            ChangeStoreUsual event = (ChangeStoreUsual) other;
            if (!Objects.equals(store, event.store)) {
                return false;
            }
            return true;
        }

        @Override
        public final Event2.Key getKey() {
            return key;
        }

        @Override
        public final int hashCode() {
            // Calls hashCode directly on store, so store must be non-null before the event is put
            // into a hash-based collection.
            return store.hashCode();
        }

        @Override
        public final String toString() {
            return "ChangeStoreUsual(store=" + store + ")";
        }

        public static final class Key implements Event2.Key<ChangeStoreUsual> {}
    }

    /**
     * A field-less event that is also its own key. Both getKey and the registry use the INSTANCE
     * singleton.
     */
    final class MarkerI implements Event2, Event2.Key<MarkerI> {
        /**
         * Static fields are initialized in textual order. INSTANCE must come before KEY, or KEY
         * would copy a still-null INSTANCE during class initialization.
         */
        public static final MarkerI INSTANCE = new MarkerI();
        public static final MarkerI KEY = MarkerI.INSTANCE;

        /**
         * Returns the singleton rather than this. With no equals override, equality is by
         * reference, so a separately constructed MarkerI would not equal INSTANCE even though both
         * report the same key.
         */
        @Override
        public final Event2.Key getKey() {
            return KEY;
        }
    }

    /**
     * Carries an auth token as a plain String and compares by its contents.
     */
    final class AccountPasswordSuccess implements Event2 {
        public static final AccountPasswordSuccess.Key KEY = new AccountPasswordSuccess.Key();
        public final String authToken;
        public final AccountPasswordSuccess.Key key;

        @Override
        public final String toString() {
            // Prints the token inside AuthToken(...) text even though the field is a String, for
            // example "AccountPasswordSuccess(authToken=AuthToken(authToken=abc))".
            return "AccountPasswordSuccess(authToken=" + "AuthToken(authToken=" + authToken + ")" + ")";
        }

        public AccountPasswordSuccess(String authToken) {
            this.authToken = authToken;
            key = KEY;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AccountPasswordSuccess)) {
                return false;
            }
            AccountPasswordSuccess event = (AccountPasswordSuccess) other;
            // Calls equals on this event's own token, so that token must be non-null. A null token
            // on the other event just yields false, because String.equals(null) is false.
            if (!authToken.equals(event.authToken)) {
                return false;
            }
            return true;
        }

        @Override
        public final Event2.Key getKey() {
            return key;
        }

        @Override
        public final int hashCode() {
            // Needs a non-null token, the same precondition as equals.
            return authToken.hashCode();
        }

        public static final class Key implements Event2.Key<AccountPasswordSuccess> {}
    }

    // Holds no token; equality and hashing work on a null token and the shared KEY is returned.
    final class MdcAccountPasswordSuccess implements Event2 {
        public static final MdcAccountPasswordSuccess.Key KEY = new MdcAccountPasswordSuccess.Key();

        @Override
        public final String toString() {
            // String concatenation turns null into the text "null", so every instance prints
            // exactly "MdcAccountPasswordSuccess(authToken=AuthToken(authToken=null))".
            return "MdcAccountPasswordSuccess(authToken=" + "AuthToken(authToken=" + null + ")" + ")";
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MdcAccountPasswordSuccess)) {
                return false;
            }
            // Objects.equals(null, null) is true, so this branch is never taken and any two
            // instances of this class compare equal.
            if (!java.util.Objects.equals(null, null)) {
                return false;
            }
            return true;
        }

        @Override
        public final Event2.Key getKey() {
            return KEY;
        }

        @Override
        public final int hashCode() {
            // Objects.hashCode(null) is 0, so every instance hashes to 0, which stays consistent
            // with all instances being equal.
            return java.util.Objects.hashCode(null);
        }

        public static final class Key implements Event2.Key<MdcAccountPasswordSuccess> {}
    }

    /**
     * Wraps one ExternalConnector. The key is stored per instance and returned through a double
     * cast.
     */
    final class ExternalConnectorSuccess implements Event2 {
        public static final ExternalConnectorSuccess.Key KEY = new ExternalConnectorSuccess.Key();
        public final ExternalConnector externalConnector;
        public final ExternalConnectorSuccess.Key key;

        public ExternalConnectorSuccess(ExternalConnector externalConnector) {
            this.externalConnector = externalConnector;
            key = KEY;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ExternalConnectorSuccess)) {
                return false;
            }
            ExternalConnectorSuccess event = (ExternalConnectorSuccess) other;
            // A null connector on both sides counts as equal here.
            if (!Objects.equals(externalConnector, event.externalConnector)) {
                return false;
            }
            return true;
        }

        @Override
        public final Event2.Key<Event2> getKey() {
            // Casting through the raw Key type first is required, because
            // Key<ExternalConnectorSuccess> cannot be cast straight to Key<Event2>. The cast is
            // unchecked and returns the same KEY object.
            return (Event2.Key<Event2>) (Event2.Key) key;
        }

        @Override
        public final int hashCode() {
            // Dereferences the connector, so hashing requires it to be non-null.
            return externalConnector.hashCode();
        }

        @Override
        public final String toString() {
            return "ExternalConnectorSuccess(externalConnector=" + externalConnector + ")";
        }

        public static final class Key implements Event2.Key<ExternalConnectorSuccess> {}
    }

    /**
     * Failure counterpart of ExternalConnectorSuccess, carrying an AppError. It has a separate
     * key, so a success and a failure are never confused when matched by key.
     */
    final class ExternalConnectorFailure implements Event2 {
        public static final ExternalConnectorFailure.Key KEY = new ExternalConnectorFailure.Key();
        public final AppError error;
        public final ExternalConnectorFailure.Key key;

        @Override
        public final String toString() {
            return "ExternalConnectorFailure(error=" + error + ")";
        }

        public ExternalConnectorFailure(AppError error) {
            this.error = error;
            key = KEY;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ExternalConnectorFailure)) {
                return false;
            }
            ExternalConnectorFailure event = (ExternalConnectorFailure) other;
            if (!Objects.equals(error, event.error)) {
                return false;
            }
            return true;
        }

        @Override
        public final Event2.Key<Event2> getKey() {
            // Same raw double cast as ExternalConnectorSuccess. It widens the static type only;
            // the object returned is still KEY.
            return (Event2.Key<Event2>) (Event2.Key) key;
        }

        @Override
        public final int hashCode() {
            // Requires a non-null error, while equals accepts null.
            return error.hashCode();
        }

        public static final class Key implements Event2.Key<ExternalConnectorFailure> {}
    }

    /**
     * Carries a custom URL string. equals allows null, but hashCode does not.
     */
    final class MessageGetSuccess implements Event2 {
        public static final MessageGetSuccess.Key KEY = new MessageGetSuccess.Key();
        public final String customUrl;
        public final MessageGetSuccess.Key key;

        @Override
        public final String toString() {
            return "MessageGetSuccess(customUrl=" + customUrl + ")";
        }

        public MessageGetSuccess(String customUrl) {
            this.customUrl = customUrl;
            key = KEY;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MessageGetSuccess)) {
                return false;
            }
            MessageGetSuccess event = (MessageGetSuccess) other;
            if (!Objects.equals(customUrl, event.customUrl)) {
                return false;
            }
            return true;
        }

        @Override
        public final Event2.Key<Event2> getKey() {
            // The raw intermediate cast is what lets the typed key be returned as Key<Event2>.
            return (Event2.Key<Event2>) (Event2.Key) key;
        }

        @Override
        public final int hashCode() {
            // String.hashCode on a null customUrl throws NullPointerException, so only non-null
            // URLs can be hashed.
            return customUrl.hashCode();
        }

        public static final class Key implements Event2.Key<MessageGetSuccess> {}
    }

    /**
     * Failure counterpart of MessageGetSuccess, carrying an AppError.
     */
    final class MessageGetFailure implements Event2 {
        public static final MessageGetFailure.Key KEY = new MessageGetFailure.Key();
        public final AppError error;
        public final MessageGetFailure.Key key;

        @Override
        public final String toString() {
            return "MessageGetFailure(error=" + error + ")";
        }

        public MessageGetFailure(AppError error) {
            this.error = error;
            key = KEY;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MessageGetFailure)) {
                return false;
            }
            MessageGetFailure event = (MessageGetFailure) other;
            if (!Objects.equals(error, event.error)) {
                return false;
            }
            return true;
        }

        @Override
        public final Event2.Key<Event2> getKey() {
            return (Event2.Key<Event2>) (Event2.Key) key;
        }

        @Override
        public final int hashCode() {
            // Requires a non-null error for hashing.
            return error.hashCode();
        }

        public static final class Key implements Event2.Key<MessageGetFailure> {}
    }

    /**
     * Field-less singleton that serves as its own key, following the same pattern as MarkerI.
     */
    final class MarkerF0 implements Event2, Event2.Key<MarkerF0> {
        /**
         * Must stay declared above KEY, so that KEY copies an already built instance.
         */
        public static final MarkerF0 INSTANCE = new MarkerF0();
        public static final MarkerF0 KEY = MarkerF0.INSTANCE;

        @Override
        public final Event2.Key getKey() {
            return KEY;
        }
    }

    /**
     * Field-less singleton that is its own key. getKey and the registry both refer to INSTANCE.
     */
    final class MarkerI0 implements Event2, Event2.Key<MarkerI0> {
        public static final MarkerI0 INSTANCE = new MarkerI0();
        public static final MarkerI0 KEY = MarkerI0.INSTANCE;

        @Override
        public final Event2.Key getKey() {
            return KEY;
        }
    }

    /**
     * Declares itself as a Key, yet getKey returns the nested KEY, and the registry lists that
     * nested KEY, not any UpdateMessageInfo instance.
     */
    final class UpdateMessageInfo implements Event2, Event2.Key<UpdateMessageInfo> {
        public static final UpdateMessageInfo.Key KEY = new UpdateMessageInfo.Key();
        public final MessageTab tab;

        public UpdateMessageInfo(MessageTab tab) {
            this.tab = tab;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UpdateMessageInfo)) {
                return false;
            }
            UpdateMessageInfo event = (UpdateMessageInfo) other;
            // Compares tab by reference, so two events are equal only when they hold the very same
            // MessageTab object, or both hold null.
            return tab == event.tab;
        }

        @Override
        public final Event2.Key getKey() {
            return KEY;
        }

        @Override
        public final int hashCode() {
            // The local copy lets a null tab hash to 0 instead of throwing, matching equals, which
            // accepts null.
            MessageTab messageTab = tab;
            return messageTab == null ? 0 : messageTab.hashCode();
        }

        @Override
        public final String toString() {
            return "UpdateMessageInfo(tab=" + tab + ")";
        }

        public static final class Key implements Event2.Key<UpdateMessageInfo> {}
    }

    /**
     * Carries a TimelineTab and an optional store id. Like UpdateMessageInfo it implements Key
     * itself, but it reports the nested KEY through its key field.
     */
    final class UpdateTimelineStore implements Event2, Event2.Key<UpdateTimelineStore> {
        public static final UpdateTimelineStore.Key KEY = new UpdateTimelineStore.Key();
        public final TimelineTab tab;
        public final Integer serialStoreId;
        public final UpdateTimelineStore.Key key;

        public UpdateTimelineStore(TimelineTab tab, Integer serialStoreId) {
            this.tab = tab;
            this.serialStoreId = serialStoreId;
            key = KEY;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UpdateTimelineStore)) {
                return false;
            }
            UpdateTimelineStore event = (UpdateTimelineStore) other;
            // Reference comparison of the tab, followed by a null-tolerant comparison of the boxed
            // id.
            if (tab != event.tab) {
                return false;
            }
            // Objects.equals compares the Integer values, not their references, so new Integer
            // boxes holding 1000 on each side still match.
            if (!Objects.equals(serialStoreId, event.serialStoreId)) {
                return false;
            }
            return true;
        }

        @Override
        public final Event2.Key getKey() {
            return key;
        }

        @Override
        public final int hashCode() {
            // Combines as tab.hashCode()*31 + id. With a serialStoreId of 5 the result is
            // tab.hashCode()*31 + 5, and with a null id it is just tab.hashCode()*31. A null tab
            // throws here.
            int hashCode = tab.hashCode() * 31;
            Integer id = serialStoreId;
            return hashCode + (id == null ? 0 : id.hashCode());
        }

        @Override
        public final String toString() {
            return "UpdateTimelineStore(tab=" + tab + ", serialStoreId=" + serialStoreId + ")";
        }

        public static final class Key implements Event2.Key<UpdateTimelineStore> {}
    }

    /**
     * Carries a tab name as a String and an optional store id. All fields may be null in both
     * equals and hashCode.
     */
    final class UpdateCouponStore implements Event2, Event2.Key<UpdateCouponStore> {
        public static final UpdateCouponStore.Key KEY = new UpdateCouponStore.Key();
        public final String tab;
        public final Integer serialStoreId;

        public UpdateCouponStore(String tab, Integer serialStoreId) {
            this.tab = tab;
            this.serialStoreId = serialStoreId;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UpdateCouponStore)) {
                return false;
            }
            UpdateCouponStore event = (UpdateCouponStore) other;
            if (!Objects.equals(tab, event.tab)) {
                return false;
            }
            if (!Objects.equals(serialStoreId, event.serialStoreId)) {
                return false;
            }
            return true;
        }

        @Override
        public final Event2.Key getKey() {
            return KEY;
        }

        @Override
        public final int hashCode() {
            String str = tab;
            // A null tab counts as 0. For tab null and id 4 the hash is 0*31 + 4 = 4. For tab "a"
            // and id null it is 97*31 + 0 = 3007.
            int hashCode = (str == null ? 0 : str.hashCode()) * 31;
            Integer id = serialStoreId;
            return hashCode + (id != null ? id.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return "UpdateCouponStore(tab=" + tab + ", serialStoreId=" + serialStoreId + ")";
        }

        public static final class Key implements Event2.Key<UpdateCouponStore> {}
    }

    /**
     * Field-less singleton key for its own kind, following the MarkerI pattern.
     */
    final class MarkerG0 implements Event2, Event2.Key<MarkerG0> {
        public static final MarkerG0 INSTANCE = new MarkerG0();
        public static final MarkerG0 KEY = MarkerG0.INSTANCE;

        @Override
        public final Event2.Key getKey() {
            return KEY;
        }
    }

    /**
     * Carries an action string. getKey returns this class's own nested KEY, which is also the key
     * the registry lists for it.
     */
    final class MovePageToSupportDoSomething implements Event2, Event2.Key<MarkerG0> {
        public static final MovePageToSupportDoSomething.Key KEY = new MovePageToSupportDoSomething.Key();
        public final String action;
        public final MovePageToSupportDoSomething.Key key;

        @Override
        public final String toString() {
            return "MovePageToSupportDoSomething(action=" + action + ")";
        }

        public MovePageToSupportDoSomething(String action) {
            this.action = action;
            key = KEY;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MovePageToSupportDoSomething)) {
                return false;
            }
            MovePageToSupportDoSomething event = (MovePageToSupportDoSomething) other;
            // A null action is tolerated here, but not in hashCode.
            if (!Objects.equals(action, event.action)) {
                return false;
            }
            return true;
        }

        @Override
        public final Event2.Key<Event2> getKey() {
            // Unchecked raw double cast, needed because Key<MovePageToSupportDoSomething> is not
            // assignable to Key<Event2>.
            return (Event2.Key<Event2>) (Event2.Key) key;
        }

        @Override
        public final int hashCode() {
            // Needs a non-null action string.
            return action.hashCode();
        }

        public static final class Key implements Event2.Key<MovePageToSupportDoSomething> {}
    }

    /**
     * Field-less singleton that acts as its own key.
     */
    final class MarkerD1 implements Event2, Event2.Key<MarkerD1> {
        public static final MarkerD1 INSTANCE = new MarkerD1();
        public static final MarkerD1 KEY = MarkerD1.INSTANCE;

        @Override
        public final Event2.Key getKey() {
            return KEY;
        }
    }

    /**
     * Field-less singleton that acts as its own key. Equality is by reference, which is meaningful
     * only for INSTANCE.
     */
    final class MarkerJ0 implements Event2, Event2.Key<MarkerJ0> {
        public static final MarkerJ0 INSTANCE = new MarkerJ0();
        public static final MarkerJ0 KEY = MarkerJ0.INSTANCE;

        @Override
        public final Event2.Key getKey() {
            return KEY;
        }
    }

    /**
     * Wraps a Result that holds either a Uri on success or an AppError on failure. Equality and
     * hashing are delegated to that Result.
     */
    final class NotificationDataEvent implements Event2 {
        public static final NotificationDataEvent.Key KEY = new NotificationDataEvent.Key();
        public final com.github.michaelbull.result.Result<Uri, AppError> result;
        public final NotificationDataEvent.Key key;

        /**
         * Takes wildcard bounds so callers can pass a Result typed with subtypes of Uri or
         * AppError.
         */
        public NotificationDataEvent(com.github.michaelbull.result.Result<? extends Uri, ? extends AppError> result) {
            // The cast is unchecked and only changes the static type; the same Result object is
            // stored. This is sound as long as the field is only read.
            this.result = (com.github.michaelbull.result.Result<Uri, AppError>) result;
            key = KEY;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NotificationDataEvent)) {
                return false;
            }
            NotificationDataEvent event = (NotificationDataEvent) other;
            if (!Objects.equals(result, event.result)) {
                return false;
            }
            return true;
        }

        @Override
        public final Event2.Key getKey() {
            return key;
        }

        @Override
        public final int hashCode() {
            // Requires a non-null result, which the constructor does not check.
            return result.hashCode();
        }

        @Override
        public final String toString() {
            return "NotificationDataEvent(result=" + result + ")";
        }

        public static final class Key implements Event2.Key<NotificationDataEvent> {}
    }

    /**
     * Carries a secret token and an auth token, both plain Strings that equals and hashCode use by
     * content.
     */
    final class SetupBiometricSuccess implements Event2 {
        public static final SetupBiometricSuccess.Key KEY = new SetupBiometricSuccess.Key();
        public final String secretToken;
        public final String authToken;
        public final SetupBiometricSuccess.Key key;

        @Override
        public final String toString() {
            // Wraps each token in type-like text, for example
            // "SetupBiometricSuccess(secretToken=SecretToken(value=s),
            // authToken=AuthToken(authToken=a))".
            return "SetupBiometricSuccess(secretToken=" + "SecretToken(value=" + secretToken + ")" + ", authToken="
                    + "AuthToken(authToken=" + authToken + ")" + ")";
        }

        public SetupBiometricSuccess(String secretToken, String authToken) {
            this.secretToken = secretToken;
            this.authToken = authToken;
            key = KEY;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SetupBiometricSuccess)) {
                return false;
            }
            SetupBiometricSuccess event = (SetupBiometricSuccess) other;
            // Both tokens of this event must be non-null, since equals is called on them directly.
            // The other event's tokens may be null and then simply do not match.
            if (!secretToken.equals(event.secretToken)) {
                return false;
            }
            if (!authToken.equals(event.authToken)) {
                return false;
            }
            return true;
        }

        @Override
        public final Event2.Key getKey() {
            return key;
        }

        @Override
        public final int hashCode() {
            // Field order matters. For secretToken "a" and authToken "b" the hash is 97*31 + 98 =
            // 3105, and swapping the two values gives 98*31 + 97 = 3135.
            int hashCode = secretToken.hashCode() * 31;
            return authToken.hashCode() + hashCode;
        }

        public static final class Key implements Event2.Key<SetupBiometricSuccess> {}
    }

    // Holds no tokens; equality and hashing work on null tokens and the shared KEY is returned.
    final class MdcSetupBiometricSuccess implements Event2 {
        public static final MdcSetupBiometricSuccess.Key KEY = new MdcSetupBiometricSuccess.Key();

        @Override
        public final String toString() {
            // Always prints both tokens as the text "null", because concatenating null produces
            // that text.
            return "MdcSetupBiometricSuccess(secretToken=" + "SecretToken(value=" + null + ")" + ", authToken="
                    + "AuthToken(authToken=" + null + ")" + ")";
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MdcSetupBiometricSuccess)) {
                return false;
            }
            // Both checks compare null with null and are therefore always true, so any two
            // instances are equal.
            if (!java.util.Objects.equals(null, null)) {
                return false;
            }
            if (!java.util.Objects.equals(null, null)) {
                return false;
            }
            return true;
        }

        @Override
        public final Event2.Key getKey() {
            return KEY;
        }

        @Override
        public final int hashCode() {
            // Both terms are Objects.hashCode(null), which is 0, so the result is always 0*31 + 0
            // = 0.
            int hashCode = java.util.Objects.hashCode(null) * 31;
            return java.util.Objects.hashCode(null) + hashCode;
        }

        public static final class Key implements Event2.Key<MdcSetupBiometricSuccess> {}
    }

    /**
     * Field-less singleton that is its own key.
     */
    final class MarkerV1 implements Event2, Event2.Key<MarkerV1> {
        public static final MarkerV1 INSTANCE = new MarkerV1();
        public static final MarkerV1 KEY = MarkerV1.INSTANCE;

        @Override
        public final Event2.Key getKey() {
            return KEY;
        }
    }

    /**
     * Carries a title and content for a failed validation. It has no key field; getKey returns the
     * static KEY.
     */
    final class ValidateEGiftFailed implements Event2 {
        public static final ValidateEGiftFailed.Key KEY = new ValidateEGiftFailed.Key();
        public final String title;
        public final String content;

        @Override
        public final String toString() {
            return "ValidateEGiftFailed(title=" + title + ", content=" + content + ")";
        }

        public ValidateEGiftFailed(String title, String content) {
            this.title = title;
            this.content = content;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ValidateEGiftFailed)) {
                return false;
            }
            ValidateEGiftFailed event = (ValidateEGiftFailed) other;
            // Compares the title first and stops at the first mismatch; either field may be null.
            if (!Objects.equals(title, event.title)) {
                return false;
            }
            if (!Objects.equals(content, event.content)) {
                return false;
            }
            return true;
        }

        @Override
        public final Event2.Key getKey() {
            return KEY;
        }

        @Override
        public final int hashCode() {
            // Standard 31-based combination with null treated as 0. For title "a" and content "b"
            // the hash is 97*31 + 98 = 3105, and for both null it is 0.
            String str = title;
            int hashCode = (str == null ? 0 : str.hashCode()) * 31;
            String str2 = content;
            return hashCode + (str2 != null ? str2.hashCode() : 0);
        }

        public static final class Key implements Event2.Key<ValidateEGiftFailed> {}
    }

    /**
     * Wraps the integration information result and keeps a per-instance key field that always
     * holds KEY.
     */
    final class GetDonPenIntegrateInformationSuccess implements Event2 {
        public static final GetDonPenIntegrateInformationSuccess.Key KEY = new GetDonPenIntegrateInformationSuccess.Key();
        public final DonPenCardIntegrate donPenCardIntegrate;
        public final GetDonPenIntegrateInformationSuccess.Key key;

        public GetDonPenIntegrateInformationSuccess(DonPenCardIntegrate donPenCardIntegrate) {
            this.donPenCardIntegrate = donPenCardIntegrate;
            key = KEY;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof GetDonPenIntegrateInformationSuccess)) {
                return false;
            }
            GetDonPenIntegrateInformationSuccess event = (GetDonPenIntegrateInformationSuccess) other;
            if (!Objects.equals(donPenCardIntegrate, event.donPenCardIntegrate)) {
                return false;
            }
            return true;
        }

        @Override
        public final Event2.Key getKey() {
            return key;
        }

        @Override
        public final int hashCode() {
            // Dereferences the wrapped object, so it must be non-null before hashing, although
            // equals accepts null.
            return donPenCardIntegrate.hashCode();
        }

        @Override
        public final String toString() {
            return "GetDonPenIntegrateInformationSuccess(donPenCardIntegrate=" + donPenCardIntegrate + ")";
        }

        public static final class Key implements Event2.Key<GetDonPenIntegrateInformationSuccess> {}
    }

    /**
     * Failure counterpart carrying an AppError. It has a distinct key from the success event
     * above.
     */
    final class GetDonPenIntegrateFailure implements Event2 {
        public static final GetDonPenIntegrateFailure.Key KEY = new GetDonPenIntegrateFailure.Key();
        public final AppError error;
        public final GetDonPenIntegrateFailure.Key key;

        @Override
        public final String toString() {
            return "GetDonPenIntegrateFailure(error=" + error + ")";
        }

        public GetDonPenIntegrateFailure(AppError error) {
            this.error = error;
            key = KEY;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof GetDonPenIntegrateFailure)) {
                return false;
            }
            GetDonPenIntegrateFailure event = (GetDonPenIntegrateFailure) other;
            if (!Objects.equals(error, event.error)) {
                return false;
            }
            return true;
        }

        @Override
        public final Event2.Key getKey() {
            return key;
        }

        @Override
        public final int hashCode() {
            // Requires a non-null error.
            return error.hashCode();
        }

        public static final class Key implements Event2.Key<GetDonPenIntegrateFailure> {}
    }

    /**
     * Field-less singleton key, following the MarkerI pattern.
     */
    final class MarkerS0 implements Event2, Event2.Key<MarkerS0> {
        public static final MarkerS0 INSTANCE = new MarkerS0();
        public static final MarkerS0 KEY = MarkerS0.INSTANCE;

        @Override
        public final Event2.Key getKey() {
            return KEY;
        }
    }

    /**
     * Field-less singleton key. Its INSTANCE is what the registry stores.
     */
    final class MarkerR0 implements Event2, Event2.Key<MarkerR0> {
        public static final MarkerR0 INSTANCE = new MarkerR0();
        public static final MarkerR0 KEY = MarkerR0.INSTANCE;

        @Override
        public final Event2.Key getKey() {
            return KEY;
        }
    }

    /**
     * Carries three optional strings, all compared and hashed with null treated as an ordinary
     * value.
     */
    final class PathOfLinkMdcInformationSuccess implements Event2 {
        public static final PathOfLinkMdcInformationSuccess.Key KEY = new PathOfLinkMdcInformationSuccess.Key();
        public final String pathOfLink;
        public final String label;
        public final String pCode;

        @Override
        public final String toString() {
            return "PathOfLinkMdcInformationSuccess(pathOfLink=" + pathOfLink + ", label=" + label + ", pCode="
                    + pCode + ")";
        }

        public PathOfLinkMdcInformationSuccess(String pathOfLink, String label, String pCode) {
            this.pathOfLink = pathOfLink;
            this.label = label;
            this.pCode = pCode;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PathOfLinkMdcInformationSuccess)) {
                return false;
            }
            PathOfLinkMdcInformationSuccess event = (PathOfLinkMdcInformationSuccess) other;
            // Checks pathOfLink, then label, then pCode, returning false at the first field that
            // differs.
            if (!Objects.equals(pathOfLink, event.pathOfLink)) {
                return false;
            }
            if (!Objects.equals(label, event.label)) {
                return false;
            }
            if (!Objects.equals(pCode, event.pCode)) {
                return false;
            }
            return true;
        }

        @Override
        public final Event2.Key getKey() {
            return KEY;
        }

        @Override
        public final int hashCode() {
            // Folds the three fields left to right with 31. For "a", "b" and "c" the hash is
            // (97*31 + 98)*31 + 99 = 3105*31 + 99 = 96354. Null fields contribute 0.
            String str = pathOfLink;
            int hashCode = (str == null ? 0 : str.hashCode()) * 31;
            String str2 = label;
            int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
            String str3 = pCode;
            return hashCode2 + (str3 != null ? str3.hashCode() : 0);
        }

        public static final class Key implements Event2.Key<PathOfLinkMdcInformationSuccess> {}
    }

    /**
     * Failure counterpart carrying an AppError, with its own key.
     */
    final class PathOfLinkMdcInformationFailure implements Event2 {
        public static final PathOfLinkMdcInformationFailure.Key KEY = new PathOfLinkMdcInformationFailure.Key();
        public final AppError error;
        public final PathOfLinkMdcInformationFailure.Key key;

        @Override
        public final String toString() {
            return "PathOfLinkMdcInformationFailure(error=" + error + ")";
        }

        public PathOfLinkMdcInformationFailure(AppError error) {
            this.error = error;
            key = KEY;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PathOfLinkMdcInformationFailure)) {
                return false;
            }
            PathOfLinkMdcInformationFailure event = (PathOfLinkMdcInformationFailure) other;
            if (!Objects.equals(error, event.error)) {
                return false;
            }
            return true;
        }

        @Override
        public final Event2.Key getKey() {
            return key;
        }

        @Override
        public final int hashCode() {
            // Needs a non-null error to hash.
            return error.hashCode();
        }

        public static final class Key implements Event2.Key<PathOfLinkMdcInformationFailure> {}
    }

    /**
     * Carries a single enable flag. It has no key field and returns the static KEY.
     */
    final class UpdateDirectMailSettingValue implements Event2 {
        public static final UpdateDirectMailSettingValue.Key KEY = new UpdateDirectMailSettingValue.Key();
        public final boolean isEnable;

        @Override
        public final String toString() {
            return "UpdateDirectMailSettingValue(isEnable=" + isEnable + ")";
        }

        public UpdateDirectMailSettingValue(boolean isEnable) {
            this.isEnable = isEnable;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UpdateDirectMailSettingValue)) {
                return false;
            }
            UpdateDirectMailSettingValue event = (UpdateDirectMailSettingValue) other;
            // Two events are equal exactly when their flags match.
            return isEnable == event.isEnable;
        }

        @Override
        public final Event2.Key getKey() {
            return KEY;
        }

        @Override
        public final int hashCode() {
            // Maps true to 1 and false to 0. The second conditional keeps those same values, so
            // the result differs from Boolean.hashCode, which gives 1231 or 1237.
            int value = isEnable ? 1 : 0;
            return value != 0 ? 1 : value;
        }

        public static final class Key implements Event2.Key<UpdateDirectMailSettingValue> {}
    }

    /**
     * Wraps an Instagram value and holds a per-instance copy of KEY.
     */
    final class UpdateInstagramSuccess implements Event2 {
        public static final UpdateInstagramSuccess.Key KEY = new UpdateInstagramSuccess.Key();
        public final Instagram instagram;
        public final UpdateInstagramSuccess.Key key;

        public UpdateInstagramSuccess(Instagram instagram) {
            this.instagram = instagram;
            key = KEY;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UpdateInstagramSuccess)) {
                return false;
            }
            UpdateInstagramSuccess event = (UpdateInstagramSuccess) other;
            if (!Objects.equals(instagram, event.instagram)) {
                return false;
            }
            return true;
        }

        @Override
        public final Event2.Key getKey() {
            return key;
        }

        @Override
        public final int hashCode() {
            // Requires a non-null instagram value, while equals tolerates null.
            return instagram.hashCode();
        }

        @Override
        public final String toString() {
            return "UpdateInstagramSuccess(instagram=" + instagram + ")";
        }

        public static final class Key implements Event2.Key<UpdateInstagramSuccess> {}
    }

    /**
     * Carries an error message as a String rather than an AppError. Null is allowed everywhere in
     * this class.
     */
    final class UpdateInstagramError implements Event2 {
        public static final UpdateInstagramError.Key KEY = new UpdateInstagramError.Key();
        public final String error;

        @Override
        public final String toString() {
            return "UpdateInstagramError(error=" + error + ")";
        }

        public UpdateInstagramError(String error) {
            this.error = error;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UpdateInstagramError)) {
                return false;
            }
            UpdateInstagramError event = (UpdateInstagramError) other;
            if (!Objects.equals(error, event.error)) {
                return false;
            }
            return true;
        }

        @Override
        public final Event2.Key getKey() {
            return KEY;
        }

        @Override
        public final int hashCode() {
            // A null message hashes to 0, keeping hashCode consistent with the null-tolerant
            // equals.
            String str = error;
            return str == null ? 0 : str.hashCode();
        }

        public static final class Key implements Event2.Key<UpdateInstagramError> {}
    }

    /**
     * Field-less singleton that serves as its own key.
     */
    final class MarkerQ1 implements Event2, Event2.Key<MarkerQ1> {
        public static final MarkerQ1 INSTANCE = new MarkerQ1();
        public static final MarkerQ1 KEY = MarkerQ1.INSTANCE;

        @Override
        public final Event2.Key getKey() {
            return KEY;
        }
    }

    /**
     * Carries a title and a subtitle, though the only constructor leaves subTitle null.
     */
    final class ShowFlashMessage implements Event2 {
        public static final ShowFlashMessage.Key KEY = new ShowFlashMessage.Key();
        public final String title;
        public final String subTitle;

        @Override
        public final String toString() {
            return "ShowFlashMessage(title=" + title + ", subTitle=" + subTitle + ")";
        }

        public ShowFlashMessage(String title) {
            this.title = title;
            // Because subTitle is always null here, equality depends on title alone.
            subTitle = null;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowFlashMessage)) {
                return false;
            }
            ShowFlashMessage event = (ShowFlashMessage) other;
            if (!Objects.equals(title, event.title)) {
                return false;
            }
            if (!Objects.equals(subTitle, event.subTitle)) {
                return false;
            }
            return true;
        }

        @Override
        public final Event2.Key getKey() {
            return KEY;
        }

        @Override
        public final int hashCode() {
            String str = title;
            // With subTitle null the hash reduces to title's hash times 31, so title "a" gives
            // 97*31 + 0 = 3007.
            int hashCode = (str == null ? 0 : str.hashCode()) * 31;
            String str2 = subTitle;
            return hashCode + (str2 != null ? str2.hashCode() : 0);
        }

        public static final class Key implements Event2.Key<ShowFlashMessage> {}
    }

    /**
     * Wraps a Result holding either a MaintenanceErrorEvent or an AppError, and delegates equality
     * and hashing to it.
     */
    final class MaintenanceError implements Event2 {
        public static final MaintenanceError.Key KEY = new MaintenanceError.Key();
        public final com.github.michaelbull.result.Result<MaintenanceErrorEvent, AppError> eventResult;
        public final MaintenanceError.Key key;

        public MaintenanceError(com.github.michaelbull.result.Result<? extends MaintenanceErrorEvent, ? extends AppError> eventResult) {
            // Unchecked cast from the wildcard-bounded parameter. It only changes the static type;
            // the same Result object is stored.
            this.eventResult = (com.github.michaelbull.result.Result<MaintenanceErrorEvent, AppError>) eventResult;
            key = KEY;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MaintenanceError)) {
                return false;
            }
            MaintenanceError event = (MaintenanceError) other;
            if (!Objects.equals(eventResult, event.eventResult)) {
                return false;
            }
            return true;
        }

        @Override
        public final Event2.Key getKey() {
            return key;
        }

        @Override
        public final int hashCode() {
            // Requires a non-null Result.
            return eventResult.hashCode();
        }

        @Override
        public final String toString() {
            return "MaintenanceError(eventResult=" + eventResult + ")";
        }

        public static final class Key implements Event2.Key<MaintenanceError> {}
    }

    /**
     * Carries an AppError.ApiException. It has the same field type as CommonOfflineError, but its
     * class and key are separate, so the two are never equal.
     */
    final class BarcodeOfflineError implements Event2 {
        public static final BarcodeOfflineError.Key KEY = new BarcodeOfflineError.Key();
        public final AppError.ApiException error;
        public final BarcodeOfflineError.Key key;

        public BarcodeOfflineError(AppError.ApiException error) {
            this.error = error;
            key = KEY;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BarcodeOfflineError)) {
                return false;
            }
            BarcodeOfflineError event = (BarcodeOfflineError) other;
            if (!Objects.equals(error, event.error)) {
                return false;
            }
            return true;
        }

        @Override
        public final Event2.Key getKey() {
            return key;
        }

        @Override
        public final int hashCode() {
            // Requires a non-null error to hash.
            return error.hashCode();
        }

        @Override
        public final String toString() {
            return "BarcodeOfflineError(error=" + error + ")";
        }

        public static final class Key implements Event2.Key<BarcodeOfflineError> {}
    }

    /**
     * Same payload type as BarcodeOfflineError but its own kind and key, so handlers matching by
     * key treat them independently.
     */
    final class CommonOfflineError implements Event2 {
        public static final CommonOfflineError.Key KEY = new CommonOfflineError.Key();
        public final AppError.ApiException error;
        public final CommonOfflineError.Key key;

        public CommonOfflineError(AppError.ApiException error) {
            this.error = error;
            key = KEY;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CommonOfflineError)) {
                return false;
            }
            CommonOfflineError event = (CommonOfflineError) other;
            if (!Objects.equals(error, event.error)) {
                return false;
            }
            return true;
        }

        @Override
        public final Event2.Key getKey() {
            return key;
        }

        @Override
        public final int hashCode() {
            // Requires a non-null error.
            return error.hashCode();
        }

        @Override
        public final String toString() {
            return "CommonOfflineError(error=" + error + ")";
        }

        public static final class Key implements Event2.Key<CommonOfflineError> {}
    }

    /**
     * A field-less event with a separate Key and no shared instance. Without an equals override,
     * two new MarkerL2 objects are unequal even though both return the same KEY.
     */
    final class MarkerL2 implements Event2 {
        public static final MarkerL2.Key KEY = new MarkerL2.Key();

        @Override
        public final Event2.Key getKey() {
            return KEY;
        }

        public static final class Key implements Event2.Key<MarkerL2> {}
    }

    /**
     * Wraps an optional CouponDetail. Both equals and hashCode handle null.
     */
    final class UpdateCountSoon implements Event2 {
        public static final UpdateCountSoon.Key KEY = new UpdateCountSoon.Key();
        public final CouponDetail couponDetail;

        public UpdateCountSoon(CouponDetail couponDetail) {
            this.couponDetail = couponDetail;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UpdateCountSoon)) {
                return false;
            }
            UpdateCountSoon event = (UpdateCountSoon) other;
            if (!Objects.equals(couponDetail, event.couponDetail)) {
                return false;
            }
            return true;
        }

        @Override
        public final Event2.Key getKey() {
            return KEY;
        }

        @Override
        public final int hashCode() {
            CouponDetail detail = couponDetail;
            // A null detail hashes to 0, which matches equals treating two nulls as equal.
            return detail == null ? 0 : detail.hashCode();
        }

        @Override
        public final String toString() {
            return "UpdateCountSoon(couponDetail=" + couponDetail + ")";
        }

        public static final class Key implements Event2.Key<UpdateCountSoon> {}
    }

    /**
     * Carries the three texts of a popup. Each may be null.
     */
    final class ShowPopupCouponExpire implements Event2 {
        public static final ShowPopupCouponExpire.Key KEY = new ShowPopupCouponExpire.Key();
        public final String title;
        public final String message;
        public final String button;

        @Override
        public final String toString() {
            return "ShowPopupCouponExpire(title=" + title + ", message=" + message + ", button=" + button + ")";
        }

        public ShowPopupCouponExpire(String title, String message, String button) {
            this.title = title;
            this.message = message;
            this.button = button;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowPopupCouponExpire)) {
                return false;
            }
            ShowPopupCouponExpire event = (ShowPopupCouponExpire) other;
            // Compares title, message and button in that order.
            if (!Objects.equals(title, event.title)) {
                return false;
            }
            if (!Objects.equals(message, event.message)) {
                return false;
            }
            if (!Objects.equals(button, event.button)) {
                return false;
            }
            return true;
        }

        @Override
        public final Event2.Key getKey() {
            return KEY;
        }

        @Override
        public final int hashCode() {
            // Same left-to-right fold as the other three-string events. For "a", "b" and "c" the
            // hash is 96354, and any null part adds 0.
            String str = title;
            int hashCode = (str == null ? 0 : str.hashCode()) * 31;
            String str2 = message;
            int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
            String str3 = button;
            return hashCode2 + (str3 != null ? str3.hashCode() : 0);
        }

        public static final class Key implements Event2.Key<ShowPopupCouponExpire> {}
    }

    /**
     * Carries a single boolean and a per-instance copy of KEY.
     */
    final class UpdateFavoriteEvent implements Event2 {
        public static final UpdateFavoriteEvent.Key KEY = new UpdateFavoriteEvent.Key();
        public final boolean fromDetail;
        public final UpdateFavoriteEvent.Key key;

        // The flag argument is ignored; this constructor always stores false.
        public UpdateFavoriteEvent(boolean fromDetail, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this.fromDetail = false;
            key = KEY;
        }

        @Override
        public final String toString() {
            return "UpdateFavoriteEvent(fromDetail=" + fromDetail + ")";
        }

        /**
         * Delegates to the three-argument constructor, so an event made with no arguments has
         * fromDetail false.
         */
        public UpdateFavoriteEvent() {
            this(false, 1, null);
        }

        // Stores the flag argument as given.
        public UpdateFavoriteEvent(boolean fromDetail) {
            this.fromDetail = fromDetail;
            key = KEY;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UpdateFavoriteEvent)) {
                return false;
            }
            UpdateFavoriteEvent event = (UpdateFavoriteEvent) other;
            // Two events are equal exactly when their flags match.
            return fromDetail == event.fromDetail;
        }

        @Override
        public final Event2.Key getKey() {
            return key;
        }

        @Override
        public final int hashCode() {
            // true hashes to 1 and false to 0.
            int value = fromDetail ? 1 : 0;
            return value != 0 ? 1 : value;
        }

        public static final class Key implements Event2.Key<UpdateFavoriteEvent> {}
    }

    /**
     * Field-less singleton that is its own key.
     */
    final class MarkerY0 implements Event2, Event2.Key<MarkerY0> {
        public static final MarkerY0 INSTANCE = new MarkerY0();
        public static final MarkerY0 KEY = MarkerY0.INSTANCE;

        @Override
        public final Event2.Key getKey() {
            return KEY;
        }
    }

    /**
     * Field-less singleton that is its own key.
     */
    final class MarkerU0 implements Event2, Event2.Key<MarkerU0> {
        public static final MarkerU0 INSTANCE = new MarkerU0();
        public static final MarkerU0 KEY = MarkerU0.INSTANCE;

        @Override
        public final Event2.Key getKey() {
            return KEY;
        }
    }

    /**
     * Field-less singleton that is its own key.
     */
    final class MarkerV0 implements Event2, Event2.Key<MarkerV0> {
        public static final MarkerV0 INSTANCE = new MarkerV0();
        public static final MarkerV0 KEY = MarkerV0.INSTANCE;

        @Override
        public final Event2.Key getKey() {
            return KEY;
        }
    }

    /**
     * Field-less event with a nested Key rather than a singleton. Equality falls back to reference
     * identity.
     */
    final class MarkerO0 implements Event2 {
        public static final MarkerO0.Key KEY = new MarkerO0.Key();

        @Override
        public final Event2.Key getKey() {
            return KEY;
        }

        public static final class Key implements Event2.Key<MarkerO0> {}
    }

    /**
     * Carries an optional MdcScreen and a title, with a per-instance key field set to KEY.
     */
    final class MdcAuthPasswordToMdcAuthComplete implements Event2 {
        public static final MdcAuthPasswordToMdcAuthComplete.Key KEY = new MdcAuthPasswordToMdcAuthComplete.Key();
        public final MdcScreen mdcScreen;
        public final String title;
        public final MdcAuthPasswordToMdcAuthComplete.Key key;

        public MdcAuthPasswordToMdcAuthComplete(MdcScreen mdcScreen, String title) {
            this.mdcScreen = mdcScreen;
            this.title = title;
            key = KEY;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MdcAuthPasswordToMdcAuthComplete)) {
                return false;
            }
            MdcAuthPasswordToMdcAuthComplete event = (MdcAuthPasswordToMdcAuthComplete) other;
            // Both fields are compared null-tolerantly here, but hashCode needs title to be
            // non-null.
            if (!Objects.equals(mdcScreen, event.mdcScreen)) {
                return false;
            }
            if (!Objects.equals(title, event.title)) {
                return false;
            }
            return true;
        }

        @Override
        public final Event2.Key getKey() {
            return key;
        }

        @Override
        public final int hashCode() {
            // A null screen counts as 0. For screen null and title "a" the hash is 0*31 + 97 = 97.
            // A null title throws.
            MdcScreen screen = mdcScreen;
            int hashCode = (screen == null ? 0 : screen.hashCode()) * 31;
            return title.hashCode() + hashCode;
        }

        @Override
        public final String toString() {
            return "MdcAuthPasswordToMdcAuthComplete(mdcScreen=" + mdcScreen + ", title=" + title + ")";
        }

        public static final class Key implements Event2.Key<MdcAuthPasswordToMdcAuthComplete> {}
    }

    /**
     * Carries an optional path string. Equality and hashing both accept null.
     */
    final class GetMDCAuthInfoSuccess implements Event2 {
        public static final GetMDCAuthInfoSuccess.Key KEY = new GetMDCAuthInfoSuccess.Key();
        public final String pathOfLink;

        @Override
        public final String toString() {
            return "GetMDCAuthInfoSuccess(pathOfLink=" + pathOfLink + ")";
        }

        public GetMDCAuthInfoSuccess(String pathOfLink) {
            this.pathOfLink = pathOfLink;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof GetMDCAuthInfoSuccess)) {
                return false;
            }
            GetMDCAuthInfoSuccess event = (GetMDCAuthInfoSuccess) other;
            if (!Objects.equals(pathOfLink, event.pathOfLink)) {
                return false;
            }
            return true;
        }

        @Override
        public final Event2.Key getKey() {
            return KEY;
        }

        @Override
        public final int hashCode() {
            String str = pathOfLink;
            // A null path hashes to 0.
            return str == null ? 0 : str.hashCode();
        }

        public static final class Key implements Event2.Key<GetMDCAuthInfoSuccess> {}
    }

    /**
     * Failure counterpart carrying an AppError, with its own key.
     */
    final class GetMDCAuthInfoFailed implements Event2 {
        public static final GetMDCAuthInfoFailed.Key KEY = new GetMDCAuthInfoFailed.Key();
        public final AppError error;
        public final GetMDCAuthInfoFailed.Key key;

        @Override
        public final String toString() {
            return "GetMDCAuthInfoFailed(error=" + error + ")";
        }

        public GetMDCAuthInfoFailed(AppError error) {
            this.error = error;
            key = KEY;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof GetMDCAuthInfoFailed)) {
                return false;
            }
            GetMDCAuthInfoFailed event = (GetMDCAuthInfoFailed) other;
            if (!Objects.equals(error, event.error)) {
                return false;
            }
            return true;
        }

        @Override
        public final Event2.Key getKey() {
            return key;
        }

        @Override
        public final int hashCode() {
            // Requires a non-null error.
            return error.hashCode();
        }

        public static final class Key implements Event2.Key<GetMDCAuthInfoFailed> {}
    }

    /**
     * Carries an AppError and a per-instance copy of KEY.
     */
    final class GetBiometricFailure implements Event2 {
        public static final GetBiometricFailure.Key KEY = new GetBiometricFailure.Key();
        public final AppError error;
        public final GetBiometricFailure.Key key;

        @Override
        public final String toString() {
            return "GetBiometricFailure(error=" + error + ")";
        }

        public GetBiometricFailure(AppError error) {
            this.error = error;
            key = KEY;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof GetBiometricFailure)) {
                return false;
            }
            GetBiometricFailure event = (GetBiometricFailure) other;
            if (!Objects.equals(error, event.error)) {
                return false;
            }
            return true;
        }

        @Override
        public final Event2.Key getKey() {
            return key;
        }

        @Override
        public final int hashCode() {
            // Requires a non-null error to hash.
            return error.hashCode();
        }

        public static final class Key implements Event2.Key<GetBiometricFailure> {}
    }

    /**
     * Field-less singleton key, following the MarkerI pattern.
     */
    final class MarkerF2 implements Event2, Event2.Key<MarkerF2> {
        public static final MarkerF2 INSTANCE = new MarkerF2();
        public static final MarkerF2 KEY = MarkerF2.INSTANCE;

        @Override
        public final Event2.Key getKey() {
            return KEY;
        }
    }

    /**
     * Field-less singleton key, following the MarkerI pattern.
     */
    final class MarkerH2 implements Event2, Event2.Key<MarkerH2> {
        public static final MarkerH2 INSTANCE = new MarkerH2();
        public static final MarkerH2 KEY = MarkerH2.INSTANCE;

        @Override
        public final Event2.Key getKey() {
            return KEY;
        }
    }

    /**
     * Groups three outcome events that share the same fields, so code can test for the whole group
     * with instanceof Biometric while each outcome keeps its own key.
     */
    interface Biometric extends Event2 {
        /**
         * One of three structurally identical outcomes. Only its class and key tell it apart from
         * UseBiometric and NoBiometric.
         */
        final class RequireSetup implements Biometric {
            public static final RequireSetup.Key KEY = new RequireSetup.Key();
            public final String label;
            public final String pCode;
            public final String title;

            @Override
            public final String toString() {
                return "RequireSetup(label=" + label + ", pCode=" + pCode + ", title=" + title + ")";
            }

            public RequireSetup(String label, String pCode, String title) {
                this.label = label;
                this.pCode = pCode;
                this.title = title;
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                // Testing for this exact class means a RequireSetup never equals a UseBiometric or
                // a NoBiometric that holds the same strings.
                if (!(other instanceof RequireSetup)) {
                    return false;
                }
                RequireSetup event = (RequireSetup) other;
                if (!Objects.equals(label, event.label)) {
                    return false;
                }
                if (!Objects.equals(pCode, event.pCode)) {
                    return false;
                }
                if (!Objects.equals(title, event.title)) {
                    return false;
                }
                return true;
            }

            @Override
            public final Event2.Key getKey() {
                return KEY;
            }

            @Override
            public final int hashCode() {
                // Label, pCode and title are folded with 31. The sibling classes use the same
                // formula, so all three hash to 96354 for "a", "b" and "c" while still comparing
                // unequal.
                String str = label;
                int hashCode = (str == null ? 0 : str.hashCode()) * 31;
                String str2 = pCode;
                int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
                String str3 = title;
                return hashCode2 + (str3 != null ? str3.hashCode() : 0);
            }

            public static final class Key implements Event2.Key<RequireSetup> {}
        }

        /**
         * Outcome with the same three fields as RequireSetup but a separate key.
         */
        final class UseBiometric implements Biometric {
            public static final UseBiometric.Key KEY = new UseBiometric.Key();
            public final String label;
            public final String pCode;
            public final String title;

            @Override
            public final String toString() {
                return "UseBiometric(label=" + label + ", pCode=" + pCode + ", title=" + title + ")";
            }

            public UseBiometric(String label, String pCode, String title) {
                this.label = label;
                this.pCode = pCode;
                this.title = title;
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                // Restricts equality to UseBiometric instances.
                if (!(other instanceof UseBiometric)) {
                    return false;
                }
                UseBiometric event = (UseBiometric) other;
                if (!Objects.equals(label, event.label)) {
                    return false;
                }
                if (!Objects.equals(pCode, event.pCode)) {
                    return false;
                }
                if (!Objects.equals(title, event.title)) {
                    return false;
                }
                return true;
            }

            @Override
            public final Event2.Key getKey() {
                return KEY;
            }

            @Override
            public final int hashCode() {
                String str = label;
                int hashCode = (str == null ? 0 : str.hashCode()) * 31;
                String str2 = pCode;
                int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
                String str3 = title;
                return hashCode2 + (str3 != null ? str3.hashCode() : 0);
            }

            public static final class Key implements Event2.Key<UseBiometric> {}
        }

        /**
         * Third outcome of the group, again with the same fields and its own key.
         */
        final class NoBiometric implements Biometric {
            public static final NoBiometric.Key KEY = new NoBiometric.Key();
            public final String label;
            public final String pCode;
            public final String title;

            @Override
            public final String toString() {
                return "NoBiometric(label=" + label + ", pCode=" + pCode + ", title=" + title + ")";
            }

            public NoBiometric(String label, String pCode, String title) {
                this.label = label;
                this.pCode = pCode;
                this.title = title;
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                // Restricts equality to NoBiometric instances.
                if (!(other instanceof NoBiometric)) {
                    return false;
                }
                NoBiometric event = (NoBiometric) other;
                if (!Objects.equals(label, event.label)) {
                    return false;
                }
                if (!Objects.equals(pCode, event.pCode)) {
                    return false;
                }
                if (!Objects.equals(title, event.title)) {
                    return false;
                }
                return true;
            }

            @Override
            public final Event2.Key getKey() {
                return KEY;
            }

            @Override
            public final int hashCode() {
                String str = label;
                int hashCode = (str == null ? 0 : str.hashCode()) * 31;
                String str2 = pCode;
                int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
                String str3 = title;
                return hashCode2 + (str3 != null ? str3.hashCode() : 0);
            }

            public static final class Key implements Event2.Key<NoBiometric> {}
        }
    }

    /**
     * Carries a contact flag and an optional name, and returns the static KEY.
     */
    final class NavigateMemberContactScreen implements Event2 {
        public static final NavigateMemberContactScreen.Key KEY = new NavigateMemberContactScreen.Key();
        public final boolean contactFlg;
        public final String hospitalName;

        public NavigateMemberContactScreen(boolean contactFlg, String hospitalName) {
            this.contactFlg = contactFlg;
            this.hospitalName = hospitalName;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NavigateMemberContactScreen)) {
                return false;
            }
            NavigateMemberContactScreen event = (NavigateMemberContactScreen) other;
            // The flag is compared first, so events with different flags are unequal regardless of
            // the name.
            if (contactFlg != event.contactFlg) {
                return false;
            }
            if (!Objects.equals(hospitalName, event.hospitalName)) {
                return false;
            }
            return true;
        }

        @Override
        public final Event2.Key getKey() {
            return KEY;
        }

        @Override
        public final int hashCode() {
            // The flag becomes 1 or 0 and is multiplied by 31 before the name's hash is added.
            // true with a null name gives 31, and false with "a" gives 0 + 97 = 97.
            int value = contactFlg ? 1 : 0;
            int hashCode = (value != 0 ? 1 : value) * 31;
            String str = hospitalName;
            return hashCode + (str == null ? 0 : str.hashCode());
        }

        @Override
        public final String toString() {
            return "NavigateMemberContactScreen(contactFlg=" + contactFlg + ", hospitalName=" + hospitalName + ")";
        }

        public static final class Key implements Event2.Key<NavigateMemberContactScreen> {}
    }

    /**
     * Field-less singleton that is its own key.
     */
    final class MarkerP2 implements Event2, Event2.Key<MarkerP2> {
        public static final MarkerP2 INSTANCE = new MarkerP2();
        public static final MarkerP2 KEY = MarkerP2.INSTANCE;

        @Override
        public final Event2.Key getKey() {
            return KEY;
        }
    }

    /**
     * Carries an optional store, tab name and store id, all null-tolerant in equals and hashCode.
     */
    final class MovePageToCoupon implements Event2 {
        public static final MovePageToCoupon.Key KEY = new MovePageToCoupon.Key();
        public final Store store;
        public final String tab;
        public final Integer serialStoreId;
        public final MovePageToCoupon.Key key;

        @Override
        public final String toString() {
            return "MovePageToCoupon(store=" + store + ", tab=" + tab + ", serialStoreId=" + serialStoreId + ")";
        }

        public MovePageToCoupon(Store store, String tab, Integer serialStoreId) {
            this.store = store;
            this.tab = tab;
            this.serialStoreId = serialStoreId;
            key = KEY;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MovePageToCoupon)) {
                return false;
            }
            MovePageToCoupon event = (MovePageToCoupon) other;
            if (!Objects.equals(store, event.store)) {
                return false;
            }
            if (!Objects.equals(tab, event.tab)) {
                return false;
            }
            if (!Objects.equals(serialStoreId, event.serialStoreId)) {
                return false;
            }
            return true;
        }

        @Override
        public final Event2.Key getKey() {
            return key;
        }

        @Override
        public final int hashCode() {
            // Folds store, tab and id in that order. For store null, tab "a" and id 3 the hash is
            // (0*31 + 97)*31 + 3 = 3010.
            Store value = store;
            int hashCode = (value == null ? 0 : value.hashCode()) * 31;
            String str = tab;
            int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
            Integer id = serialStoreId;
            return hashCode2 + (id != null ? id.hashCode() : 0);
        }

        public static final class Key implements Event2.Key<MovePageToCoupon> {}
    }

    /**
     * Field-less singleton that is its own key.
     */
    final class MarkerL0 implements Event2, Event2.Key<MarkerL0> {
        public static final MarkerL0 INSTANCE = new MarkerL0();
        public static final MarkerL0 KEY = MarkerL0.INSTANCE;

        @Override
        public final Event2.Key getKey() {
            return KEY;
        }
    }

    /**
     * Field-less singleton that is its own key.
     */
    final class MarkerK0 implements Event2, Event2.Key<MarkerK0> {
        public static final MarkerK0 INSTANCE = new MarkerK0();
        public static final MarkerK0 KEY = MarkerK0.INSTANCE;

        @Override
        public final Event2.Key getKey() {
            return KEY;
        }
    }

    /**
     * Field-less singleton that is its own key.
     */
    final class MarkerM implements Event2, Event2.Key<MarkerM> {
        public static final MarkerM INSTANCE = new MarkerM();
        public static final MarkerM KEY = MarkerM.INSTANCE;

        @Override
        public final Event2.Key getKey() {
            return KEY;
        }
    }

    /**
     * Carries a card number and PIN as optional strings, compared and hashed by content.
     */
    final class RefreshSupportCardInfo implements Event2 {
        public static final RefreshSupportCardInfo.Key KEY = new RefreshSupportCardInfo.Key();
        public final String cardNo;
        public final String cardPin;

        @Override
        public final String toString() {
            return "RefreshSupportCardInfo(cardNo=" + cardNo + ", cardPin=" + cardPin + ")";
        }

        public RefreshSupportCardInfo(String cardNo, String cardPin) {
            this.cardNo = cardNo;
            this.cardPin = cardPin;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RefreshSupportCardInfo)) {
                return false;
            }
            RefreshSupportCardInfo event = (RefreshSupportCardInfo) other;
            if (!Objects.equals(cardNo, event.cardNo)) {
                return false;
            }
            if (!Objects.equals(cardPin, event.cardPin)) {
                return false;
            }
            return true;
        }

        @Override
        public final Event2.Key getKey() {
            return KEY;
        }

        @Override
        public final int hashCode() {
            // For cardNo "a" and cardPin "b" the hash is 97*31 + 98 = 3105. Nulls contribute 0.
            String str = cardNo;
            int hashCode = (str == null ? 0 : str.hashCode()) * 31;
            String str2 = cardPin;
            return hashCode + (str2 != null ? str2.hashCode() : 0);
        }

        public static final class Key implements Event2.Key<RefreshSupportCardInfo> {}
    }

    /**
     * Carries a LocalDateTime tag, so two events are equal only when their date-times are equal by
     * value.
     */
    final class TrackingCouponPopupExpire implements Event2 {
        public static final TrackingCouponPopupExpire.Key KEY = new TrackingCouponPopupExpire.Key();
        public final LocalDateTime tag;
        public final TrackingCouponPopupExpire.Key key;

        public TrackingCouponPopupExpire(LocalDateTime tag) {
            this.tag = tag;
            key = KEY;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TrackingCouponPopupExpire)) {
                return false;
            }
            TrackingCouponPopupExpire event = (TrackingCouponPopupExpire) other;
            // LocalDateTime.equals compares the date and time values, not the object references.
            if (!Objects.equals(tag, event.tag)) {
                return false;
            }
            return true;
        }

        @Override
        public final Event2.Key getKey() {
            return key;
        }

        @Override
        public final int hashCode() {
            // Requires a non-null tag to hash.
            return tag.hashCode();
        }

        @Override
        public final String toString() {
            return "TrackingCouponPopupExpire(tag=" + tag + ")";
        }

        public static final class Key implements Event2.Key<TrackingCouponPopupExpire> {}
    }

    /**
     * Field-less singleton that is its own key.
     */
    final class MarkerI1 implements Event2, Event2.Key<MarkerI1> {
        public static final MarkerI1 INSTANCE = new MarkerI1();
        public static final MarkerI1 KEY = MarkerI1.INSTANCE;

        @Override
        public final Event2.Key getKey() {
            return KEY;
        }
    }

    /**
     * Field-less singleton that is its own key.
     */
    final class MarkerC1 implements Event2, Event2.Key<MarkerC1> {
        public static final MarkerC1 INSTANCE = new MarkerC1();
        public static final MarkerC1 KEY = MarkerC1.INSTANCE;

        @Override
        public final Event2.Key getKey() {
            return KEY;
        }
    }

    /**
     * Field-less singleton that is its own key.
     */
    final class MarkerW2 implements Event2, Event2.Key<MarkerW2> {
        public static final MarkerW2 INSTANCE = new MarkerW2();
        public static final MarkerW2 KEY = MarkerW2.INSTANCE;

        @Override
        public final Event2.Key getKey() {
            return KEY;
        }
    }

    /**
     * Carries two agreement flags as Strings rather than booleans, so comparison is by their text.
     */
    final class UpdateStateRegisterPCRAndAntigen implements Event2 {
        public static final UpdateStateRegisterPCRAndAntigen.Key KEY = new UpdateStateRegisterPCRAndAntigen.Key();
        public final String pcrAgreementFlg;
        public final String antigenAgreementFlg;

        @Override
        public final String toString() {
            return "UpdateStateRegisterPCRAndAntigen(pcrAgreementFlg=" + pcrAgreementFlg + ", antigenAgreementFlg="
                    + antigenAgreementFlg + ")";
        }

        public UpdateStateRegisterPCRAndAntigen(String pcrAgreementFlg, String antigenAgreementFlg) {
            this.pcrAgreementFlg = pcrAgreementFlg;
            this.antigenAgreementFlg = antigenAgreementFlg;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UpdateStateRegisterPCRAndAntigen)) {
                return false;
            }
            UpdateStateRegisterPCRAndAntigen event = (UpdateStateRegisterPCRAndAntigen) other;
            if (!Objects.equals(pcrAgreementFlg, event.pcrAgreementFlg)) {
                return false;
            }
            if (!Objects.equals(antigenAgreementFlg, event.antigenAgreementFlg)) {
                return false;
            }
            return true;
        }

        @Override
        public final Event2.Key getKey() {
            return KEY;
        }

        @Override
        public final int hashCode() {
            String str = pcrAgreementFlg;
            // For "1" and "0" the hash is 49*31 + 48 = 1567. A null flag adds 0.
            int hashCode = (str == null ? 0 : str.hashCode()) * 31;
            String str2 = antigenAgreementFlg;
            return hashCode + (str2 != null ? str2.hashCode() : 0);
        }

        public static final class Key implements Event2.Key<UpdateStateRegisterPCRAndAntigen> {}
    }

    /**
     * Carries a screen id as a String, unlike ResetPasswordSuccess, which uses an int.
     */
    final class ChangeTabSelected implements Event2 {
        public static final ChangeTabSelected.Key KEY = new ChangeTabSelected.Key();
        public final String screenId;
        public final ChangeTabSelected.Key key;

        @Override
        public final String toString() {
            return "ChangeTabSelected(screenId=" + screenId + ")";
        }

        public ChangeTabSelected(String screenId) {
            this.screenId = screenId;
            key = KEY;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ChangeTabSelected)) {
                return false;
            }
            ChangeTabSelected event = (ChangeTabSelected) other;
            if (!Objects.equals(screenId, event.screenId)) {
                return false;
            }
            return true;
        }

        @Override
        public final Event2.Key getKey() {
            return key;
        }

        @Override
        public final int hashCode() {
            // Requires a non-null screen id, while equals accepts null.
            return screenId.hashCode();
        }

        public static final class Key implements Event2.Key<ChangeTabSelected> {}
    }

    /**
     * Field-less singleton that is its own key.
     */
    final class MarkerD0 implements Event2, Event2.Key<MarkerD0> {
        public static final MarkerD0 INSTANCE = new MarkerD0();
        public static final MarkerD0 KEY = MarkerD0.INSTANCE;

        @Override
        public final Event2.Key getKey() {
            return KEY;
        }
    }

    /**
     * Field-less event with a nested Key, following the same pattern as MarkerL2 and MarkerO0.
     */
    final class MarkerG1 implements Event2 {
        public static final MarkerG1.Key KEY = new MarkerG1.Key();

        @Override
        public final Event2.Key getKey() {
            return KEY;
        }

        public static final class Key implements Event2.Key<MarkerG1> {}
    }

    /**
     * Field-less singleton that is its own key.
     */
    final class MarkerW0 implements Event2, Event2.Key<MarkerW0> {
        public static final MarkerW0 INSTANCE = new MarkerW0();
        public static final MarkerW0 KEY = MarkerW0.INSTANCE;

        @Override
        public final Event2.Key getKey() {
            return KEY;
        }
    }

    /**
     * Field-less singleton that is its own key.
     */
    final class MarkerX0 implements Event2, Event2.Key<MarkerX0> {
        public static final MarkerX0 INSTANCE = new MarkerX0();
        public static final MarkerX0 KEY = MarkerX0.INSTANCE;

        @Override
        public final Event2.Key getKey() {
            return KEY;
        }
    }

    /**
     * Field-less singleton that is its own key.
     */
    final class MarkerH1 implements Event2, Event2.Key<MarkerH1> {
        public static final MarkerH1 INSTANCE = new MarkerH1();
        public static final MarkerH1 KEY = MarkerH1.INSTANCE;

        @Override
        public final Event2.Key getKey() {
            return KEY;
        }
    }

    /**
     * Holds no per-instance state. Its only data is the static events list filled during class
     * initialization.
     */
    final class EventRegistry {
        /**
         * Created before the static block runs. That is fine because the constructor touches no
         * static data.
         */
        public static final EventRegistry INSTANCE = new EventRegistry();
        /**
         * Filled once in the static block below and never reassigned afterwards.
         */
        public static final List<Key<Event2>> events;

        // Keys of all known events; the ShowFlashMessage and RefreshSupportCardInfo keys appear twice.
        static {
            // Java forbids creating generic arrays, so a raw Key array is used. The size must
            // equal the last index plus one; writing past it would throw during class
            // initialization and surface as ExceptionInInitializerError.
            Key[] keys = new Key[76];
            // Reading each KEY or INSTANCE initializes that event class, which builds its key
            // object before it is stored here.
            keys[0] = ResetPasswordSuccess.KEY;
            keys[1] = ChargeSuccess.KEY;
            // List positions follow these indices, not the declaration order above. Any code that
            // relies on positions must change together with this block.
            keys[2] = MarkerI1.INSTANCE;
            keys[3] = SelectedStoreChanged.KEY;
            keys[4] = ChangeStoreUsual.KEY;
            keys[5] = AccountPasswordSuccess.KEY;
            keys[6] = SetupBiometricSuccess.KEY;
            keys[7] = MarkerF0.INSTANCE;
            keys[8] = MarkerI0.INSTANCE;
            keys[9] = UpdateMessageInfo.KEY;
            keys[10] = UpdateTimelineStore.KEY;
            keys[11] = UpdateCouponStore.KEY;
            keys[12] = MarkerG0.INSTANCE;
            keys[13] = MovePageToSupportDoSomething.KEY;
            keys[14] = MarkerD1.INSTANCE;
            keys[15] = MarkerJ0.INSTANCE;
            keys[16] = NotificationDataEvent.KEY;
            keys[17] = GetDonPenIntegrateInformationSuccess.KEY;
            keys[18] = GetDonPenIntegrateFailure.KEY;
            keys[19] = MarkerS0.INSTANCE;
            keys[20] = MarkerR0.INSTANCE;
            keys[21] = UpdateDirectMailSettingValue.KEY;
            keys[22] = UpdateInstagramSuccess.KEY;
            keys[23] = UpdateInstagramError.KEY;
            keys[24] = ExternalConnectorSuccess.KEY;
            keys[25] = ExternalConnectorFailure.KEY;
            keys[26] = MessageGetSuccess.KEY;
            keys[27] = MessageGetFailure.KEY;
            keys[28] = PathOfLinkMdcInformationSuccess.KEY;
            keys[29] = PathOfLinkMdcInformationFailure.KEY;
            keys[30] = MarkerQ1.INSTANCE;
            keys[31] = MarkerV1.INSTANCE;
            keys[32] = ValidateEGiftFailed.KEY;
            keys[33] = ShowFlashMessage.KEY;
            keys[34] = MaintenanceError.KEY;
            keys[35] = BarcodeOfflineError.KEY;
            keys[36] = CommonOfflineError.KEY;
            keys[37] = ShowFlashMessage.KEY;
            keys[38] = MarkerL2.KEY;
            keys[39] = UpdateCountSoon.KEY;
            keys[40] = UpdateFavoriteEvent.KEY;
            keys[41] = MarkerY0.INSTANCE;
            keys[42] = MarkerU0.INSTANCE;
            keys[43] = MarkerV0.INSTANCE;
            keys[44] = GetBiometricFailure.KEY;
            keys[45] = GetMDCAuthInfoFailed.KEY;
            keys[46] = GetMDCAuthInfoSuccess.KEY;
            keys[47] = ShowPopupCouponExpire.KEY;
            keys[48] = MarkerF2.INSTANCE;
            // Field-less events that have a nested Key contribute that KEY, while self-keyed
            // singletons contribute INSTANCE.
            keys[49] = MarkerO0.KEY;
            keys[50] = MdcAuthPasswordToMdcAuthComplete.KEY;
            keys[51] = MarkerH2.INSTANCE;
            keys[52] = Biometric.NoBiometric.KEY;
            keys[53] = Biometric.UseBiometric.KEY;
            keys[54] = Biometric.RequireSetup.KEY;
            keys[55] = MdcAccountPasswordSuccess.KEY;
            keys[56] = MdcSetupBiometricSuccess.KEY;
            keys[57] = NavigateMemberContactScreen.KEY;
            keys[58] = MovePageToCoupon.KEY;
            keys[59] = MarkerL0.INSTANCE;
            keys[60] = MarkerK0.INSTANCE;
            // Entry for the card-info event's key.
            keys[61] = RefreshSupportCardInfo.KEY;
            keys[62] = MarkerP2.INSTANCE;
            keys[63] = RefreshSupportCardInfo.KEY;
            keys[64] = TrackingCouponPopupExpire.KEY;
            keys[65] = MarkerM.INSTANCE;
            keys[66] = MarkerC1.INSTANCE;
            keys[67] = MarkerW2.INSTANCE;
            keys[68] = UpdateStateRegisterPCRAndAntigen.KEY;
            keys[69] = ChangeTabSelected.KEY;
            keys[70] = MarkerD0.INSTANCE;
            keys[71] = MarkerG1.KEY;
            keys[72] = MarkerW0.INSTANCE;
            keys[73] = MarkerX0.INSTANCE;
            keys[74] = MarkerI.INSTANCE;
            keys[75] = MarkerH1.INSTANCE;
            // Wraps the filled array in a List. The array stays local to this block, so no other
            // code holds a reference that could change the list's contents.
            events = kotlin.collections.CollectionsKt.listOf(keys);
        }
    }
}
