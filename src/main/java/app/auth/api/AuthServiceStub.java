/*
 * Decodes incoming binder transactions for the auth service and turns each one into a request on
 * the service's API objects. onTransact switches on the transaction code, reads a typed request
 * object and then the caller's callback binder from the parcel, resolves that binder to a local
 * AuthCallback or wraps it in AuthCallbacksProxy, and wraps the result in a CallbackWrapper with
 * the shared AuthServiceImpl logger. Most handled codes check fields and build a request for
 * authApi or its client inline, while nine hand the request to a handleRequest method on
 * AuthServiceImpl. Codes 133, 130 and 122 share a pending-request table keyed by a string, so a
 * repeated request can join one already in flight instead of being sent again.
 */
package app.auth.api;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.firebase_auth_api.zzlm;
import com.google.android.gms.internal.firebase_auth_api.zzlo;
import com.google.android.gms.internal.firebase_auth_api.zzlq;
import com.google.android.gms.internal.firebase_auth_api.zzls;
import com.google.android.gms.internal.firebase_auth_api.zzlu;
import com.google.android.gms.internal.firebase_auth_api.zzlw;
import com.google.android.gms.internal.firebase_auth_api.zzly;
import com.google.android.gms.internal.firebase_auth_api.zzma;
import com.google.android.gms.internal.firebase_auth_api.zzmc;
import com.google.android.gms.internal.firebase_auth_api.zzme;
import com.google.android.gms.internal.firebase_auth_api.zzmg;
import com.google.android.gms.internal.firebase_auth_api.zzmi;
import com.google.android.gms.internal.firebase_auth_api.zzmk;
import com.google.android.gms.internal.firebase_auth_api.zzmm;
import com.google.android.gms.internal.firebase_auth_api.zzmo;
import com.google.android.gms.internal.firebase_auth_api.zzmq;
import com.google.android.gms.internal.firebase_auth_api.zzms;
import com.google.android.gms.internal.firebase_auth_api.zzmu;
import com.google.android.gms.internal.firebase_auth_api.zzmw;
import com.google.android.gms.internal.firebase_auth_api.zzmy;
import com.google.android.gms.internal.firebase_auth_api.zzna;
import com.google.android.gms.internal.firebase_auth_api.zznc;
import com.google.android.gms.internal.firebase_auth_api.zzne;
import com.google.android.gms.internal.firebase_auth_api.zzng;
import com.google.android.gms.internal.firebase_auth_api.zzni;
import com.google.android.gms.internal.firebase_auth_api.zznk;
import com.google.android.gms.internal.firebase_auth_api.zznm;
import com.google.android.gms.internal.firebase_auth_api.zzno;
import com.google.android.gms.internal.firebase_auth_api.zznq;
import com.google.android.gms.internal.firebase_auth_api.zzns;
import com.google.android.gms.internal.firebase_auth_api.zznu;
import com.google.android.gms.internal.firebase_auth_api.zznw;
import com.google.android.gms.internal.firebase_auth_api.zzxd;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.UserProfileChangeRequest;

import java.util.Objects;

/**
 * Declared abstract, yet every code with a case casts this to AuthServiceImpl and uses its
 * authApi, pendingRequests, logger or handleRequest methods. An instance of any other concrete
 * subclass therefore throws ClassCastException on its first handled transaction. The stub's own
 * work is decoding each code into a request in onTransact.
 */
public abstract class AuthServiceStub extends RemoteStubBase implements AuthCallbackService {
    /**
     * The string passed to the base class names the service interface. It is a different string
     * from the callbacks descriptor given to queryLocalInterface in each case, and the two must
     * not be swapped when editing.
     */
    public AuthServiceStub() {
        super("com.google.firebase.auth.api.internal.IFirebaseAuthService");
    }

