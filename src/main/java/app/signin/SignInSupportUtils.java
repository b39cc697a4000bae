/*
 * Gathers unrelated static helpers: builders for shared and channel flows, and a raw duration
 * encoding whose low bit separates nanoseconds from milliseconds. There are also supertype
 * searches over a type-system state, copying of type parameters under a substitution, type lookups
 * in protobuf metadata, store model mappings, a flow loader factory and an animator helper.
 * toDurationRaw feeds encodeNanosValue and encodeMillisValue. Both substituteTypeParameters
 * entries report null arguments through throwNullParameterException. The interface methods c and b
 * always throw.
 */
package app.signin;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import app.loader.Action;
import app.loader.Loadable;
import app.loader.Loader;
import app.loader.LoaderUiState;
import app.loader.Logger2;

import bn.r_2;
import bn.t_2;

import cl.i0_2;

import com.torronor.majica.domain.model.Store;
import com.torronor.majica.domain.model.storeinfo.StoreInfo;
import com.torronor.majica.domain.model.storeinfo.Tab;
import com.torronor.majica.features.storesearch.storeinfo.StoreInfoUI;
import com.torronor.majica.features.storesearch.storeinfo.TabItemUI;
import com.torronor.majica.flowloader.FlattenStrategy;
import com.torronor.majica.flowloader.internal.FlowLoaderImpl;

import fd.e2_2;
import fd.f2_2;
import fd.g2_2;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt___ArraysKt;
import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.collections.builders.MapBuilder;
import kotlin.collections.builders.SetBuilder;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Function;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Property;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Type;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$ValueParameter;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;
import kotlin.time.DurationUnit;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowImpl;

import lm.g0_2;
import lm.m0_2;
import lm.n0_2;
import lm.o0_2;

import sj.p0_2;
import sj.z_2;

import app.auth.api.l7_2;

import zk.j0_2;

import zm.o_2;

public class SignInSupportUtils implements hm.l_2, e2_2 {

    /**
     * Validates before building: both sizes must be non-negative, and when both are zero only
     * SUSPEND is accepted, so (0, 0, DROP_OLDEST) throws. The buffer passed on is replay plus
     * extraBufferCapacity.
     */
    public static final kotlinx.coroutines.flow.MutableSharedFlow createSharedFlow(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow) {
        if (!(replay >= 0)) {
            String message = kotlin.jvm.internal.Intrinsics.stringPlus("replay cannot be negative, but was ", replay);
            throw new IllegalArgumentException(message.toString());
        }
        if (!(extraBufferCapacity >= 0)) {
            String message = kotlin.jvm.internal.Intrinsics.stringPlus("extraBufferCapacity cannot be negative, but was ", extraBufferCapacity);
            throw new IllegalArgumentException(message.toString());
        }
        if (!(replay > 0 || extraBufferCapacity > 0 || onBufferOverflow == BufferOverflow.SUSPEND)) {
            String message =
                    kotlin.jvm.internal.Intrinsics.stringPlus(
                            "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy ",
                            onBufferOverflow);
            throw new IllegalArgumentException(message.toString());
        }
        int bufferCapacity = replay + extraBufferCapacity;
        // The sum can overflow int to a negative number, for example Integer.MAX_VALUE plus 1. It
        // is then clamped to Integer.MAX_VALUE rather than passed on as a negative value.
        if (bufferCapacity < 0) bufferCapacity = Integer.MAX_VALUE;
        return new SharedFlowImpl<>(replay, bufferCapacity, onBufferOverflow);
    }

    // Bits of defaultsMask mark the arguments that take their default value.
    public static kotlinx.coroutines.flow.MutableSharedFlow createSharedFlowWithDefaults(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow, int defaultsMask) {
        // Example: mask 5 resets replay and onBufferOverflow but keeps the given
        // extraBufferCapacity, so (3, 2, DROP_LATEST, 5) becomes (0, 2, SUSPEND). Arguments whose
        // bit is clear are used as passed and still face createSharedFlow's checks.
        if ((defaultsMask & 1) != 0) {
            replay = 0;
        }
        if ((defaultsMask & 2) != 0) {
            extraBufferCapacity = 0;
        }
        if ((defaultsMask & 4) != 0) {
            onBufferOverflow = BufferOverflow.SUSPEND;
        }
        return createSharedFlow(replay, extraBufferCapacity, onBufferOverflow);
    }

