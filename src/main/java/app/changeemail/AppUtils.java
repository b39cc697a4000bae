/*
 * Stateless static helpers shared across screens. They copy domain and UI models field by field
 * into navigation argument objects and back, and provide small string and collection utilities,
 * Android view and resource helpers, and entry points into Glide and an error dialog. Methods do
 * not call one another, except toSnsArgs, which maps each sns info element through toSnsInfoArgs.
 * Nothing is cached between calls; the only mutable static is the public thread field, which no
 * shown method reads or writes.
 */
package app.changeemail;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.s_2;

import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.util.Util;
import com.bumptech.glide.RequestManager;

import okio.Buffer;




import kotlin.collections.CollectionsKt;

import com.bumptech.glide.Glide;
import com.torronor.majica.R;
import com.torronor.majica.core2.dialog.ErrorAlertDialogFragment;
import com.torronor.majica.domain.model.message.MessagesResult;
import com.torronor.majica.domain2.model.caution.Link;
import com.torronor.majica.domain2.model.caution.NoteDetail;
import com.torronor.majica.domain2.model.mypage.Profile;
import com.torronor.majica.domain2.model.mypage.Sns;
import com.torronor.majica.domain2.model.mypage.SnsBanner;
import com.torronor.majica.domain2.model.mypage.SnsInfo;
import com.torronor.majica.domain2.model.mypage.SnsNotes;
import com.torronor.majica.domain2.model.mypage.SocialInfo;
import com.torronor.majica.domain2.model.mypage.SubCategory;
import com.torronor.majica.features.security.sms.LinkUI;
import com.torronor.majica.features.security.sms.NoteDetailUI;
import com.torronor.majica.navigator.args.LinkArg;
import com.torronor.majica.navigator.args.NoteDetailArgs;
import com.torronor.majica.navigator.args.ProfileArgs;
import com.torronor.majica.navigator.args.SnsArgs;
import com.torronor.majica.navigator.args.SnsBannerArgs;
import com.torronor.majica.navigator.args.SnsInfoArgs;
import com.torronor.majica.navigator.args.SnsNotesArgs;
import com.torronor.majica.navigator.args.SocialInfoArgs;
import com.torronor.majica.navigator.args.SubCategoryArgs;


import kotlin.jvm.functions.Function1;


import java.io.EOFException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.text.Regex;



import email.EmailItem;






import kotlin.text.StringsKt;



public final class AppUtils {
    public static Thread thread;

    /**
     * The attribute arrays have a fixed index layout: nameIdTagAttrs holds name at 0, id at 1 and
     * tag at 2, and nameTagAttrs holds name at 0 and tag at 1. Code that reads values by position
     * must follow this order.
     */
    public static final int[] nameIdTagAttrs;
    public static final int[] nameTagAttrs;

    static {
        int[] nameIdTag = new int[3];
        nameIdTag[0] = android.R.attr.name;
        nameIdTag[1] = android.R.attr.id;
        nameIdTag[2] = android.R.attr.tag;
        nameIdTagAttrs = nameIdTag;
        int[] nameTag = new int[2];
        nameTag[0] = android.R.attr.name;
        nameTag[1] = android.R.attr.tag;
        nameTagAttrs = nameTag;
    }

    public AppUtils() {
    }

    /**
     * Accepts only an array of exactly 32 bytes and throws IllegalArgumentException for any other
     * length; a null array fails on the length read. The array and its length are then passed to
     * s_2, whose instance this object does not keep.
     */
    public AppUtils(byte[] generated) {
        if (generated.length != 32) {
            throw new IllegalArgumentException(
                    String.format("Given public key's length is not %s.", 32));
        }
        new s_2(generated, generated.length);
    }

    /**
     * Boxes a Boolean value into a Byte.
     *
     * @param booleanValue The Boolean to box.
     * @return A Byte representation of the Boolean (0 for false, 1 for true,
     *         -1 for null).
     */
    public static byte booleanToByte(Boolean booleanValue) {
        if (booleanValue == null) {
            return -1; // Representation for null
        } else {
            return (byte) (booleanValue ? 1 : 0);
        }
    }

