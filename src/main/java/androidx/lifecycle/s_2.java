/*
 * Pairs one object, kept in w, with an int code in v. Each typed constructor stores its argument
 * under a fixed code, and the instance methods switch on v to choose which concrete type w is cast
 * to and which call is forwarded. The code must therefore match what a method expects; a
 * mismatched pair fails with ClassCastException at the cast, not with a check of its own. Methods
 * taking a Continuation pass it straight through and return the forwarded call's result unchanged.
 * f, b and k ignore v and cast w without a switch.
 */
package androidx.lifecycle;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import com.torronor.majica.data.repository.CautionStatementRepositoryImpl;
import com.torronor.majica.data.repository.ChargeRepositoryImpl;
import com.torronor.majica.data.repository.HashIdRepositoryImpl;
import com.torronor.majica.data.repository.RedirectUrlRepositoryImpl;
import com.torronor.majica.data.repository.TimelineRepositoryImpl;
import com.torronor.majica.data2.repository.ChangePolicyRepositoryImpl;
import com.torronor.majica.data2.repository.InstagramRepositoryImpl;
import com.torronor.majica.data2.repository.CalveRenRepositoryImpl;
import com.torronor.majica.data2.repository.MemberContactInfoRepositoryImpl;
import com.torronor.majica.data2.repository.MembersInfoRepositoryImpl;
import com.torronor.majica.data2.repository.MyStoresRepositoryImpl;
import com.torronor.majica.datalocal.model.CautionStatementLocal;
import com.torronor.majica.datalocal.model.HashIdLocal;
import com.torronor.majica.dataremote.BarcodeOfflineErrorHandler;
import com.torronor.majica.dataremote.datasource.FireStoreRemoteDataSource;
import com.torronor.majica.dataremote.retry.RetryRequestManager;
import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain.model.MaintenanceErrorEventRepository;
import com.torronor.majica.domain.model.request.AuthEmailRequest;
import com.torronor.majica.domain2.model.request.AgreementUpdateRequest;

import java.io.IOException;
import java.time.LocalDate;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import app.dispatch.DispatcherProvider;
import app.local.store.HashIdStore;
import app.mdc.MdcLocalData;
import app.prefs.AppPreferences;
import repository.CautionStatementRepository;
import repository.ChargeRepository;
import repository.ExternalConnectorRepository;
import repository.RedirectUrlRepository;
import repository.RegisterRepository;
import repository.TimelineRepository;
import app.domain.repository.AccountInfoRepository;
import com.torronor.majica.dataremote2.datasource.AgreementDataSource;
import app.domain.repository.ChangePolicyRepository;
import com.torronor.majica.dataremote.datasource.ContentRemoteDataSource;
import app.domain.repository.AlnovanRepository;
import repository.InstagramRepository;
import repository.IntegrateCardRepository;
import repository2.MemberContactInfoRepository;
import app.domain.repository.MembersInfoRepository;
import repository.MyStoresRepository;
import app.storage.AlnovanStore;
import app.usecase.EmailLoginParams;


public final class s_2 {
    /**
     * Chooses the role of w; set once in a constructor and read by every switch below.
     */
    public final int v;
    /**
     * Only constructors assign it in this class; its runtime type must suit the branch v selects.
     */
    public Object w;

    /**
     * Code 26 starts with a TaskCompletionSource in w and code 28 leaves w null. Any other code gets a fresh
     * HashMap.
     */
    public s_2(int i) {
        v = i;
        if (i != 26) {
            if (i != 28) {
                w = new HashMap<>();
                return;
            }
            return;
        }
        w = new com.google.android.gms.tasks.TaskCompletionSource<>();
    }

