/*
 * Turns animated and plain text stickers into timed, positioned StaticLayout items for rendering.
 * buildStickerLayouts converts each sticker's time range to seconds and maps its alignment code.
 * It then calls createStaticLayout, which builds a TextPaint with color, alpha and font and asks a
 * shared TextSizeFitter for a text size fitting the sticker's box. Animated stickers become
 * TextAnimationLayer items with rotation and center from their frame. Plain stickers become
 * TextLayoutItem items placed by their 2D matrix. Animated items come before plain ones in the
 * result.
 */
package renvolix;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import androidx.core.graphics.PaintCompat;
import com.garrilia.story.utils.Utils2;

import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.bean.AnimTextSticker;
import com.garrilia.story.bean.Matrix2D;
import com.garrilia.story.bean.TextAnimation;
import com.garrilia.story.bean.TextSticker;

import java.util.ArrayList;
import java.util.List;

public abstract class StickerTextUtil {

    /**
     * Gates the verbose TextAnimation logging in createStaticLayout.
     */
    public static final boolean debug = AppConfig.DEBUG;


    /**
     * Returns null, not an empty list, when both inputs are null or empty; otherwise the list is
     * presized for both inputs combined.
     */
    public static ArrayList buildStickerLayouts(List<AnimTextSticker> animTextStickers, float shaderScale, List<TextSticker> textStickers) {
        if ((animTextStickers == null || animTextStickers.isEmpty()) &&
                (textStickers == null || textStickers.isEmpty())) return null;
        ArrayList stickerLayouts =
                new ArrayList(
                        (animTextStickers != null ? animTextStickers.size() : 0) +
                        (textStickers != null ? textStickers.size() : 0));
        // One fitter is reused for every sticker; createStaticLayout resets its text, paint and
        // alignment before each fit.
        TextSizeFitter state = new TextSizeFitter();
        if (animTextStickers != null) {
            for (AnimTextSticker sticker : animTextStickers) {
                // A fraction scaled to paint alpha and truncated toward zero: 0.5 gives 127, 1.0
                // gives 255.
                int alpha = (int) (sticker.getData().getTextData().getFrame().getAlpha() * 255);
                // Converts the value/timeScale pair to seconds by way of microseconds; for example
                // value 90 with timeScale 30 gives 3000000 microseconds, then 3.0 seconds.
                float begin = (float) ((sticker.getTimeRange().getStart().getValue() * 1000000L / sticker.getTimeRange().getStart().getTimeScale()) / 1000000f);
                float duration = (float) ((sticker.getTimeRange().getDuration().getValue() * 1000000L / sticker.getTimeRange().getDuration().getTimeScale()) / 1000000f);
                // Same unit as begin: a start of 3.0 plus a duration of 2.0 ends at 5.0.
                float end = begin + duration;
                Layout.Alignment alignment;
                // Animated stickers use 0 for normal, 1 for opposite, and 2 or any unknown code
                // for center.
                switch (sticker.getData().getTextData().getStyle().getAlignment()) {
                    case 0:
                        alignment = Layout.Alignment.ALIGN_NORMAL;
                        break;
                    case 1:
                        alignment = Layout.Alignment.ALIGN_OPPOSITE;
                        break;
                    default:
                    case 2:
                        alignment = Layout.Alignment.ALIGN_CENTER;
                        break;
                }
                StaticLayout layout = createStaticLayout(sticker.getData().getTextData().getStyle().getColorValue(), sticker.getData().getTextData().getText(),
                        ((Number) sticker.getData().getTextData().getFrame().getSize().get(0)).floatValue(),
                        ((Number) sticker.getData().getTextData().getFrame().getSize().get(1)).floatValue()
                        , alignment, sticker.getData().getTextData().getStyle().getFontName(), state, alpha
                );
                String key = sticker.getUuid();
                // The frame angle is in radians and is converted to degrees, so pi/2 becomes 90.
                float degree = (float) ((sticker.getData().getTextData().getFrame().getAngle() * 180) / Math.PI);
                float x = ((Number) sticker.getData().getTextData().getFrame().getCenter().get(0)).floatValue();
                float y = ((Number) sticker.getData().getTextData().getFrame().getCenter().get(1)).floatValue();
                boolean editable = sticker.getData().isEditable();
                sticker.getData().getTextData().getFrame().getCornerRadius();
                TextAnimation showAnimation = sticker.getData().getShowAnimation();
                TextAnimation hideAnimation = sticker.getData().getHideAnimation();
                TextAnimationLayer animLayerItem = new TextAnimationLayer(
                        key, layout, begin, end, degree, x, y
                        , shaderScale, editable, showAnimation, hideAnimation
                );
                stickerLayouts.add(animLayerItem);
            }
        }
        if (textStickers != null) {
            for (TextSticker sticker : textStickers) {
                int alpha = (int) (sticker.getStyleData().getAlpha() * 255);
                float begin = (float) ((sticker.getTimeRange().getStart().getValue() * 1000000L / sticker.getTimeRange().getStart().getTimeScale()) / 1000000f);
                float duration = (float) ((sticker.getTimeRange().getDuration().getValue() * 1000000L / sticker.getTimeRange().getDuration().getTimeScale()) / 1000000f);
                float end = begin + duration;

                Matrix2D transForm = sticker.getStickerTransform();
                Math.atan2(transForm.getB(), transForm.getA());
                AbstractDataEncoder.scaleOf(sticker.getStickerTransform());
                float width = ((Number) sticker.getStickerSize().get(0)).floatValue();
                float height = ((Number) sticker.getStickerSize().get(1)).floatValue();
                Layout.Alignment alignment;
                // Plain stickers number alignment differently from animated ones: 0 normal, 2
                // opposite, and 1 or any unknown code center.
                switch (sticker.getStyleData().getAlignment()) {
                    case 2:
                        alignment = Layout.Alignment.ALIGN_OPPOSITE;
                        break;
                    default:
                    case 1:
                        alignment = Layout.Alignment.ALIGN_CENTER;
                        break;
                    case 0:
                        alignment = Layout.Alignment.ALIGN_NORMAL;
                        break;
                }
                StaticLayout layout = createStaticLayout(sticker.getStyleData().getColorValue(), sticker.getText(),
                        width, height
                        , alignment, sticker.getStyleData().getFontName(), state, alpha
                );
                // position is the transformed center of the layout
                PointF to = AbstractDataEncoder.transformPoint(sticker.getStickerTransform(), layout.getWidth() / 2f, layout.getHeight() / 2f);
                String key = sticker.getUuid();
                float x = to.x;
                float y = to.y;
                boolean editable = sticker.getStyleData().isEditable();
                TextLayoutItem textItem = new TextLayoutItem(key, layout, begin, end, x, y, shaderScale, editable);
                // The full sticker matrix is kept on the item in addition to the transformed
                // center computed above.
                textItem.transform = AbstractDataEncoder.toMatrix(sticker.getStickerTransform());
                stickerLayouts.add(textItem);
            }
        }
        return stickerLayouts;
    }

