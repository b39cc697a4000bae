/*
 * Runs a deferred UI step chosen by kind. Kind 0 either moves the policy dialog's pager on or
 * dismisses the dialog; any other kind closes a fab menu with staggered hide animations. Each
 * constructor sets the kind together with its target, so the cast in run matches the object that
 * was stored.
 */
package app.popup;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.binding.PopupChangePolicyBinding;
import app.fabmenu.HideFabTask;
import com.torronor.majica.features.homepopup.changepolicy.PopupChangePolicyFragment;
import com.torronor.majica.widgets.fabmenus.fab.FloatingActionButton;
import com.torronor.majica.widgets.fabmenus.linear.AdvancedFabMenu;

public final class DelayedTask implements Runnable {
    // 0: advance the policy pager or close it, 1: close the fab menu
    public final int kind;
    public final Object target;
    /**
     * Passed through unchanged: in kind 0 it chooses dismissing over paging, and in kind 1 it is
     * handed to each HideFabTask.
     */
    public final boolean expanding;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    boolean expanding = this.expanding;
                    PopupChangePolicyFragment fragment = (PopupChangePolicyFragment) this.target;
                    // A false flag advances exactly one page, while a true flag closes the dialog
                    // instead.
                    if (!expanding) {
                        PopupChangePolicyBinding binding = fragment.binding;
                        ViewPager pager = binding.pager;
                        pager.setCurrentItem(pager.getCurrentItem() + 1);
                    } else {
                        fragment.dismiss();
                    }
                    return;
                }
            default:
                {
                    AdvancedFabMenu menu = (AdvancedFabMenu) this.target;
                    boolean expanding = this.expanding;
                    if (menu.toggleMenuIcon) {
                        FloatingActionButton menuButton = menu.getMenuButton();
                        // Switches the menu button back to its closed icon before the items start
                        // hiding.
                        menuButton.currentIcon = menuButton.closedIcon;
                        menuButton.refreshIcon();
                    }
                    int backgroundColor = menu.backgroundColor;
                    int index = 0;
                    // The background fade runs only when a non-zero background colour is set.
                    if (backgroundColor != 0) {
                        ValueAnimator animator = menu.hideBackgroundAnimator;
                        animator.start();
                    }
                    if (menu.isAnimated) {
                        menu.closeIconAnimation.start();
                        menu.openIconAnimation.cancel();
                    }
                    long delay = 0L;
                    // The menu is marked closed at once, before any hide animation has run.
                    menu.isOpened = false;
                    int childCount = menu.getChildCount();
                    int hiddenCount = 0;
                    // hide the visible buttons one after another
                    for (; index < childCount; index++) {
                        View child = menu.getChildAt(index);
                        // Only visible buttons are counted; gone buttons and other child views get
                        // no hide task.
                        if (child instanceof FloatingActionButton
                                && child.getVisibility() != View.GONE) {
                            hiddenCount++;
                            menu.uiHandler.postDelayed(new HideFabTask(menu, child, expanding), delay);
                            // Each hide starts one step later than the last: with a 50 ms step and
                            // three visible buttons, the hides start at 0, 50 and 100 ms.
                            delay += menu.animationDelayPerItem;
                        }
                    }
                    // The end callback waits one step past the number of hides, (3 + 1) * 50 = 200
                    // ms in that example, so it comes after the last hide starts.
                    menu.uiHandler.postDelayed(() -> menu.onCloseAnimationEnd(),
                            (hiddenCount + 1) * menu.animationDelayPerItem);
                    return;
                }
        }
    }

    public DelayedTask(AdvancedFabMenu menu, boolean expanding) {
        kind = 1;
        this.target = menu;
        this.expanding = expanding;
    }

    public DelayedTask(boolean expanding, PopupChangePolicyFragment fragment) {
        kind = 0;
        this.expanding = expanding;
        this.target = fragment;
    }
}