    /**
     * Casts w to AlnovanStore regardless of v and builds MdcLocalData from three delegated
     * preferences, passing each delegate a prefs instance and an entry of
     * AppPreferences.delegatedProperties at indices 7, 8 and then 6.
     */
    public final MdcLocalData b() {
        AppPreferences prefs;
        kotlin.reflect.KProperty[] properties;
        AppPreferences prefs2;
        return new MdcLocalData((prefs = ((AlnovanStore) w).prefs).mdcPCodeDelegate.getValue(prefs, (properties = AppPreferences.delegatedProperties)[7]),
                (prefs2 = ((AlnovanStore) w).prefs).mdcLabelDelegate.getValue(prefs2, properties[8]),
                ((AlnovanStore) w).prefs.mdcTitleScreenDelegate.getValue(prefs, properties[6]));
    }

    /**
     * Codes 6, 8 and 15 pick their own repository; every other code, such as 17 from the
     * MyStoresRepository constructor, falls to the default cast.
     */
    public final Object c(kotlin.coroutines.Continuation continuation) {
        switch (v) {
            case 6:
                return ((ChargeRepositoryImpl) w).getChargeInfo(continuation);
            case 8:
                return ((TimelineRepositoryImpl) w).getNotificationNews(continuation);
            case 15:
                return ((CalveRenRepositoryImpl) w).getDonPenIntegrateInformation(continuation);
            default:
                return ((MyStoresRepositoryImpl) w).getMyStoresInformation(continuation);
        }
    }

    /**
     * Codes 9 and 14 forward str directly; any other code, such as 20, sends it to the secondary
     * data source of the member-contact repository.
     */
    public final Object d(String str, kotlin.coroutines.Continuation continuation) {
        switch (v) {
            case 9:
                return ((RedirectUrlRepositoryImpl) w).getRedirectUrl(str, continuation);
            case 14:
                return ((MembersInfoRepositoryImpl) w).getCardInfoAuth(str, continuation);
            default:
                return ((MemberContactInfoRepositoryImpl) w).getSecondaryDataSource().updateMemberContactInfo(str, continuation);
        }
    }

