package renvolix;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.CornerRadius;
import com.garrilia.story.bean.TextAnimation;
import com.garrilia.story.bean.TransformAnimation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AnimatedTextLayout extends TextStickerLayer {
    private final String text;
    private Layout layout2;
    private float progress;
    private float translateX;
    private float rotation2;
    private final int gravity;
    private float x;
    private float y;
    private float scale;
    private float alpha2;
    private boolean visible;
    private final CornerRadius cornerRadius;
    private final TextAnimation enterAnimation;
    private final TextAnimation exitAnimation;

    private static final String TAG = StringDecoder.decode("");

    public static final Companion Companion = new Companion(null);

    private static final boolean DEBUG = BuildConfig.DEBUG;




    public static final class Companion {

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public AnimatedTextLayout(String str, Layout layout, float f, float f2, float f3, int i, float f4, float f5, float f6, float f7, boolean z, CornerRadius cornerRadius, TextAnimation textAnimation, TextAnimation textAnimation2) {
        super(str, layout, f, f2, f3, i, f4, f5, f6, f7, z);
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(layout, StringDecoder.decode(""));
        this.text = str;
        this.layout2 = layout;
        this.progress = f;
        this.translateX = f2;
        this.rotation2 = f3;
        this.gravity = i;
        this.x = f4;
        this.y = f5;
        this.scale = f6;
        this.alpha2 = f7;
        this.visible = z;
        this.cornerRadius = cornerRadius;
        this.enterAnimation = textAnimation;
        this.exitAnimation = textAnimation2;
    }

    private final void applyTransform(Paint paint, Canvas canvas, float elapsed, TextAnimation anim, float startTime, float cx, float cy) {
        float progress = TextAnimationUtils.progressOf(anim, elapsed, startTime);
        float eased = TextAnimationUtils.getTimeInterpolator(anim).interpolate(progress);
        float scaleX = TextAnimationUtils.scaleXAt(anim, eased);
        float scaleY = TextAnimationUtils.scaleYAt(anim, eased);
        float rotation = TextAnimationUtils.rotationAt(anim, eased);
        float translateX = TextAnimationUtils.translateXAt(anim, eased);
        float translateY = TextAnimationUtils.translateYAt(anim, eased);
        canvas.rotate(rotation, cx, cy);
        canvas.scale(scaleX, scaleY, cx, cy);
        canvas.translate(translateX, translateY);
    }

    private final void drawEachChar(Layout textLayout, Canvas canvas) {
        int lineCount = textLayout.getLineCount();
        int itemHeight = textLayout.getHeight() / lineCount;
        android.graphics.Paint.FontMetrics fontMetrics = textLayout.getPaint().getFontMetrics();
        CharSequence text2 = textLayout.getText();
        float baseline = ((fontMetrics.descent - fontMetrics.ascent) / ((float) 2)) - fontMetrics.descent;
        int length = text2.length();
        for (int i = 0; i < length; i++) {
            int lineForOffset = textLayout.getLineForOffset(i);
            float primaryHorizontal = textLayout.getPrimaryHorizontal(i);
            char charAt = text2.charAt(i);
            String charText = String.valueOf(charAt);
            canvas.save();
            canvas.drawText(charText, primaryHorizontal, ((((float) lineForOffset) * itemHeight) + (((float) itemHeight) / 2)) + baseline, textLayout.getPaint());
            canvas.restore();
        }
    }

    private final void drawCharSlice(Layout textLayout, Canvas canvas, float baseline, float elapsed, TextAnimation anim, float startTime, int itemHeight, int offset, int wordLen, String entry) {
        int lineForOffset = textLayout.getLineForOffset(offset);
        float primaryHorizontal = textLayout.getPrimaryHorizontal(offset);
        float endHorizontal = primaryHorizontal + textLayout.getPaint().measureText(entry);
        float drawY = ((((float) lineForOffset) * itemHeight) + (((float) itemHeight) / 2)) + baseline;
        float endTime = startTime + anim.getTransformAnimation().getElementAnimationDuration();
        if (elapsed < startTime) {
            if (!TextAnimationUtils.isEnterMode(anim)) {
                textLayout.getPaint().setAlpha(255);
                canvas.drawText(entry, primaryHorizontal, drawY, textLayout.getPaint());
            }
            return;
        }
        if (TextAnimationUtils.isEnterMode(anim)) {
            if (elapsed >= endTime) {
                textLayout.getPaint().setAlpha(255);
                canvas.drawText(entry, primaryHorizontal, drawY, textLayout.getPaint());
                return;
            }
        } else if (elapsed >= endTime) {
            return;
        }
        float lineMidY = (textLayout.getLineBottom(lineForOffset) + textLayout.getLineTop(lineForOffset)) / ((float) 2);
        float pivotX = (endHorizontal + primaryHorizontal) / ((float) 2);
        canvas.save();
        TextPaint paint = textLayout.getPaint();
        Intrinsics.checkNotNullExpressionValue(paint, StringDecoder.decode(""));
        applyTransform(paint, canvas, elapsed, anim, startTime, pivotX, lineMidY);
        canvas.clipRect(primaryHorizontal, ((float) lineForOffset) * itemHeight, endHorizontal, ((float) (lineForOffset + 1)) * itemHeight);
        canvas.drawText(entry, primaryHorizontal, drawY, textLayout.getPaint());
        canvas.restore();
    }

    private final void drawCharsSequential(Layout textLayout, Canvas canvas, float baseline, float elapsed, TextAnimation anim, String content, float interval) {
        int lineCount = textLayout.getLineCount();
        int itemHeight = textLayout.getHeight() / lineCount;
        int length = content.length();
        int i = 0;
        while (i < length) {
            int i2 = i + 1;
            char charAt = content.charAt(i);
            String charText = String.valueOf(charAt);
            float charStartTime = TextAnimationUtils.getStartTime(anim) + (interval * (TextAnimationUtils.isReverseMode(anim) ? (float) ((content.length() - 1) - i) : (float) i));
            drawCharAt(textLayout, canvas, baseline, elapsed, anim, charText, i, itemHeight, charStartTime);
            i = i2;
        }
    }

    private final void drawCharAt(Layout textLayout, Canvas canvas, float baseline, float elapsed, TextAnimation anim, String entry, int offset, int itemHeight, float startTime) {
        int lineForOffset = textLayout.getLineForOffset(offset);
        float primaryHorizontal = textLayout.getPrimaryHorizontal(offset);
        float endHorizontal = primaryHorizontal + textLayout.getPaint().measureText(entry);
        float baseY = (((float) lineForOffset) * itemHeight) + (((float) itemHeight) / 2) + baseline;
        float endTime = startTime + anim.getTransformAnimation().getElementAnimationDuration();
        if (elapsed < startTime) {
            if (!TextAnimationUtils.isEnterMode(anim)) {
                textLayout.getPaint().setAlpha(255);
                canvas.drawText(entry, primaryHorizontal, baseY, textLayout.getPaint());
            }
            return;
        }
        if (TextAnimationUtils.isEnterMode(anim)) {
            if (elapsed >= endTime) {
                textLayout.getPaint().setAlpha(255);
                canvas.drawText(entry, primaryHorizontal, baseY, textLayout.getPaint());
                return;
            }
        } else if (elapsed >= endTime) {
            return;
        }
        float pivotX = (endHorizontal + primaryHorizontal) / ((float) 2);
        float pivotY = baseY;
        canvas.save();
        TextPaint paint = textLayout.getPaint();
        Intrinsics.checkNotNullExpressionValue(paint, StringDecoder.decode(""));
        applyTransform(paint, canvas, elapsed, anim, startTime, pivotX, pivotY);
        canvas.drawText(entry, primaryHorizontal, baseY, textLayout.getPaint());
        canvas.restore();
    }

    private final void drawLayoutFade(Layout textLayout, Canvas canvas, float elapsed, TextAnimation anim, float charDuration) {
        float startTime = TextAnimationUtils.getStartTime(anim);
        if (elapsed >= startTime + charDuration) {
            if (TextAnimationUtils.isEnterMode(anim)) {
                textLayout.getPaint().setAlpha(255);
                textLayout.draw(canvas);
                return;
            }
            return;
        }
        float cx = ((float) textLayout.getWidth()) / ((float) 2);
        float cy = ((float) textLayout.getHeight()) / ((float) 2);
        canvas.save();
        TextPaint paint = textLayout.getPaint();
        Intrinsics.checkNotNullExpressionValue(paint, StringDecoder.decode(""));
        applyTransform(paint, canvas, elapsed, anim, startTime, cx, cy);
        textLayout.draw(canvas);
        canvas.restore();
    }

    private final void drawTextAnimated(Layout textLayout, Canvas canvas, float elapsed, CharSequence text2, TextAnimation anim) {
        String animationType = anim.getAnimationType();
        if (!Intrinsics.areEqual((Object) StringDecoder.decode(""), (Object) animationType)) {
            textLayout.draw(canvas);
            return;
        }
        String level = anim.getTransformAnimation().getAnimationLevel();
        if (TextUtils.isEmpty(level)) {
            textLayout.draw(canvas);
            return;
        }
        Paint.FontMetrics fontMetrics = textLayout.getPaint().getFontMetrics();
        float baseline = ((fontMetrics.descent - fontMetrics.ascent) / ((float) 2)) - fontMetrics.descent;
        String content = text2.toString();
        int length = content.length();
        float duration = TextAnimationUtils.getDuration(anim);
        float elementDuration = anim.getTransformAnimation().getElementAnimationDuration();
        float charDuration = elementDuration < duration ? elementDuration : TextAnimationUtils.getDuration(anim) * 0.9f;
        float interval = MathUtils2.limit((TextAnimationUtils.getDuration(anim) - charDuration) / ((float) length), anim.getTransformAnimation().getMaxElementAnimationInterval());
        switch (level.hashCode()) {
            case 3321844:
                if (!level.equals(StringDecoder.decode(""))) {
                    textLayout.draw(canvas);
                    return;
                } else {
                    drawLinesStaggered(textLayout, canvas, elapsed, anim, interval);
                    return;
                }
            case 3655434:
                if (!level.equals(StringDecoder.decode(""))) {
                    textLayout.draw(canvas);
                    return;
                } else {
                    drawByMode(textLayout, canvas, baseline, elapsed, anim, content, interval);
                    return;
                }
            case 96673:
                if (!level.equals(StringDecoder.decode(""))) {
                    textLayout.draw(canvas);
                    return;
                } else {
                    drawLayoutFade(textLayout, canvas, elapsed, anim, charDuration);
                    return;
                }
            case 1564195625:
                if (!level.equals(StringDecoder.decode(""))) {
                    textLayout.draw(canvas);
                    return;
                } else {
                    drawCharsSequential(textLayout, canvas, baseline, elapsed, anim, content, interval);
                    return;
                }
            default:
                textLayout.draw(canvas);
                return;
        }
    }

    private final void drawLayout(Layout textLayout, Canvas canvas, boolean draw) {
        textLayout.getPaint().setAlpha(255);
        if (draw) {
            drawEachChar(textLayout, canvas);
        } else {
            textLayout.draw(canvas);
        }
    }

    private final void drawAt(float elapsed, Canvas canvas) {
        canvas.save();
        canvas.translate(getCenterX() - (getLayout().getWidth() / 2.0F), getCenterY() - (getLayout().getHeight() / 2.0F));
        canvas.rotate(getRotation(), getLayout().getWidth() / 2.0F, getLayout().getHeight() / 2.0F);
        drawAnimated(elapsed, canvas);
        canvas.restore();
    }

    private final void drawByMode(Layout textLayout, Canvas canvas, float baseline, float elapsed, TextAnimation anim, String content, float interval) {
        if (TextAnimationUtils.isReverseMode(anim)) {
            drawWordsReversed(textLayout, canvas, baseline, elapsed, anim, content, interval);
        } else {
            drawWordsForward(textLayout, canvas, baseline, elapsed, anim, content, interval);
        }
    }

    private final void drawLinesStaggered(Layout textLayout, Canvas canvas, float elapsed, TextAnimation anim, float interval) {
        int lineCount = textLayout.getLineCount();
        for (int i = 0; i < lineCount; i++) {
            float lineStartTime = TextAnimationUtils.getStartTime(anim) + (interval * (TextAnimationUtils.isReverseMode(anim) ? (float) ((lineCount - 1) - i) : (float) i));
            float lineEndTime = lineStartTime + anim.getTransformAnimation().getElementAnimationDuration();
            if (elapsed < lineStartTime) {
                if (!TextAnimationUtils.isEnterMode(anim)) {
                    textLayout.getPaint().setAlpha(255);
                    canvas.save();
                    canvas.clipRect(0, textLayout.getLineTop(i), textLayout.getWidth(), textLayout.getLineBottom(i));
                    textLayout.draw(canvas);
                    canvas.restore();
                }
            } else if (elapsed >= lineEndTime) {
                if (TextAnimationUtils.isEnterMode(anim)) {
                    textLayout.getPaint().setAlpha(255);
                    canvas.save();
                    canvas.clipRect(0, textLayout.getLineTop(i), textLayout.getWidth(), textLayout.getLineBottom(i));
                    textLayout.draw(canvas);
                    canvas.restore();
                }
            } else {
                float cx = ((float) textLayout.getWidth()) / ((float) 2);
                float cy = (textLayout.getLineBottom(i) + textLayout.getLineTop(i)) / ((float) 2);
                canvas.save();
                TextPaint paint = textLayout.getPaint();
                Intrinsics.checkNotNullExpressionValue(paint, StringDecoder.decode(""));
                applyTransform(paint, canvas, elapsed, anim, lineStartTime, cx, cy);
                canvas.clipRect(0, textLayout.getLineTop(i), textLayout.getWidth(), textLayout.getLineBottom(i));
                textLayout.draw(canvas);
                canvas.restore();
            }
        }
    }

    private final void drawAnimated(float elapsed, Canvas canvas) {
        Layout layout = getLayout();
        CharSequence text2 = layout.getText();
        Intrinsics.checkNotNullExpressionValue(text2, StringDecoder.decode(""));
        if (((CharSequence)text2.toString()).length() == 0) {
            return;
        }
        TextAnimation enter = this.enterAnimation;
        TextAnimation exit = this.exitAnimation;
        if (enter == null && exit == null) {
            getLayout().draw(canvas);
            return;
        }
        if (enter != null && exit != null && exit.getTransformAnimation().getTimeRange().get(0).floatValue() < enter.getTransformAnimation().getTimeRange().get(1).floatValue()) {
            exit = null;
        }
        if (enter != null && exit != null) {
            if (TextAnimationUtils.isActiveAt(enter, elapsed)) {
                drawTextAnimated(getLayout(), canvas, elapsed, text2, enter);
            } else if (TextAnimationUtils.isActiveAt(exit, elapsed)) {
                drawTextAnimated(getLayout(), canvas, elapsed, text2, exit);
            } else if (elapsed > TextAnimationUtils.getEndTime(enter) && elapsed < TextAnimationUtils.getStartTime(exit)) {
                drawLayout(getLayout(), canvas, hasMatchingLevel());
            }
        } else if (enter != null) {
            if (TextAnimationUtils.isActiveAt(enter, elapsed)) {
                drawTextAnimated(getLayout(), canvas, elapsed, text2, enter);
            } else if (elapsed > TextAnimationUtils.getEndTime(enter)) {
                drawLayout(getLayout(), canvas, hasMatchingLevel());
            }
        } else if (exit != null) {
            if (TextAnimationUtils.isActiveAt(exit, elapsed)) {
                drawTextAnimated(getLayout(), canvas, elapsed, text2, exit);
            } else if (elapsed < TextAnimationUtils.getStartTime(exit)) {
                drawLayout(getLayout(), canvas, hasMatchingLevel());
            }
        } else {
            drawLayout(getLayout(), canvas, hasMatchingLevel());
        }
    }

    private final void drawWordsForward(Layout textLayout, Canvas canvas, float baseline, float elapsed, TextAnimation anim, String content, float interval) {
        boolean word = true;
        int lineCount = textLayout.getLineCount();
        int itemHeight = textLayout.getHeight() / lineCount;
        int length = content.length();
        int wordStartIndex = 0;
        int wordCount = 0;
        int i = 0;
        // A word is drawn once a separator or the end of the text closes it
        while (i < length) {
            int next = i + 1;
            char charAt = content.charAt(i);
            if (charAt != '\n' && charAt != '\r' && !Character.isSpaceChar(charAt)) {
                if (word) {
                    wordStartIndex = i;
                    word = false;
                }
                if (i != content.length() - 1) {
                    i = next;
                    continue;
                }
                i = next;
            } else {
                if (word) {
                    i = next;
                    continue;
                }
                wordCount++;
                word = true;
            }
            String wordText = content.substring(wordStartIndex, i);
            Intrinsics.checkNotNullExpressionValue(wordText, StringDecoder.decode(""));
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + wordText + ":");
            }
            float holdStart = TextAnimationUtils.getStartTime(anim) + ((float) (wordCount - 1) * interval);
            drawCharSlice(textLayout, canvas, baseline, elapsed, anim, holdStart, itemHeight, wordStartIndex, wordCount, wordText);
            i = next;
        }
    }

    private final void drawWordsReversed(Layout textLayout, Canvas canvas, float baseline, float elapsed, TextAnimation anim, String content, float interval) {
        boolean word = true;
        int lineCount = textLayout.getLineCount();
        int itemHeight = textLayout.getHeight() / lineCount;
        int wordCount = 0;
        int wordEndIndex = 0;
        int i = content.length() - 1;
        // Walks backwards; a word is drawn once a separator or the start of the text closes it
        while (i >= 0) {
            int next = i - 1;
            char charAt = content.charAt(i);
            if (charAt != '\n' && charAt != '\r' && !Character.isSpaceChar(charAt)) {
                if (word) {
                    wordEndIndex = i + 1;
                    word = false;
                }
                if (i != 0) {
                    i = next;
                    continue;
                }
            } else {
                if (word) {
                    i = next;
                    continue;
                }
                i++;
                wordCount++;
                word = true;
            }
            String wordText = content.substring(i, wordEndIndex);
            Intrinsics.checkNotNullExpressionValue(wordText, StringDecoder.decode(""));
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + wordText + ":");
            }
            float holdStart = TextAnimationUtils.getStartTime(anim) + ((float) (wordCount - 1) * interval);
            drawCharSlice(textLayout, canvas, baseline, elapsed, anim, holdStart, itemHeight, i, wordCount, wordText);
            i = next;
        }
    }

    private final boolean hasMatchingLevel() {
        String debugA = StringDecoder.decode("");
        TextAnimation textAnimation = this.exitAnimation;
        String str = null;
        String str2;
        TransformAnimation transformAnimation;
        if (textAnimation != null && (transformAnimation = textAnimation.getTransformAnimation()) != null) {
            str2 = transformAnimation.getAnimationLevel();
        } else {
            str2 = null;
        }
        if (!Intrinsics.areEqual((Object) debugA, (Object) str2)) {
            String debugB = StringDecoder.decode("");
            TextAnimation textAnimation2 = this.enterAnimation;
            if (textAnimation2 != null) {
                TransformAnimation transformAnimation2 = textAnimation2.getTransformAnimation();
                if (transformAnimation2 != null) {
                    str = transformAnimation2.getAnimationLevel();
                }
            }
            if (!Intrinsics.areEqual((Object) debugB, (Object) str)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String getUuid() {
        return this.text;
    }

    @Override
    public void setStartTime(float value) {
        this.progress = value;
    }

    @Override
    public void draw2(float elapsed, Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, StringDecoder.decode(""));
        drawAt(elapsed, canvas);
    }

    @Override
    public void setLayout(Layout layout) {
        Intrinsics.checkNotNullParameter(layout, StringDecoder.decode(""));
        this.layout2 = layout;
    }

    @Override
    public Layout getLayout() {
        return this.layout2;
    }

    @Override
    public void setEndTime(float value) {
        this.translateX = value;
    }

    @Override
    public float getStartTime() {
        return this.progress;
    }

    @Override
    public void setCenterX(float value) {
        this.x = value;
    }

    @Override
    public void setCenterY(float value) {
        this.y = value;
    }

    @Override
    public float getEndTime() {
        return this.translateX;
    }

    @Override
    public float getRotation() {
        return this.rotation2;
    }

    @Override
    public float getCenterX() {
        return this.x;
    }

    @Override
    public float getCenterY() {
        return this.y;
    }

    @Override
    public float getOriginX() {
        return this.scale;
    }

    @Override
    public boolean isEditable() {
        return this.visible;
    }
}