    /**
     * The argument must be a SetBuilder, or the cast throws ClassCastException. The same builder
     * object is returned after its backing MapBuilder is changed, so no new set is made.
     */
    public static final Set buildReadOnlySet(Set set) {
        SetBuilder builder = (SetBuilder) set;
        MapBuilder backing = builder.v;
        backing.d();
        backing.G = true;
        return builder;
    }
    public static final String[] RESERVED_EVENT_NAMES =
            new String[] {
                    "firebase_last_notification",
                    "first_open_time",
                    "first_visit_time",
                    "last_deep_link_referrer",
                    "user_id",
                    "last_advertising_id_reset",
                    "first_open_after_install",
                    "lifetime_user_engagement",
                    "session_user_engagement",
                    "non_personalized_ads",
                    "ga_session_number",
                    "ga_session_id",
                    "last_gclid",
                    "session_number",
                    "session_id"
            };
    public static final String[] RESERVED_PARAM_PREFIXES =
            new String[] {
                    "_ln",
                    "_fot",
                    "_fvt",
                    "_ldl",
                    "_id",
                    "_lair",
                    "_fi",
                    "_lte",
                    "_se",
                    "_npa",
                    "_sno",
                    "_sid",
                    "_lgclid",
                    "_sno",
                    "_sid"
            };

    public static final t_2 REMOVE_PREPARED_MARKER = new t_2("REMOVE_PREPARED");
    /**
     * Both are plain instances of this class, so each carries the same a, b and c overrides; they
     * differ only by reference.
     */
    public static final SignInSupportUtils ERROR_REPORTER = new SignInSupportUtils();
    public static final SignInSupportUtils FLAG_SUPPLIER = new SignInSupportUtils();

    /**
     * The value is shifted left one bit, leaving the low bit 0, whereas encodeMillisValue sets it
     * to 1, so the low bit tells which unit an encoded value holds. Example: 5 becomes 10.
     * toDurationRaw keeps nanosecond inputs within about 4.6e18 so the doubling fits in a long.
     */
    public static final long encodeNanosValue(long value) {
        vm.a_2.a_3 durationCompanion = vm.a_2.w;
        int durationConstant = vm.b_2.a;
        return (value << 1);
    }

    /**
     * Order matters because the first matching check decides. A subtype passing both a0 and n is
     * reported true, since a0 is tested first, and the c0 shortcut applies only when state.b is
     * set.
     */
    public static final boolean isSubtypeTrivially(
            g0_2 state, om.h_2 subType, om.k_2 superConstructor) {
        om.m typeSystem = state.d;
        if (typeSystem.a0(subType)) {
            return true;
        }
        if (typeSystem.n(subType)) {
            return false;
        }
        if (state.b && typeSystem.c0(subType)) {
            return true;
        }
        return typeSystem.T(typeSystem.f(subType), superConstructor);
    }

