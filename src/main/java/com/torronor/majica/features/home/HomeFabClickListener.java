/*
 * Handles clicks for two home-screen buttons, chosen by the integer passed with the target: type 0
 * opens the mini radial menu through a view binding, and any other type looks up the "review"
 * entry in the home model's EC menu list and starts navigation to its path or link in a coroutine.
 * The home state is read from the home view model at click time, so the listener keeps nothing of
 * its own beyond the target and type.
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

import ui.home.FragmentHomeBinding;

public final class HomeFabClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick, and the target must match it: a FragmentHomeBinding for 0 and
     * a HomeFragment for anything else, or the cast throws ClassCastException.
     */
    public final int type;
    public final Object target;

    public HomeFabClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((FragmentHomeBinding) this.target).radialMenuMini.setOpen(true);
                break;

            default:
                HomeFragment homeFragment = (HomeFragment) this.target;
                // Reads the latest loader state at click time; content is null until home
                // information has loaded, and then the click does nothing.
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
                                // Only the first menu whose id is "review" is used, so later
                                // duplicates are ignored; a null id never matches.
                                if (Objects.equals(next.getMenuId(), "review")) {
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
                            // Navigation runs in the view lifecycle scope, so it is cancelled if
                            // the fragment's view is destroyed before it finishes.
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ReviewFabNavigation(homeFragment, pathOrLink).navigate(continuation));
                            break;
                        }
                    }
                }
                break;
        }
    }
}
