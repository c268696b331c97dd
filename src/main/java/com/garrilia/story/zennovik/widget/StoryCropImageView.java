/*
 * A frame holding the clip-image layout: a CropBorderView and a ZoomImageView, found by ID and
 * kept in a LayoutClipImageBinding. The constructor also registers a GlobalLayoutDispatcher on the
 * layout's root. setMaskShapePath stores the path and passes it on to the border view.
 */
package com.garrilia.story.zennovik.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutClipImageBinding;
import com.garrilia.story.base.common.AppConfig;

import renvolix.DensityUtils;
import renvolix.GlobalLayoutDispatcher;
import renvolix.ThrowHelper;

public final class StoryCropImageView extends FrameLayout{
    public Matrix imageMatrix;
    public String cachedPath;
    public String maskShapePath;
    public float scale = 1.0f;
    public static final boolean debugEnabled = AppConfig.DEBUG;
    public int borderPadding;
    public final LayoutClipImageBinding binding;
    public int cropWidth;
    public int cropHeight;

    public StoryCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        borderPadding = DensityUtils.dpToPx(30f);
        // The layout is inflated with attachToRoot false and then added, so its root becomes a
        // child of this frame.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_clip_image, this, false);
        addView(view);
        FrameLayout root = (FrameLayout) view;
        // missingId is moved to each ID just before that ID is looked up, so if a lookup returns
        // null, the exception names exactly that ID.
        int missingId = R.id.mClipImageView;
        CropBorderView clipImageView = (CropBorderView) ViewBindings.findChildViewById(view, R.id.mClipImageView);
        if (clipImageView != null) {
            missingId = R.id.mZoomImageView;
            ZoomImageView zoomImageView = (ZoomImageView) ViewBindings.findChildViewById(view, R.id.mZoomImageView);
            if (zoomImageView != null) {
                // root is passed twice: once as the binding's root view and once as its
                // FrameLayout field.
                binding = new LayoutClipImageBinding(root, root, clipImageView, zoomImageView);
                root.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutDispatcher(
                this,
                10
                ));
                return;
            }
        }
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        throw null;
    }

    public final String getMaskShapePath() {
        return maskShapePath;
    }

    public final void setMaskShapePath( String value) {
        maskShapePath = value;
        // binding is always set once the constructor returns, because every other path through it
        // throws.
        binding.mClipImageView.updateMaskShape(value);
    }



}