    /**
     * The input flow itself is returned, with no wrapper, only when capacity is 0 or -3 and the
     * strategy is SUSPEND. Any other combination, such as capacity 0 with DROP_OLDEST, wraps it in
     * a new an.c with the given context.
     */
    public static final kotlinx.coroutines.flow.Flow createChannelFlow(o_2 flow, kotlin.coroutines.CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        if (capacity == 0 || capacity == -3) {
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                return flow;
            }
        }
        return new an.c<>(flow, context, capacity, onBufferOverflow);
    }

    /**
     * Searches breadth-first from type: popped types have their supertypes appended at the tail,
     * and the first one passing the B-and-not-n or n0 test ends the search with true, while an
     * empty queue gives false. state.d() runs before the walk and state.b() before every later
     * return; the early return on the start type comes before d(), so it needs no b().
     */
    public static final boolean hasNonTrivialSupertype(
            g0_2 state, om.h_2 type, g0_2.a_2 supertypesPolicy) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        om.m typeSystem = state.d;
        boolean isClassType = typeSystem.B(type);
        if (isClassType && !typeSystem.n(type) || typeSystem.n0(type)) return true;
        state.d();
        ArrayDeque<om.h_2> deque = state.h;
        kotlin.jvm.internal.Intrinsics.checkNotNull(deque);
        rm.c visited = state.i;
        kotlin.jvm.internal.Intrinsics.checkNotNull(visited);
        deque.push(type);
        while (true) {
            if (!deque.isEmpty()) {
                // Once visited.w exceeds 1000, the search aborts with an IllegalStateException
                // that lists the visited types.
                if (visited.w > 1000) {
                    throw new IllegalStateException(
                            new StringBuilder("Too many supertypes for type: ").append(type).append(". Supertypes = ")
                                    .append(
                                            CollectionsKt___CollectionsKt.v0(
                                                    visited, null, null, null, null, 63))
                                    .toString()
                                    .toString());
                }
                om.h_2 current = deque.pop();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(current, "current");
                if (visited.add(current)) {
                    // A type for which n holds is never expanded, because its policy becomes the
                    // marker g0_2.a_2.c.a and the marker is then turned into null. A supplied
                    // policy equal to that marker skips expansion in the same way.
                    g0_2.a_2 policy =
                            typeSystem.n(current)
                                    ? g0_2.a_2.c.a
                                    : supertypesPolicy;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(policy, g0_2.a_2.c.a)) {
                        policy = null;
                    }
                    if (policy == null) continue;
                    om.m supertypeSystem = state.d;
                    for (om.g supertype : supertypeSystem.y(supertypeSystem.f(current))) {
                        // Each supertype is first mapped through the policy, and the mapped type,
                        // not the raw supertype, is the one tested and queued.
                        om.h_2 next = policy.a(state, supertype);
                        boolean isNextClassType = typeSystem.B(next);
                        if (isNextClassType && !typeSystem.n(next) || typeSystem.n0(next)) {
                            state.b();
                            return true;
                        }
                        deque.add(next);
                    }
                }
            } else {
                state.b();
                return false;
            }
        }
    }
    /**
     * Two nulls are equal, and a null first argument against a non-null second is unequal without
     * calling equals; otherwise the first argument's equals decides.
     */
    public static boolean equalsNullSafe(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
    /**
     * Which converter is built depends only on whether the static p0_2.e is null at call time, and
     * a new object is created on each call either way.
     */
    public static z_2 createJsonConverter() {
        if (p0_2.e == null) {
            return new p0_2();
        }
        return new com.google.gson.b_2(3);
    }
    /**
     * Throws only when value is the very object n8.d_2.v, compared by reference. Any other value
     * is cast, so a value that is not an r_2 raises ClassCastException.
     */
    public static final r_2 asSegmentOrThrow(Object value) {
        if (value == n8.d_2.v) {
            throw new IllegalStateException("Does not contain segment".toString());
        }
        return (r_2) value;
    }
    /**
     * Calling with no arguments returns the shared EmptySet instance instead of a new set.
     */
    public static final Set setOfValues(Object... elements) {
        return elements.length > 0 ? ArraysKt___ArraysKt.T0(elements) : (Set) EmptySet.v;
    }
    public static void throwNullParameterException(int id) {
        String message;
        switch (id) {
            case 4:
                message = "@NotNull method %s.%s must not return null";
                break;
            default:
                message = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
                break;
        }

        Object[] arguments;
        switch (id) {
            case 1:
            case 6:
                arguments = new Object[] { "originalSubstitution", "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor", "substituteTypeParameters" };
                break;
            case 2:
            case 7:
                arguments = new Object[] { "newContainingDeclaration", "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor", "substituteTypeParameters" };
                break;
            case 3:
            case 8:
                arguments = new Object[] { "result", "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor", "substituteTypeParameters" };
                break;
            case 4:
                arguments = new Object[] { "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor", "substituteTypeParameters" };
                break;
            default:
                arguments = new Object[] { "typeParameters", "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor", "substituteTypeParameters" };
                break;
        }
        String formatted = String.format(message, arguments);
        switch (id) {
            case 4:
                throw new IllegalStateException(formatted);
            default:
                throw new IllegalArgumentException(formatted);
        }

    }
    public static final boolean hasPropertyReceiver(ProtoBuf$Property property) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "<this>");
        return property.k() || property.l();
    }
    /**
     * Every argument except coroutineScope is null-checked. FlowLoaderImpl takes initialUiState
     * after the three strategies, unlike this method's parameter order, so the two orders must be
     * kept in step when editing.
     */
    public static final Loader createFlowLoader(
            wm.z_2 coroutineScope,
            Loadable fetcher,
            Action refresher,
            LoaderUiState initialUiState,
            FlattenStrategy refetchFlattenStrategy,
            FlattenStrategy retryFlattenStrategy,
            FlattenStrategy refreshFlattenStrategy,
            Logger2 logger) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fetcher, "fetcher");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refresher, "refresher");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(initialUiState, "initialUiState");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refetchFlattenStrategy, "refetchFlattenStrategy");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retryFlattenStrategy, "retryFlattenStrategy");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshFlattenStrategy, "refreshFlattenStrategy");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logger, "logger");
        return new FlowLoaderImpl<>(
                coroutineScope,
                fetcher,
                refresher,
                refetchFlattenStrategy,
                retryFlattenStrategy,
                refreshFlattenStrategy,
                initialUiState,
                logger);
    }

    /**
     * Uses LATEST for refetch and retry, FIRST for refresh, and the default logger.
     */
    public static Loader createLatestFlowLoader(
            wm.z_2 coroutineScope,
            Loadable fetcher,
            Action refresher,
            LoaderUiState initialUiState) {
        return createFlowLoader(
                coroutineScope,
                fetcher,
                refresher,
                initialUiState,
                FlattenStrategy.LATEST,
                FlattenStrategy.LATEST,
                FlattenStrategy.FIRST,
                Logger2.DefaultLogger.INSTANCE);
    }
    /**
     * Always throws IllegalStateException, and descriptor must be a cl.b_2 to supply its name, or
     * the cast throws ClassCastException first. The message looks like "Incomplete hierarchy for
     * class Foo, unresolved classes [Bar]".
     */
    @Override
    public void c(zk.c descriptor, List list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        throw new IllegalStateException(new StringBuilder("Incomplete hierarchy for class ").append(((cl.b_2) descriptor).getName()).append(", unresolved classes ").append(list).toString());
    }

    /**
     * Calls substituteTypeParameters with no change-flag array and turns its null return, which
     * comes from a failed bound substitution, into an AssertionError. Callers therefore get either
     * a non-null substitutor or an exception.
     */
    public static TypeSubstitutor substituteTypeParametersChecked(
            List typeParameters,
            n0_2 substitution,
            zk.g newContainingDeclaration,
            List result) {
        // throwNullParameterException always throws, so these checks stop the call before any work
        // is done; typeParameters itself is not checked.
        if (substitution == null) throwNullParameterException(1);
        if (newContainingDeclaration == null) throwNullParameterException(2);
        if (result == null) throwNullParameterException(3);

        TypeSubstitutor substitutor = substituteTypeParameters(typeParameters, substitution, newContainingDeclaration, result, null);
        if (substitutor == null) {
            throw new AssertionError("Substitution failed");
        }

        return substitutor;
    }

    /**
     * Works in two passes. The first copies every type parameter into newContainingDeclaration,
     * numbering the copies 0, 1, 2 in list order, and maps each original's p() to its copy's z().
     * All copies exist before any bound is rewritten, so a bound naming a later parameter still
     * resolves. The second pass rewrites each original upper bound and attaches it to the copy.
     * When a one-element array is given, its index 0 is set to true if any bound changed.
     */
    public static TypeSubstitutor substituteTypeParameters(
            List typeParameters,
            n0_2 substitution,
            zk.g newContainingDeclaration,
            List result,
            boolean[] substitutorContainsSubstitution) {
        if (substitution == null) throwNullParameterException(6);
        if (newContainingDeclaration == null) throwNullParameterException(7);
        if (result == null) throwNullParameterException(8);

        HashMap map = new HashMap<>();
        HashMap parameterCopies = new HashMap<>();
        int index = 0;
        for (j0_2 typeParameter : (List<j0_2>) typeParameters) {
            cl.i_2 copy = i0_2.Y0(
                    newContainingDeclaration,
                    typeParameter.n(),
                    typeParameter.N(),
                    typeParameter.u(),
                    typeParameter.getName(),
                    index++,
                    typeParameter.o0()
            );

            map.put(typeParameter.p(), new m0_2(copy.z()));
            parameterCopies.put(typeParameter, copy);
            // Copies are appended to result as they are made, so on a null return result still
            // holds every copy from this pass.
            result.add(copy);
        }

        lm.i0_2 constructorSubstitution = new lm.i0_2(map, false);
        // Both substitutors share the parameter mapping: substitutor applies substitution directly
        // and wrappedSubstitutor applies it wrapped in o0_2. Only substitutor is returned.
        TypeSubstitutor substitutor = TypeSubstitutor.f(substitution, constructorSubstitution);
        TypeSubstitutor wrappedSubstitutor = TypeSubstitutor.f(new o0_2(substitution), constructorSubstitution);

        for (j0_2 typeParameter : (List<j0_2>) typeParameters) {
            i0_2 copy = (i0_2) parameterCopies.get(typeParameter);
            Iterator<lm.t_2> iterator = typeParameter.getUpperBounds().iterator();

            while (iterator.hasNext()) {
                lm.t_2 upperBound = iterator.next();
                zk.e boundDescriptor = upperBound.V0().y();
                TypeSubstitutor boundSubstitutor;
                if (boundDescriptor instanceof j0_2) {
                    j0_2 boundParameter = (j0_2) boundDescriptor;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(boundParameter, "typeParameter");
                    // A bound that is itself a type parameter uses substitutor when TypeUtilsKt.i
                    // holds for it; every other bound uses wrappedSubstitutor.
                    boundSubstitutor = TypeUtilsKt.i(boundParameter, null, null) ? substitutor : wrappedSubstitutor;
                } else {
                    boundSubstitutor = wrappedSubstitutor;
                }

                lm.t_2 substitutedBound = boundSubstitutor.k(upperBound, Variance.OUT_VARIANCE);
                // A bound that cannot be substituted ends the whole call with null, leaving the
                // current copy with only the bounds added so far.
                if (substitutedBound == null) {
                    return null;
                }

                // The test is by reference, so a bound rebuilt as an equal but new object still
                // sets the flag.
                if (substitutedBound != upperBound && substitutorContainsSubstitution != null) {
                    substitutorContainsSubstitution[0] = true;
                }

                copy.W0(substitutedBound);
            }

            // X0 and H are applied once per copy, after all of its bounds have been passed to W0.
            copy.X0();
            copy.H = true;
        }

        return substitutor;
    }
    /**
     * Uses the same k-or-l test that getFunctionReceiverType uses to choose its source, so when
     * this is false that method returns null.
     */
    public static final boolean hasFunctionReceiver(ProtoBuf$Function function) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "<this>");
        return function.k() || function.l();
    }
    /**
     * Returns the JDK's immutable singleton set, so add or remove calls on it throw
     * UnsupportedOperationException.
     */
    public static final Set singletonSet(Object obj) {
        Set set = Collections.singleton(obj);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(set, "singleton(element)");
        return set;
    }
    /**
     * Duplicates collapse, so ("a", "b", "a") gives a two-element set. The initial capacity is
     * derived from the argument count through h3.c.F.
     */
    public static final HashSet newHashSetOf(Object... elements) {
        HashSet result = new HashSet<>(h3.c.F(elements.length));
        ArraysKt___ArraysKt.Q0(elements, result);

        return result;
    }
    /**
     * Only businessCategory, groupId, iconPathH, serialStoreId, shortName, storeId and
     * useLocalImage come from storeInfo, and every other slot gets a fixed value. Arguments are
     * positional, so any change to Store's parameter order must be mirrored here.
     */
    public static final Store toStore(StoreInfoUI storeInfo) {
        return new Store(
                "",
                storeInfo.businessCategory,
                null,
                storeInfo.groupId,
                storeInfo.iconPathH,
                null,
                0,
                false,
                null,
                "",
                null,
                0,
                storeInfo.serialStoreId,
                storeInfo.shortName,
                storeInfo.storeId,
                storeInfo.useLocalImage,
                "",
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                8388608,
                null
        );
    }
    /**
     * Copies the scalar fields one to one and turns each Tab into a TabItemUI of its index, link
     * URL and name, keeping the tabs' iteration order.
     */
    public static final StoreInfoUI toStoreInfoUI(StoreInfo storeInfo) {
        int businessCategory = storeInfo.getBusinessCategory();
        int groupId = storeInfo.getGroupId();
        boolean myStoreAddFlg = storeInfo.getMyStoreAddFlg();
        boolean myStoreFlg = storeInfo.getMyStoreFlg();
        Boolean myStoreDeleteFlg = storeInfo.getMyStoreDeleteFlg();
        String name = storeInfo.getName();
        int serialStoreId = storeInfo.getSerialStoreId();
        String shortName = storeInfo.getShortName();
        int storeId = storeInfo.getStoreId();
        Iterable tabs = storeInfo.getTabs();
        ArrayList<TabItemUI> itemsUI = new ArrayList<>(ck.k_2.Y(tabs, 10));
        for (Tab tab : (Iterable<Tab>) tabs) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tab, "<this>");
            itemsUI.add(new TabItemUI(tab.getIndex(), tab.getLinkUrl(), tab.getName()));
        }
        boolean useLocalImage = storeInfo.getUseLocalImage();
        String iconPathH = storeInfo.getIconPathH();
        return new StoreInfoUI(businessCategory, groupId, myStoreAddFlg, myStoreFlg, myStoreDeleteFlg, name, serialStoreId, shortName, storeId, itemsUI, useLocalImage, iconPathH);
    }
    /**
     * An inline type wins when k holds. Otherwise the 8 bit of x selects a lookup of B in
     * typeTable, and with neither IllegalStateException is thrown.
     */
    public static final ProtoBuf$Type getValueParameterType(ProtoBuf$ValueParameter parameter, sl.e typeTable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typeTable, "typeTable");
        if (parameter.k()) {
            ProtoBuf$Type type = parameter.A;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(type, "type");
            return type;
        } else if ((parameter.x & 8) == 8) {
            return typeTable.a(parameter.B);
        } else {
            throw new IllegalStateException("No type in ProtoBuf.ValueParameter".toString());
        }
    }
    /**
     * Example: 5 becomes 11; the set low bit marks the value as milliseconds, against
     * encodeNanosValue's clear bit.
     */
    public static final long encodeMillisValue(long value) {
        vm.a_2.a_3 durationCompanion = vm.a_2.w;
        int durationConstant = vm.b_2.a;
        return (value << 1) + 1L;
    }

    /**
     * Unlike the return-type getters, a type with neither source yields null instead of throwing;
     * the 512 bit of x selects the typeTable lookup of I.
     */
    public static final ProtoBuf$Type getAbbreviatedType(ProtoBuf$Type type, sl.e typeTable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typeTable, "typeTable");
        return type.n()
                ? type.H
                : (type.x & 512) == 512
                ? typeTable.a(type.I)
                : null;
    }
    /**
     * Units up to SECONDS, in DurationUnit's declared order, always go to nanoseconds, since an
     * int of seconds is at most about 2.1e18 ns, below the 4611686018426999999 limit. Larger units
     * stay in nanoseconds only if the value fits that limit expressed in the unit, about 53,375
     * days. So 3 DAYS is stored as nanoseconds, while 100000 DAYS is converted to milliseconds,
     * passed through u.c.n and encoded with the low bit set.
     */
    public static final long toDurationRaw(int timeMillis, DurationUnit unit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit, "unit");

        if (unit.compareTo(DurationUnit.SECONDS) <= 0) {
            long valueInNanos = s6.d_2.q(timeMillis, unit, DurationUnit.NANOSECONDS);
            return encodeNanosValue(valueInNanos);
        } else {
            long value = (long) timeMillis;
            long convertedMaxNanos = s6.d_2.q(4611686018426999999L, DurationUnit.NANOSECONDS, unit);
            boolean isInNanosRange = -convertedMaxNanos <= value && value <= convertedMaxNanos;

            if (isInNanosRange) {
                long valueInNanos = s6.d_2.q(value, unit, DurationUnit.NANOSECONDS);
                return encodeNanosValue(valueInNanos);
            } else {
                DurationUnit targetUnit = DurationUnit.MILLISECONDS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");

                long valueInMillis = targetUnit.v.convert(
                        value,
                        unit.v
                );

                long safeValue = u.c.n(valueInMillis);
                return encodeMillisValue(safeValue);
            }
        }
    }

    /**
     * An inline receiver type E is preferred over a typeTable lookup of F, and a function with
     * neither yields null.
     */
    public static final ProtoBuf$Type getFunctionReceiverType(ProtoBuf$Function function, sl.e typeTable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typeTable, "typeTable");
        return function.k()
                ? function.E
                : function.l()
                ? typeTable.a(function.F)
                : null;
    }
    /**
     * The inline return type comes first, then the typeTable entry flagged by the 16 bit of x. A
     * function with neither throws IllegalStateException rather than returning null.
     */
    public static final ProtoBuf$Type getFunctionReturnType(ProtoBuf$Function function, sl.e typeTable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typeTable, "typeTable");
        if (function.m()) {
            ProtoBuf$Type type = function.B;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(type, "returnType");
            return type;
        } else if ((function.x & 16) == 16) {
            return typeTable.a(function.C);
        } else {
            throw new IllegalStateException("No returnType in ProtoBuf.Function".toString());
        }
    }

    /**
     * Same order and the same failure as getFunctionReturnType, applied to a property's fields
     * with the same 16 bit.
     */
    public static final ProtoBuf$Type getPropertyReturnType(ProtoBuf$Property property, sl.e typeTable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typeTable, "typeTable");
        if (property.m()) {
            ProtoBuf$Type type = property.B;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(type, "returnType");
            return type;
        } else if ((property.x & 16) == 16) {
            return typeTable.a(property.C);
        } else {
            throw new IllegalStateException("No returnType in ProtoBuf.Property".toString());
        }
    }
    /**
     * The given list is mutated: a 0-to-0 ValueAnimator, as long as the longest child's start
     * delay plus duration, is inserted at index 0. Example: children (delay 100, duration 200) and
     * (0, 250) give a 300 ms filler. The list must support add, and an empty list yields a single
     * 0 ms filler.
     */
    public static void playAnimatorsTogether(AnimatorSet animatorSet, List animators) {
        int size = animators.size();
        long totalDuration = 0;

        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) animators.get(i);
            totalDuration = Math.max(totalDuration, animator.getStartDelay() + animator.getDuration());
        }

        // Add dummy animator
        ValueAnimator dummyAnimator = ValueAnimator.ofInt(0, 0);
        dummyAnimator.setDuration(totalDuration);
        animators.add(0, dummyAnimator);

        // Play animations together
        animatorSet.playTogether(animators);
    }
    @Override
    public Object a() {
        f2_2<Long> flag = g2_2.b;
        return (int) com.google.android.gms.internal.measurement.m.w.a().g();
    }
    public static final t_2 NO_VALUE_MARKER = new t_2("NO_VALUE");
    public static final al.e createLazyAnnotations(
            l7_2 context,
            ol.d_2 annotationsOwner) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(annotationsOwner, "annotationsOwner");
        return new LazyJavaAnnotations(context, annotationsOwner, false);
    }
    /**
     * Always throws IllegalStateException naming the descriptor, so it never returns a visibility.
     */
    @Override
    public void b(CallableMemberDescriptor callableMemberDescriptor) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callableMemberDescriptor, "descriptor");
        throw new IllegalStateException("Cannot infer visibility for " + callableMemberDescriptor);
    }
}
