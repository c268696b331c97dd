package renvolix;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrilia.story.android.R;

public final class GuideEditorItem  implements GuideItem {



    /**
     * Editor mode
     */
    public final int hintMode;

    public GuideEditorItem(int mode) {
        hintMode = mode;

    }

    @Override
    public View createView(LayoutInflater inflater, Rect rect) {
        View v = inflater.inflate(R.layout.guide_view_editor_4_function, null);

        TextView textView = v.findViewById(R.id.tv_chose_hint);
        if (hintMode == 0) {
            textView.setText(v.getResources().getString(R.string.guide_editor_function));
        } else if (hintMode == 1) {
            textView.setText(v.getResources().getString(R.string.guide_editor_4_function));
        }
        int width = CommonUtils8.getRealScreenWidth();
        GridLayoutParams params = new GridLayoutParams(-2, -2);
        if (rect != null) {
            params.offset = -(float) DensityUtils.pxToDp(rect.height());
            int ranMargin = (int) (width * 0.25);
            ImageView imageView = v.findViewById(R.id.iv_arrow);
            ViewGroup.LayoutParams lp1 = imageView.getLayoutParams();
            lp1.getClass();

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) lp1;
            if (CommonUtils8.isRtl()) {
                layoutParams.rightMargin = ranMargin;
            } else {
                layoutParams.leftMargin = ranMargin;
            }
            imageView.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams lp = textView.getLayoutParams();
            lp.getClass();
            ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) lp;
            lp2.width =width-DensityUtils.dpToPx(46.0F);
            textView.setLayoutParams(lp2);
        }
        params.offset = 6.0F;
        params.weight = 0.0F;
        params.columns = 4;
        params.cellSize = 64;
        v.setLayoutParams(params);
        return v;
    }

    @Override
    public int getColumns() {
        return 4;
    }

    @Override
    public int getCellSize() {
        return 64;
    }

    @Override
    public int getWeight() {
        return 0;
    }

    @Override
    public int getOffset() {
        return 0;
    }
}
