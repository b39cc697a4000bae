/*
 * Binds the prefecture store search fragment's RecyclerView from id rv_stores into vStores and
 * clears it on unbind. It follows the same order as the other fragment bindings: the base binding
 * is set up first on construction and released last on unbind.
 */
package com.torronor.majica.ui.main.home.searchstoreprefecture;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;

public final class SearchStorePrefectureFragment_ViewBinding extends BaseApiFragment_ViewBinding {
  private SearchStorePrefectureFragment target;

  @UiThread
  public SearchStorePrefectureFragment_ViewBinding(SearchStorePrefectureFragment target,
      View source) {
    super(target, source);
    this.target = target;

    target.vStores = Utils.findRequiredViewAsType(source, R.id.rv_stores, "field 'vStores'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchStorePrefectureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing vStores means an exception thrown during the base unbind
    // still leaves this binding marked as cleared.
    this.target = null;

    target.vStores = null;

    super.unbind();
  }
}