    public final Object e(String str, String str2, kotlin.coroutines.Continuation continuation) {
        switch (v) {
            case 13:
                {
                    ChangePolicyRepository changePolicyRepository = (ChangePolicyRepository) this.w;
                    // Both strings become a one-entry map with str as key and str2 as value; e.g.
                    // e("a", "b") sends mapOf("a" to "b").
                    AgreementUpdateRequest agreementUpdateRequest = new AgreementUpdateRequest(kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>(str, str2)));
                    return ((ChangePolicyRepositoryImpl) changePolicyRepository).agreementUpdate(agreementUpdateRequest, continuation);
                }
            default:
                // Any code other than 13, such as 18, passes both strings unchanged to the
                // user-info lookup.
                return ((InstagramRepositoryImpl) this.w).getUserInfoInstagram(str, str2, continuation);
        }
    }

    /**
     * Never checks v: w is cast to RegisterRepository, as the code-21 constructor stores it, and
     * email, password and birthday are copied into AuthEmailRequest with 0 and null as its second
     * and third arguments.
     */
    public final Object f(EmailLoginParams emailLoginParams, kotlin.coroutines.Continuation continuation) {
        RegisterRepository registerRepository = (RegisterRepository) this.w;
        String email = emailLoginParams.email;
        String password = emailLoginParams.password;
        LocalDate birthday = emailLoginParams.birthday;
        return registerRepository.authEmail(new AuthEmailRequest(email, 0, null, password, birthday), continuation);
    }

    /**
     * Code 5 returns the caution-statement flow; any other code, such as 10, requires w to be a
     * HashIdRepositoryImpl.
     */
    public final kotlinx.coroutines.flow.Flow g() {
        switch (v) {
            case 5:
                {
                    CautionStatementRepositoryImpl repository = (CautionStatementRepositoryImpl) (CautionStatementRepository) this.w;
                    return repository.getCautionStatementLocal();
                }
            default:
                {
                    HashIdRepositoryImpl hashIdRepository = (HashIdRepositoryImpl) this.w;
                    // Same shape as code 5: the repository's mapped local flow on its default dispatcher.
                    return hashIdRepository.getHashIdLocal();
                }
        }
    }


    /**
     * Code 11 unwraps one level: w is another s_2 whose own w must be a
     * BarcodeOfflineErrorHandler, as stored by the code-2 constructor; other codes, such as 12,
     * cast w to MaintenanceErrorEventRepository.
     */
    public final kotlinx.coroutines.flow.Flow i() {
        switch (v) {
            case 11:
                return ((BarcodeOfflineErrorHandler) ((s_2) w).w).getErrorEventFlow();
            default:
                return ((MaintenanceErrorEventRepository) w).getEventFlow();
        }
    }


    /**
     * Keeps the group's overlay rather than the group, which is what k casts w to.
     */
    public s_2(ViewGroup group) {
        v = 1;
        w = group.getOverlay();
    }

    /**
     * Stores the inner s_2 under code 11, the one branch of i that reads through a nested s_2.
     */
    public s_2(s_2 wrapper) {
        v = 11;
        this.w = wrapper;
    }

    public s_2(BarcodeOfflineErrorHandler barcodeOfflineErrorHandler) {
        v = 2;
        // Rejects a null handler up front with an exception naming the parameter, instead of
        // failing later at first use.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(barcodeOfflineErrorHandler, "barcodeOfflineErrorHandler");
        this.w = barcodeOfflineErrorHandler;
    }

    public s_2(FireStoreRemoteDataSource dataSource) {
        v = 3;
        this.w = dataSource;
    }

    public s_2(RetryRequestManager retryRequestManager) {
        v = 4;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retryRequestManager, "retryRequestManager");
        this.w = retryRequestManager;
    }

    public s_2(MaintenanceErrorEventRepository repository) {
        v = 12;
        this.w = repository;
    }

    /**
     * Lets the caller choose any code, so value must match what that code's branches cast to, e.g.
     * s_2(repo, 17) for the default branch of c.
     */
    public s_2(Object value, int classId) {
        v = classId;
        w = value;
    }

    public s_2(CautionStatementRepository repository) {
        v = 5;
        this.w = repository;
    }

    public s_2(ChargeRepository repository) {
        v = 6;
        this.w = repository;
    }

    public s_2(ExternalConnectorRepository repository) {
        v = 7;
        this.w = repository;
    }

    public s_2(RedirectUrlRepository repository) {
        v = 9;
        this.w = repository;
    }

    public s_2(RegisterRepository registerRepository) {
        v = 21;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(registerRepository, "registerRepository");
        this.w = registerRepository;
    }

    public s_2(TimelineRepository repository) {
        v = 8;
        this.w = repository;
    }

    public s_2(AccountInfoRepository repository) {
        v = 16;
        this.w = repository;
    }

    public s_2(ChangePolicyRepository repository) {
        v = 13;
        this.w = repository;
    }

    public s_2(AlnovanRepository holder) {
        v = 23;
        this.w = holder;
    }

    public s_2(InstagramRepository repository) {
        v = 18;
        this.w = repository;
    }

    public s_2(IntegrateCardRepository repository) {
        v = 15;
        this.w = repository;
    }

    public s_2(AgreementDataSource repository) {
        v = 19;
        this.w = repository;
    }

    public s_2(MemberContactInfoRepository repository) {
        v = 20;
        this.w = repository;
    }

    public s_2(MembersInfoRepository repository) {
        v = 14;
        this.w = repository;
    }

    public s_2(MyStoresRepository repository) {
        v = 17;
        this.w = repository;
    }

    public s_2(ContentRemoteDataSource repository) {
        v = 22;
        this.w = repository;
    }

    public s_2(HashIdRepositoryImpl hashIdHolder) {
        v = 10;
        this.w = hashIdHolder;
    }

    /**
     * Copies the first length bytes into a new array, so later writes to bytes do not reach w; a
     * length beyond bytes.length throws IndexOutOfBoundsException, and a negative one throws
     * NegativeArraySizeException.
     */
    public s_2(byte[] bytes, int length) {
        v = 27;
        System.arraycopy(bytes, 0, w = new byte[length], 0, length);
    }


    /**
     * Requires w to be the overlay stored by the ViewGroup constructor; any other code fails the
     * cast.
     */
    public final void k(View view) {
        ((ViewGroupOverlay) w).remove(view);
    }

}