    /**
     * Handled codes are 101 to 135 except 110, 118 and 125; any other code reaches default and
     * returns false with reply untouched. Every handled case ends in break, so control reaches
     * writeNoException below, including the early breaks in 133, 130 and 122 that join a pending
     * request. An exception from requireNonNull or a precondition check leaves the method before
     * that call, so no success header is written.
     */
    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply) throws RemoteException {
        // Declared once and reassigned in every case. It stays null only when the caller sent a
        // null callback binder.
        AuthCallback authCallback = null;
        switch (code) {
            // Java matches a switch by value, so putting default first hides no case. Only codes
            // without a label land here.
            default:
                return false;
            // Code 135 checks three fields of the request and hands a three-part ActionCodeRequest
            // to authApi.j.
            case 135: {
                // Parcel reads are positional. Every case reads the typed request first and the
                // callback binder second, and this order must match the layout of the transaction,
                // or both values are read wrongly.
                zznw request = ParcelHelper.readTypedObject(parcel, zznw.CREATOR);
                IBinder iBinder = parcel.readStrongBinder();
                // A null binder becomes a null authCallback instead of being rejected here. Cases
                // that need a callback reject it later with requireNonNull.
                if (iBinder == null) {
                    authCallback = null;
                } else {
                    // queryLocalInterface returns the in-process object only when this binder was
                    // created in this process with this descriptor. A binder from another process
                    // yields null, which fails the instanceof test below and is wrapped in a proxy
                    // instead.
                    IInterface iInterface = iBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof AuthCallback) {
                        authCallback = (AuthCallback) iInterface;
                    } else {
                        // For a remote binder, or a local one whose interface is not an
                        // AuthCallback, callback calls go through AuthCallbacksProxy wrapping the
                        // raw binder.
                        AuthCallbacksProxy proxy = new AuthCallbacksProxy(iBinder);
                        authCallback = proxy;
                    }
                }
                // This cast, like the one in each other handled case, ties the stub to
                // AuthServiceImpl. Its authApi and logger are what the request is sent through.
                AuthServiceImpl service = (AuthServiceImpl) this;
                // requireNonNull throws NullPointerException with the message null reference when
                // readTypedObject produced null, before any request field is read.
                Objects.requireNonNull(request, "null reference");
                ActionCodeSettings actionCodeSettings = request.x;
                String first = request.v;
                String second = request.w;
                // Only the two strings go through checkNotEmpty. The settings object gets a
                // separate null check on the next line.
                dc.Preconditions.checkNotEmpty(first);
                dc.Preconditions.checkNotEmpty(second);
                Objects.requireNonNull(actionCodeSettings, "null reference");
                // Argument order matters: the constructor takes the settings, then request.w, then
                // request.v, the reverse of the order in which the strings were read. For example,
                // a request with v set to A and w set to B yields ActionCodeRequest(settings, B,
                // A).
                ActionCodeRequest actionCodeRequest = new ActionCodeRequest(actionCodeSettings, second, first);
                // This code calls authApi.j directly instead of a method on the client held in
                // authApi.w. Code 126 reaches the same j method with its own ActionCodeRequest.
                service.authApi.j(actionCodeRequest, new CallbackWrapper(authCallback, AuthServiceImpl.logger));
                break;
            }
            // Code 134 builds a PhoneCredentialRequest from the request and the
            // PhoneAuthCredential nested in it, then sends it with signInWithPhone on the client.
            case 134: {
                zzmc request = ParcelHelper.readTypedObject(parcel, zzmc.CREATOR);
                IBinder iBinder = parcel.readStrongBinder();
                if (iBinder == null) {
                    authCallback = null;
                } else {
                    IInterface iInterface = iBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof AuthCallback) {
                        authCallback = (AuthCallback) iInterface;
                    } else {
                        AuthCallbacksProxy proxy = new AuthCallbacksProxy(iBinder);
                        authCallback = proxy;
                    }
                }
                AuthServiceImpl service = (AuthServiceImpl) this;
                Objects.requireNonNull(request, "null reference");
                // The callback is checked here, before any request field is read, so a null
                // callback binder fails this code early.
                Objects.requireNonNull(authCallback, "null reference");
                com.google.android.gms.internal.firebase_auth_api.d_2 api = service.authApi;
                String second = request.w;
                // Only the outer request was null-checked, so a null nested credential throws
                // NullPointerException on the next line.
                PhoneAuthCredential credential = request.v;
                String credentialFirst = credential.v;
                String credentialSecond = credential.w;
                // Both credential strings must pass checkNotEmpty. request.w goes into the request
                // without a check.
                dc.Preconditions.checkNotEmpty(credentialSecond);
                dc.Preconditions.checkNotEmpty(credentialFirst);
                // The request takes request.w first, then the credential's v and w. Code 132 uses
                // the same order for its link request and adds request.x as a fourth argument.
                PhoneCredentialRequest phoneRequest = new PhoneCredentialRequest(second, credentialFirst, credentialSecond);
                // SignInResultCallback receives api as well as the wrapper and the value 1. Code
                // 107 builds the same callback type with 0, so each value stays paired with its
                // code.
                CallbackWrapper callbackWrapper = new CallbackWrapper(authCallback, AuthServiceImpl.logger);
                ((AuthApiClient) api.w).signInWithPhone(phoneRequest, new SignInResultCallback(api, callbackWrapper, 1));
                break;
            }
            // Code 133 builds a PhoneMfaRequest through the shared pending-request table. Codes
            // 130 and 122 follow the same sequence of join or clear, register and send, each with
            // its own request type.
            case 133: {
                zznm request = ParcelHelper.readTypedObject(parcel, zznm.CREATOR);
                IBinder iBinder = parcel.readStrongBinder();
                if (iBinder == null) {
                    authCallback = null;
                } else {
                    IInterface iInterface = iBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof AuthCallback) {
                        authCallback = (AuthCallback) iInterface;
                    } else {
                        AuthCallbacksProxy proxy = new AuthCallbacksProxy(iBinder);
                        authCallback = proxy;
                    }
                }
                AuthServiceImpl service = (AuthServiceImpl) this;
                Objects.requireNonNull(request, "null reference");
                Objects.requireNonNull(authCallback, "null reference");
                // The pending key is the y field of the nested PhoneMultiFactorInfo. The same
                // value is read again as factorKey below, and a null factor info throws
                // NullPointerException here.
                String pendingKey = request.v.y;
                CallbackWrapper callbackWrapper = new CallbackWrapper(authCallback, AuthServiceImpl.logger);
                // An earlier request for this key is still pending
                if (service.pendingRequests.isPending(pendingKey)) {
                    // When request.z is false, the new wrapper joins the entry already in flight
                    // and break ends the case, so no second request is sent and reply still gets
                    // the success header. When z is true, the earlier entry is cleared and a fresh
                    // request is built.
                    if (!request.z) {
                        service.pendingRequests.attachCallback(callbackWrapper, pendingKey);
                        break;
                    }
                    // Any path that falls through reaches register below only after isPending was
                    // false or clear was called for this key.
                    service.pendingRequests.clear(pendingKey);
                }
                // Timeout and flag are read first because both needsRetrievalTimer and register
                // use them.
                long timeout = request.y;
                boolean retrievalFlag = request.D;
                String second = request.w;
                PhoneMultiFactorInfo factorInfo = request.v;
                String factorFirst = factorInfo.v;
                String factorKey = factorInfo.y;
                String third = request.x;
                String extra1 = request.C;
                String extra2 = request.B;
                // Only factorKey is checked. Every other string goes into the request as it is, so
                // the factor's y value serves both as the pending key and as a request field.
                dc.Preconditions.checkNotEmpty(factorKey);
                // Constructor order is request.w, factor v, factor y, request.x, request.C, then
                // request.B. C comes before B.
                PhoneMfaRequest mfaRequest = new PhoneMfaRequest(second, factorFirst, factorKey, third, extra1, extra2);
                // The timer is attached only when needsRetrievalTimer returns true for this
                // timeout and flag. Otherwise expiryTimer keeps whatever value the constructor
                // gave it.
                if (AuthServiceImpl.needsRetrievalTimer(timeout, retrievalFlag)) {
                    mfaRequest.expiryTimer = new ExpiryTimer(service.pendingRequests.retrievalContext(), 0);
                }
                // Registration comes before the send below, so the entry for the key already
                // exists whenever PendingRequestCallback for this call runs.
                service.pendingRequests.register(pendingKey, callbackWrapper, timeout, retrievalFlag);
                com.google.android.gms.internal.firebase_auth_api.d_2 api = service.authApi;
                PendingRequests pendingRequests = service.pendingRequests;
                // Results go through PendingRequestCallback, which holds the shared table, the
                // wrapper and the key, instead of going straight to callbackWrapper. The client
                // call that follows wraps it in SimpleResultCallback with 3.
                PendingRequestCallback pendingCallback = new PendingRequestCallback(pendingRequests, callbackWrapper, pendingKey);
                ((AuthApiClient) api.w).startPhoneMfa(mfaRequest, new SimpleResultCallback(pendingCallback, 3));
                break;
            }
            // Code 132 builds a PhoneCredentialLinkRequest and passes it, with a string, to api.f
            // instead of sending it to the client directly.
            case 132: {
                zzma request = ParcelHelper.readTypedObject(parcel, zzma.CREATOR);
                IBinder iBinder = parcel.readStrongBinder();
                if (iBinder == null) {
                    authCallback = null;
                } else {
                    IInterface iInterface = iBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof AuthCallback) {
                        authCallback = (AuthCallback) iInterface;
                    } else {
                        AuthCallbacksProxy proxy = new AuthCallbacksProxy(iBinder);
                        authCallback = proxy;
                    }
                }
                AuthServiceImpl service = (AuthServiceImpl) this;
                Objects.requireNonNull(request, "null reference");
                Objects.requireNonNull(authCallback, "null reference");
                com.google.android.gms.internal.firebase_auth_api.d_2 api = service.authApi;
                String second = request.w;
                PhoneAuthCredential credential = request.v;
                String credentialFirst = credential.v;
                String credentialSecond = credential.w;
                // request.x is read only here and becomes the fourth constructor argument. It is
                // the one field that separates this link request from the request code 134 builds.
                String third = request.x;
                dc.Preconditions.checkNotEmpty(credentialSecond);
                dc.Preconditions.checkNotEmpty(credentialFirst);
                PhoneCredentialLinkRequest linkRequest = new PhoneCredentialLinkRequest(second, credentialFirst, credentialSecond, third);
                // token is request.w again, so the same string goes both into the link request and
                // to api.f as its first argument.
                String token = request.w;
                CallbackWrapper callbackWrapper = new CallbackWrapper(authCallback, AuthServiceImpl.logger);
                // api.f receives the token and a PayloadTaskCallback that carries the built link
                // request. Code 104 uses the same callback type to carry a
                // UserProfileChangeRequest.
                api.f(token, new PayloadTaskCallback(api, linkRequest, callbackWrapper));
                break;
            }
            // Code 131 passes two checked strings through api.f and a StringTaskCallback.
            case 131: {
                zzno request = ParcelHelper.readTypedObject(parcel, zzno.CREATOR);
                IBinder iBinder = parcel.readStrongBinder();
                if (iBinder == null) {
                    authCallback = null;
                } else {
                    IInterface iInterface = iBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof AuthCallback) {
                        authCallback = (AuthCallback) iInterface;
                    } else {
                        AuthCallbacksProxy proxy = new AuthCallbacksProxy(iBinder);
                        authCallback = proxy;
                    }
                }
                AuthServiceImpl service = (AuthServiceImpl) this;
                Objects.requireNonNull(request, "null reference");
                Objects.requireNonNull(authCallback, "null reference");
                com.google.android.gms.internal.firebase_auth_api.d_2 api = service.authApi;
                // Here api.f takes request.v, and the StringTaskCallback takes request.w with 1.
                // Code 114 passes its strings the other way round with 0, and code 106 uses v then
                // w with 2, so the placement must be kept for each code.
                String first = request.v;
                String second = request.w;
                CallbackWrapper callbackWrapper = new CallbackWrapper(authCallback, AuthServiceImpl.logger);
                dc.Preconditions.checkNotEmpty(first);
                dc.Preconditions.checkNotEmpty(second);
                api.f(first, new StringTaskCallback(api, second, callbackWrapper, 1));
                break;
            }
            // Code 130 builds a PhoneVerificationRequest, using the same pending-table steps as
            // code 133.
            case 130: {
                zznk request = ParcelHelper.readTypedObject(parcel, zznk.CREATOR);
                IBinder iBinder = parcel.readStrongBinder();
                if (iBinder == null) {
                    authCallback = null;
                } else {
                    IInterface iInterface = iBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof AuthCallback) {
                        authCallback = (AuthCallback) iInterface;
                    } else {
                        AuthCallbacksProxy proxy = new AuthCallbacksProxy(iBinder);
                        authCallback = proxy;
                    }
                }
                AuthServiceImpl service = (AuthServiceImpl) this;
                Objects.requireNonNull(request, "null reference");
                Objects.requireNonNull(authCallback, "null reference");
                // The pending key here is request.w, which is also the only field later given to
                // checkNotEmpty.
                String pendingKey = request.w;
                CallbackWrapper callbackWrapper = new CallbackWrapper(authCallback, AuthServiceImpl.logger);
                // An earlier request for this key is still pending
                if (service.pendingRequests.isPending(pendingKey)) {
                    // Same rule as code 133: if z is false, the caller joins the entry in flight
                    // and the case ends; if z is true, that entry is cleared and a new request
                    // follows.
                    if (!request.z) {
                        service.pendingRequests.attachCallback(callbackWrapper, pendingKey);
                        break;
                    }
                    service.pendingRequests.clear(pendingKey);
                }
                long timeout = request.y;
                boolean retrievalFlag = request.D;
                String first = request.v;
                String second = request.w;
                String third = request.x;
                String extra1 = request.C;
                String extra2 = request.B;
                dc.Preconditions.checkNotEmpty(second);
                // Constructor order is v, w, x, then C before B, the same ending as the request
                // built in code 133.
                PhoneVerificationRequest verificationRequest = new PhoneVerificationRequest(first, second, third, extra1, extra2);
                // The timer is attached under the same needsRetrievalTimer test as in code 133.
                if (AuthServiceImpl.needsRetrievalTimer(timeout, retrievalFlag)) {
                    verificationRequest.expiryTimer = new ExpiryTimer(service.pendingRequests.retrievalContext(), 0);
                }
                service.pendingRequests.register(pendingKey, callbackWrapper, timeout, retrievalFlag);
                com.google.android.gms.internal.firebase_auth_api.d_2 api = service.authApi;
                PendingRequests pendingRequests = service.pendingRequests;
                // This code wraps PendingRequestCallback in ForwardingCallback with 3, while code
                // 133 wraps the same kind of callback in SimpleResultCallback with 3.
                PendingRequestCallback pendingCallback = new PendingRequestCallback(pendingRequests, callbackWrapper, pendingKey);
                ((AuthApiClient) api.w).startPhoneVerification(verificationRequest, new ForwardingCallback(pendingCallback, 3));
                break;
            }
            case 129: {
                // Checks and dispatch for code 129 happen in handleRequestNg, which gets the
                // callback as resolved above, possibly null.
                zzng request = ParcelHelper.readTypedObject(parcel, zzng.CREATOR);
                IBinder iBinder = parcel.readStrongBinder();
                if (iBinder == null) {
                    authCallback = null;
                } else {
                    IInterface iInterface = iBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof AuthCallback) {
                        authCallback = (AuthCallback) iInterface;
                    } else {
                        AuthCallbacksProxy proxy = new AuthCallbacksProxy(iBinder);
                        authCallback = proxy;
                    }
                }
                ((AuthServiceImpl) this).handleRequestNg(request, authCallback);
                break;
            }
            // Code 128 builds an ActionCodeRequest from the settings and sends it with
            // sendActionCode.
            case 128: {
                zzms request = ParcelHelper.readTypedObject(parcel, zzms.CREATOR);
                IBinder iBinder = parcel.readStrongBinder();
                if (iBinder == null) {
                    authCallback = null;
                } else {
                    IInterface iInterface = iBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof AuthCallback) {
                        authCallback = (AuthCallback) iInterface;
                    } else {
                        AuthCallbacksProxy proxy = new AuthCallbacksProxy(iBinder);
                        authCallback = proxy;
                    }
                }
                AuthServiceImpl service = (AuthServiceImpl) this;
                Objects.requireNonNull(request, "null reference");
                // request.v is checked before authCallback here, the reverse of code 134, so a bad
                // string is caught before a null callback.
                dc.Preconditions.checkNotEmpty(request.v);
                Objects.requireNonNull(authCallback, "null reference");
                com.google.android.gms.internal.firebase_auth_api.d_2 api = service.authApi;
                String first = request.v;
                // The settings are read without a check, but the constructor below reads
                // settings.D, so null settings throw NullPointerException there. Code 126, by
                // contrast, accepts null settings.
                ActionCodeSettings actionCodeSettings = request.w;
                String third = request.x;
                CallbackWrapper callbackWrapper = new CallbackWrapper(authCallback, AuthServiceImpl.logger);
                dc.Preconditions.checkNotEmpty(first);
                ActionCodeRequest actionCodeRequest = new ActionCodeRequest(actionCodeSettings.D);
                dc.Preconditions.checkNotEmpty(first);
                // The string goes into targetId, while code 126 stores its string in recipient.
                // The other two fields come from the settings and from request.x, which is not
                // checked.
                actionCodeRequest.targetId = first;
                actionCodeRequest.settings = actionCodeSettings;
                actionCodeRequest.extraParameter = third;
                ((AuthApiClient) api.w).sendActionCode(actionCodeRequest, new ForwardingCallback(callbackWrapper, 0));
                break;
            }
            // Code 127 sends a single string to fetchConfig.
            case 127: {
                zzmw request = ParcelHelper.readTypedObject(parcel, zzmw.CREATOR);
                IBinder iBinder = parcel.readStrongBinder();
                if (iBinder == null) {
                    authCallback = null;
                } else {
                    IInterface iInterface = iBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof AuthCallback) {
                        authCallback = (AuthCallback) iInterface;
                    } else {
                        AuthCallbacksProxy proxy = new AuthCallbacksProxy(iBinder);
                        authCallback = proxy;
                    }
                }
                AuthServiceImpl service = (AuthServiceImpl) this;
                Objects.requireNonNull(request, "null reference");
                Objects.requireNonNull(authCallback, "null reference");
                com.google.android.gms.internal.firebase_auth_api.d_2 api = service.authApi;
                // request.v goes to fetchConfig with no emptiness check. ConfigResultCallback
                // receives only the wrapper, not api.
                String first = request.v;
                CallbackWrapper callbackWrapper = new CallbackWrapper(authCallback, AuthServiceImpl.logger);
                ((AuthApiClient) api.w).fetchConfig(first, new ConfigResultCallback(callbackWrapper));
                break;
            }
            // Code 126 builds an ActionCodeRequest for a single string, with optional settings,
            // and hands it to authApi.j.
            case 126: {
                zzmq request = ParcelHelper.readTypedObject(parcel, zzmq.CREATOR);
                IBinder iBinder = parcel.readStrongBinder();
                if (iBinder == null) {
                    authCallback = null;
                } else {
                    IInterface iInterface = iBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof AuthCallback) {
                        authCallback = (AuthCallback) iInterface;
                    } else {
                        AuthCallbacksProxy proxy = new AuthCallbacksProxy(iBinder);
                        authCallback = proxy;
                    }
                }
                AuthServiceImpl service = (AuthServiceImpl) this;
                Objects.requireNonNull(request, "null reference");
                dc.Preconditions.checkNotEmpty(request.v);
                Objects.requireNonNull(authCallback, "null reference");
                com.google.android.gms.internal.firebase_auth_api.d_2 api = service.authApi;
                String first = request.v;
                ActionCodeSettings actionCodeSettings = request.w;
                CallbackWrapper callbackWrapper = new CallbackWrapper(authCallback, AuthServiceImpl.logger);
                dc.Preconditions.checkNotEmpty(first);
                // The constructor gets the fixed value 4 here, where code 128 passes settings.D.
                ActionCodeRequest actionCodeRequest = new ActionCodeRequest(4);
                dc.Preconditions.checkNotEmpty(first);
                actionCodeRequest.recipient = first;
                // Null settings are allowed here, and the field keeps the value the constructor
                // set.
                if (actionCodeSettings != null) {
                    actionCodeRequest.settings = actionCodeSettings;
                }
                // callbackWrapper goes straight to api.j with no task callback around it, as in
                // code 135.
                api.j(actionCodeRequest, callbackWrapper);
                break;
            }
            // Code 124 hands the request and the resolved callback, possibly null, to
            // handleRequestMm, and any checks happen there.
            case 124: {
                zzmm request = ParcelHelper.readTypedObject(parcel, zzmm.CREATOR);
                IBinder iBinder = parcel.readStrongBinder();
                if (iBinder == null) {
                    authCallback = null;
                } else {
                    IInterface iInterface = iBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof AuthCallback) {
                        authCallback = (AuthCallback) iInterface;
                    } else {
                        AuthCallbacksProxy proxy = new AuthCallbacksProxy(iBinder);
                        authCallback = proxy;
                    }
                }
                ((AuthServiceImpl) this).handleRequestMm(request, authCallback);
                break;
            }
            // Code 123 delegates in the same way to handleRequestNi.
            case 123: {
                zzni request = ParcelHelper.readTypedObject(parcel, zzni.CREATOR);
                IBinder iBinder = parcel.readStrongBinder();
                if (iBinder == null) {
                    authCallback = null;
                } else {
                    IInterface iInterface = iBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof AuthCallback) {
                        authCallback = (AuthCallback) iInterface;
                    } else {
                        AuthCallbacksProxy proxy = new AuthCallbacksProxy(iBinder);
                        authCallback = proxy;
                    }
                }
                ((AuthServiceImpl) this).handleRequestNi(request, authCallback);
                break;
            }
            // In code 122 the parcelled request's v field is itself the object sent to the client.
            // The key, the flags and the timer all live on that nested object instead of on a
            // newly built request.
            case 122: {
                zzmu request = ParcelHelper.readTypedObject(parcel, zzmu.CREATOR);
                IBinder iBinder = parcel.readStrongBinder();
                if (iBinder == null) {
                    authCallback = null;
                } else {
                    IInterface iInterface = iBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof AuthCallback) {
                        authCallback = (AuthCallback) iInterface;
                    } else {
                        AuthCallbacksProxy proxy = new AuthCallbacksProxy(iBinder);
                        authCallback = proxy;
                    }
                }
                AuthServiceImpl service = (AuthServiceImpl) this;
                // The callback is null-checked before the request here, the opposite order to most
                // codes.
                Objects.requireNonNull(authCallback, "null reference");
                Objects.requireNonNull(request, "null reference");
                zzxd verification = request.v;
                Objects.requireNonNull(verification, "null reference");
                // The key is verification.v. A null verification has already thrown on the line
                // above.
                String pendingKey = verification.v;
                CallbackWrapper callbackWrapper = new CallbackWrapper(authCallback, AuthServiceImpl.logger);
                // An earlier request for this key is still pending
                if (service.pendingRequests.isPending(pendingKey)) {
                    // The restart flag here is verification.x, not a field of the outer request.
                    if (!verification.x) {
                        service.pendingRequests.attachCallback(callbackWrapper, pendingKey);
                        break;
                    }
                    service.pendingRequests.clear(pendingKey);
                }
                // The timeout comes from verification.w and the retrieval flag from
                // verification.B.
                long timeout = verification.w;
                boolean retrievalFlag = verification.B;
                if (AuthServiceImpl.needsRetrievalTimer(timeout, retrievalFlag)) {
                    // The timer is stored into verification.D, so the object handed to the client
                    // carries it.
                    verification.D = new ExpiryTimer(service.pendingRequests.retrievalContext(), 0);
                }
                service.pendingRequests.register(pendingKey, callbackWrapper, timeout, retrievalFlag);
                com.google.android.gms.internal.firebase_auth_api.d_2 api = service.authApi;
                PendingRequests pendingRequests = service.pendingRequests;
                PendingRequestCallback pendingCallback = new PendingRequestCallback(pendingRequests, callbackWrapper, pendingKey);
                // verification.v, the same string used as the pending key, reaches checkNotEmpty
                // only here, after isPending and register have already used it. The send then
                // wraps the pending callback in ForwardingCallback with 2.
                dc.Preconditions.checkNotEmpty(verification.v);
                ((AuthApiClient) api.w).sendVerificationCode(verification, new ForwardingCallback(pendingCallback, 2));
                break;
            }
            // Code 121 builds a four-part CredentialRequest and sends it with checkCredential.
            case 121: {
                zzlu request = ParcelHelper.readTypedObject(parcel, zzlu.CREATOR);
                IBinder iBinder = parcel.readStrongBinder();
                if (iBinder == null) {
                    authCallback = null;
                } else {
                    IInterface iInterface = iBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof AuthCallback) {
                        authCallback = (AuthCallback) iInterface;
                    } else {
                        AuthCallbacksProxy proxy = new AuthCallbacksProxy(iBinder);
                        authCallback = proxy;
                    }
                }
                AuthServiceImpl service = (AuthServiceImpl) this;
                Objects.requireNonNull(request, "null reference");
                dc.Preconditions.checkNotEmpty(request.v);
                dc.Preconditions.checkNotEmpty(request.w);
                Objects.requireNonNull(authCallback, "null reference");
                com.google.android.gms.internal.firebase_auth_api.d_2 api = service.authApi;
                String first = request.v;
                String second = request.w;
                String third = request.x;
                CallbackWrapper callbackWrapper = new CallbackWrapper(authCallback, AuthServiceImpl.logger);
                dc.Preconditions.checkNotEmpty(first);
                dc.Preconditions.checkNotEmpty(second);
                // CredentialRequest gets v, w, x and 1. Code 119 uses the same four-argument form
                // with null in second place, and both send through checkCredential, with
                // SimpleResultCallback 2 here and 1 there.
                CredentialRequest credentialRequest = new CredentialRequest(first, second, third, 1);
                ((AuthApiClient) api.w).checkCredential(credentialRequest, new SimpleResultCallback(callbackWrapper, 2));
                break;
            }
            // Code 120 fills a SessionRequest and sends it with postSession.
            case 120: {
                zzlm request = ParcelHelper.readTypedObject(parcel, zzlm.CREATOR);
                IBinder iBinder = parcel.readStrongBinder();
                if (iBinder == null) {
                    authCallback = null;
                } else {
                    IInterface iInterface = iBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof AuthCallback) {
                        authCallback = (AuthCallback) iInterface;
                    } else {
                        AuthCallbacksProxy proxy = new AuthCallbacksProxy(iBinder);
                        authCallback = proxy;
                    }
                }
                AuthServiceImpl service = (AuthServiceImpl) this;
                Objects.requireNonNull(request, "null reference");
                dc.Preconditions.checkNotEmpty(request.v);
                Objects.requireNonNull(authCallback, "null reference");
                com.google.android.gms.internal.firebase_auth_api.d_2 api = service.authApi;
                String first = request.v;
                String second = request.w;
                CallbackWrapper callbackWrapper = new CallbackWrapper(authCallback, AuthServiceImpl.logger);
                dc.Preconditions.checkNotEmpty(first);
                // SessionRequest is filled by assigning fields: token takes request.v, which is
                // checked as non-empty, and secondaryToken takes request.w, which is not checked.
                // The result goes through ForwardingCallback with 5.
                SessionRequest sessionRequest = new SessionRequest();
                dc.Preconditions.checkNotEmpty(first);
                sessionRequest.token = first;
                sessionRequest.secondaryToken = second;
                ((AuthApiClient) api.w).postSession(sessionRequest, new ForwardingCallback(callbackWrapper, 5));
                break;
            }
            // Code 119 calls checkCredential, as code 121 does, but with a narrower request.
            case 119: {
                zzls request = ParcelHelper.readTypedObject(parcel, zzls.CREATOR);
                IBinder iBinder = parcel.readStrongBinder();
                if (iBinder == null) {
                    authCallback = null;
                } else {
                    IInterface iInterface = iBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof AuthCallback) {
                        authCallback = (AuthCallback) iInterface;
                    } else {
                        AuthCallbacksProxy proxy = new AuthCallbacksProxy(iBinder);
                        authCallback = proxy;
                    }
                }
                AuthServiceImpl service = (AuthServiceImpl) this;
                Objects.requireNonNull(request, "null reference");
                dc.Preconditions.checkNotEmpty(request.v);
                Objects.requireNonNull(authCallback, "null reference");
                com.google.android.gms.internal.firebase_auth_api.d_2 api = service.authApi;
                String first = request.v;
                String second = request.w;
                CallbackWrapper callbackWrapper = new CallbackWrapper(authCallback, AuthServiceImpl.logger);
                dc.Preconditions.checkNotEmpty(first);
                // request.w moves to third position and null fills the second, so only request.v
                // is required here.
                CredentialRequest credentialRequest = new CredentialRequest(first, null, second, 1);
                ((AuthApiClient) api.w).checkCredential(credentialRequest, new SimpleResultCallback(callbackWrapper, 1));
                break;
            }
            // Codes 117, 115 and 113 differ only in the request type and in the value given to
            // ApiTaskCallback.
            case 117: {
                zzly request = ParcelHelper.readTypedObject(parcel, zzly.CREATOR);
                IBinder iBinder = parcel.readStrongBinder();
                if (iBinder == null) {
                    authCallback = null;
                } else {
                    IInterface iInterface = iBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof AuthCallback) {
                        authCallback = (AuthCallback) iInterface;
                    } else {
                        AuthCallbacksProxy proxy = new AuthCallbacksProxy(iBinder);
                        authCallback = proxy;
                    }
                }
                AuthServiceImpl service = (AuthServiceImpl) this;
                Objects.requireNonNull(request, "null reference");
                dc.Preconditions.checkNotEmpty(request.v);
                Objects.requireNonNull(authCallback, "null reference");
                com.google.android.gms.internal.firebase_auth_api.d_2 api = service.authApi;
                String first = request.v;
                CallbackWrapper callbackWrapper = new CallbackWrapper(authCallback, AuthServiceImpl.logger);
                dc.Preconditions.checkNotEmpty(first);
                // ApiTaskCallback gets 6 here, 5 for code 115 and 3 for code 113. Code 102 uses
                // the same callback type with 4.
                api.f(first, new ApiTaskCallback(api, callbackWrapper, 6));
                break;
            }
            // Code 116 delegates to handleRequestMy with the callback possibly null.
            case 116: {
                zzmy request = ParcelHelper.readTypedObject(parcel, zzmy.CREATOR);
                IBinder iBinder = parcel.readStrongBinder();
                if (iBinder == null) {
                    authCallback = null;
                } else {
                    IInterface iInterface = iBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof AuthCallback) {
                        authCallback = (AuthCallback) iInterface;
                    } else {
                        AuthCallbacksProxy proxy = new AuthCallbacksProxy(iBinder);
                        authCallback = proxy;
                    }
                }
                ((AuthServiceImpl) this).handleRequestMy(request, authCallback);
                break;
            }
            case 115: {
                zzmo request = ParcelHelper.readTypedObject(parcel, zzmo.CREATOR);
                IBinder iBinder = parcel.readStrongBinder();
                if (iBinder == null) {
                    authCallback = null;
                } else {
                    IInterface iInterface = iBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof AuthCallback) {
                        authCallback = (AuthCallback) iInterface;
                    } else {
                        AuthCallbacksProxy proxy = new AuthCallbacksProxy(iBinder);
                        authCallback = proxy;
                    }
                }
                AuthServiceImpl service = (AuthServiceImpl) this;
                Objects.requireNonNull(request, "null reference");
                dc.Preconditions.checkNotEmpty(request.v);
                Objects.requireNonNull(authCallback, "null reference");
                com.google.android.gms.internal.firebase_auth_api.d_2 api = service.authApi;
                String first = request.v;
                CallbackWrapper callbackWrapper = new CallbackWrapper(authCallback, AuthServiceImpl.logger);
                dc.Preconditions.checkNotEmpty(first);
                // Same steps as code 117, with 5.
                api.f(first, new ApiTaskCallback(api, callbackWrapper, 5));
                break;
            }
            // Code 114 checks two strings and sends them through api.f and a StringTaskCallback.
            case 114: {
                zzns request = ParcelHelper.readTypedObject(parcel, zzns.CREATOR);
                IBinder iBinder = parcel.readStrongBinder();
                if (iBinder == null) {
                    authCallback = null;
                } else {
                    IInterface iInterface = iBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof AuthCallback) {
                        authCallback = (AuthCallback) iInterface;
                    } else {
                        AuthCallbacksProxy proxy = new AuthCallbacksProxy(iBinder);
                        authCallback = proxy;
                    }
                }
                AuthServiceImpl service = (AuthServiceImpl) this;
                Objects.requireNonNull(request, "null reference");
                dc.Preconditions.checkNotEmpty(request.v);
                dc.Preconditions.checkNotEmpty(request.w);
                Objects.requireNonNull(authCallback, "null reference");
                com.google.android.gms.internal.firebase_auth_api.d_2 api = service.authApi;
                String first = request.v;
                String second = request.w;
                CallbackWrapper callbackWrapper = new CallbackWrapper(authCallback, AuthServiceImpl.logger);
                dc.Preconditions.checkNotEmpty(first);
                dc.Preconditions.checkNotEmpty(second);
                // The second string goes to api.f and the first to StringTaskCallback with 0, the
                // reverse of codes 131 and 106.
                api.f(second, new StringTaskCallback(api, first, callbackWrapper, 0));
                break;
            }
            case 113: {
                zznq request = ParcelHelper.readTypedObject(parcel, zznq.CREATOR);
                IBinder iBinder = parcel.readStrongBinder();
                if (iBinder == null) {
                    authCallback = null;
                } else {
                    IInterface iInterface = iBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof AuthCallback) {
                        authCallback = (AuthCallback) iInterface;
                    } else {
                        AuthCallbacksProxy proxy = new AuthCallbacksProxy(iBinder);
                        authCallback = proxy;
                    }
                }
                AuthServiceImpl service = (AuthServiceImpl) this;
                Objects.requireNonNull(request, "null reference");
                dc.Preconditions.checkNotEmpty(request.v);
                Objects.requireNonNull(authCallback, "null reference");
                com.google.android.gms.internal.firebase_auth_api.d_2 api = service.authApi;
                String first = request.v;
                CallbackWrapper callbackWrapper = new CallbackWrapper(authCallback, AuthServiceImpl.logger);
                dc.Preconditions.checkNotEmpty(first);
                // Same steps as code 115, with 3.
                api.f(first, new ApiTaskCallback(api, callbackWrapper, 3));
                break;
            }
            // Code 112 delegates to handleRequestMk with the callback possibly null.
            case 112: {
                zzmk request = ParcelHelper.readTypedObject(parcel, zzmk.CREATOR);
                IBinder iBinder = parcel.readStrongBinder();
                if (iBinder == null) {
                    authCallback = null;
                } else {
                    IInterface iInterface = iBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof AuthCallback) {
                        authCallback = (AuthCallback) iInterface;
                    } else {
                        AuthCallbacksProxy proxy = new AuthCallbacksProxy(iBinder);
                        authCallback = proxy;
                    }
                }
                ((AuthServiceImpl) this).handleRequestMk(request, authCallback);
                break;
            }
            // Code 111 delegates to handleRequestMi with the callback possibly null.
            case 111: {
                zzmi request = ParcelHelper.readTypedObject(parcel, zzmi.CREATOR);
                IBinder iBinder = parcel.readStrongBinder();
                if (iBinder == null) {
                    authCallback = null;
                } else {
                    IInterface iInterface = iBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof AuthCallback) {
                        authCallback = (AuthCallback) iInterface;
                    } else {
                        AuthCallbacksProxy proxy = new AuthCallbacksProxy(iBinder);
                        authCallback = proxy;
                    }
                }
                ((AuthServiceImpl) this).handleRequestMi(request, authCallback);
                break;
            }
            // Code 109 sends a two-part CredentialRequest with lookupCredential.
            case 109: {
                zzmg request = ParcelHelper.readTypedObject(parcel, zzmg.CREATOR);
                IBinder iBinder = parcel.readStrongBinder();
                if (iBinder == null) {
                    authCallback = null;
                } else {
                    IInterface iInterface = iBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof AuthCallback) {
                        authCallback = (AuthCallback) iInterface;
                    } else {
                        AuthCallbacksProxy proxy = new AuthCallbacksProxy(iBinder);
                        authCallback = proxy;
                    }
                }
                AuthServiceImpl service = (AuthServiceImpl) this;
                Objects.requireNonNull(request, "null reference");
                dc.Preconditions.checkNotEmpty(request.v);
                com.google.android.gms.internal.firebase_auth_api.d_2 api = service.authApi;
                String first = request.v;
                String second = request.w;
                CallbackWrapper callbackWrapper = new CallbackWrapper(authCallback, AuthServiceImpl.logger);
                dc.Preconditions.checkNotEmpty(first);
                // Only request.v is checked before the request is built. The result goes through
                // SimpleResultCallback with 0, the lowest of the values 0 to 3 that codes 109,
                // 119, 121 and 133 pass.
                CredentialRequest credentialRequest = new CredentialRequest(first, second);
                ((AuthApiClient) api.w).lookupCredential(credentialRequest, new SimpleResultCallback(callbackWrapper, 0));
                break;
            }
            // Code 108 delegates to handleRequestNe with the callback possibly null.
            case 108: {
                zzne request = ParcelHelper.readTypedObject(parcel, zzne.CREATOR);
                IBinder iBinder = parcel.readStrongBinder();
                if (iBinder == null) {
                    authCallback = null;
                } else {
                    IInterface iInterface = iBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof AuthCallback) {
                        authCallback = (AuthCallback) iInterface;
                    } else {
                        AuthCallbacksProxy proxy = new AuthCallbacksProxy(iBinder);
                        authCallback = proxy;
                    }
                }
                ((AuthServiceImpl) this).handleRequestNe(request, authCallback);
                break;
            }
            // Code 107 builds a three-part CredentialRequest and sends it with postCredential.
            case 107: {
                zzlw request = ParcelHelper.readTypedObject(parcel, zzlw.CREATOR);
                IBinder iBinder = parcel.readStrongBinder();
                if (iBinder == null) {
                    authCallback = null;
                } else {
                    IInterface iInterface = iBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof AuthCallback) {
                        authCallback = (AuthCallback) iInterface;
                    } else {
                        AuthCallbacksProxy proxy = new AuthCallbacksProxy(iBinder);
                        authCallback = proxy;
                    }
                }
                AuthServiceImpl service = (AuthServiceImpl) this;
                Objects.requireNonNull(request, "null reference");
                dc.Preconditions.checkNotEmpty(request.v);
                dc.Preconditions.checkNotEmpty(request.w);
                Objects.requireNonNull(authCallback, "null reference");
                com.google.android.gms.internal.firebase_auth_api.d_2 api = service.authApi;
                String first = request.v;
                String second = request.w;
                String third = request.x;
                CallbackWrapper callbackWrapper = new CallbackWrapper(authCallback, AuthServiceImpl.logger);
                dc.Preconditions.checkNotEmpty(first);
                dc.Preconditions.checkNotEmpty(second);
                // request.x is the third argument and is not checked. The result goes through
                // SignInResultCallback with 0, which pairs with code 134's value of 1.
                CredentialRequest credentialRequest = new CredentialRequest(first, second, third);
                ((AuthApiClient) api.w).postCredential(credentialRequest, new SignInResultCallback(api, callbackWrapper, 0));
                break;
            }
            // Code 106 checks two strings and passes them through api.f and a StringTaskCallback.
            case 106: {
                zzlq request = ParcelHelper.readTypedObject(parcel, zzlq.CREATOR);
                IBinder iBinder = parcel.readStrongBinder();
                if (iBinder == null) {
                    authCallback = null;
                } else {
                    IInterface iInterface = iBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof AuthCallback) {
                        authCallback = (AuthCallback) iInterface;
                    } else {
                        AuthCallbacksProxy proxy = new AuthCallbacksProxy(iBinder);
                        authCallback = proxy;
                    }
                }
                AuthServiceImpl service = (AuthServiceImpl) this;
                Objects.requireNonNull(request, "null reference");
                dc.Preconditions.checkNotEmpty(request.v);
                dc.Preconditions.checkNotEmpty(request.w);
                Objects.requireNonNull(authCallback, "null reference");
                com.google.android.gms.internal.firebase_auth_api.d_2 api = service.authApi;
                String first = request.v;
                String second = request.w;
                CallbackWrapper callbackWrapper = new CallbackWrapper(authCallback, AuthServiceImpl.logger);
                dc.Preconditions.checkNotEmpty(first);
                dc.Preconditions.checkNotEmpty(second);
                // request.v goes to api.f, and request.w goes to StringTaskCallback with 2.
                api.f(first, new StringTaskCallback(api, second, callbackWrapper, 2));
                break;
            }
            // Code 105 checks two strings and passes them through api.f and a KeyedTaskCallback.
            case 105: {
                zzlo request = ParcelHelper.readTypedObject(parcel, zzlo.CREATOR);
                IBinder iBinder = parcel.readStrongBinder();
                if (iBinder == null) {
                    authCallback = null;
                } else {
                    IInterface iInterface = iBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof AuthCallback) {
                        authCallback = (AuthCallback) iInterface;
                    } else {
                        AuthCallbacksProxy proxy = new AuthCallbacksProxy(iBinder);
                        authCallback = proxy;
                    }
                }
                AuthServiceImpl service = (AuthServiceImpl) this;
                Objects.requireNonNull(request, "null reference");
                dc.Preconditions.checkNotEmpty(request.v);
                dc.Preconditions.checkNotEmpty(request.w);
                Objects.requireNonNull(authCallback, "null reference");
                com.google.android.gms.internal.firebase_auth_api.d_2 api = service.authApi;
                String first = request.v;
                String second = request.w;
                CallbackWrapper callbackWrapper = new CallbackWrapper(authCallback, AuthServiceImpl.logger);
                dc.Preconditions.checkNotEmpty(first);
                dc.Preconditions.checkNotEmpty(second);
                // No other code in this switch uses KeyedTaskCallback. api.f gets request.v, and
                // the callback gets request.w with 6.
                api.f(first, new KeyedTaskCallback(api, second, callbackWrapper, 6));
                break;
            }
            // Code 104 passes a UserProfileChangeRequest, with a token string, through api.f.
            case 104: {
                zznu request = ParcelHelper.readTypedObject(parcel, zznu.CREATOR);
                IBinder iBinder = parcel.readStrongBinder();
                if (iBinder == null) {
                    authCallback = null;
                } else {
                    IInterface iInterface = iBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof AuthCallback) {
                        authCallback = (AuthCallback) iInterface;
                    } else {
                        AuthCallbacksProxy proxy = new AuthCallbacksProxy(iBinder);
                        authCallback = proxy;
                    }
                }
                AuthServiceImpl service = (AuthServiceImpl) this;
                Objects.requireNonNull(request, "null reference");
                dc.Preconditions.checkNotEmpty(request.w);
                // The profile change in request.v goes through checkNotNull, while the string in
                // request.w goes through checkNotEmpty. Both are checked again on the locals
                // below.
                dc.Preconditions.checkNotNull(request.v);
                Objects.requireNonNull(authCallback, "null reference");
                com.google.android.gms.internal.firebase_auth_api.d_2 api = service.authApi;
                String token = request.w;
                UserProfileChangeRequest profileChangeRequest = request.v;
                CallbackWrapper callbackWrapper = new CallbackWrapper(authCallback, AuthServiceImpl.logger);
                dc.Preconditions.checkNotEmpty(token);
                Objects.requireNonNull(profileChangeRequest, "null reference");
                // The profile change rides inside PayloadTaskCallback, and api.f receives the
                // token, the same pattern code 132 uses for its link request.
                api.f(token, new PayloadTaskCallback(api, profileChangeRequest, callbackWrapper));
                break;
            }
            // Code 103 delegates to handleRequestNa with the callback possibly null.
            case 103: {
                zzna request = ParcelHelper.readTypedObject(parcel, zzna.CREATOR);
                IBinder iBinder = parcel.readStrongBinder();
                if (iBinder == null) {
                    authCallback = null;
                } else {
                    IInterface iInterface = iBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof AuthCallback) {
                        authCallback = (AuthCallback) iInterface;
                    } else {
                        AuthCallbacksProxy proxy = new AuthCallbacksProxy(iBinder);
                        authCallback = proxy;
                    }
                }
                ((AuthServiceImpl) this).handleRequestNa(request, authCallback);
                break;
            }
            // Code 102 builds a gc.AuthRequest and sends it with submitAuthRequest on the client.
            case 102: {
                zznc request = ParcelHelper.readTypedObject(parcel, zznc.CREATOR);
                IBinder iBinder = parcel.readStrongBinder();
                if (iBinder == null) {
                    authCallback = null;
                } else {
                    IInterface iInterface = iBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof AuthCallback) {
                        authCallback = (AuthCallback) iInterface;
                    } else {
                        AuthCallbacksProxy proxy = new AuthCallbacksProxy(iBinder);
                        authCallback = proxy;
                    }
                }
                AuthServiceImpl service = (AuthServiceImpl) this;
                Objects.requireNonNull(request, "null reference");
                dc.Preconditions.checkNotEmpty(request.v);
                Objects.requireNonNull(authCallback, "null reference");
                // The request is built from request.v, request.w and 1 before api is read. Only
                // request.v was checked.
                gc.AuthRequest authRequest = new gc.AuthRequest(request.v, request.w, 1);
                com.google.android.gms.internal.firebase_auth_api.d_2 api = service.authApi;
                // The result goes through ApiTaskCallback with 4. This is the only code that pairs
                // ApiTaskCallback with a direct client call; codes 113, 115 and 117 pair it with
                // api.f.
                CallbackWrapper callbackWrapper = new CallbackWrapper(authCallback, AuthServiceImpl.logger);
                ((AuthApiClient) api.w).submitAuthRequest(authRequest, new ApiTaskCallback(api, callbackWrapper, 4));
                break;
            }
            // Code 101 delegates to handleRequestMe with the callback possibly null.
            case 101: {
                zzme request = ParcelHelper.readTypedObject(parcel, zzme.CREATOR);
                IBinder iBinder = parcel.readStrongBinder();
                if (iBinder == null) {
                    authCallback = null;
                } else {
                    IInterface iInterface = iBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof AuthCallback) {
                        authCallback = (AuthCallback) iInterface;
                    } else {
                        AuthCallbacksProxy proxy = new AuthCallbacksProxy(iBinder);
                        authCallback = proxy;
                    }
                }
                ((AuthServiceImpl) this).handleRequestMe(request, authCallback);
                break;
            }
        }
        // Every handled code that did not throw reaches this line, including the early breaks that
        // join a pending request. It writes the success header before the method reports the code
        // as handled by returning true.
        reply.writeNoException();
        return true;
    }
}
