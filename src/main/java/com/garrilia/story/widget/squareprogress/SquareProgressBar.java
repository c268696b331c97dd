package com.garrilia.story.widget.squareprogress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.ProgressbarviewBinding;

/**
 * A video's cover frame with the rounded progress sector drawn over it (progressbarview): the
 * cover keeps the frame's aspect ratio inside the space that setupLayout gives it.
 */
public class SquareProgressBar extends FrameLayout {
    private final ProgressbarviewBinding binding;

    public SquareProgressBar(Context context) {
        this(context, null);
    }

    public SquareProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RelativeLayout root = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.progressbarview, this, false);
        addView(root);
        binding = new ProgressbarviewBinding(root, root.findViewById(R.id.progress));
    }

    /** Shows bitmap as the cover under the progress. */
    public void setBitmap(Bitmap bitmap) {
        binding.rootView.setBackground(new BitmapDrawable(getResources(), bitmap));
    }

    /**
     * Sizes the cover to the largest rectangle of ratio (width / height) that fits in width less
     * reservedWidth and height less reservedHeight, centred.
     */
    public void setupLayout(float ratio, int width, int height, int reservedWidth, int reservedHeight) {
        int maxWidth = Math.max(width - reservedWidth, 0);
        int maxHeight = Math.max(height - reservedHeight, 0);
        if (ratio <= 0f || maxWidth == 0 || maxHeight == 0) {
            return;
        }
        int coverWidth;
        int coverHeight;
        if (maxWidth > maxHeight * ratio) {
            coverHeight = maxHeight;
            coverWidth = Math.round(maxHeight * ratio);
        } else {
            coverWidth = maxWidth;
            coverHeight = Math.round(maxWidth / ratio);
        }
        binding.rootView.setLayoutParams(new LayoutParams(coverWidth, coverHeight, Gravity.CENTER));
    }

    /** progress in percent of the sector's full turn. */
    public void setProgress(int progress) {
        binding.progress.setProgress(progress);
    }
}
