/*
 * Binds the six views of fragment_message_manager: a header with select-all and selected-count
 * texts, the message list, its empty-state text and a delete text. inflate produces the tree and
 * passes the root to bind. bind looks up each id, throws on the first missing one, and hands the
 * set to the private constructor. Callers with an already inflated root call bind directly.
 */
package com.torronor.majica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torronor.majica.R;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for fragment_message_manager: its root and the views MessageManagerFragment binds.
 */
public final class MessageManagerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvCountMsgSelected;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvDelete;

  private MessageManagerBinding(@NonNull View root, @NonNull LinearLayout llHeader, @NonNull TextView tvSelectAll, @NonNull TextView tvCountMsgSelected, @NonNull RecyclerView rvMessage, @NonNull TextView tvEmpty, @NonNull TextView tvDelete) {
    super(root);
    this.llHeader = llHeader;
    this.tvSelectAll = tvSelectAll;
    this.tvCountMsgSelected = tvCountMsgSelected;
    this.rvMessage = rvMessage;
    this.tvEmpty = tvEmpty;
    this.tvDelete = tvDelete;
  }

  @NonNull
  public static MessageManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent gives layout parameters only. The root is attached below when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_message_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageManagerBinding bind(@NonNull View rootView) {
    // Checks run in this order: header, select-all, count, list, empty text, delete. The first
    // null throws a NullPointerException naming that id, and later views are not looked up.
    LinearLayout llHeader = rootView.findViewById(R.id.ll_header);
    if (llHeader == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_header));
    }
    TextView tvSelectAll = rootView.findViewById(R.id.tv_select_all);
    if (tvSelectAll == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_select_all));
    }
    TextView tvCountMsgSelected = rootView.findViewById(R.id.tv_count_msg_selected);
    if (tvCountMsgSelected == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_count_msg_selected));
    }
    // rv_message and tv_empty share ids with fragment_message_list, but the search is limited to
    // this root's subtree.
    RecyclerView rvMessage = rootView.findViewById(R.id.rv_message);
    if (rvMessage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_message));
    }
    TextView tvEmpty = rootView.findViewById(R.id.tv_empty);
    if (tvEmpty == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_empty));
    }
    TextView tvDelete = rootView.findViewById(R.id.tv_delete);
    if (tvDelete == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_delete));
    }
    // Only reached when all six views are non-null.
    return new MessageManagerBinding(rootView, llHeader, tvSelectAll, tvCountMsgSelected, rvMessage, tvEmpty, tvDelete);
  }
}
