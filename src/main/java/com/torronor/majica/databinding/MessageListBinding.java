/*
 * Holds the message list and its empty-state text from fragment_message_list, found once so
 * callers need no further lookups. inflate creates the tree and calls bind; bind alone serves a
 * root inflated elsewhere.
 */
package com.torronor.majica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torronor.majica.R;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for fragment_message_list: its root and the views MessageListFragment binds.
 */
public final class MessageListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final TextView tvEmpty;

  private MessageListBinding(@NonNull View root, @NonNull RecyclerView rvMessage, @NonNull TextView tvEmpty) {
    super(root);
    this.rvMessage = rvMessage;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static MessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root, which bind then
    // searches.
    View root = inflater.inflate(R.layout.fragment_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageListBinding bind(@NonNull View rootView) {
    // The ids rv_message and tv_empty also appear in fragment_message_manager, but findViewById
    // only searches under this root, so the two layouts do not clash.
    RecyclerView rvMessage = rootView.findViewById(R.id.rv_message);
    if (rvMessage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_message));
    }
    TextView tvEmpty = rootView.findViewById(R.id.tv_empty);
    if (tvEmpty == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_empty));
    }
    return new MessageListBinding(rootView, rvMessage, tvEmpty);
  }
}
