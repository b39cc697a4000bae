/*
 * Converts domain models into navigation arguments and tab models: an MdcScreen becomes
 * MdcScreenArgs with its links and optional notice mapped field by field, and a coupon genre
 * becomes a CouponTabUI.
 */
package app.ui;

import com.torronor.majica.domain2.model.MdcScreen;
import com.torronor.majica.domain2.model.MemberAuthLink;
import com.torronor.majica.domain2.model.MemberAuthNotice;
import com.torronor.majica.domain2.model.coupon.CouponInfoGenre;
import com.torronor.majica.features.home.tabcoupon.CouponTabUI;
import com.torronor.majica.navigator.args.MdcScreenArgs;
import com.torronor.majica.navigator.args.MemberAuthLinkArgs;
import com.torronor.majica.navigator.args.MemberAuthNoticeArgs;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The app's mappers from domain models to screen args and tab models. Everything is static and
 * keeps no state. (The library internals that R8 had merged into this class stand apart in
 * UiHelpersLibraryInternals.)
 */
public class UiHelpers {

    /**
     * Copies the title and description directly; the link list and the notice keep their
     * nullability, so a missing value stays null in the args instead of becoming empty.
     */
    public static final MdcScreenArgs toMdcScreenArgs(MdcScreen mdcScreen) {
        ArrayList collection;

        String title = mdcScreen.getTitle();
        String description = mdcScreen.getDescription();
        Iterable links = mdcScreen.getLink();

        if (links != null) {
            // The list is presized to the source size when the links form a Collection, otherwise
            // to 10; for example, three links give a capacity of three.
            ArrayList collection2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(links, 10));
            for (MemberAuthLink authLink : (Iterable<MemberAuthLink>) links) {
                // Each link is null-checked before its index, caption and path-or-link are copied,
                // keeping the source order.
                Intrinsics.checkNotNullParameter(authLink, "<this>");
                collection2.add(new MemberAuthLinkArgs(authLink.getIndex(), authLink.getCaption(), authLink.getPathOrLink()));
            }
            collection = collection2;
        } else {
            collection = null;
        }

        MemberAuthNotice notice = mdcScreen.getNotice();

        MemberAuthNoticeArgs memberAuthNoticeArgs;
        if (notice != null) {
            String title2 = notice.getTitle();
            String description2 = notice.getDescription();

            memberAuthNoticeArgs = new MemberAuthNoticeArgs(title2, description2);
        } else {
            memberAuthNoticeArgs = null;
        }

        return new MdcScreenArgs(title, description, collection, memberAuthNoticeArgs);
    }

    /**
     * Keeps only the genre's index, code and title; a null genre fails the parameter check.
     */
    public static final CouponTabUI toTabUI(CouponInfoGenre genre) {
        Intrinsics.checkNotNullParameter(genre, "<this>");
        return new CouponTabUI(genre.getIndex(), genre.getCode(), genre.getTitle());
    }
}
