/*
 * Builds and updates the layered background of a MaterialButton from public state fields: insets,
 * stroke, tint, ripple color and elevation. rebuildBackground wraps a two-layer LayerDrawable in
 * an InsetDrawable. That layer drawable puts a transparent inner shape, stroked in the surface
 * color or transparent, under the tinted, stroked main shape. The InsetDrawable becomes the
 * content of a RippleDrawable masked by the same shape, which is installed on the button.
 * setShapeAppearance and refreshColors change the layers of that existing ripple in place, so they
 * reach the drawable only after a rebuild has run. updateInsets stores new top and bottom insets,
 * rebuilds unless hasPadding is set, and shifts padding by the change.
 */
package button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.torronor.majica.R;
import com.google.android.material.button.MaterialButton;

import views.ViewSupport;

import shape.InnerShapeDrawable;
import shape.ShapedDrawable;
import shape.ShapeModel;

import ripple.RippleColors;
import app.changestore.StoreUiMapper;

/**
 * {@link MaterialButton}'s helper class, used to centralize the logic of backgrounds, strokes, etc.
 */
public final class ButtonBackgroundHelper {

    public  int insetLeft;
    public  int insetRight;
    public  int insetTop;
    public  int insetBottom;

    public  int cornerRadius;
    public  int strokeWidth;
    public  ColorStateList strokeColor;
    public  PorterDuff.Mode tintMode;
    public  ColorStateList tintList;

    public boolean unusedFlag = false;
    public boolean unusedToggle;
    /**
     * When true, updateInsets keeps the current background and only shifts padding, so the new
     * insets reach the drawable only at the next rebuildBackground.
     */
    public boolean hasPadding = false;

    public RippleDrawable rippleDrawable;
    public ShapedDrawable rippleMask;

    public ColorStateList rippleColor;

    public final MaterialButton button;
    public ShapeModel shapeAppearance;

    public int elevation;
    public boolean useSurfaceColor = false;

    public ButtonBackgroundHelper(MaterialButton button, ShapeModel shapeAppearance) {
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }


    public final void setShapeAppearance(ShapeModel shapeAppearanceModel) {
        shapeAppearance = shapeAppearanceModel;
        // getBackgroundLayer returns null until rebuildBackground has created rippleDrawable;
        // before that only the stored model changes, and the next rebuild uses it.
        if (getBackgroundLayer(false) != null) {
            getBackgroundLayer(false).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getBackgroundLayer(true) != null) {
            getBackgroundLayer(true).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getInnerLayer() != null) {
            getInnerLayer().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    public final void updateInsets(int insetTop, int insetBottom) {
        // Paddings are read before the background is rebuilt, since a new background may reset them.
        final int paddingStart = ViewSupport.PaddingAccess.getPaddingStart(button);
        final int paddingTop = button.getPaddingTop();
        final int paddingEnd = ViewSupport.PaddingAccess.getPaddingEnd(button);
        final int paddingBottom = button.getPaddingBottom();
        final int oldTop = this.insetTop;
        final int oldBottom = this.insetBottom;
        this.insetBottom = insetBottom;
        this.insetTop = insetTop;
        if (!hasPadding) {
            rebuildBackground();
        }
        // Padding moves by the same amount as the inset: if insetTop goes from 4 to 10 with a
        // paddingTop of 20, the new paddingTop is 20 + 10 - 4 = 26, keeping the content's offset
        // from the drawn shape.
        ViewSupport.PaddingAccess.setPaddingRelative(button, paddingStart,
                paddingTop + insetTop - oldTop, paddingEnd,
                paddingBottom + insetBottom - oldBottom);
    }

    public final void rebuildBackground() {
        ShapedDrawable materialShapeDrawable = new ShapedDrawable(shapeAppearance);
        materialShapeDrawable.initializeElevationOverlay(button.getContext());
        materialShapeDrawable.setTintList(tintList);
        if (tintMode != null) {
            materialShapeDrawable.setTintMode(tintMode);
        }
        materialShapeDrawable.setStroke(strokeWidth, strokeColor);
        ShapedDrawable innerDrawable = new ShapedDrawable(shapeAppearance);
        innerDrawable.setTint(Color.TRANSPARENT);
        innerDrawable.setStrokeWithColor(strokeWidth, useSurfaceColor
                ? StoreUiMapper.resolveColor(button, R.attr.colorSurface) : Color.TRANSPARENT);

        rippleMask = new ShapedDrawable(shapeAppearance);
        // -1 is opaque white as an ARGB int; a ripple mask is used only for its alpha, so the
        // ripple is clipped to the button shape.
        rippleMask.setTint(-1);
        ColorStateList colorStateList = RippleColors.sanitizeRippleColor(rippleColor);

        Drawable drawable;
        // Order matters: getBackgroundLayer reads index 0 as the inner stroke and index 1 as the
        // filled shape, so swapping them swaps what callers get.
        drawable = new LayerDrawable(new Drawable[] { innerDrawable, materialShapeDrawable });

        rippleDrawable = new RippleDrawable(colorStateList, new InsetDrawable(drawable, insetLeft,
                insetTop, insetRight, insetBottom), rippleMask);
        button.setInternalBackground(rippleDrawable);
        // Elevation is set on the filled layer read back from the new ripple at index 1, which is
        // materialShapeDrawable.
        ShapedDrawable background = getBackgroundLayer(false);
        if (background != null) {
            background.setElevation(elevation);
        }
    }

    /**
     * Updates only the strokes of the existing layers, not tint or ripple color. It does nothing
     * before the first rebuild, and it touches the inner stroke only when the filled layer exists.
     */
    public final void refreshColors() {
        ShapedDrawable backgroundLayer = getBackgroundLayer(false);
        ShapedDrawable innerLayer = getBackgroundLayer(true);

        if (backgroundLayer != null) {
            backgroundLayer.setStroke(strokeWidth, strokeColor);
            if (innerLayer != null) {
                innerLayer.setStrokeWithColor(strokeWidth, useSurfaceColor
                        ? StoreUiMapper.resolveColor(button, R.attr.colorSurface) : Color.TRANSPARENT);
            }
        }
    }

    // Layer 1 holds the filled background, layer 0 the surface-colored stroke.
    public final ShapedDrawable getBackgroundLayer(boolean z) {
        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0) {
            return (ShapedDrawable)((LayerDrawable)((InsetDrawable) rippleDrawable
                    .getDrawable(0)).getDrawable()).getDrawable(z ? 0 : 1);
        }
        return null;
    }

    public final InnerShapeDrawable getInnerLayer() {
        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1) {
            return (InnerShapeDrawable) (rippleDrawable.getNumberOfLayers() > 2
                    ? rippleDrawable.getDrawable(2) : rippleDrawable.getDrawable(1));
        }
        return null;
    }
}
