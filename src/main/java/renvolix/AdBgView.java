package renvolix;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image view of a native ad's main picture, as the ad layouts inflate it.
 */
public class AdBgView extends ImageView {

    public AdBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
