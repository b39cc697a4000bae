/*
 * Singleton holding several unrelated helpers: static attribute-ID arrays, a shared empty
 * Continuation array, a wrapper built once at class load, card elevation and padding logic, and a
 * mapper from Store to StoreUi. setCardElevation updates the card's background only when a value
 * changed and then always calls updatePadding. updatePadding reads elevation and radius back
 * through getElevation and getRadius.
 */
package app.storesearch;

import androidx.cardview.widget.CardView;

import com.torronor.majica.R;
import com.torronor.majica.domain.model.Store;
import com.torronor.majica.features.storesearch.changestore.StoreUi;
import com.google.android.gms.internal.measurement.m;

import fd.e2_2;
import fd.f2_2;
import fd.g2_2;

public final class StoreCardDelegate implements e2_2 {
    public static final kotlin.coroutines.Continuation[] EMPTY_ARRAY = new kotlin.coroutines.Continuation[0];
    /**
     * A TypedArray obtained with one of these arrays is indexed by position in it, so inserting or
     * reordering entries shifts those indices.
     */
    public static final int[] MENU_ATTRS = {R.attr.menu_anim_button, R.attr.menu_backgroundColor, R.attr.menu_button_spacing,
            R.attr.menu_closed_text, R.attr.menu_colorNormal, R.attr.menu_colorPressed, R.attr.menu_colorRipple,
            R.attr.menu_do_reveal, R.attr.menu_elevation, R.attr.menu_fab_label, R.attr.menu_fab_size, R.attr.menu_icon,
            R.attr.menu_icon_closed_color, R.attr.menu_icon_opened_color, R.attr.menu_label_margin,
            R.attr.menu_labels_colorNormal, R.attr.menu_labels_colorPressed, R.attr.menu_labels_colorRipple,
            R.attr.menu_labels_hideAnimation, R.attr.menu_labels_position, R.attr.menu_labels_showAnimation,
            R.attr.menu_labels_style, R.attr.menu_labels_textColor, R.attr.menu_labels_textSize,
            R.attr.menu_labels_textStyle, R.attr.menu_openDirection, R.attr.menu_opened_text,
            R.attr.menu_progress_backgroundColor, R.attr.menu_progress_color, R.attr.menu_progress_showBackground,
            R.attr.menu_progress_width, R.attr.menu_radial_angleOffset, R.attr.menu_radial_layoutAngle,
            R.attr.menu_reveal_color, R.attr.menu_shadowColor, R.attr.menu_shadowRadius, R.attr.menu_shadowXOffset,
            R.attr.menu_shadowYOffset, R.attr.menu_showShadow, R.attr.menu_type};
    public static final int[] CIRCLE_ATTRS = {R.attr.circle_animationDuration};
    /**
     * Combines the platform enabled attribute with attributes from two other R classes in one
     * list.
     */
    public static final int[] FAB_ATTRS = {android.R.attr.enabled, com.appsflyer.R.attr.backgroundTint,
            com.appsflyer.R.attr.backgroundTintMode, R.attr.borderWidth, com.appsflyer.R.attr.elevation,
            R.attr.ensureMinTouchTargetSize, R.attr.fabCustomSize, R.attr.fabSize, R.attr.fab_checked,
            R.attr.fab_colorDisabled, R.attr.fab_colorNormal, R.attr.fab_colorPressed, R.attr.fab_colorReveal,
            R.attr.fab_colorRipple, R.attr.fab_label, R.attr.fab_progress_backgroundColor, R.attr.fab_progress_color,
            R.attr.fab_progress_showBackground, R.attr.fab_progress_width, R.attr.fab_shadowColor,
            R.attr.fab_showShadow, R.attr.fab_size, R.attr.hideMotionSpec, R.attr.hoveredFocusedTranslationZ,
            R.attr.maxImageSize, R.attr.pressedTranslationZ, R.attr.rippleColor, R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay, R.attr.showMotionSpec, R.attr.useCompatPadding};
    public static final StoreCardDelegate INSTANCE = new StoreCardDelegate();
    public static final int[] LAYOUT_ATTRS = {R.attr.layout_image_view_error, R.attr.layout_web_view};
    public static final ek.a_2 WRAPPER;

    static {
        // Runs once when the class loads, so every use shares the same WRAPPER.
        v5.e value = new v5.e<>();
        WRAPPER = new ek.a_2<>(value);
    }

    public n.b_2 getCardBackground(n.a_2 cardView) {
        // Requires a CardView.a argument; any other n.a_2 throws ClassCastException. The result is
        // that object's a field cast to n.b_2.
        return (n.b_2) ((CardView.a) cardView).a;
    }

    public void setCardElevation(n.a_2 cardView, float elevation) {
        n.b_2 background = this.getCardBackground(cardView);
        CardView.a delegate = (CardView.a) cardView;
        final boolean useCompatPadding = delegate.this$0.getUseCompatPadding();
        final boolean preventOverlap = delegate.a();

        // Fields are written only when elevation or either flag differs from the stored e, f and
        // g. Repeating the same values skips c(null) and invalidateSelf but still reaches
        // updatePadding.
        if (elevation != background.e || background.f != useCompatPadding || background.g != preventOverlap) {
                background.e = elevation;
                background.f = useCompatPadding;
                background.g = preventOverlap;
                background.c(null);
                background.invalidateSelf();
        }
        this.updatePadding(cardView);
    }

    public void updatePadding(n.a_2 cardView) {
        CardView.a delegate = (CardView.a) cardView;

        // Without compat padding all four sides become 0, whatever the elevation.
        if (!delegate.this$0.getUseCompatPadding()) {
            delegate.b(0, 0, 0, 0);
        } else {
            final float elevation = this.getElevation(cardView);
            float radius = this.getRadius(cardView);

            // Ceiling rounds any fraction up, so 3.2 from n.c.a becomes 4. The same horizontal and
            // vertical amounts go to opposite sides.
            int horizontal = (int) Math.ceil(n.c.a(elevation, radius, delegate.a()));
            int vertical = (int) Math.ceil(n.c.b(elevation, radius, delegate.a()));
            delegate.b(horizontal, vertical, horizontal, vertical);
        }
    }
    @Override
    public Object a() {
        f2_2<Long> flag = g2_2.b;
        return m.w.a().C();
    }

    public static final StoreUi toStoreUi(Store store) {
        // A null store throws here before any getter runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(store, "<this>");
        int storeId = store.getStoreId();
        Integer businessGroupId = store.getBusinessGroupId();
        int businessCategory = store.getBusinessCategory();
        String shortName = store.getShortName();
        boolean useLocalImage = store.getUseLocalImage();
        String iconPathM = store.getIconPathM();
        // Constructor order differs from read order: iconPathM comes before useLocalImage. A null
        // businessGroupId is passed through unchanged.
        return new StoreUi.Item(storeId, businessGroupId, businessCategory, shortName, iconPathM, useLocalImage);
    }

    public float getElevation(n.a_2 cardView) {
        // Reads the background's e field, the same field setCardElevation writes, so the stored
        // and reported elevation agree.
        return getCardBackground(cardView).e;
    }

    public float getRadius(n.a_2 cardView) {
        // Radius comes from the background's a field, which nothing in this class writes.
        return getCardBackground(cardView).a;
    }

}
