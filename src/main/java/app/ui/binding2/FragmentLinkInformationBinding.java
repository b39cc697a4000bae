/*
 * Wraps the view tree of the fragment_link_information layout in an object whose fields are typed,
 * non-null references to 15 of its children plus the ConstraintLayout root. inflate builds the
 * tree unattached, optionally adds it to the parent, and then passes the root to bind. bind runs
 * 24 id lookups in a fixed order, and every one of them must succeed: 15 results feed the
 * constructor, while the other 9 are only checked for presence. When a lookup fails, bind throws
 * with the resource name of the first missing id instead of building a partly filled binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.torronor.majica.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentLinkInformationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field is filled from id cl_insta; twitterLayout likewise comes from cl_twitter.
   */
  @NonNull
  public final ConstraintLayout instaLayout;

  @NonNull
  public final ConstraintLayout twitterLayout;

  @NonNull
  public final View divider;

  /**
   * This field is filled from id divider1. The divider3, divider4 and divider5 views are checked
   * in bind but have no field.
   */
  @NonNull
  public final View secondDivider;

  @NonNull
  public final RecyclerView informationMenus;

  /**
   * Holds the view with id iv_banner, which must be an AppCompatImageView for the cast in bind to
   * succeed.
   */
  @NonNull
  public final AppCompatImageView banner;

  @NonNull
  public final LinearLayoutCompat snsLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView instaText;

  @NonNull
  public final TextView instaStatus;

  @NonNull
  public final TextView noteContent;

  @NonNull
  public final TextView preventiveMeasures;

  @NonNull
  public final TextView snsTitle;

  @NonNull
  public final TextView twitterText;

  @NonNull
  public final TextView twitterStatus;

  /**
   * bind passes the arguments positionally in this order. Ten of them are TextView or View, so
   * swapping two of the same type would still compile but would wire the wrong view to a field.
   */
  public FragmentLinkInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout instaLayout, @NonNull ConstraintLayout twitterLayout,
      @NonNull View divider, @NonNull View secondDivider, @NonNull RecyclerView informationMenus,
      @NonNull AppCompatImageView banner, @NonNull LinearLayoutCompat snsLayout,
      @NonNull MaterialToolbar toolbar, @NonNull TextView instaText, @NonNull TextView instaStatus,
      @NonNull TextView noteContent, @NonNull TextView preventiveMeasures,
      @NonNull TextView snsTitle, @NonNull TextView twitterText,
      @NonNull TextView twitterStatus) {
    this.rootView = rootView;
    this.instaLayout = instaLayout;
    this.twitterLayout = twitterLayout;
    this.divider = divider;
    this.secondDivider = secondDivider;
    this.informationMenus = informationMenus;
    this.banner = banner;
    this.snsLayout = snsLayout;
    this.toolbar = toolbar;
    this.instaText = instaText;
    this.instaStatus = instaStatus;
    this.noteContent = noteContent;
    this.preventiveMeasures = preventiveMeasures;
    this.snsTitle = snsTitle;
    this.twitterText = twitterText;
    this.twitterStatus = twitterStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that addView below attaches it only when attachToParent
    // is set, and only once.
    View root = inflater.inflate(R.layout.fragment_link_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkInformationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    // The lookups are ordered by id name, and that order decides which id is reported. Example: if
    // both divider3 and toolbar are missing, the block breaks at divider3, so the message names
    // divider3 and toolbar is never looked up.
    missingId: {
      id = R.id.app_bar_layout;
      // app_bar_layout must exist for binding to succeed, but the view found here is not passed to
      // the constructor. The same holds for cl_note, divider3 to divider5, both arrow images and
      // the iv_insta and iv_twitter images.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_insta;
      ConstraintLayout instaLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (instaLayout == null) {
        break missingId;
      }

      id = R.id.cl_note;
      ConstraintLayout constraintLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.cl_twitter;
      ConstraintLayout twitterLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (twitterLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.informationMenus;
      // The menus list must be a RecyclerView. A view of another type under this id makes the cast
      // throw ClassCastException rather than take the missing-id path.
      RecyclerView informationMenus = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (informationMenus == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right_insta;
      ImageView ivArrowRightInsta = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRightInsta == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right_twitter;
      ImageView ivArrowRightTwitter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRightTwitter == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      AppCompatImageView banner = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_insta;
      ImageView ivInsta = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInsta == null) {
        break missingId;
      }

      id = R.id.iv_twitter;
      ImageView ivTwitter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTwitter == null) {
        break missingId;
      }

      id = R.id.ln_sns_twitter_instagram;
      // The view with id ln_sns_twitter_instagram is exposed as snsLayout and must be a
      // LinearLayoutCompat.
      LinearLayoutCompat snsLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (snsLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_insta;
      TextView instaText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (instaText == null) {
        break missingId;
      }

      id = R.id.tv_insta_status;
      TextView instaStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (instaStatus == null) {
        break missingId;
      }

      id = R.id.tv_note_content;
      TextView noteContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteContent == null) {
        break missingId;
      }

      id = R.id.tv_preventive_measures;
      TextView preventiveMeasures = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (preventiveMeasures == null) {
        break missingId;
      }

      id = R.id.tv_sns_title;
      TextView snsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (snsTitle == null) {
        break missingId;
      }

      id = R.id.tv_twitter;
      TextView twitterText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (twitterText == null) {
        break missingId;
      }

      id = R.id.tv_twitter_status;
      TextView twitterStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (twitterStatus == null) {
        break missingId;
      }

      // The root is cast only here, after all 24 lookups. A root that is not a ConstraintLayout
      // therefore fails only once every child has been found, and a missing child is reported
      // first.
      return new FragmentLinkInformationBinding((ConstraintLayout) rootView, instaLayout,
          twitterLayout, divider, secondDivider, informationMenus, banner, snsLayout, toolbar,
          instaText, instaStatus, noteContent, preventiveMeasures, snsTitle, twitterText,
          twitterStatus);
    }
    // This line is reached only through a break, so id always holds an id whose lookup just
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
