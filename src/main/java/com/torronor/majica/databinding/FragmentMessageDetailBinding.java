/*
 * Inflates or wraps the message-detail layout and returns one object holding typed references to
 * its eight views, so callers reach them without repeated lookups. inflate creates the view tree
 * and passes its root to bind. bind looks up each view by ID, throws on the first absent one, and
 * only then calls the private constructor. Every field is final and set once, so a binding stays
 * tied to the tree it was built from, and a new tree needs a new bind call.
 */
package com.torronor.majica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torronor.majica.R;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import com.torronor.majica.ui.view.web.AlnovanWebView;

/**
 * Binding for fragment_message_detail: its root and the views MessageDetailFragment binds.
 */
public final class FragmentMessageDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final TextView tvMsgTitle;

  @NonNull
  public final ImageView ivMsgPoint;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ScrollView svContentText;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final AlnovanWebView wvContent;

  @NonNull
  public final TextView tvDeleteMessage;

  /**
   * Private so that instances come only from bind, which has already checked every view; the
   * constructor itself stores its arguments without checking them.
   */
  private FragmentMessageDetailBinding(@NonNull View root, @NonNull TextView tvMsgTime, @NonNull TextView tvMsgTitle, @NonNull ImageView ivMsgPoint, @NonNull FrameLayout frameLayout, @NonNull ScrollView svContentText, @NonNull TextView tvContent, @NonNull AlnovanWebView wvContent, @NonNull TextView tvDeleteMessage) {
    super(root);
    this.tvMsgTime = tvMsgTime;
    this.tvMsgTitle = tvMsgTitle;
    this.ivMsgPoint = ivMsgPoint;
    this.frameLayout = frameLayout;
    this.svContentText = svContentText;
    this.tvContent = tvContent;
    this.wvContent = wvContent;
    this.tvDeleteMessage = tvDeleteMessage;
  }

  /**
   * parent is used only for layout parameters during inflation. When attachToParent is true it
   * must be non-null, because the root is then added to it with addView. Inflating with attach
   * false and adding the root by hand keeps root as the layout's own top view rather than the
   * parent that LayoutInflater returns when it attaches, so bind searches the right tree.
   */
  @NonNull
  public static FragmentMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageDetailBinding bind(@NonNull View rootView) {
    // findViewById searches rootView and its descendants, so a null means the layout has no view
    // with this ID; getResourceName turns the int ID into its package:type/entry name for the
    // message. Lookups run in field order, so the first missing view is the one reported.
    TextView tvMsgTime = rootView.findViewById(R.id.tv_msg_time);
    if (tvMsgTime == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_msg_time));
    }
    TextView tvMsgTitle = rootView.findViewById(R.id.tv_msg_title);
    if (tvMsgTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_msg_title));
    }
    ImageView ivMsgPoint = rootView.findViewById(R.id.iv_msg_point);
    if (ivMsgPoint == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_msg_point));
    }
    FrameLayout frameLayout = rootView.findViewById(R.id.frame_layout);
    if (frameLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.frame_layout));
    }
    ScrollView svContentText = rootView.findViewById(R.id.sv_content_text);
    if (svContentText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.sv_content_text));
    }
    TextView tvContent = rootView.findViewById(R.id.tv_content);
    if (tvContent == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_content));
    }
    AlnovanWebView wvContent = rootView.findViewById(R.id.wv_content);
    if (wvContent == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.wv_content));
    }
    TextView tvDeleteMessage = rootView.findViewById(R.id.tv_delete_message);
    if (tvDeleteMessage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_delete_message));
    }
    return new FragmentMessageDetailBinding(rootView, tvMsgTime, tvMsgTitle, ivMsgPoint, frameLayout, svContentText, tvContent, wvContent, tvDeleteMessage);
  }
}
