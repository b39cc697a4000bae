/*
 * Static helpers, mostly for coupon screens. The status predicates (usable, having, reserved,
 * ended, expired) test the integer status fields of CouponInfoItemData. toCouponUI uses them to
 * pick one CouponUI subtype, and copyWithFlag rebuilds those subtypes later. The rest are
 * independent tools for navigation, the date picker dialog, string reformatting, reflective
 * annotation lookup, toolbar and card inspection, and hostname resolution. Nothing is shared
 * between calls apart from the two static fields, and isReservedCoupon calls isUsableCoupon and
 * isHavingCoupon.
 */
package app.resetpassword2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import com.torronor.majica.R;
import com.torronor.majica.domain2.model.coupon.CouponInfoItemData;
import com.torronor.majica.domain2.model.coupon.CouponInfoItemLabel;
import com.torronor.majica.features.home.talbelia.resetPassword.ResetPasswordUiState;
import com.torronor.majica.features.home.tabcoupon.list.CouponLabelUI;
import com.torronor.majica.features.home.tabcoupon.list.CouponUI;
import com.torronor.majica.features.home.tabcoupon.list.CouponUICopy;
import com.torronor.majica.features.home.tabcoupon.list.HavingCouponItemUI;
import com.torronor.majica.features.home.tabcoupon.list.HavingPremiumCouponItem;
import com.torronor.majica.features.home.tabcoupon.list.NormalItemUI;
import com.torronor.majica.features.home.tabcoupon.list.NotOwnCouponItemUI;
import com.torronor.majica.features.home.tabcoupon.list.PremiumCouponItem;
import com.torronor.majica.features.home.tabcoupon.list.PremiumCouponUnreachableItemUI;
import com.torronor.majica.features.home.tabcoupon.list.TenantUnreachableCouponItemUI;
import com.torronor.majica.features.home.tabcoupon.list.TenantUsableCouponItemUI;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.SingleDateSelector;

import app.dialog.DateSelectionListener;


import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;
import kotlin.text.Regex;

import logging.Logger2;

import kotlin.reflect.jvm.internal.impl.name.FqName;

import kotlin.jvm.JvmClassMappingKt;


import kotlin.text.StringsKt;

import kotlin.reflect.jvm.internal.impl.types.AbstractStubType;
import kotlin.reflect.jvm.internal.impl.types.DefinitelyNotNullType;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;

import app.shared.PasswordValidator;

/**
 * The static helpers need no instance. INSTANCE serves the instance method lookup.
 */
public class CouponUtils {
    public static final CouponUtils INSTANCE = new CouponUtils();
    /**
     * The order of the two attribute ids fixes the index each one gets when the array is read by
     * position.
     */
    public static final int[] recommendYoutubeAttrs = {R.attr.layout_recommend, R.attr.layout_youtube};

    /**
     * Returns true only when both fields hold the same text, that text is non-empty and it matches
     * passwordRegex. The && chain short-circuits, so for "abc" against "abd" the equality test
     * fails and no regex runs.
     */
    public static final boolean isPasswordInputValid(ResetPasswordUiState resetPasswordUiState) {
        Intrinsics.checkNotNullParameter(resetPasswordUiState, "<this>");
        return Intrinsics.areEqual(resetPasswordUiState.getNewPassword(), resetPasswordUiState.getConfirmPassword()) && resetPasswordUiState.getNewPassword().length() > 0 && PasswordValidator.passwordRegex.matches(resetPasswordUiState.getNewPassword()) && resetPasswordUiState.getConfirmPassword().length() > 0 && PasswordValidator.passwordRegex.matches(resetPasswordUiState.getConfirmPassword());
    }

