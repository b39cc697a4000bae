package fabmenu;

import com.torronor.majica.widgets.fabmenus.linear.AdvancedFabMenu;

/**
 * Toggles a fab menu when posted on its handler: the menu button's click (PopupClickHandler)
 * resets a closed menu's icon and rotation first and posts this 20 ms later. kind is the job the
 * caller asks for; 2 (that click's toggle) is the only one any caller passes.
 */
public final class DelayedToggleRunnable implements Runnable {
    public final AdvancedFabMenu menu;
    public final boolean animate;
    public final int kind;

    public DelayedToggleRunnable(AdvancedFabMenu menu, boolean animate, int kind) {
        this.menu = menu;
        this.animate = animate;
        this.kind = kind;
    }

    @Override
    public final void run() {
        menu.toggle(animate);
    }
}
