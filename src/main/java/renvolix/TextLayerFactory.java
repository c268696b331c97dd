package renvolix;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.AnimTextSticker;
import com.garrilia.story.bean.TextSticker;
import com.garrilia.story.utils.Utils2;
import com.garrilia.story.zennovik.util.ClipUtil;
import com.garrilia.story.zennovik.util.Matrix2DHelper;
import com.garrilia.story.widget.WidgetUtils;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TextLayerFactory {

    public static final String TAG = StringDecoder.decode("");
    public static final TextLayerFactory INSTANCE = new TextLayerFactory();
    private static final boolean DEBUG = BuildConfig.DEBUG;

    private TextLayerFactory() {

    }

    private final Layout.Alignment alignmentFromIndex(int index) {
        switch (index) {
            case 0: {
                return Layout.Alignment.ALIGN_NORMAL;
            }
            case 1: {
                return Layout.Alignment.ALIGN_OPPOSITE;
            }
            case 2: {
                return Layout.Alignment.ALIGN_CENTER;
            }
            default:
                return Layout.Alignment.ALIGN_CENTER;
        }
    }

    private final Layout createStickerLayout(long colorValue, String text, float width, float height, Layout.Alignment alignment, String fontFile, int alpha, float fontSizePx) {

        String hex = WidgetUtils.formatHexColor(colorValue);
        if (DEBUG) {
            Log.d(TAG, text + StringDecoder.decode("") + hex + StringDecoder.decode("") + hex);
            Log.d(TAG, text + StringDecoder.decode("") + width);
            Log.d(TAG, text + StringDecoder.decode("") + height);
        }
        TextPaint paint = new TextPaint();
        paint.setColor(Color.parseColor(hex));
        paint.setAntiAlias(true);
        paint.setSubpixelText(true);
        paint.setAlpha(alpha);
        try {
            String fontPath = ClipUtil.INSTANCE.resolveResourcePath(fontFile);
            if (!Utils2.INSTANCE.isValidFontPath(text) || Utils2.INSTANCE.hasGlyphs(text, paint)) {
            } else {
                fontPath = Utils2.INSTANCE.defaultFontPath();
            }
            paint.setTypeface(Typeface.createFromFile(fontPath));
        } catch (Exception e) {
            if (DEBUG) {
                Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), e.getMessage()));
            }
        }
        if (DEBUG) {
            Log.d(TAG, text + StringDecoder.decode("") + fontSizePx);
        }
        paint.setTextSize(fontSizePx);
        Layout layout = new StaticLayout(text, 0, text.length(), paint, (int) width, alignment, 1.0f, 0.0f, true);

        return layout;
    }

    private final Layout createAutoSizedLayout(long colorValue, String text, float width, float height, Layout.Alignment alignment, String fontFile, TextSizeFitter fitter, int alpha) {
        String hex = WidgetUtils.formatHexColor(colorValue);
        if (DEBUG) {
            Log.d(TAG, text + StringDecoder.decode("") + hex + StringDecoder.decode("") + hex);
            Log.d(TAG, text + StringDecoder.decode("") + width);
            Log.d(TAG, text + StringDecoder.decode("") + height);
        }
        TextPaint paint = new TextPaint();
        paint.setColor(Color.parseColor(hex));
        paint.setAntiAlias(true);
        paint.setSubpixelText(true);
        paint.setAlpha(alpha);
        try {
            String fontPath = ClipUtil.INSTANCE.resolveResourcePath(fontFile);
            if (!Utils2.INSTANCE.isValidFontPath(text) || Utils2.INSTANCE.hasGlyphs(text, paint)) {
            } else {
                fontPath = Utils2.INSTANCE.defaultFontPath();
            }
            paint.setTypeface(Typeface.createFromFile(fontPath));
        } catch (Exception e) {
            if (DEBUG) {
                Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), e.getMessage()));
            }
        }

        fitter.setText(text);
        fitter.setTextPaint(paint);
        fitter.setAlignment(alignment);
        RectF newSpace = new RectF(0.0F, 0.0F, width, height);
        int fittedSize = fitter.findMaxTextSize(newSpace);
        if (DEBUG) {
            Log.d(TAG, text + StringDecoder.decode("") + fittedSize);
        }
        paint.setTextSize(fittedSize);
        Layout layout = new StaticLayout(text, 0, text.length(), paint, (int) width, alignment, 1.0f, 0.0f, false);
        return layout;
    }


    private final Layout.Alignment legacyAlignmentFromIndex(int index) {
        switch (index) {
            case 0: {
                return Layout.Alignment.ALIGN_NORMAL;
            }
            case 1: {
                return Layout.Alignment.ALIGN_CENTER;
            }
            case 2: {
                return Layout.Alignment.ALIGN_OPPOSITE;
            }
            default:
                return Layout.Alignment.ALIGN_CENTER;
        }
    }

    public final Layout copyLayoutWithText(Layout layout, String text) {
        Intrinsics.checkNotNullParameter(layout, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(text, StringDecoder.decode(""));
        return new StaticLayout(text, 0, text.length(), layout.getPaint(), layout.getWidth(), layout.getAlignment(), 1.0f, 0.0f, false);
    }

    public final TextStickerLayer createTextLayer(TextSticker sticker, float sourceWidth, float sourceHeight, float fontSizePx) {
        Intrinsics.checkNotNullParameter(sticker, StringDecoder.decode(""));
        int alpha = (int) (sticker.getStyleData().getAlpha() * 255.0F);
        float start = sticker.getTimeRange().getStart().getValue() * 1000000L / sticker.getTimeRange().getStart().getTimeScale() / 1.0E6F;
        float end = start + sticker.getTimeRange().getDuration().getValue() * 1000000L / sticker.getTimeRange().getDuration().getTimeScale() / 1.0E6F;
        float rotation = (float) Matrix2DHelper.extractRotation(sticker.getStickerTransform());
        float width = ((Number) sticker.getStickerSize().get(0)).floatValue();
        float height = ((Number) sticker.getStickerSize().get(1)).floatValue();
        Matrix2DHelper.extractScale(sticker.getStickerTransform());
        Layout.Alignment alignment = legacyAlignmentFromIndex(sticker.getStyleData().getAlignment());
        Layout layout = createStickerLayout(sticker.getStyleData().getColorValue(), sticker.getText(), width, height, alignment, sticker.getStyleData().getFontName(), alpha, fontSizePx);
        sticker.getStickerSize().set(0, (float) layout.getWidth());
        sticker.getStickerSize().set(1, (float) layout.getHeight());
        PointF centerPoint = Matrix2DHelper.transformPoint(sticker.getStickerTransform(), (float) layout.getWidth() / 2.0F, (float) layout.getHeight() / 2.0F);
        TextStickerLayer layerObj = new TextStickerLayer(sticker.getUuid(), layout, start, end, (float) (rotation * 180 / Math.PI), alpha, centerPoint.x, centerPoint.y, sourceWidth, sourceHeight, sticker.getStyleData().isEditable());
        layerObj.setTransform(Matrix2DHelper.toMatrix(sticker.getStickerTransform()));
        return layerObj;
    }


    public final TextStickerLayer createAutoSizedTextLayer(TextSticker sticker, TextSizeFitter fitter, float sourceWidth, float sourceHeight) {
        Intrinsics.checkNotNullParameter(sticker, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(fitter, StringDecoder.decode(""));
        int alpha = (int) (sticker.getStyleData().getAlpha() * 255.0F);
        float start = sticker.getTimeRange().getStart().getValue() * 1000000L / sticker.getTimeRange().getStart().getTimeScale() / 1.0E6F;
        float end = start + sticker.getTimeRange().getDuration().getValue() * 1000000L / sticker.getTimeRange().getDuration().getTimeScale() / 1.0E6F;
        float rotation = (float) Matrix2DHelper.extractRotation(sticker.getStickerTransform());
        Matrix2DHelper.extractScale(sticker.getStickerTransform());
        float width = ((Number) sticker.getStickerSize().get(0)).floatValue();
        float height = ((Number) sticker.getStickerSize().get(1)).floatValue();

        Layout.Alignment alignment = legacyAlignmentFromIndex(sticker.getStyleData().getAlignment());
        Layout layout = createAutoSizedLayout(sticker.getStyleData().getColorValue(), sticker.getText(), width, height, alignment, sticker.getStyleData().getFontName(), fitter, alpha);
        PointF centerPoint = Matrix2DHelper.transformPoint(sticker.getStickerTransform(), (float) layout.getWidth() / 2.0F, (float) layout.getHeight() / 2.0F);
        TextStickerLayer layerObj = new TextStickerLayer(sticker.getUuid(), layout, start, end, (float) (rotation * 180 / Math.PI), alpha, centerPoint.x, centerPoint.y, sourceWidth, sourceHeight, sticker.getStyleData().isEditable());
        TextStickerLayer target = layerObj;
        TextStickerLayer alias = layerObj;
        target.setTransform(Matrix2DHelper.toMatrix(sticker.getStickerTransform()));
        return layerObj;
    }

    public final List<TextStickerLayer> createLayers(List<AnimTextSticker> animated, List<TextSticker> sticker, float sourceWidth, float sourceHeight) {
        if ((animated == null || animated.isEmpty() ? 1 : 0) != 0) {
            if ((sticker == null || sticker.isEmpty() ? 1 : 0) != 0) {
                return null;
            }
        }
        int animCount = animated == null ? 0 : animated.size();
        int staticCount = sticker == null ? 0 : sticker.size();
        ArrayList<TextStickerLayer> animLayers = new ArrayList<>(animCount + staticCount);
        TextSizeFitter sizeFitter = new TextSizeFitter();
        List<AnimTextSticker> stickerList = animated;
        if (stickerList != null) {
            for (AnimTextSticker animSticker : stickerList) {
                int alpha = (int) (animSticker.getData().getTextData().getFrame().getAlpha() * 255.0F);
                float start = animSticker.getTimeRange().getStart().getValue() * 1000000L / animSticker.getTimeRange().getStart().getTimeScale() / 1.0E6F;
                float end = start + animSticker.getTimeRange().getDuration().getValue() * 1000000L / animSticker.getTimeRange().getDuration().getTimeScale() / 1.0E6F;
                Layout.Alignment align = INSTANCE.alignmentFromIndex(animSticker.getData().getTextData().getStyle().getAlignment());
                Layout layout = INSTANCE.createAutoSizedLayout(animSticker.getData().getTextData().getStyle().getColorValue(), animSticker.getData().getTextData().getText(), ((Number) animSticker.getData().getTextData().getFrame().getSize().get(0)).floatValue(), ((Number) animSticker.getData().getTextData().getFrame().getSize().get(1)).floatValue(), align, animSticker.getData().getTextData().getStyle().getFontName(), sizeFitter, alpha);
                animLayers.add(new AnimatedTextLayer(animSticker.getUuid(), layout, start, end, (float) (animSticker.getData().getTextData().getFrame().getAngle() * 180 / Math.PI), alpha, ((Number) animSticker.getData().getTextData().getFrame().getCenter().get(0)).floatValue(), ((Number) animSticker.getData().getTextData().getFrame().getCenter().get(1)).floatValue(), sourceWidth, sourceHeight, animSticker.getData().isEditable(), animSticker.getData().getTextData().getFrame().getCornerRadius(), animSticker.getData().getShowAnimation(), animSticker.getData().getHideAnimation()));
            }
        }

        if (sticker != null) {
            for (TextSticker stickerLay : sticker) {
                animLayers.add(INSTANCE.createAutoSizedTextLayer(stickerLay, sizeFitter, sourceWidth, sourceHeight));
            }
        }
        return (List) animLayers;
    }
}
