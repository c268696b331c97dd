package renvolix;

import android.content.Context;
import android.graphics.Color;

import com.garrilia.story.android.StringDecoder;

public class StyleConfig {
    private static int duration = 360;
    public static int backgroundColor = Color.parseColor(StringDecoder.decode(""));
    private static int primaryColor = Color.parseColor(StringDecoder.decode(""));
    private static int accentColor = Color.parseColor(StringDecoder.decode(""));

    public static int getAccentColor() {
        return accentColor;
    }

    public static int getDuration() {
        return duration;
    }

    public static class Builder {
        private Context context;
        private final ImageOptions options = new ImageOptions();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMode(ImageScaleType imageScaleType) {
            this.options.mode = imageScaleType;
            return this;
        }

        public Builder setEnabled(Boolean bool) {
            this.options.enabled = bool;
            return this;
        }

        public Builder setClickable(Boolean bool) {
            this.options.clickable = bool;
            return this;
        }

        // Picks the mode from the popup's concrete type, then attaches the options
        public BasePopup applyTo(BasePopup basePopup) {
            if (basePopup instanceof BaseDialogView) {
                setMode(ImageScaleType.BASE_DIALOG);
            } else if (basePopup instanceof BottomPopup) {
                setMode(ImageScaleType.BOTTOM);
            } else if (basePopup instanceof DialogPopup) {
                setMode(ImageScaleType.DIALOG);
            } else if (basePopup instanceof NonAdjustPopup) {
                setMode(ImageScaleType.NON_ADJUST);
            }
            basePopup.options = this.options;
            return basePopup;
        }
    }
}
