package renvolix;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The carousel look of the auto play pager: the centred page shows at full size and the pages
 * peeking at its sides shrink, down to MIN_SCALE one page away.
 */
public final class CarouselPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
