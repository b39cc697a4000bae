/*
 * Opens the shop from a home-screen button. At click time it reads the home view model's loaded
 * home information and takes the first EC menu entry whose id is "shop". If that entry has a path
 * or link, it starts ShopFabNavigation in a coroutine on the fragment's view lifecycle scope. It
 * mirrors the review branch of HomeFabClickListener with a different menu id. It does nothing
 * while content is unloaded, when the EC or menu list is missing, or when the entry or its link is
 * null.
 */
package com.torronor.majica.features.home;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.torronor.majica.domain.model.HomeInformation;
import com.torronor.majica.domain.model.home.EC;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Iterator;
import java.util.Objects;

import app.loader.LoaderUiState;

import androidx.lifecycle.LifecycleOwnerKt;

public final class ShopFabClickListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public ShopFabClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeFragment homeFragment = this.fragment;
        HomeInformation homeInformation = (HomeInformation) ((LoaderUiState) homeFragment.getHomeViewModel().getUiStateFlow().getValue()).content;
        EC.Menu menu = null;
        if (homeInformation != null) {
            EC ec = homeInformation.getEc();
            if (ec != null) {
                Iterable<EC.Menu> menuList = ec.getMenuList();
                if (menuList != null) {
                    Iterator<EC.Menu> it = menuList.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        EC.Menu next = it.next();
                        if (Objects.equals(next.getMenuId(), "shop")) {
                            menu = next;
                            break;
                        }
                    }
                }
            }
            if (menu != null) {
                String pathOrLink = menu.getPathOrLink();
                if (pathOrLink != null) {
                    LifecycleOwner lifecycleOwner = homeFragment.getViewLifecycleOwner();
                    // The view lifecycle scope cancels the navigation if the view is destroyed
                    // before it finishes.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ShopFabNavigation(homeFragment, pathOrLink).navigate(continuation));
                }
            }
        }
    }
}
