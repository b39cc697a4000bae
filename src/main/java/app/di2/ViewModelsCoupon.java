package app.di2;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import javax.inject.Provider;

/** The coupon tab screens' view models, for ViewModelMapComponent's map. */
final class ViewModelsCoupon {

  private ViewModelsCoupon() {
  }

  static void put(ImmutableMap.Builder<String, Provider<ViewModel>> map, ViewModelMapComponent component) {
  }
}
