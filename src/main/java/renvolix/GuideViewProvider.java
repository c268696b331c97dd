/*
 * Builds one of three guide views chosen by variantIndex: 0 inflates a video guide, 1 a
 * replace-music guide, and any other value a replace-template guide. Each view gets
 * GridLayoutParams whose weight, offset, columns and cell size are fixed per variant. getColumns
 * and getCellSize return the same columns and cell size that createView sets. The video guide's
 * background and Lottie animation are sized from the real screen width only when a rect is
 * supplied.
 */
package renvolix;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilia.story.android.R;

public final class GuideViewProvider implements GuideItem {
    public final int variantIndex;

    public GuideViewProvider(int variantIndex) {
        this.variantIndex = variantIndex;
    }

    @Override
    public final int getWeight() {
        // The switch has no cases, so every variant gets 0 here.
        switch (this.variantIndex) {
        }
        return 0;
    }

    @Override
    public final int getOffset() {
        // Also an empty switch: the result is 0 for every variant.
        switch (this.variantIndex) {
        }
        return 0;
    }

    @Override
    public final int getCellSize() {
        // Variant 0 gives 32 and every other value 16, the same numbers createView puts in
        // cellSize.
        switch (this.variantIndex) {
            case 0:
                return 32;
            default:
                return 16;
        }
    }

    @Override
    public final int getColumns() {
        // Variant 0 gives 6 columns and every other value 2, as in createView.
        switch (this.variantIndex) {
            case 0:
                return 6;
            default:
                return 2;
        }
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, Rect rect) {
        switch (this.variantIndex) {
            case 0:
                View view = layoutInflater.inflate(R.layout.layout_album_recommend_video_guide_dialog, null);
                int realScreenWidth = CommonUtils8.getRealScreenWidth();
                // A square side of a third of the width: a real width of 1080 gives a 360 by 360
                // box for both background and animation.
                int i = realScreenWidth / 3;
                // With a null rect, the sizing and animation load are skipped and the views keep
                // their inflated layout.
                if (rect != null) {
                    View ivBg = view.findViewById(R.id.view_bg);
                    LottieAnimationView lottieView = (LottieAnimationView) view.findViewById(R.id.lottie_view);
                    // One params object is shared by the background and the animation, so both get
                    // the same square size.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(i, i);
                    layoutParams.addRule(14);
                    ivBg.setLayoutParams(layoutParams);
                    lottieView.setLayoutParams(layoutParams);
                    // The animation is fetched from a remote archive by URL rather than from
                    // bundled resources.
                    ImageLoadHelper.loadLottieFromUrl$default(lottieView, "https://cdn.example/40b977df/zip/caef3cace4d3690d341b8ab334fb9e68.zip", new ServiceSupplier(2), 8);
                }
                GridLayoutParams gridLayoutParams = new GridLayoutParams(-2, -2);
                gridLayoutParams.weight = 0.0f;
                gridLayoutParams.offset = 0.0f;
                gridLayoutParams.columns = 6;
                gridLayoutParams.cellSize = 32;
                view.setLayoutParams(gridLayoutParams);
                return view;
            case 1:
                View musicView = layoutInflater.inflate(R.layout.guide_view_new_user_replace_music, null);
                GridLayoutParams gridLayoutParams2 = new GridLayoutParams(-2, -2);
                ImageView imageView = (ImageView) musicView.findViewById(R.id.lottie_view);
                TextView textView = (TextView) musicView.findViewById(R.id.tv_tap_use);
                // Variant 1 fields: weight 5, offset 20, two columns with cell size 16.
                gridLayoutParams2.weight = 5.0f;
                gridLayoutParams2.offset = 20.0f;
                gridLayoutParams2.columns = 2;
                gridLayoutParams2.cellSize = 16;
                musicView.setLayoutParams(gridLayoutParams2);
                return musicView;
            default:
                View templateView = layoutInflater.inflate(R.layout.guide_view_new_user_replace_template, null);
                GridLayoutParams gridLayoutParams3 = new GridLayoutParams(-2, -2);
                ImageView imageView2 = (ImageView) templateView.findViewById(R.id.lottie_view);
                TextView textView2 = (TextView) templateView.findViewById(R.id.tv_tap_use);
                // The fallback variant uses a negative weight of -65 and offset 55; its columns
                // and cell size match variant 1.
                gridLayoutParams3.weight = -65.0f;
                gridLayoutParams3.offset = 55.0f;
                gridLayoutParams3.columns = 2;
                gridLayoutParams3.cellSize = 16;
                templateView.setLayoutParams(gridLayoutParams3);
                return templateView;
        }
    }
}
