/*
 * Relative layout pairing a seek bar with text labels and an icon. Setting the maximum updates
 * both the bar and its max label. type and listener are only stored and returned.
 */
package renvolix;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public final class ProgressLayout extends RelativeLayout {
    public SeekBar seekBar;
    public TextView maxLabel;
    public ImageView icon;
    public TextView contentText;
    public TextView titleText;
    public String type;
    public CallbackAdapter2 listener;

    // 设置文本
    public void setContentText(int resId) {
        // resId is a string resource id.
        contentText.setText(resId);
    }

    public String getType() {
        return this.type;
    }

    // 设置最大
    public void setSeekBarMax(int max) {
        seekBar.setMax(max);
        // Appending "" passes the number as text, so 100 shows "100"; the int overload of setText
        // would treat it as a string resource id instead.
        maxLabel.setText(max + "");
    }

    // 设置进度
    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setListener(CallbackAdapter2 listener) {
        this.listener = listener;
    }

    public ProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
