/*
 * Binds the views of the fragment_offline layout, whose root is a NestedScrollView. bind looks up
 * eleven children by id in a fixed order and stops with a NullPointerException naming the first
 * one missing. The card view, layout_bottom and layoutRank must exist but are not kept, so the
 * binding stores eight children plus the root. inflate builds the layout, attaches it to the
 * parent only on request, and passes it to bind.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.torronor.majica.R;
import com.torronor.majica.core.widget.CustomTextViewClock;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentOfflineBinding implements androidx.viewbinding.ViewBinding {
    public final MaterialButton btnReload;

    public final AppCompatImageView imageRank;

    public final RelativeLayout imgExpand;

    public final ImageView imgMajicaCard;

    public final ConstraintLayout layoutInfo;

    /**
     * Returned by getRoot; it is the view bind received, cast to NestedScrollView.
     */
    public final NestedScrollView rootView;

    public final TextView textRank;

    public final CustomTextViewClock tvDateTime;

    public final AppCompatTextView tvMessage;

    /**
     * Arguments are taken by position with the root first; an AppCompatImageView also fits the
     * ImageView slot and an AppCompatTextView fits the TextView slot, so misordered arguments can
     * compile yet store the wrong view.
     */
    public FragmentOfflineBinding(NestedScrollView nestedScrollView, MaterialButton materialButton, AppCompatImageView appCompatImageView, RelativeLayout relativeLayout, ImageView imageView, ConstraintLayout constraintLayout, TextView textView, CustomTextViewClock customTextViewClock, AppCompatTextView appCompatTextView) {
        rootView = nestedScrollView;
        btnReload = materialButton;
        imageRank = appCompatImageView;
        imgExpand = relativeLayout;
        imgMajicaCard = imageView;
        layoutInfo = constraintLayout;
        textRank = textView;
        tvDateTime = customTextViewClock;
        tvMessage = appCompatTextView;
    }

    public static FragmentOfflineBinding bind(View rootView) {
        // i records the id under check before every lookup, so the exception at the end names the
        // first lookup that came back null; with btn_reload present but cardView absent, the
        // message names cardView.
        int i = R.id.btn_reload;
        MaterialButton materialButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.btn_reload);
        if (materialButton != null) {
            i = R.id.cardView;
            MaterialCardView cardView;
            // Must be present for bind to succeed, yet it is only checked for null and not stored;
            // layout_bottom and layoutRank are handled the same way.
            cardView = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.cardView);
            if (cardView != null) {
                i = R.id.imageRank;
                AppCompatImageView imageRank;
                imageRank = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.imageRank);
                if (imageRank != null) {
                    i = R.id.imgExpand;
                    RelativeLayout imgExpand;
                    imgExpand = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.imgExpand);
                    if (imgExpand != null) {
                        i = R.id.imgMajicaCard;
                        ImageView imgMajicaCard;
                        imgMajicaCard = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.imgMajicaCard);
                        if (imgMajicaCard != null) {
                            i = R.id.layout_bottom;
                            LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.layout_bottom);
                            if (linearLayout != null) {
                                i = R.id.layout_info;
                                ConstraintLayout layoutInfo;
                                layoutInfo = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.layout_info);
                                if (layoutInfo != null) {
                                    i = R.id.layoutRank;
                                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.layoutRank);
                                    if (linearLayoutCompat != null) {
                                        i = R.id.textRank;
                                        TextView textRank;
                                        textRank = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.textRank);
                                        if (textRank != null) {
                                            i = R.id.tvDateTime;
                                            CustomTextViewClock tvDateTime;
                                            tvDateTime = (CustomTextViewClock) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvDateTime);
                                            if (tvDateTime != null) {
                                                i = R.id.tvMessage;
                                                AppCompatTextView tvMessage;
                                                tvMessage = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvMessage);
                                                // Reached only when all eleven lookups found a view;
                                                // the root cast throws ClassCastException if the
                                                // root is not a NestedScrollView.
                                                if (tvMessage != null) return new FragmentOfflineBinding((NestedScrollView) rootView, materialButton, imageRank, imgExpand, imgMajicaCard, layoutInfo, textRank, tvDateTime, tvMessage);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message, and
        // throws Resources.NotFoundException instead if the id is unknown.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FragmentOfflineBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the parent only supplies layout params; when z is true the
        // view is added to viewGroup afterwards and then bound, and a null viewGroup there throws
        // NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.fragment_offline, viewGroup, false);
        if (z) viewGroup.addView(inflate);
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