    /**
     * Unboxes a Byte value back into a Boolean.
     *
     * @param byteValue The Byte to unbox.
     * @return A Boolean representation (false for 0, true for 1, null for any other value).
     */
    public static Boolean byteToBoolean(byte byteValue) {
        // For all three cases, byteToBoolean(booleanToByte(x)) returns x. Any byte other than 0
        // and 1, not only -1, maps to null.
        switch (byteValue) {
            case 0:
                return Boolean.FALSE;
            case 1:
                return Boolean.TRUE;
            default:
                return null;
        }
    }

    /**
     * Returns the argument unchanged so it can be used inline. The index only labels the exception
     * message, so a null at position 3 gives "at index 3".
     */
    public static Object checkNotNullAt(Object t, int i) {
        if (t == null) {
            throw new NullPointerException("at index " + i);
        }
        return t;
    }









    /**
     * Returns target as is when collection is empty, even if target is null, and returns
     * collection itself when target is null. A LinkedHashSet target is changed in place. Any other
     * target is copied into a new LinkedHashSet, which drops duplicates and keeps first-seen
     * order: target list [a, b, a] with collection [c] yields {a, b, c}, and the list itself is
     * left unchanged.
     */
    public static final Collection mergeCollections(Collection target, Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "collection");
        if (collection.isEmpty()) {
            return target;
        }
        if (target == null) {
            return collection;
        }
        if (target instanceof LinkedHashSet) {
            ((LinkedHashSet) target).addAll(collection);
            return target;
        }
        AbstractCollection merged = new LinkedHashSet<>(target);
        merged.addAll(collection);
        return merged;
    }





    /**
     * The unchecked cast lets a checked Throwable be thrown without being declared, because T is
     * inferred at the call site. The method never returns normally; the RuntimeException return
     * type only lets a caller write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }



    /**
     * The callback configures the builder first. The dialog is created and shown only when
     * neither isDismissible nor isCloseOnAction is set; otherwise nothing happens. The tag appends
     * the fragment's simple class name to "ErrorAlertDialogFragment.", so each host class gets its
     * own tag.
     */
    public static void showErrorDialog(Fragment fragment,
            Function1<ErrorAlertDialogFragment.Builder, kotlin.Unit> clickCallback) {
        String simpleName = fragment.getClass().getSimpleName();

        Intrinsics.checkNotNullParameter(fragment, "<this>");

        // requireActivity throws IllegalStateException when the fragment is not attached, so a
        // call before attach or after detach fails before the callback runs.
        FragmentActivity activity = fragment.requireActivity();

        ErrorAlertDialogFragment.Builder builder = new ErrorAlertDialogFragment.Builder();

        // The callback must finish configuring the builder here, because the two flags read just
        // below decide whether any dialog is shown.
        clickCallback.invoke(builder);

        if (!builder.isDismissible()) {
            if (!builder.isCloseOnAction()) {
                ErrorAlertDialogFragment errorAlertDialogFragment = new ErrorAlertDialogFragment();

                errorAlertDialogFragment.setBuilder(builder);

                errorAlertDialogFragment.show(activity.getSupportFragmentManager(), "ErrorAlertDialogFragment." + simpleName);
            }
        }
    }

    /**
     * Stores the owner as a view tag under R.id.view_tree_lifecycle_owner, so anything that looks
     * the owner up must read the same key. Passing null replaces an earlier owner with null.
     */
    public static void setViewTreeLifecycleOwner(View view, LifecycleOwner lifecycleOwner) {
        view.setTag(
                R.id.view_tree_lifecycle_owner, lifecycleOwner);

    }





    /**
     * str1 must be as long as str2 or exactly one character longer; otherwise
     * IllegalArgumentException is thrown. Characters alternate starting with str1, and a longer
     * str1 supplies the last character: "abc" and "de" give "adbec", while "ab" and "cd" give
     * "acbd".
     */
    public static String interleave(String str1, String str2) {
        int length = str1.length() - str2.length();
        if (length < 0 || length > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        int length2 = str1.length() + str2.length();
        StringBuilder sb = new StringBuilder(length2);
        for (int i = 0; i < str1.length(); i++) {
            sb.append(str1.charAt(i));
            if (str2.length() > i) {
                sb.append(str2.charAt(i));
            }
        }
        return sb.toString();
    }

    /** Builds a JSON path such as "$.name[2]": scopes 1 and 2 are arrays, 3 to 5 are objects. */
    public static String getPath(int stackSize, int[] stack, String[] pathNames, int[] pathIndices) {
        // Example: stackSize 2, stack {3, 1}, pathNames {"name", null} and pathIndices {0, 2} give
        // "$.name[2]". Only the first stackSize entries are read. A scope outside 1 to 5 adds
        // nothing, and an object scope with a null name adds a bare dot.
        StringBuilder builder = new StringBuilder().append('$');
        for (int i = 0; i < stackSize; i++) {
            int scope = stack[i];
            if (scope != 1 && scope != 2) {
                if (scope == 3 || scope == 4 || scope == 5) {
                    builder.append('.');
                    if (pathNames[i] != null) {
                        builder.append(pathNames[i]);
                    }
                }
            } else {
                builder.append('[');
                builder.append(pathIndices[i]);
                builder.append(']');
            }
        }
        return builder.toString();
    }

    /**
     * Returns an empty string when context or its resources are null, or when no string resource
     * has that name, since getIdentifier returns 0 for an unknown name.
     */
    public static String getStringResourceByName(Context context, String str) {
        if (!(context == null || context.getResources() == null)) {
            Resources resources = context.getResources();
            Resources resources2 = context.getResources();
            ApplicationInfo applicationInfo = context.getApplicationContext().getApplicationInfo();
            int i = applicationInfo.icon;
            // When the icon id is positive, the lookup uses the package that owns the
            // application's icon resource; otherwise it uses the context's package name.
            int identifier = resources2.getIdentifier(str, "string", i > 0 ?
                    context.getResources().getResourcePackageName(i) :
                    context.getPackageName());
            if (identifier > 0) {
                return resources.getString(identifier);
            }
        }
        return "";
    }

    /**
     * Glide's request manager for the fragment (Glide.with: throws when the fragment is not
     * attached; on a background thread the manager comes from the application context).
     */
    public static RequestManager getFragmentRequestManager(Fragment fragment) {
        Context context = fragment.getContext();
        Objects.requireNonNull(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        RequestManagerRetriever retriever = Glide.get(context).getRequestManagerRetriever();
        Objects.requireNonNull(retriever);
        Objects.requireNonNull(fragment.getContext(), "You cannot start a load on a fragment before it is attached or after it is destroyed");
        // Off the main thread the manager is tied to the application context, so its loads are not
        // paused or cleared with the fragment's lifecycle.
        if (Util.isOnBackgroundThread()) {
            return retriever.get(fragment.getContext().getApplicationContext());
        }
        if (fragment.getActivity() != null) {
            // The retriever registers the hosting activity itself when the fragment has one.
            fragment.getActivity();
        }
        return retriever.get(fragment);
    }

    /**
     * Delegates entirely to Glide.with, which picks the manager's lifecycle scope from the kind of
     * context passed.
     */
    public static RequestManager getContextRequestManager(Context context) {
        return Glide.with(context);
    }


    /**
     * Null or blank text hides the view as GONE (8) and leaves its old text in place. Any other
     * text is set and the view made VISIBLE. Visibility is written only when it differs from
     * the current value.
     */
    public static final void setTextOrHide(TextView textView, CharSequence charSequence) {

        // Blank means empty or whitespace only, so "  " hides the view just as null does.
        if (charSequence == null || StringsKt.isBlank(charSequence)) {
            if (textView.getVisibility() != View.GONE) {
                textView.setVisibility(View.GONE);
            }
            return;
        } else {
            textView.setText(charSequence);
            if (textView.getVisibility() != View.VISIBLE) {
                textView.setVisibility(View.VISIBLE);
                return;
            }
        }

        return;
    }


    /**
     * Copies at most the first 64 bytes into a separate buffer with copyTo, so the caller's buffer
     * is neither consumed nor changed, then checks up to 16 code points. Any control character
     * that is not whitespace means the data is not text: "a\tb" passes, but a 0x00 byte fails.
     * Reading stops when the sample runs out, so an empty buffer returns true.
     */
    public static final boolean isProbablyUtf8(Buffer externalConnectorDataSource) {
        Intrinsics.checkNotNullParameter(externalConnectorDataSource, "$this$isProbablyUtf8");

        try {
            Buffer externalConnectorDataSource2 = new Buffer();

            externalConnectorDataSource.copyTo(externalConnectorDataSource2, 0L,
                    externalConnectorDataSource.size() > 64 ? 64 : externalConnectorDataSource.size());
            for (int i = 0; i < 16; i++) {
                if (externalConnectorDataSource2.exhausted()) {
                    break;
                }

                int codePoint = externalConnectorDataSource2.readUtf8CodePoint();

                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {

                    return false;
                }
            }
            return true;
        } catch (EOFException unused) {
            // A multi-byte sequence cut off by the 64-byte limit, or by the end of a short buffer,
            // raises EOFException and gives false.
            return false;
        }
    }


    /**
     * A null links list stays null rather than becoming empty. Otherwise each LinkUI becomes one
     * LinkArg, in the same order, with replace key, caption and url copied.
     * collectionSizeOrDefault sizes the list to the collection's size, or to 10 for a plain
     * Iterable.
     */
    public static final NoteDetailArgs toNoteDetailArgs(NoteDetailUI noteDetailUI) {

        ArrayList arrayList;
        String title = noteDetailUI.getTitle();
        String description = noteDetailUI.getDescription();
        Iterable links = noteDetailUI.getLinks();
        if (links != null) {
            arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(links, 10));
            Iterator it = links.iterator();
            while (it.hasNext()) {
                LinkUI linkUI = (LinkUI) it.next();
                Intrinsics.checkNotNullParameter(linkUI, "<this>");
                arrayList.add(
                        new LinkArg(linkUI.getReplaceKey(), linkUI.getCaption(), linkUI.getUrl()));
            }
        } else {
            arrayList = null;
        }

        return new NoteDetailArgs(title, description, arrayList);
    }

    /**
     * Does the same mapping from domain NoteDetail to NoteDetailUI, with the same null-links rule
     * and the same per-link copy of replace key, caption and url.
     */
    public static final NoteDetailUI toNoteDetailUI(NoteDetail noteDetail) {

        ArrayList arrayList;
        String title = noteDetail.getTitle();
        String description = noteDetail.getDescription();
        Iterable links = noteDetail.getLinks();
        if (links != null) {
            arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(links, 10));
            Iterator it = links.iterator();
            while (it.hasNext()) {
                Link link = (Link) it.next();
                Intrinsics.checkNotNullParameter(link, "<this>");
                arrayList.add(
                        new LinkUI(link.getReplaceKey(), link.getCaption(), link.getUrl()));
            }
        } else {
            arrayList = null;
        }

        return new NoteDetailUI(title, description, arrayList);
    }

    /**
     * Fields are passed by position, so this argument order must match the EmailItem constructor's
     * parameter order. Swapping two flags of the same type would still compile and silently mix
     * them up.
     */
    public static final EmailItem toMessageItem(MessagesResult.Message message) {
        Intrinsics.checkNotNullParameter(message, "<this>");

        return new EmailItem(message.getIndex(), message.getMessageId(),
                message.getThankYouFlg(), message.getPointFlg(), message.getFavoriteFlg(),
                message.getMessagetype(), message.getTagName(), message.getImageUrl(),
                message.getTitle(), message.getReceivedDateTime(), message.getUnreadFlg(),
                message.getCustomUrlFlg());
    }

    /**
     * There is no explicit check, so a null profile fails with NullPointerException on the first
     * getter.
     */
    public static final ProfileArgs toProfileArgs(Profile profile) {

        return new ProfileArgs(profile.getAuthType(), profile.getLoginTel(), profile.getEmail(),
                profile.getContactFlg(), profile.getDirectmailFlg(), profile.getPcrAgreementFlg(),
                profile.getAntigenAgreementFlg());
    }

    /**
     * Banner, twitter, instagram and notes must all be non-null, or the parameter checks throw
     * before anything is built. Only snsinfo may be null, and then the result carries null instead
     * of a list. Each snsinfo element goes through toSnsInfoArgs, in order.
     */
    public static final SnsArgs toSnsArgs(Sns sns) {

        ArrayList arrayList;

        SnsBanner banner = sns.getBanner();
        Intrinsics.checkNotNullParameter(banner, "<this>");
        SnsBannerArgs snsBannerArgs = new SnsBannerArgs(banner.getDisplayFlg(),
                banner.getType(), banner.getUrl(), banner.getMessage(), banner.getThumbnailUrl(),
                banner.getAnalyticsTag());

        SocialInfo twitter = sns.getTwitter();
        Intrinsics.checkNotNullParameter(twitter, "<this>");
        SocialInfoArgs socialInfoArgs = new SocialInfoArgs(twitter.getCaption(),
                twitter.getAccountname());

        SocialInfo instagram = sns.getInstagram();
        Intrinsics.checkNotNullParameter(instagram, "<this>");
        SocialInfoArgs socialInfoArgs2 = new SocialInfoArgs(instagram.getCaption(),
                instagram.getAccountname());

        SnsNotes notes = sns.getNotes();
        Intrinsics.checkNotNullParameter(notes, "<this>");
        SnsNotesArgs snsNotesArgs = new SnsNotesArgs(notes.getTitle(), notes.getContents());

        Iterable snsinfo = sns.getSnsinfo();
        if (snsinfo != null) {
            arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(snsinfo, 10));
            Iterator it = snsinfo.iterator();
            while (it.hasNext()) {
                SnsInfo snsInfo = (SnsInfo) it.next();
                arrayList.add(toSnsInfoArgs(snsInfo));
            }
        } else {
            arrayList = null;
        }

        // Twitter args come before Instagram args here. Both are SocialInfoArgs, so only their
        // position tells them apart.
        return new SnsArgs(snsBannerArgs, socialInfoArgs, socialInfoArgs2, snsNotesArgs,
                arrayList);
    }

    public static final SnsInfoArgs toSnsInfoArgs(SnsInfo snsInfo) {
        Intrinsics.checkNotNullParameter(snsInfo, "<this>");
        return new SnsInfoArgs(snsInfo.getSnsId(), snsInfo.getStatus());
    }

    /**
     * The two trailing constructor arguments are always null, so those fields of the result never
     * come from the sub category.
     */
    public static final SubCategoryArgs toSubCategoryArgs(SubCategory subCategory) {
        Intrinsics.checkNotNullParameter(subCategory, "<this>");
        return new SubCategoryArgs(subCategory.getMenuId(), subCategory.getMenuName(),
                subCategory.getIconPath(), subCategory.getPathOrLink(), subCategory.isVisible(),
                subCategory.getIndex(), subCategory.isSwitchOn(), subCategory.getStatusSecurity(),
                null, null);
    }


    /**
     * Matches the whole string against exactly six digits: "123456" is true, while "12345",
     * "1234567" and "12 456" are false. A new Regex is compiled on every call.
     */
    public static final boolean isSixDigits(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        return new Regex("^\\d{6}$").matches(str);
    }

}
