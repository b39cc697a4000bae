/*
 * Gives a screen typed, non-null references to eleven views of one layout. inflate builds the view
 * tree and passes its root to bind; bind finds each required id under that root, throws
 * NullPointerException naming the first one missing, and only then calls the private constructor,
 * so a built instance never holds a null field.
 */
package com.torronor.majica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torronor.majica.R;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import com.torronor.majica.ui.view.web.LoadingWebView;

/**
 * Binding for fragment_chirashi_detail: the store row, notice, flyer web view and links of ChirashiDetailFragment.
 */
public final class ChirashiDetailBinding extends ViewDataBinding {
  /**
   * Kept as a plain View, so callers get only View methods without a cast, whatever class the
   * layout uses under cl_store.
   */
  @NonNull
  public final View clStore;

  @NonNull
  public final ImageView ivStoreAvatar;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final ImageView ivShowAll;

  /**
   * lineStore and lineNotice are likewise plain View references, found by id like the rest.
   */
  @NonNull
  public final View lineStore;

  @NonNull
  public final TextView tvConnerNotice;

  @NonNull
  public final View lineNotice;

  @NonNull
  public final NestedScrollView svNoticeWebview;

  /**
   * Typed as the app's LoadingWebView, so bind needs the view under loading_web_view to be that
   * class or a subclass.
   */
  @NonNull
  public final LoadingWebView loadingWebView;

  @NonNull
  public final TextView tvApologize;

  @NonNull
  public final TextView tvTextLink;

  /**
   * Private, so instances come only from bind, which has already rejected every null argument.
   */
  private ChirashiDetailBinding(@NonNull View root, @NonNull View clStore, @NonNull ImageView ivStoreAvatar, @NonNull TextView tvStoreName, @NonNull ImageView ivShowAll, @NonNull View lineStore, @NonNull TextView tvConnerNotice, @NonNull View lineNotice, @NonNull NestedScrollView svNoticeWebview, @NonNull LoadingWebView loadingWebView, @NonNull TextView tvApologize, @NonNull TextView tvTextLink) {
    super(root);
    this.clStore = clStore;
    this.ivStoreAvatar = ivStoreAvatar;
    this.tvStoreName = tvStoreName;
    this.ivShowAll = ivShowAll;
    this.lineStore = lineStore;
    this.tvConnerNotice = tvConnerNotice;
    this.lineNotice = lineNotice;
    this.svNoticeWebview = svNoticeWebview;
    this.loadingWebView = loadingWebView;
    this.tvApologize = tvApologize;
    this.tvTextLink = tvTextLink;
  }

  /**
   * Inflates without attaching and adds the root afterwards when asked, so bind always receives
   * the layout's own root view.
   */
  @NonNull
  public static ChirashiDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from it;
    // with a null parent the root's layout attributes are dropped.
    View root = inflater.inflate(R.layout.fragment_chirashi_detail, parent, false);
    // attachToParent true needs a non-null parent despite @Nullable, since addView is called on
    // it; the root is then added as parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first missing id, so one layout error reports only
   * the earliest absent view.
   */
  @NonNull
  public static ChirashiDetailBinding bind(@NonNull View rootView) {
    View clStore = rootView.findViewById(R.id.cl_store);
    if (clStore == null) {
      // getResourceName turns the id into its package:id/cl_store form, so the message names the
      // missing view instead of a bare integer.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_store));
    }
    // findViewById is generic, so a view of another class under iv_store_avatar fails with
    // ClassCastException here rather than at first use.
    ImageView ivStoreAvatar = rootView.findViewById(R.id.iv_store_avatar);
    if (ivStoreAvatar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_store_avatar));
    }
    TextView tvStoreName = rootView.findViewById(R.id.tv_store_name);
    if (tvStoreName == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_store_name));
    }
    ImageView ivShowAll = rootView.findViewById(R.id.iv_show_all);
    if (ivShowAll == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_show_all));
    }
    View lineStore = rootView.findViewById(R.id.line_store);
    if (lineStore == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.line_store));
    }
    TextView tvConnerNotice = rootView.findViewById(R.id.tv_conner_notice);
    if (tvConnerNotice == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_conner_notice));
    }
    View lineNotice = rootView.findViewById(R.id.line_notice);
    if (lineNotice == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.line_notice));
    }
    NestedScrollView svNoticeWebview = rootView.findViewById(R.id.sv_notice_webview);
    if (svNoticeWebview == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.sv_notice_webview));
    }
    LoadingWebView loadingWebView = rootView.findViewById(R.id.loading_web_view);
    if (loadingWebView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loading_web_view));
    }
    TextView tvApologize = rootView.findViewById(R.id.tv_apologize);
    if (tvApologize == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_apologize));
    }
    TextView tvTextLink = rootView.findViewById(R.id.tv_text_link);
    if (tvTextLink == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_text_link));
    }
    // Reached only after all eleven lookups have found their views.
    return new ChirashiDetailBinding(rootView, clStore, ivStoreAvatar, tvStoreName, ivShowAll, lineStore, tvConnerNotice, lineNotice, svNoticeWebview, loadingWebView, tvApologize, tvTextLink);
  }
}
