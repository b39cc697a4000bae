/*
 * Looks up thirteen views of the store search screen in the fragment's layout and stores them in
 * its fields, then nulls them on unbind so the fragment keeps no view after teardown. The
 * constructor runs the base binding first. Unbind clears this screen's fields and then hands off
 * to the base. Each lookup is by id under source, and a view that is missing or of the wrong class
 * throws at construction.
 */
package com.torronor.majica.ui.main.register.store;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;

public final class StoreFragment_ViewBinding extends BaseApiFragment_ViewBinding {
  private StoreFragment target;

  @UiThread
  public StoreFragment_ViewBinding(StoreFragment target, View source) {
    super(target, source);

    this.target = target;

    target.vMapTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_store_favorite_map_title, "field 'vMapTitle'", TextView.class);
    target.vOpenLocationSetting = Utils.findRequiredViewAsType(source, R.id.tv_open_location_setting, "field 'vOpenLocationSetting'", TextView.class);
    // Bound as a plain View with no cast, so the layout may use any view type for this id.
    target.vGpsDisable = Utils.findRequiredView(source, R.id.ll_search_gps_disable, "field 'vGpsDisable'");
    target.vStores = Utils.findRequiredViewAsType(source, R.id.rv_stores, "field 'vStores'", RecyclerView.class);
    target.vSearchStoreUnlimited = Utils.findRequiredViewAsType(source, R.id.tv_search_store_unlimited_by_location, "field 'vSearchStoreUnlimited'", TextView.class);
    // This single store row and the four views after it use the same ids that the store view
    // holder binds in each list row. Here they resolve from the fragment's root view.
    target.vItemStore = Utils.findRequiredView(source, R.id.item_store_register, "field 'vItemStore'");
    target.vItemStoreAvatar = Utils.findRequiredViewAsType(source, R.id.iv_store_avatar, "field 'vItemStoreAvatar'", ImageView.class);
    target.vItemStoreDistance = Utils.findRequiredViewAsType(source, R.id.tv_store_distance, "field 'vItemStoreDistance'", TextView.class);
    target.vItemStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'vItemStoreName'", TextView.class);
    target.vBtFollow = Utils.findRequiredViewAsType(source, R.id.bt_follow, "field 'vBtFollow'", Button.class);
    target.vNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nv_search_store_favorite, "field 'vNestedScrollView'", NestedScrollView.class);
    target.mapStoreContainer = Utils.findRequiredViewAsType(source, R.id.map_store_container, "field 'mapStoreContainer'", FrameLayout.class);
    target.tvShowPrefectures = Utils.findRequiredViewAsType(source, R.id.tv_show_prefectures, "field 'tvShowPrefectures'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreFragment target = this.target;
    // Guards against unbinding twice. this.target is nulled before the fields, so a repeat call
    // reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vMapTitle = null;
    target.vOpenLocationSetting = null;
    target.vGpsDisable = null;
    target.vStores = null;
    target.vSearchStoreUnlimited = null;
    target.vItemStore = null;
    target.vItemStoreAvatar = null;
    target.vItemStoreDistance = null;
    target.vItemStoreName = null;
    target.vBtFollow = null;
    target.vNestedScrollView = null;
    target.mapStoreContainer = null;
    target.tvShowPrefectures = null;

    super.unbind();
  }
}
