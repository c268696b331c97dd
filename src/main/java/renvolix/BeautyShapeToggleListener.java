/*
 * Reacts to the beauty shape switch of BeautyShapeFragment. Checked sets the toggle label to the
 * close string, shows the adjust view and makes the content fully opaque. Unchecked sets the open
 * string, hides the adjust view and dims the content to half opacity.
 */
package renvolix;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.veltatix.myvideo.fragment.BeautyShapeFragment;
import com.garrilia.story.android.R;

public final class BeautyShapeToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final BeautyShapeFragment fragment;

    public BeautyShapeToggleListener(BeautyShapeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        BeautyShapeFragment beautyShapeFragment = fragment;
        TextView textView = beautyShapeFragment.toggleText;
        if (isChecked) {
            textView.setText(beautyShapeFragment.getResources().getString(R.string.fragment_beauty_shape_close));
            beautyShapeFragment.contentView.setAlpha(1.0f);
            beautyShapeFragment.adjustView.setVisibility(View.VISIBLE);
        } else {
            textView.setText(beautyShapeFragment.getResources().getString(R.string.fragment_beauty_shape_open));
            beautyShapeFragment.contentView.setAlpha(0.5f);
            // INVISIBLE rather than GONE keeps the adjust view's space in the layout, so the views
            // around it do not shift.
            beautyShapeFragment.adjustView.setVisibility(View.INVISIBLE);
        }
    }
}