    // Each copy keeps every field of the original but isFavorite, which takes flag.
    public static final CouponUI copyWithFlag(CouponUI ui, boolean flag) {
        Intrinsics.checkNotNullParameter(ui, "<this>");
        if (ui instanceof NormalItemUI) {
            return CouponUICopy.copyWithFlag((NormalItemUI) ui, flag);
        }
        if (ui instanceof HavingCouponItemUI) {
            return CouponUICopy.copyWithFlag((HavingCouponItemUI) ui, flag);
        }
        if (ui instanceof NotOwnCouponItemUI) {
            return CouponUICopy.copyWithFlag((NotOwnCouponItemUI) ui, flag);
        }
        if (ui instanceof PremiumCouponItem) {
            return CouponUICopy.copyWithFlag((PremiumCouponItem) ui, flag);
        }
        if (ui instanceof HavingPremiumCouponItem) {
            return CouponUICopy.copyWithFlag((HavingPremiumCouponItem) ui, flag);
        }
        if (ui instanceof PremiumCouponUnreachableItemUI) {
            return CouponUICopy.copyWithFlag((PremiumCouponUnreachableItemUI) ui, flag);
        }
        // Both tenant kinds go through copyOf, which takes no flag, so the flag argument does not
        // reach them.
        if (ui instanceof TenantUsableCouponItemUI) {
            return CouponUICopy.copyOf((TenantUsableCouponItemUI) ui);
        }
        // Any CouponUI subtype not tested above ends here with an IllegalStateException naming its
        // class, so a new subtype needs its own branch before this point.
        if (!(ui instanceof TenantUnreachableCouponItemUI)) {
            throw new IllegalStateException(("Must handle for " + ui.getClass().getSimpleName() + ", subclass of CouponUI"));
        }
        return CouponUICopy.copyOf((TenantUnreachableCouponItemUI) ui);
    }

    /**
     * Looks up the id with findNode's second argument set to true, so the search is not limited to
     * one level of the graph. An id that is not found throws IllegalArgumentException naming both
     * the id and the graph. If the id belongs to a plain destination rather than a nested
     * NavGraph, the method returns without popping. Otherwise it pops back to that graph's start
     * destination with inclusive false, which leaves the start destination on top.
     */
    public static final void popToGraph(NavController controller, int i4) {
        NavGraph navGraphI1 = controller.getGraph();
        NavDestination navDestinationV = navGraphI1.findNode(i4, true);
        if (navDestinationV == null) {
            throw new IllegalArgumentException("No destination for " + i4 + " was found in " + navGraphI1);
        }
        NavGraph navGraph = navDestinationV instanceof NavGraph ? (NavGraph) navDestinationV : null;
        if (navGraph == null) {
            return;
        }
        controller.popBackStack(navGraph.getStartDestinationId(), false);
    }

    /**
     * Maps index 0..5 to 1..6 by scanning the table for the entry whose value minus one equals the
     * index. For example, index 3 matches the entry 4. An index outside 0..5, such as -1 or 9,
     * matches nothing and falls through to the default 1.
     */
    public static int indexToValue(int index) {
        int[] values = {1, 2, 3, 4, 5, 6};
        for (int i = 0; i < 6; i++) {
            int value = values[i];
            if (value == 0) {
                throw null;
            }
            if (value - 1 == index) {
                return value;
            }
        }
        return 1;
    }

