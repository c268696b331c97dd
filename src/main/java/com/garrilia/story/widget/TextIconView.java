/*
 * A compound widget that inflates an icon and a text view into this LinearLayout and passes text,
 * font, size, icon and visibility calls on to them. The child views come from a binding held in
 * bindingLazy, with bindViews as its initializer, which getBinding reads as a kotlin Lazy. The
 * lookup therefore has to follow the constructor's inflate call, and every getBinding use in the
 * constructor does. XML attributes can set the icon size and the text colour at construction.
 */
package com.garrilia.story.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.ViewIconTextBinding;

import kotlin.Lazy;
import renvolix.Lazies;
import renvolix.LazyMode;
import renvolix.StyleableAttrs;
import renvolix.ErrorReporter;

/**
 *  图标文字视图
 */

public final class TextIconView extends LinearLayout {

    /**
     * Stored as Object and cast back to kotlin Lazy in getBinding; the value it yields is built by
     * bindViews.
     */
    public final Object bindingLazy = Lazies.create(LazyMode.NONE, this::bindViews);

    /**
     * The binding over the inflated children. A null return means a lookup failed; the report
     * names the first child that was not found.
     */
    private ViewIconTextBinding bindViews() {
        // Both lookups must succeed; if the image view is absent, the text view is never searched
        // for.
        int missingId = R.id.img_use;
        ImageView imgUse = ViewBindings.findChildViewById(this, R.id.img_use);
        if (imgUse != null) {
            missingId = R.id.tv_use;
            TextView tvUse = ViewBindings.findChildViewById(this, R.id.tv_use);
            if (tvUse != null) {
                return new ViewIconTextBinding(this, imgUse, tvUse);
            }
        }
        // After the report, null is returned instead of throwing, and getBinding hands that null
        // back to its callers.
        ErrorReporter.report("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
        return null;
    }

    public final void setTextSize(float textSize) {
        getBinding().text.setTextSize(textSize);
    }

    public final void setTextStyle(Typeface font) {
        getBinding().text.setTypeface(font);
    }

    public final void setIcon(Drawable drawable) {
        getBinding().icon.setImageDrawable(drawable);
    }

    public TextIconView(Context context, @Nullable AttributeSet attrs) {
        // DEFAULT_VALUE, 0, is passed as defStyleAttr, so no theme default style applies.
        super(context, attrs, DEFAULT_VALUE);
        // Inflating with this as root attaches the layout's children directly to this view, which
        // is where bindViews searches.
        LayoutInflater.from(context).inflate(R.layout.view_icon_text, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.TEXT_ICON_VIEW, 0, 0);
        // Index 1 of StyleableAttrs.TEXT_ICON_VIEW gives the width, index 0 the height and index 2
        // the text colour; a missing size reads as 0.
        int iconWidth = typedArray.getDimensionPixelSize(1, 0);
        int iconHeight = typedArray.getDimensionPixelSize(0, 0);
        int textColor = typedArray.getColor(2, context.getResources().getColor(R.color.common_color_text_white));
        // The size is applied only when both dimensions are set, so giving only a width leaves the
        // icon at its layout's own size.
        if (iconWidth != 0 && iconHeight != 0) {
            ViewGroup.LayoutParams lp1 = getBinding().icon.getLayoutParams();
            if (lp1 != null) {
                lp1.width = iconWidth;
            }
            ViewGroup.LayoutParams lp2 = getBinding().icon.getLayoutParams();
            if (lp2 != null) {
                lp2.height = iconHeight;
            }
        }
        getBinding().text.setTextColor(textColor);
        // Recycled only after all three values are read, since the TypedArray must not be used
        // once recycled.
        typedArray.recycle();
    }

    public final void setIcon(@DrawableRes int resId) {
        getBinding().icon.setImageResource(resId);
    }

    public final void setText(String text) {
        getBinding().text.setText(text);
    }

    public final void setIconVisibility(int visibility) {
        getBinding().icon.setVisibility(visibility);
    }

    public final void setText(@StringRes int resId) {
        getBinding().text.setText(resId);
    }


    /**
     * Every setter goes through here, so each of them depends on bindViews having found both
     * children.
     */
    private ViewIconTextBinding getBinding() {
        return (ViewIconTextBinding)((Lazy) bindingLazy).getValue();
    }


    public static final int DEFAULT_VALUE = 0;
}
