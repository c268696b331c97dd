/*
 * Builds and updates the background drawable of a MaterialButton from the helper's shape, tint,
 * stroke, inset, ripple and elevation fields. buildBackground assembles a RippleDrawable with a
 * white shape mask. Its content is an InsetDrawable around a two-layer LayerDrawable: a
 * surface-colored stroke layer under the tinted fill layer. The getters find those layers again by
 * index, so updateShape and updateColors have an effect only after buildBackground has run.
 * setInsets shifts the button's padding by the change in inset.
 */
package renvolix;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.garrilia.story.android.R;

public final class MaterialButtonHelper {

    public final MaterialButton button;

    /**
     * Shared by all three shape drawables; updateShape replaces it and pushes it into the ones
     * already built.
     */
    public ShapeAppearance shapeAppearance;

    /**
     * The four inset fields are read when the InsetDrawable is built; setInsets changes only the
     * top and bottom ones.
     */
    public int insetTop;

    public int insetBottom;

    public int insetStart;

    public int insetEnd;

    public int cornerSize;
    public int strokeWidth;
    /**
     * Applied only when non-null, so null keeps the drawable's default tint mode.
     */
    public PorterDuff.Mode tintMode;
    public ColorStateList tintList;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    /**
     * The ripple mask, tinted opaque white.
     */
    public MaterialShapeDrawable shapeDrawable;
    public int elevation;


    /**
     * When true, the lower layer's stroke takes colorSurface; when false, that stroke is color 0,
     * fully transparent.
     */
    public boolean useSurfaceColor = false;

    public boolean isBackgroundBuilt = false;

    /**
     * Holds the RippleDrawable set as the button background. It is null until buildBackground
     * runs, and every getter checks for that.
     */
    public RippleDrawable layerDrawable;


    public boolean isToggled = false;


    public boolean isCheckable;

    public MaterialButtonHelper(MaterialButton a, ShapeAppearance b) {

        this.button = a;
        this.shapeAppearance = b;

    }


    /**
     * Returns the ripple's mask layer: index 1 when the ripple has two layers, index 2 when it has
     * more. Returns null when the background is not built or has a single layer. A RippleDrawable
     * built with content and mask, as buildBackground does, has two layers.
     */
    public final ShapeableDrawable getRipple() {
        return this.layerDrawable != null && this.layerDrawable.getNumberOfLayers() > 1
                ? (ShapeableDrawable) (this.layerDrawable.getNumberOfLayers() > 2
                ? (Drawable) this.layerDrawable.getDrawable(2)
                : (Drawable) this.layerDrawable.getDrawable(1))
                : null;
    }