    /**
     * Width goes straight to StaticLayout as the wrap width, truncated to int, while height only
     * limits the fitted text size. The passed fitter is mutated as a side effect.
     */
    public static StaticLayout createStaticLayout(long _color, String text, float width, float height, Layout.Alignment alignment, String fontPath, TextSizeFitter state, int alpha) {
        // The long color is formatted to a string and parsed back by Color.parseColor, which
        // throws IllegalArgumentException on a string it cannot parse; this call is outside the
        // try.
        String color = AppInitUtils.formatColor(_color);
        if (debug) {
            Log.d("TextAnimation", CacheKeys2.join(text, " :color:", color, "  intColor:", color));
            Log.d("TextAnimation", text + " :width:" + width);
            Log.d("TextAnimation", text + " :height:" + height);
        }
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(Color.parseColor(color));
        textPaint.setAntiAlias(true);
        textPaint.setSubpixelText(true);
        // Alpha is set after the color because setColor replaces the alpha channel; in the reverse
        // order the color's own alpha would win.
        textPaint.setAlpha(alpha);
        // Any failure finding or loading the font is caught here, leaving the paint on its default
        // typeface.
        try {
            String path = ImageCropHelper.findFontAssetPath(fontPath);
            // fall back to another font when the chosen one cannot draw the text
            if (Utils2.INSTANCE.isValidFontPath(text) && text.length() != 0 && !PaintCompat.hasGlyph(textPaint, text)) {
                path = Utils2.INSTANCE.defaultFontPath();
            }
            Typeface typeface = Typeface.createFromFile(path);
            textPaint.setTypeface(typeface);
        } catch (Exception e) {
            if (debug) LogUtils.debug("e:", e.getMessage(), "TextAnimation");
        }
        state.setText(text);
        state.setTextPaint(textPaint);
        state.setAlignment(alignment);
        // The size the fitter returns for the width-by-height box becomes the paint's text size.
        int size = state.findMaxTextSize(new RectF(0.0F, 0.0F, width, height));
        if (debug) Log.d("TextAnimation", text + " :fitTextSize:" + size);
        textPaint.setTextSize(size);
        // A spacing multiplier of 1 with extra 0 keeps the font's natural line height; includePad
        // false drops the extra font padding at top and bottom.
        return new StaticLayout(text, 0, text.length(), textPaint,
                (int) width, alignment, 1f, 0f, false);
    }
}
