package renvolix;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * The bottom panel that sets an audio clip's fade-in (first value) and fade-out (second value) in
 * whole seconds (BottomViewHelper.showAudioFadeEdit fills it from view_edit_chang_transtion). When a
 * seek bar is let go, RangeSeekListener hands both values to sizeChangeListener; the confirm button
 * tells it that the panel closes.
 */
public class SizeAdjustPanel extends LinearLayout {
    public ImageView confirmView;
    public SeekBar firstSeekBar;
    public SeekBar secondSeekBar;
    public TextView firstValueText;
    public TextView secondValueText;
    public int firstValue;
    public int secondValue;
    public SizeChangeListener sizeChangeListener;

    public SizeAdjustPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(SizeChangeListener listener) {
        this.sizeChangeListener = listener;
    }

    public void setSeekBarMax(int max) {
        firstSeekBar.setMax(max);
        secondSeekBar.setMax(max);
    }

    /** Shows the two values on the seek bars and their labels. */
    public void setValues(int first, int second) {
        firstValue = first;
        secondValue = second;
        firstSeekBar.setProgress(first);
        secondSeekBar.setProgress(second);
        firstValueText.setText(String.valueOf(first));
        secondValueText.setText(String.valueOf(second));
    }
}
