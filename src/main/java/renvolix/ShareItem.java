package renvolix;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * One action of the share fan (ShareFanView): its target, its icons and label, and where and how
 * large it is drawn. The view places it (centerX, centerY), scales it and marks it selected.
 */
public final class ShareItem {
    public static final int NORMAL_COLOR = 0xFF3F3F3F;
    public static final int SELECTED_COLOR = 0xFF700EFF;
    public static final int WHATSAPP_START_COLOR = 0xFF25D366;
    public static final int WHATSAPP_END_COLOR = 0xFF128C7E;

    public final ShareTarget target;
    public Drawable normalIcon;
    public Drawable selectedIcon;
    public Integer textRes;
    public int width;
    public int height;
    public float centerX;
    public float centerY;
    public float scale = 1.0F;
    public boolean selected;
    public final kotlin.Lazy normalColor = kotlin.LazyKt.lazyOf(NORMAL_COLOR);
    public final kotlin.Lazy selectedColor = kotlin.LazyKt.lazyOf(SELECTED_COLOR);
    /** The selected fill of the WhatsApp item; it repeats every item height, wherever the item is drawn. */
    public final kotlin.Lazy gradient = kotlin.LazyKt.lazy(() -> new LinearGradient(0.0F, 0.0F, 0.0F, Math.max(height, 1),
            WHATSAPP_START_COLOR, WHATSAPP_END_COLOR, Shader.TileMode.REPEAT));
    private final Paint paint;

    public ShareItem(ShareTarget target) {
        this.target = target;
        this.paint = new Paint();
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
    }

    public final Paint getPaint() {
        return paint;
    }
}