    /**
     * Builds a single-date MaterialDatePicker with a preset selection, the app's theme overlay,
     * the caller's constraints and an optional title. A positive click is handed to a
     * DateSelectionListener that wraps clickCallback, and a negative click runs action. The dialog
     * is shown on the fragment's child fragment manager, so it belongs to that fragment rather
     * than to the activity.
     */
    public static void showDatePicker(Fragment fragment, LocalDate date, CalendarConstraints calendarConstraints, int resId, Function1 clickCallback, Function0 action) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // A given date becomes its midnight in UTC as epoch millis, which is the form
        // MaterialDatePicker selections use. A null date falls back to today in UTC.
        long jTimeInMillis = date != null ? date.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli() : MaterialDatePicker.todayInUtcMilliseconds();
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        builder.setSelection(Long.valueOf(jTimeInMillis));
        builder.setTheme(R.style.ThemeOverlay_App_DatePicker);
        builder.setCalendarConstraints(calendarConstraints);
        // A resId of 0 keeps the builder's own title.
        if (resId != 0) {
            builder.setTitleText(resId);
        }
        MaterialDatePicker<Long> picker = builder.build();
        DateSelectionListener dateSelectionListener = new DateSelectionListener(clickCallback);
        picker.addOnPositiveButtonClickListener(dateSelectionListener);
        // With cancelable off, a back press or a tap outside does not close the dialog, so the
        // user normally leaves through the buttons that reach the callbacks.
        picker.setCancelable(false);
        picker.addOnNegativeButtonClickListener(v -> action.invoke());
        // The tag is built from the fragment's class name, so a fragment named ProfileFragment
        // gets the tag "ProfileFragment_DATE_PICKER".
        picker.show(fragment.getChildFragmentManager(), fragment.getClass().getSimpleName() + "_DATE_PICKER");
    }

    /**
     * When a transform is given, its result is cast to CharSequence and appended, so a transform
     * returning any other type fails with ClassCastException. Without a transform, a Character is
     * appended as a single char, a CharSequence is appended as it is, and any other non-null value
     * goes through String.valueOf, so 42 becomes "42". A null value takes the CharSequence branch,
     * and under the Appendable contract that appends the four characters "null".
     */
    public static final void appendElement(Appendable appendable, Object obj, Function1 clickCallback) throws IOException {
        Object objInvoke;
        Intrinsics.checkNotNullParameter(appendable, "<this>");
        if (clickCallback != null) {
            objInvoke = clickCallback.invoke(obj);
        } else if (obj == null ? false : !(obj instanceof CharSequence)) {
            if (obj instanceof Character) {
                appendable.append(((Character) obj).charValue());
                return;
            }
            objInvoke = String.valueOf(obj);
        } else {
            objInvoke = (CharSequence) obj;
        }
        appendable.append((CharSequence) objInvoke);
    }

    /**
     * An absent end status counts as 0, so only an explicit 1 marks the coupon as ended.
     */
    public static final boolean isEndedCoupon(CouponInfoItemData couponInfoItemData) {
        Intrinsics.checkNotNullParameter(couponInfoItemData, "<this>");
        Integer endStatus = couponInfoItemData.getEndStatus();
        return (endStatus != null ? endStatus.intValue() : 0) == 1;
    }

    /**
     * updateFavoriteIcon uses the same two drawables for a stored boolean.
     */
    public static final int favoriteIcon(boolean favorited) {
        return favorited ? R.drawable.ic_favorited : R.drawable.ic_not_favorited;
    }

    /**
     * unwrap strips wrapper types first. The result is then true for a stub type itself, or for a
     * definitely-not-null type whose original is a stub; any other type gives false.
     */
    public static final boolean isSpecialType(KotlinType holdCouponBinding) {
        Intrinsics.checkNotNullParameter(holdCouponBinding, "<this>");
        UnwrappedType descriptor = holdCouponBinding.unwrap();
        return (descriptor instanceof AbstractStubType) || ((descriptor instanceof DefinitelyNotNullType) && (((DefinitelyNotNullType) descriptor).getOriginal() instanceof AbstractStubType));
    }

    /**
     * For each annotation, goes from its Kotlin class to its Java class, then to its ClassId, and
     * compares that id's single fully qualified name with fqName. The first match in array order
     * is wrapped in a ReflectJavaAnnotation. An empty array, or one with no match, returns null.
     */
    public static ReflectJavaAnnotation findAnnotation(Annotation[] annotationArr, FqName fqName) {
        Intrinsics.checkNotNullParameter(annotationArr, "<this>");
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        int length = annotationArr.length;
        for (int i4 = 0; i4 < length; i4++) {
            Annotation annotation = annotationArr[i4];
            if (Intrinsics.areEqual(ReflectClassUtilKt.getClassId(JvmClassMappingKt.getJavaClass(JvmClassMappingKt.getAnnotationClass(annotation))).asSingleFqName(), fqName)) {
                return new ReflectJavaAnnotation(annotation);
            }
        }
        return null;
    }

    /**
     * True only for an end status of 0 combined with a use status of 4. A null status in either
     * field gives false.
     */
    public static final boolean isExpiredCoupon(CouponInfoItemData couponInfoItemData) {
        Integer endStatus = couponInfoItemData.getEndStatus();
        if (endStatus != null && endStatus.intValue() == 0) {
            Integer useStatus = couponInfoItemData.getUseStatus();
            if (useStatus != null && useStatus.intValue() == 4) {
                return true;
            }
        }
        return false;
    }

    /**
     * True for use status 3 with end status 0. A null in either field gives false.
     */
    public static final boolean isHavingCoupon(CouponInfoItemData couponInfoItemData) {
        Intrinsics.checkNotNullParameter(couponInfoItemData, "<this>");
        Integer useStatus = couponInfoItemData.getUseStatus();
        if (useStatus != null && useStatus.intValue() == 3) {
            Integer endStatus = couponInfoItemData.getEndStatus();
            if (endStatus != null && endStatus.intValue() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Apart from use status 6, the result is false only when flag is false, the end status is 0,
     * and either the use status is 1 or 3 or the reserved status is -1. Every other combination
     * gives true. With flag false, this is exactly the negation of the tests isReservedCoupon
     * makes before its use-status-6 check. For example, flag false, end 0 and use 3 give false,
     * while flag false with end 1 gives true.
     */
    public static final boolean computeCouponFlag(boolean flag, Integer endStatus, Integer useStatus, Integer reservedStatus) {
        // A use status of 6 keeps the given flag unchanged.
        if (useStatus == null || useStatus.intValue() != 6) {
            if (!flag && endStatus != null && endStatus.intValue() == 0 && (useStatus != null && useStatus.intValue() == 3
                    || useStatus != null && useStatus.intValue() == 1 || reservedStatus != null && reservedStatus.intValue() == -1)) {
                flag = false;
            } else {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * The checks run in order and any one of them is enough. Usable (use 1, end 0), having (use 3,
     * end 0), end 0 with reserved -1, and finally use 6 regardless of end status. For example, use
     * 6 with end 1 is still reported as reserved.
     */
    public static final boolean isReservedCoupon(CouponInfoItemData couponInfoItemData) {
        Intrinsics.checkNotNullParameter(couponInfoItemData, "<this>");
        if (isUsableCoupon(couponInfoItemData) || isHavingCoupon(couponInfoItemData)) {
            return true;
        }
        Integer endStatus = couponInfoItemData.getEndStatus();
        if (endStatus != null && endStatus.intValue() == 0) {
            Integer reservedStatus = couponInfoItemData.getReservedStatus();
            if (reservedStatus != null && reservedStatus.intValue() == -1) {
                return true;
            }
        }
        Integer useStatus = couponInfoItemData.getUseStatus();
        return useStatus != null && useStatus.intValue() == 6;
    }

    /**
     * True for use status 1 with end status 0. Null statuses give false.
     */
    public static final boolean isUsableCoupon(CouponInfoItemData couponInfoItemData) {
        Intrinsics.checkNotNullParameter(couponInfoItemData, "<this>");
        Integer useStatus = couponInfoItemData.getUseStatus();
        if (useStatus != null && useStatus.intValue() == 1) {
            Integer endStatus = couponInfoItemData.getEndStatus();
            if (endStatus != null && endStatus.intValue() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The pattern needs a run of at least eight digits. It splits off the first three, then the
     * next four, and the greedy tail takes the rest, so "00011112222" becomes "000-1111-2222".
     * Text that is already dashed, or has shorter digit runs, comes back unchanged.
     */
    public static final String formatPhoneNumber(String str) {
        Intrinsics.checkNotNullParameter(str, "phoneNumber");
        return new Regex("(\\d{3})(\\d{4})(\\d+)").replace(str, "$1-$2-$3");
    }

    /**
     * Chooses one CouponUI subtype from three fields: pickCoupon, typeMogiri and the usable/having
     * predicates. Each branch writes two log lines and then builds its item. In every branch, a
     * missing coupon id or serial store id makes Intrinsics.checkNotNull throw instead of
     * producing an item.
     */
    public static final CouponUI toCouponUI(CouponInfoItemData couponInfoItemData) {
        Intrinsics.checkNotNullParameter(couponInfoItemData, "it");
        Logger2 logger2 = Logger2.INSTANCE;
        logger2.log("use status: " + couponInfoItemData.getUseStatus() + ", endStatus: " + couponInfoItemData.getEndStatus());
        Integer pickCoupon = couponInfoItemData.getPickCoupon();
        // A null pickCoupon also enters this branch, because only an explicit 0 leads to the
        // normal, having and not-own items further down.
        if (!(pickCoupon != null && pickCoupon.intValue() == 0)) {
            Integer typeMogiri = couponInfoItemData.getTypeMogiri();
            if (typeMogiri != null && typeMogiri.intValue() == 2) {
                // A premium item that is usable becomes PremiumCouponItem, one the user holds
                // becomes HavingPremiumCouponItem, and any other state becomes
                // PremiumCouponUnreachableItemUI.
                if (isUsableCoupon(couponInfoItemData)) {
                    logger2.log("premium, " + couponInfoItemData.getPickCoupon());
                    logger2.log("------------------------");
                    String couponId = couponInfoItemData.getCouponId();
                    Intrinsics.checkNotNull(couponId);
                    Integer serialStoreId = couponInfoItemData.getSerialStoreId();
                    Intrinsics.checkNotNull(serialStoreId);
                    return new PremiumCouponItem(couponInfoItemData.getDescription(), couponInfoItemData.getTitle(), couponId, serialStoreId.intValue(), couponInfoItemData.getImage1(), couponInfoItemData.getOneDayFlg(), couponInfoItemData.getStart(), couponInfoItemData.getEnd(), couponInfoItemData.getTimeSaleFlg(), couponInfoItemData.getTimeSaleStart(), couponInfoItemData.getTimeSaleEnd(), isReservedCoupon(couponInfoItemData), false, couponInfoItemData.getReservedId(), couponInfoItemData.isLast(), couponInfoItemData.getCouponJanCode());
                }
                if (isHavingCoupon(couponInfoItemData)) {
                    logger2.log("Having premium, " + couponInfoItemData.getPickCoupon());
                    logger2.log("------------------------");
                    String couponId2 = couponInfoItemData.getCouponId();
                    Intrinsics.checkNotNull(couponId2);
                    Integer serialStoreId2 = couponInfoItemData.getSerialStoreId();
                    Intrinsics.checkNotNull(serialStoreId2);
                    return new HavingPremiumCouponItem(couponId2, serialStoreId2.intValue(), couponInfoItemData.getTitle(), couponInfoItemData.getDescription(), couponInfoItemData.getExpirationDate(), couponInfoItemData.getImage1(), couponInfoItemData.getOneDayFlg(), couponInfoItemData.getStart(), couponInfoItemData.getEnd(), couponInfoItemData.getTimeSaleFlg(), couponInfoItemData.getTimeSaleStart(), couponInfoItemData.getTimeSaleEnd(), isReservedCoupon(couponInfoItemData), false, couponInfoItemData.getReservedId(), couponInfoItemData.isLast(), couponInfoItemData.getCouponJanCode());
                }
                logger2.log("Not Own premium, " + couponInfoItemData.getPickCoupon());
                logger2.log("------------------------");
                String couponId3 = couponInfoItemData.getCouponId();
                Intrinsics.checkNotNull(couponId3);
                Integer serialStoreId3 = couponInfoItemData.getSerialStoreId();
                Intrinsics.checkNotNull(serialStoreId3);
                return new PremiumCouponUnreachableItemUI(couponId3, serialStoreId3.intValue(), couponInfoItemData.getTitle(), couponInfoItemData.getDescription(), couponInfoItemData.getStatusMsg(), couponInfoItemData.getImage1(), couponInfoItemData.getOneDayFlg(), couponInfoItemData.getStart(), couponInfoItemData.getEnd(), couponInfoItemData.getTimeSaleFlg(), couponInfoItemData.getTimeSaleStart(), couponInfoItemData.getTimeSaleEnd(), isReservedCoupon(couponInfoItemData), false, couponInfoItemData.getReservedId(), couponInfoItemData.isLast(), couponInfoItemData.getCouponJanCode());
            }
            Integer typeMogiri2 = couponInfoItemData.getTypeMogiri();
            if (typeMogiri2 != null && typeMogiri2.intValue() == 3) {
                // Tenant coupons split only two ways. A coupon that is neither usable nor held
                // becomes unreachable, and both the usable and the held states become
                // TenantUsableCouponItemUI.
                if (!isUsableCoupon(couponInfoItemData) && !isHavingCoupon(couponInfoItemData)) {
                    logger2.log("Tenant Unreachable Coupon, " + couponInfoItemData.getPickCoupon());
                    logger2.log("------------------------");
                    String couponId4 = couponInfoItemData.getCouponId();
                    Intrinsics.checkNotNull(couponId4);
                    Integer serialStoreId4 = couponInfoItemData.getSerialStoreId();
                    Intrinsics.checkNotNull(serialStoreId4);
                    return new TenantUnreachableCouponItemUI(couponId4, serialStoreId4.intValue(), couponInfoItemData.getTitle(), couponInfoItemData.getImage1(), couponInfoItemData.getOneDayFlg(), couponInfoItemData.getStart(), couponInfoItemData.getEnd(), couponInfoItemData.getTimeSaleFlg(), couponInfoItemData.getTimeSaleStart(), couponInfoItemData.getTimeSaleEnd(), couponInfoItemData.getDescription(), couponInfoItemData.getStatusMsg(), couponInfoItemData.getReservedId(), couponInfoItemData.isLast(), couponInfoItemData.getCouponJanCode());
                }
                logger2.log("Tenant Usable Coupon, " + couponInfoItemData.getPickCoupon());
                logger2.log("------------------------");
                String couponId5 = couponInfoItemData.getCouponId();
                Intrinsics.checkNotNull(couponId5);
                Integer serialStoreId5 = couponInfoItemData.getSerialStoreId();
                Intrinsics.checkNotNull(serialStoreId5);
                return new TenantUsableCouponItemUI(couponId5, serialStoreId5.intValue(), couponInfoItemData.getTitle(), couponInfoItemData.getImage1(), couponInfoItemData.getOneDayFlg(), couponInfoItemData.getStart(), couponInfoItemData.getEnd(), couponInfoItemData.getTimeSaleFlg(), couponInfoItemData.getTimeSaleStart(), couponInfoItemData.getTimeSaleEnd(), couponInfoItemData.getDescription(), couponInfoItemData.getReservedId(), couponInfoItemData.isLast(), couponInfoItemData.getCouponJanCode());
            }
            // A non-zero or null pickCoupon whose typeMogiri is neither 2 nor 3, null included,
            // produces no item, so callers must handle a null result.
            return null;
        }
        if (isUsableCoupon(couponInfoItemData)) {
            logger2.log("isUsableCoupon");
            logger2.log("------------------------");
            String couponId6 = couponInfoItemData.getCouponId();
            Intrinsics.checkNotNull(couponId6);
            Integer serialStoreId6 = couponInfoItemData.getSerialStoreId();
            Intrinsics.checkNotNull(serialStoreId6);
            int storeId = serialStoreId6.intValue();
            String image1 = couponInfoItemData.getImage1();
            String title = couponInfoItemData.getTitle();
            String discountCode = couponInfoItemData.getDiscountCode();
            Integer discountValue = couponInfoItemData.getDiscountValue();
            Iterable<CouponInfoItemLabel> labels = couponInfoItemData.getLabels();
            // Null labels give the shared empty list. Otherwise each label maps to a
            // CouponLabelUI, and a null entry yields a CouponLabelUI whose three fields are all
            // null. The initial capacity is the collection's size, or 10 when the labels are not a
            // Collection.
            List labelList = EmptyList.INSTANCE;
            if (labels != null) {
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(labels, 10));
                Iterator<CouponInfoItemLabel> it = labels.iterator();
                while (it.hasNext()) {
                    CouponInfoItemLabel label = it.next();
                    arrayList.add(new CouponLabelUI(label != null ? label.getCode() : null, label != null ? label.getTitle() : null, label != null ? label.getIconImageUrl() : null));
                }
                labelList = arrayList;
            }
            return new NormalItemUI(couponId6, storeId, image1, title, discountCode, discountValue, labelList, couponInfoItemData.getCouponRemnant(), couponInfoItemData.getOneDayFlg(), couponInfoItemData.getStart(), couponInfoItemData.getEnd(), couponInfoItemData.getTimeSaleFlg(), couponInfoItemData.getTimeSaleStart(), couponInfoItemData.getTimeSaleEnd(), couponInfoItemData.getUseStatus(), couponInfoItemData.getCouponPriceTaxIncluded(), isReservedCoupon(couponInfoItemData), couponInfoItemData.getCouponJanCode(), false, couponInfoItemData.getReservedId(), couponInfoItemData.isLast(), couponInfoItemData.isCouponFree());
        }
        // Checked only after usable fails, so a coupon that matched both tests would become a
        // NormalItemUI.
        if (isHavingCoupon(couponInfoItemData)) {
            logger2.log("isHavingCoupon");
            logger2.log("------------------------");
            String couponId7 = couponInfoItemData.getCouponId();
            Intrinsics.checkNotNull(couponId7);
            Integer serialStoreId7 = couponInfoItemData.getSerialStoreId();
            Intrinsics.checkNotNull(serialStoreId7);
            int storeId2 = serialStoreId7.intValue();
            Integer useStatus = couponInfoItemData.getUseStatus();
            String image12 = couponInfoItemData.getImage1();
            String title2 = couponInfoItemData.getTitle();
            Iterable<CouponInfoItemLabel> labels2 = couponInfoItemData.getLabels();
            List labelList2 = EmptyList.INSTANCE;
            if (labels2 != null) {
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(labels2, 10));
                Iterator<CouponInfoItemLabel> it2 = labels2.iterator();
                while (it2.hasNext()) {
                    CouponInfoItemLabel label2 = it2.next();
                    arrayList2.add(new CouponLabelUI(label2 != null ? label2.getCode() : null, label2 != null ? label2.getTitle() : null, label2 != null ? label2.getIconImageUrl() : null));
                }
                labelList2 = arrayList2;
            }
            return new HavingCouponItemUI(couponId7, storeId2, image12, title2, useStatus, labelList2, couponInfoItemData.getDiscountCode(), couponInfoItemData.getDiscountValue(), couponInfoItemData.getCouponRemnant(), couponInfoItemData.getOneDayFlg(), couponInfoItemData.getStart(), couponInfoItemData.getEnd(), couponInfoItemData.getTimeSaleFlg(), couponInfoItemData.getTimeSaleStart(), couponInfoItemData.getTimeSaleEnd(), couponInfoItemData.getExpirationDate(), couponInfoItemData.getCouponPriceTaxIncluded(), isReservedCoupon(couponInfoItemData), couponInfoItemData.getCouponJanCode(), false, couponInfoItemData.getReservedId(), couponInfoItemData.isLast(), couponInfoItemData.isCouponFree());
        }
        // Every remaining state lands here, including ended coupons and null statuses.
        logger2.log("isNotOwnCoupon");
        logger2.log("------------------------");
        String couponId8 = couponInfoItemData.getCouponId();
        Intrinsics.checkNotNull(couponId8);
        Integer serialStoreId8 = couponInfoItemData.getSerialStoreId();
        Intrinsics.checkNotNull(serialStoreId8);
        int storeId3 = serialStoreId8.intValue();
        String image13 = couponInfoItemData.getImage1();
        String title3 = couponInfoItemData.getTitle();
        String discountCode2 = couponInfoItemData.getDiscountCode();
        Integer discountValue2 = couponInfoItemData.getDiscountValue();
        Iterable<CouponInfoItemLabel> labels3 = couponInfoItemData.getLabels();
        List labelList3 = EmptyList.INSTANCE;
        if (labels3 != null) {
            ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(labels3, 10));
            Iterator<CouponInfoItemLabel> it3 = labels3.iterator();
            while (it3.hasNext()) {
                CouponInfoItemLabel label3 = it3.next();
                arrayList3.add(new CouponLabelUI(label3 != null ? label3.getCode() : null, label3 != null ? label3.getTitle() : null, label3 != null ? label3.getIconImageUrl() : null));
            }
            labelList3 = arrayList3;
        }
        return new NotOwnCouponItemUI(couponId8, storeId3, image13, title3, couponInfoItemData.getUseStatus(), labelList3, discountCode2, discountValue2, couponInfoItemData.getCouponRemnant(), couponInfoItemData.getOneDayFlg(), couponInfoItemData.getStart(), couponInfoItemData.getEnd(), couponInfoItemData.getTimeSaleFlg(), couponInfoItemData.getTimeSaleStart(), couponInfoItemData.getTimeSaleEnd(), couponInfoItemData.getStatusMsg(), couponInfoItemData.getCouponPriceTaxIncluded(), isReservedCoupon(couponInfoItemData), couponInfoItemData.getCouponJanCode(), false, couponInfoItemData.getReservedId(), couponInfoItemData.isLast(), couponInfoItemData.isCouponFree());
    }

    /**
     * Resolves every address for the hostname and returns them as a list in the order getAllByName
     * gives. A NullPointerException raised inside getAllByName is turned into an
     * UnknownHostException with the original as its cause. The outer catch rethrows everything
     * through sneakyThrow, so the checked UnknownHostException leaves this method without a throws
     * clause. A failed parameter check before the inner try is rethrown as it is, not converted.
     */
    public List lookup(String str) {
        try {
            Intrinsics.checkNotNullParameter(str, "hostname");
            try {
                InetAddress[] allByName = InetAddress.getAllByName(str);
                Intrinsics.checkNotNullExpressionValue(allByName, "InetAddress.getAllByName(hostname)");
                return ArraysKt.toList(allByName);
            } catch (NullPointerException e4) {
                UnknownHostException unknownHostException = new UnknownHostException(("Broken system behaviour for dns lookup of " + str));
                unknownHostException.initCause(e4);
                throw unknownHostException;
            }
        } catch (Throwable th2) {
            // sneakyThrow never returns. The throw keyword only lets Java see that this path ends.
            throw sneakyThrow(th2);
        }
    }

    /**
     * Returns the text after the last underscore: "coupon_list_12" gives "12", and a string
     * without underscores comes back whole. Kotlin's Regex.split keeps trailing empty pieces, so
     * "a_b_" gives "". Blank input such as "   " returns "" without splitting.
     */
    public static final String lastSegment(String str) {
        if (StringsKt.isBlank(str)) {
            return "";
        }
        List<String> parts = new Regex("_").split(str, 0);
        return parts.get(parts.size() - 1);
    }

    // Reformats a compact timestamp as "yyyy/MM/dd HH:mm"; returns "" when it cannot be cut up.
    public static final String formatDateTime(String str) {
        String result = "";
        try {
            // Characters 0–3, 4–5, 6–7, 8–9 and 10–11 become year, month, day, hour and minute.
            // Anything after the twelfth character is ignored, and the characters are not checked
            // to be digits. Input shorter than 12 characters makes substring throw, which leaves
            // result as "".
            String year = StringsKt.take(str, 4);
            String month = str.substring(4, 6);
            String day = str.substring(6, 8);
            String hour = str.substring(8, 10);
            String minute = str.substring(10, 12);
            result = year + "/" + month + "/" + day + " " + hour + ":" + minute;
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Changes the icon only when the bundle holds the "arg.favorite" key. Without the key the
     * ImageView keeps whatever image it already shows.
     */
    public static final void updateFavoriteIcon(Bundle bundle, ImageView iv) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Intrinsics.checkNotNullParameter(iv, "iv");
        if (bundle.containsKey("arg.favorite")) {
            iv.setImageResource(bundle.getBoolean("arg.favorite") ? R.drawable.ic_favorited
                    : R.drawable.ic_not_favorited);
        }
    }

    /**
     * Wraps each annotation in array order; an empty array gives an empty list.
     */
    public static final List toAnnotationList(Annotation[] annotationArr) {
        Intrinsics.checkNotNullParameter(annotationArr, "<this>");
        ArrayList arrayList = new ArrayList(annotationArr.length);
        for (Annotation annotation : annotationArr) {
            arrayList.add(new ReflectJavaAnnotation(annotation));
        }
        return arrayList;
    }

    /**
     * Searches only the toolbar's direct children and returns the first TextView whose text equals
     * the given sequence by content. TextUtils.equals treats two nulls as equal. Returns null when
     * no child matches.
     */
    public static TextView findToolbarTextView(Toolbar toolbar, CharSequence charSequence) {
        for (int i4 = 0; i4 < toolbar.getChildCount(); i4++) {
            View childAt = toolbar.getChildAt(i4);
            if (childAt instanceof TextView) {
                TextView textView = (TextView) childAt;
                if (TextUtils.equals(textView.getText(), charSequence)) {
                    return textView;
                }
            }
        }
        return null;
    }

    /**
     * True only for a card named "player" or "vine" whose "site" binding parses as the fixed
     * numeric id checked below. The literal-first equals tolerates a null name. A "site" value
     * that is not a UserValue would fail the cast with ClassCastException.
     */
    public static boolean isPlayerOrVineCard(com.twitter.sdk.android.core.models.Card card) {
        if ("player".equals(card.name) || "vine".equals(card.name)) {
            com.twitter.sdk.android.core.models.UserValue site = (com.twitter.sdk.android.core.models.UserValue) card.bindingValues.get("site");
            if (site != null) {
                try {
                    if (Long.parseLong(site.idStr) == 586671909L) {
                        return true;
                    }
                } catch (NumberFormatException e) {
                    // A non-numeric site id never matches.
                }
            }
        }
        return false;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