    /**
     * b true returns layer 0 of the inner LayerDrawable, the surface-stroke drawable, and b false
     * returns layer 1, the tinted fill. This relies on ripple layer 0 being the InsetDrawable
     * built by buildBackground; any other layout fails the casts.
     */
    public final MaterialShapeDrawable getMaterialShapeDrawable(boolean b) {
        return this.layerDrawable != null && this.layerDrawable.getNumberOfLayers() > 0
                ? (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) this.layerDrawable.getDrawable(0)).getDrawable()).getDrawable(!b ? 1 : 0)
                : null;
    }


    /**
     * Each drawable is updated only if present, so a call before buildBackground just stores the
     * shape for the next build.
     */
    public final void updateShape(ShapeAppearance b) {
        this.shapeAppearance = b;
        if (this.getMaterialShapeDrawable(false) != null) {
            this.getMaterialShapeDrawable(false).setShapeAppearanceModel(b);
        }

        if (this.getMaterialShapeDrawable(true) != null) {
            this.getMaterialShapeDrawable(true).setShapeAppearanceModel(b);
        }

        if (this.getRipple() != null) {
            this.getRipple().setShapeAppearanceModel(b);
        }
    }

    /**
     * e is the new top inset and f the new bottom. Padding is read before the fields change so the
     * difference can be applied: with top padding 10, old insetTop 6 and e 4, the new top padding
     * is 10 + 4 − 6 = 8.
     */
    public final void setInsets(int e, int f) {

        var paddingStart = ViewCompat.getPaddingStart(this.button);
        var paddingTop = this.button.getPaddingTop();
        var paddingEnd = ViewCompat.getPaddingEnd(this.button);
        var paddingBottom = this.button.getPaddingBottom();
        var insetTop = this.insetTop;
        var insetBottom = this.insetBottom;
        this.insetBottom = f;
        this.insetTop = e;
        // A rebuild picks up the new insets because buildBackground reads them. Once
        // isBackgroundBuilt is true, the existing InsetDrawable is left as it was and only the
        // padding moves.
        if (!this.isBackgroundBuilt) {
            this.buildBackground();
        }

        ViewCompat.setPaddingRelative(this.button, paddingStart, paddingTop + e - insetTop, paddingEnd, paddingBottom + f - insetBottom);
    }

    public final void buildBackground() {
        MaterialShapeDrawable drawable1 = new MaterialShapeDrawable(this.shapeAppearance);
        MaterialButton a = this.button;
        drawable1.h(a.getContext());
        DrawableCompat.setTintList(drawable1, this.tintList);


        if (this.tintMode != null) {
            DrawableCompat.setTintMode(drawable1, this.tintMode);
        }

        float f = this.strokeWidth;
        ColorStateList k = this.strokeColor;
        drawable1.b.strokeWidth = f;
        drawable1.invalidateSelf();
        ShapeDrawableState b1 = drawable1.b;
        // onStateChange re-resolves colors for the current state only when the stroke color object
        // changed; a width change is shown through invalidateSelf alone.
        if (b1.strokeColor != k) {
            b1.strokeColor = k;
            drawable1.onStateChange(drawable1.getState());
        }
        var materialshapedrawable1 = new MaterialShapeDrawable(this.shapeAppearance);
        // Tint 0 is fully transparent, so this lower layer draws only its stroke.
        materialshapedrawable1.setTint(0);
        float f1 = this.strokeWidth;
        int i1 = this.useSurfaceColor ? AppUtils7.resolveViewValue(R.attr.colorSurface, a) : 0;
        materialshapedrawable1.b.strokeWidth = f1;
        materialshapedrawable1.invalidateSelf();
        ColorStateList list = ColorStateList.valueOf(i1);
        ShapeDrawableState b2 = materialshapedrawable1.b;
        if (b2.strokeColor != list) {
            b2.strokeColor = list;
            materialshapedrawable1.onStateChange(materialshapedrawable1.getState());
        }

        this.shapeDrawable = new MaterialShapeDrawable(this.shapeAppearance);
        // -1 is opaque white. A ripple mask uses only its alpha, so this confines the ripple to
        // the shape.
        DrawableCompat.setTint(this.shapeDrawable, -1);
        ColorStateList colorStateList = RippleStateUtils.ensureRippleColor(this.rippleColor);
        // Layer 0 is the surface stroke drawn beneath layer 1, and getMaterialShapeDrawable picks
        // them by these indexes.
        Drawable[] layers = new Drawable[]{materialshapedrawable1, drawable1};
        LayerDrawable layerdrawable = new LayerDrawable(layers);
        int c = this.insetStart;
        int e = this.insetTop;
        int d = this.insetEnd;
        int f2 = this.insetBottom;
        // The insets are fixed at build time from the four inset fields.
        InsetDrawable insetdrawable = new InsetDrawable(layerdrawable, c, e, d, f2);
        MaterialShapeDrawable materialshapedrawable2 = this.shapeDrawable;
        this.layerDrawable = new RippleDrawable(colorStateList, insetdrawable, materialshapedrawable2);
        a.setInternalBackground(this.layerDrawable);

        // Elevation is applied to the fill layer only.
        var materialShapeDrawable = this.getMaterialShapeDrawable(false);
        if (materialShapeDrawable != null) {
            materialShapeDrawable.i(this.elevation);
        }
    }

    /**
     * Reapplies strokeWidth, strokeColor and the surface color to the built layers. The surface
     * layer is updated only when the fill layer exists, and nothing happens before
     * buildBackground.
     */
    public final void updateColors() {

        MaterialShapeDrawable materialshapedrawable1 = this.getMaterialShapeDrawable(false);
        MaterialShapeDrawable drawable1 = this.getMaterialShapeDrawable(true);
        if (materialshapedrawable1 != null) {
            float f = this.strokeWidth;
            ColorStateList k = this.strokeColor;
            materialshapedrawable1.b.strokeWidth = f;
            materialshapedrawable1.invalidateSelf();
            ShapeDrawableState b = materialshapedrawable1.b;
            if (b.strokeColor != k) {
                b.strokeColor = k;
                materialshapedrawable1.onStateChange(materialshapedrawable1.getState());
            }
            if (drawable1 != null) {
                float f1 = this.strokeWidth;
                int i1 = 0;
                if (this.useSurfaceColor) {
                    i1 = AppUtils7.resolveViewValue(R.attr.colorSurface, this.button);
                }
                drawable1.b.strokeWidth = f1;
                drawable1.invalidateSelf();
                ColorStateList list = ColorStateList.valueOf(i1);
                ShapeDrawableState b1 = drawable1.b;
                if (b1.strokeColor != list) {
                    b1.strokeColor = list;
                    drawable1.onStateChange(drawable1.getState());
                }
            }
        }
    }
}
