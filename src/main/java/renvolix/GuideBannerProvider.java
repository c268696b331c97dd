package renvolix;

import android.graphics.Rect;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrilia.story.android.R;

/**
 * The guide's "tap to use" tip shown beside the target; a tap on its label runs owner
 * (ClickDispatchListener 23).
 */
public final class GuideBannerProvider implements GuideItem {
    public ZeroArgFunction<?> owner;

    @Override
    public final int getColumns() {
        return 4;
    }

    @Override
    public final int getCellSize() {
        return 32;
    }

    @Override
    public final View createView(LayoutInflater inflater, Rect rect) {
        View view = inflater.inflate(R.layout.guide_view_new_user_for_banner, null);
        GridLayoutParams layoutParams = new GridLayoutParams(-2, -2);
        // Without a rect the label keeps its inflated size and gets no click listener.
        if (rect != null) {
            TextView tvTapUse = view.findViewById(R.id.tv_tap_use);
            TextPaint textPaint = new TextPaint();
            textPaint.setTextSize(CommonUtils8.dpToSp(14f));
            // Measured width includes 8dp of padding on each side of the text, at a 14 text size
            // converted with dpToSp.
            float textWidth = textPaint.measureText(tvTapUse.getText().toString()) + CommonUtils8.dpToPx(8f) * 2;
            // The label is never wider than 90% of the highlighted area
            int maximum = (int) (rect.width() * 0.9);
            // The label takes the smaller of the two widths. For example, with a 300px area the
            // cap is 270px, so a 200px label keeps 200px and a 320px label gets 270px.
            int width = textWidth < maximum ? (int) textWidth : maximum;
            tvTapUse.setLayoutParams(new LinearLayout.LayoutParams(width,
                    -2));
            tvTapUse.setOnClickListener(new ClickDispatchListener(this, 23));
        }

        // These repeat getWeight, getOffset, getColumns and getCellSize, so change both places
        // together.
        layoutParams.weight = 0;
        layoutParams.offset = 20;
        layoutParams.columns = 4;
        layoutParams.cellSize = 32;

        view.setLayoutParams(layoutParams);
        return view;
    }

    @Override
    public int getWeight() {
        return 0;
    }

    @Override
    public int getOffset() {
        return 20;
    }
}
