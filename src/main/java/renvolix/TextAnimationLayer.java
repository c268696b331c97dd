/*
 * Draws a block of text from a StaticLayout onto a Canvas, centered on a stored point and rotated
 * about its own center, and animates how it appears and disappears over time. drawLayout decides
 * for each frame time whether the in animation, the out animation, the fully drawn text or nothing
 * is shown. drawAnimatedText splits the text into one element, its lines, its words or its
 * characters, and staggers each element's start time. Each element in flight goes to
 * applyTransform, which eases the elapsed fraction and applies scale, rotation and translation.
 * All drawing uses the layout's own Paint, whose alpha several paths set to 255 first.
 */
package renvolix;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.Log;

import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.bean.TextAnimation;
import com.garrilia.story.bean.TransformAnimation;
import com.garrilia.story.bean.TransformData;
import com.soltevio.customvideofx.transform.Transitions;

/**
 * Text layer that draws a static layout, optionally with an in and an out transform animation.
 */
public final class TextAnimationLayer extends TextLayoutItem {
    /**
     * When true, the word mode logs each word it draws under the tag "TextAnimation".
     */
    public static final boolean DEBUG = AppConfig.DEBUG;
    /**
     * Passed to the superclass and returned by getText.
     */
    public final String key;
    /**
     * Layout that every drawing path reads; setLayout replaces it, so a new layout takes effect on
     * the next drawLayout call.
     */
    public StaticLayout layout2;
    /**
     * Written by setOffsetY and returned by getTextWidth; no drawing code here reads it.
     */
    public float baseline;
    /**
     * Written by setOffsetX and returned by getOffsetX2; no drawing code here reads it.
     */
    public float lineSpacing2;
    /**
     * Degrees the whole block is turned about the layout's center in drawLayout, applied before
     * any per-element animation transform.
     */
    public final float rotation;
    /**
     * Horizontal center of the drawn block; written by setTextWidth and read by getOffsetX.
     */
    public float posX;
    /**
     * Vertical center of the drawn block; written by setTextHeight and read by getTextHeight.
     */
    public float posY;
    /**
     * Returned by getLineSpacing; not used for drawing here.
     */
    public final float padding;
    /**
     * Returned by isBackgroundShown.
     */
    public final boolean singleLine;
    /**
     * Animation used for the earlier time window; may be null.
     */
    public final TextAnimation inAnimation;
    /**
     * Animation used for the later time window; may be null, and drawLayout ignores it when it
     * begins before the in animation ends.
     */
    public final TextAnimation outAnimation;

    @Override
    public final void drawLayout(float drawTime, Canvas canvas) {
        // Paired with the restore at the end so the translate and rotate below only affect this
        // layer's drawing.
        canvas.save();
        // Moves the origin so the layout's center lands on (posX, posY); with posX 300 and a
        // layout 200 wide the left edge sits at x 200.
        canvas.translate(this.posX - (this.layout2.getWidth() / 2.0f), this.posY - (this.layout2.getHeight() / 2.0f));
        // The pivot is the layout's center in the translated coordinates, so the block turns in
        // place around (posX, posY).
        canvas.rotate(this.rotation, this.layout2.getWidth() / 2.0f, this.layout2.getHeight() / 2.0f);
        CharSequence text = this.layout2.getText();
        // Empty text draws nothing; it also keeps drawAnimatedText from dividing its stagger
        // interval by a zero length.
        if (text.toString().length() != 0) {
            TextAnimation inAnim = this.inAnimation;
            TextAnimation outAnim = this.outAnimation;
            // With no animations the layout is drawn as is, without resetting the paint's alpha.
            if (inAnim == null && outAnim == null) {
                this.layout2.draw(canvas);
            } else {
                // An out animation that starts before the in animation ends is ignored
                if (inAnim != null && outAnim != null && outAnim.getTransformAnimation().getTimeRange().get(0).floatValue() < inAnim.getTransformAnimation().getTimeRange().get(1).floatValue()) {
                    // For example, an in range of 0 to 1000 and an out range starting at 800 drops
                    // the out animation, so after 1000 the text simply stays fully drawn.
                    outAnim = null;
                }
                // With both animations the frame shows the in animation, the out animation, or the
                // full text between them; before the in animation starts and after the out
                // animation ends nothing is drawn.
                if (inAnim != null && outAnim != null) {
                    if (FeatureManager.isTimeInRange(inAnim, drawTime)) {
                        drawAnimatedText(this.layout2, canvas, drawTime, text, inAnim);
                    } else if (FeatureManager.isTimeInRange(outAnim, drawTime)) {
                        drawAnimatedText(this.layout2, canvas, drawTime, text, outAnim);
                    } else if (drawTime > FeatureManager.getTimeRangeEnd(inAnim) && drawTime < FeatureManager.getTimeRangeStart(outAnim)) {
                        // hasCharacterLevel picks per-character drawing when either animation
                        // works by character, so the resting text uses the same glyph positions as
                        // the character animation frames.
                        drawFullText(this.layout2, canvas, hasCharacterLevel());
                    }
                } else if (inAnim != null) {
                    // With only an in animation nothing is drawn before it starts and the full
                    // text stays after it ends.
                    if (FeatureManager.isTimeInRange(inAnim, drawTime)) {
                        drawAnimatedText(this.layout2, canvas, drawTime, text, inAnim);
                    } else if (drawTime > FeatureManager.getTimeRangeEnd(inAnim)) {
                        drawFullText(this.layout2, canvas, hasCharacterLevel());
                    }
                } else if (outAnim != null) {
                    // With only an out animation the full text is shown until it starts and
                    // nothing after it ends.
                    if (FeatureManager.isTimeInRange(outAnim, drawTime)) {
                        drawAnimatedText(this.layout2, canvas, drawTime, text, outAnim);
                    } else if (drawTime < FeatureManager.getTimeRangeStart(outAnim)) {
                        drawFullText(this.layout2, canvas, hasCharacterLevel());
                    }
                } else {
                    drawFullText(this.layout2, canvas, hasCharacterLevel());
                }
            }
        }
        // Undoes the translate and rotate so later drawing on this canvas is unaffected.
        canvas.restore();
    }

    public TextAnimationLayer(String key, StaticLayout layout2, float baseline, float lineSpacing2, float rotation, float posX, float posY, float padding, boolean singleLine, TextAnimation inAnimation, TextAnimation outAnimation) {
        // The same values go to the superclass and are also kept in this class's own fields, which
        // every method here reads and the accessors below update.
        super(key, layout2, baseline, lineSpacing2, posX, posY, padding, singleLine);
        this.key = key;
        this.layout2 = layout2;
        this.baseline = baseline;
        this.lineSpacing2 = lineSpacing2;
        this.rotation = rotation;
        this.posX = posX;
        this.posY = posY;
        this.padding = padding;
        this.singleLine = singleLine;
        this.inAnimation = inAnimation;
        this.outAnimation = outAnimation;
    }

    @Override
    public final boolean isBackgroundShown() {
        // Background visibility follows the singleLine flag given to the constructor.
        return this.singleLine;
    }

    /**
     * True when the out or the in animation has a transform whose level is exactly "character"; a
     * missing animation or transform counts as not character. The out animation is checked first,
     * and the in one only when the out one is not character.
     */
    public final boolean hasCharacterLevel() {
        String inLevel = null;
        TextAnimation outAnim = this.outAnimation;
        TransformAnimation outTransform;
        String outLevel;
        if (outAnim != null && (outTransform = outAnim.getTransformAnimation()) != null) {
            outLevel = outTransform.getAnimationLevel();
        } else {
            outLevel = null;
        }
        // equals is called on the literal, so a null level simply compares false.
        if (!"character".equals(outLevel)) {
            TextAnimation inAnim = this.inAnimation;
            if (inAnim != null) {
                TransformAnimation inTransform = inAnim.getTransformAnimation();
                if (inTransform != null) {
                    inLevel = inTransform.getAnimationLevel();
                }
            }
            if (!"character".equals(inLevel)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Draws the whole text at full opacity, either with the layout's own drawing or, when
     * byCharacter is set, one character at a time at the same positions drawAnimatedText's
     * character mode uses.
     */
    public static void drawFullText(Layout layout, Canvas canvas, boolean byCharacter) {
        layout.getPaint().setAlpha(255);
        if (byCharacter) {
            int lineCount = layout.getLineCount();
            // Integer division gives each line an equal slot; with height 100 and 2 lines each
            // slot is 50 pixels, and any remainder is dropped.
            int lineHeight = layout.getHeight() / lineCount;
            Paint.FontMetrics fontMetrics = layout.getPaint().getFontMetrics();
            CharSequence text = layout.getText();
            float descent = fontMetrics.descent;
            // ascent is negative, so this is minus the mean of ascent and descent; adding it to
            // the slot center puts the glyph box's vertical middle at that center. With ascent -40
            // and descent 10 it is 25 - 10 = 15.
            float baselineOffset = ((descent - fontMetrics.ascent) / 2) - descent;
            int length = text.length();
            for (int i = 0; i < length; i++) {
                int lineForOffset = layout.getLineForOffset(i);
                float primaryHorizontal = layout.getPrimaryHorizontal(i);
                canvas.save();
                canvas.drawText(String.valueOf(text.charAt(i)), primaryHorizontal, (lineHeight / 2.0f) + (lineForOffset * lineHeight) + baselineOffset, layout.getPaint());
                canvas.restore();
            }
            return;
        }
        // Without byCharacter the layout draws itself with its own line metrics.
        layout.draw(canvas);
    }

    /**
     * Draws one frame of textAnimation at drawTime. A type other than "transform", an empty level
     * or an unknown level falls back to drawing the whole layout; the levels "all", "line", "word"
     * and "character" split the text into elements whose start times are staggered across the
     * animation's time range.
     */
    public static void drawAnimatedText(Layout layout, Canvas canvas, float drawTime, CharSequence text, TextAnimation textAnimation) {
        float maxElementAnimationInterval;
        if (!"transform".equals(textAnimation.getAnimationType())) {
            layout.draw(canvas);
            return;
        }
        TransformAnimation transformAnimation = textAnimation.getTransformAnimation();
        String animationLevel = transformAnimation.getAnimationLevel();
        // TextUtils.isEmpty treats null and "" alike, so a missing level also draws the plain
        // layout.
        if (TextUtils.isEmpty(animationLevel)) {
            layout.draw(canvas);
            return;
        }
        Paint.FontMetrics fontMetrics = layout.getPaint().getFontMetrics();
        float descent = fontMetrics.descent;
        float baselineOffset = ((descent - fontMetrics.ascent) / 2) - descent;
        String content = text.toString();
        int length = content.length();
        // Each element's duration is kept below the whole range. With a range of 0 to 1000 an
        // element duration of 400 is kept, while 1500 would become 900, 90% of the range, leaving
        // some of it for staggering.
        float elementAnimationDuration = transformAnimation.getElementAnimationDuration() < FeatureManager.getTimeRangeEnd(textAnimation) - FeatureManager.getTimeRangeStart(textAnimation) ? transformAnimation.getElementAnimationDuration() : (FeatureManager.getTimeRangeEnd(textAnimation) - FeatureManager.getTimeRangeStart(textAnimation)) * 0.9f;
        // Spreads the time left after one element across all characters of the text, whatever the
        // level. With range 1000, duration 400 and 5 characters this gives 120.
        float interval = ((FeatureManager.getTimeRangeEnd(textAnimation) - FeatureManager.getTimeRangeStart(textAnimation)) - elementAnimationDuration) / length;
        float maxInterval = transformAnimation.getMaxElementAnimationInterval();
        // The configured maximum caps the stagger; with the 120 above and a maximum of 100, each
        // element starts 100 after the previous one.
        if (interval > maxInterval) {
            maxElementAnimationInterval = maxInterval;
        } else {
            maxElementAnimationInterval = interval;
        }
        switch (animationLevel) {
            // "all" animates the whole layout as one element starting at the range start,
            // transformed about the layout's center.
            case "all": {
                float startTime = FeatureManager.getTimeRangeStart(textAnimation);
                // Once the single element has finished, only a show animation leaves the text on
                // screen; otherwise nothing is drawn.
                if (drawTime >= elementAnimationDuration + startTime) {
                    if (FeatureManager.isStartAnimationMode(textAnimation)) {
                        layout.getPaint().setAlpha(255);
                        layout.draw(canvas);
                    }
                    return;
                }
                float centerX = layout.getWidth() / 2.0f;
                float centerY = layout.getHeight() / 2.0f;
                canvas.save();
                layout.getPaint();
                // Before the range start applyTransform clamps the progress to 0, so the text
                // shows its starting transform.
                applyTransform(canvas, drawTime, textAnimation, startTime, centerX, centerY);
                layout.draw(canvas);
                canvas.restore();
                return;
            }
            // "line" animates each layout line as its own element, drawing the whole layout
            // clipped to that line's band.
            case "line": {
                int lineCount = layout.getLineCount();
                for (int line = 0; line < lineCount; line++) {
                    float startTime;
                    float order;
                    if (FeatureManager.isEndAnimationMode(textAnimation)) {
                        startTime = FeatureManager.getTimeRangeStart(textAnimation);
                        order = lineCount - 1 - line;
                    } else {
                        startTime = FeatureManager.getTimeRangeStart(textAnimation);
                        order = line;
                    }
                    // With a range start of 0 and a stagger of 100, order 2 starts at 200.
                    float lineStart = order * maxElementAnimationInterval + startTime;
                    // The end adds the configured element duration, not the capped value computed
                    // above; with 400 the line from the previous example ends at 600.
                    float lineEnd = transformAnimation.getElementAnimationDuration() + lineStart;
                    // When isStartAnimationMode is false, a line is drawn plain before its own
                    // start and not at all after its end. When it is true, the line is hidden
                    // before its start and drawn plain after its end. drawWord and the character
                    // case follow the same rule.
                    if (drawTime < lineStart) {
                        if (!FeatureManager.isStartAnimationMode(textAnimation)) {
                            layout.getPaint().setAlpha(255);
                            canvas.save();
                            // The clip keeps the full layout draw to this line's band, so each
                            // line can be shown, hidden or transformed on its own; the layout is
                            // drawn once per visible line.
                            canvas.clipRect(0, layout.getLineTop(line), layout.getWidth(), layout.getLineBottom(line));
                            layout.draw(canvas);
                            canvas.restore();
                        }
                    } else if (drawTime >= lineEnd) {
                        if (FeatureManager.isStartAnimationMode(textAnimation)) {
                            layout.getPaint().setAlpha(255);
                            canvas.save();
                            canvas.clipRect(0, layout.getLineTop(line), layout.getWidth(), layout.getLineBottom(line));
                            layout.draw(canvas);
                            canvas.restore();
                        }
                    } else {
                        float centerX = layout.getWidth() / 2.0f;
                        int lineBottom = layout.getLineBottom(line);
                        // The pivot is the horizontal middle of the layout and the vertical middle
                        // of this line.
                        float centerY = (layout.getLineTop(line) + lineBottom) / 2.0f;
                        canvas.save();
                        layout.getPaint();
                        applyTransform(canvas, drawTime, textAnimation, lineStart, centerX, centerY);
                        // The clip is set after the transform, so the line's band is scaled,
                        // rotated and moved together with its text.
                        canvas.clipRect(0, layout.getLineTop(line), layout.getWidth(), layout.getLineBottom(line));
                        layout.draw(canvas);
                        canvas.restore();
                    }
                }
                return;
            }
            // "word" splits the text at spaces and line breaks and animates each word with
            // drawWord; the order in which words are counted decides which starts first.
            case "word": {
                boolean fromEnd = FeatureManager.isEndAnimationMode(textAnimation);
                boolean debug = DEBUG;
                if (fromEnd) {
                    int lineCount = layout.getLineCount();
                    // Same equal-slot line height as drawFullText, passed on to drawWord for the
                    // baseline and clip.
                    int lineHeight = layout.getHeight() / lineCount;
                    int index = content.length() - 1;
                    boolean betweenWords = true;
                    int wordCount = 0;
                    int wordEnd = 0;
                    // Scans backward; wordEnd is fixed at the first non-separator met after a
                    // separator, and the word is emitted when the next separator or the start of
                    // the text is reached.
                    for (; -1 < index; index--) {
                        char charAt = content.charAt(index);
                        int wordStart;
                        // Separators are '\n', '\r' and any Unicode space character; a tab is not
                        // a space character, so it stays inside a word.
                        if (charAt != '\n' && charAt != '\r' && !Character.isSpaceChar(charAt)) {
                            if (betweenWords) {
                                wordEnd = index + 1;
                                betweenWords = false;
                            }
                            // A word reaching index 0 has no separator before it, so it is emitted
                            // here with wordStart 0.
                            if (index != 0) {
                                continue;
                            }
                            wordCount++;
                            wordStart = 0;
                        } else {
                            if (betweenWords) {
                                // Runs of separators produce no empty words.
                                continue;
                            }
                            wordCount++;
                            wordStart = index + 1;
                            betweenWords = true;
                        }
                        String word = content.substring(wordStart, wordEnd);
                        if (debug) {
                            Log.d("TextAnimation", "playWordFromEnd:" + word + ":");
                        }
                        // The count sets the delay: for "hi you" from the end, "you" is word 1 and
                        // starts at the range start, "hi" is word 2 and starts one stagger later.
                        // wordStart lets drawWord find the word's position in the layout.
                        drawWord(layout, canvas, baselineOffset, drawTime, textAnimation, (wordCount - 1) * maxElementAnimationInterval + FeatureManager.getTimeRangeStart(textAnimation), lineHeight, wordStart, word);
                    }
                    return;
                }
                int lineCount = layout.getLineCount();
                int lineHeight = layout.getHeight() / lineCount;
                int contentLength = content.length();
                boolean betweenWords = true;
                int wordCount = 0;
                int wordStart = 0;
                // Mirrors the backward scan: wordStart is fixed at the first non-separator and the
                // word is emitted at the next separator or on the last character.
                for (int index = 0; index < contentLength; index++) {
                    char charAt = content.charAt(index);
                    int wordEnd;
                    if (charAt != '\n' && charAt != '\r' && !Character.isSpaceChar(charAt)) {
                        if (betweenWords) {
                            wordStart = index;
                            betweenWords = false;
                        }
                        // The last word has no separator after it, so it is emitted on the final
                        // character with wordEnd at the text length.
                        if (index != content.length() - 1) {
                            continue;
                        }
                        wordCount++;
                        wordEnd = index + 1;
                    } else {
                        if (betweenWords) {
                            continue;
                        }
                        wordCount++;
                        wordEnd = index;
                        betweenWords = true;
                    }
                    String word = content.substring(wordStart, wordEnd);
                    if (debug) {
                        Log.d("TextAnimation", "playWordFromStart:" + word + ":");
                    }
                    // For "hi you" from the start, "hi" starts at the range start and "you" one
                    // stagger later.
                    drawWord(layout, canvas, baselineOffset, drawTime, textAnimation, (wordCount - 1) * maxElementAnimationInterval + FeatureManager.getTimeRangeStart(textAnimation), lineHeight, wordStart, word);
                }
                return;
            }
            // "character" animates every character, separators included, each placed by the
            // layout's horizontal offset and the equal-slot baseline.
            case "character": {
                int lineCount = layout.getLineCount();
                int lineHeight = layout.getHeight() / lineCount;
                int contentLength = content.length();
                for (int i = 0; i < contentLength; i++) {
                    float startTime;
                    float order;
                    if (FeatureManager.isEndAnimationMode(textAnimation)) {
                        startTime = FeatureManager.getTimeRangeStart(textAnimation);
                        // In end mode the last character gets order 0 and starts first.
                        order = content.length() - 1 - i;
                    } else {
                        startTime = FeatureManager.getTimeRangeStart(textAnimation);
                        order = i;
                    }
                    float charStart = order * maxElementAnimationInterval + startTime;
                    String valueOf = String.valueOf(content.charAt(i));
                    int lineForOffset = layout.getLineForOffset(i);
                    float primaryHorizontal = layout.getPrimaryHorizontal(i);
                    // Right edge of the character, used with its left edge for the horizontal
                    // pivot.
                    float measureText = layout.getPaint().measureText(valueOf) + primaryHorizontal;
                    // Same baseline formula as drawFullText, so animated and resting characters
                    // line up.
                    float baselineY = lineHeight / 2.0f + lineForOffset * lineHeight + baselineOffset;
                    float charEnd = transformAnimation.getElementAnimationDuration() + charStart;
                    if (drawTime < charStart) {
                        if (!FeatureManager.isStartAnimationMode(textAnimation)) {
                            layout.getPaint().setAlpha(255);
                            canvas.drawText(valueOf, primaryHorizontal, baselineY, layout.getPaint());
                        }
                    } else if (drawTime >= charEnd) {
                        if (FeatureManager.isStartAnimationMode(textAnimation)) {
                            layout.getPaint().setAlpha(255);
                            canvas.drawText(valueOf, primaryHorizontal, baselineY, layout.getPaint());
                        }
                    } else {
                        canvas.save();
                        layout.getPaint();
                        // The pivot is the character's horizontal middle on its baseline.
                        applyTransform(canvas, drawTime, textAnimation, charStart, (measureText + primaryHorizontal) / 2, baselineY);
                        canvas.drawText(valueOf, primaryHorizontal, baselineY, layout.getPaint());
                        canvas.restore();
                    }
                }
                return;
            }
            default:
                break;
        }
        // Unknown levels reach here and draw the plain layout.
        layout.draw(canvas);
    }

    /**
     * Draws one word whose first character sits at offset in the layout, with the same before,
     * during and after rule as the line and character cases; startTime is the word's staggered
     * start.
     */
    public static void drawWord(Layout layout, Canvas canvas, float baselineOffset, float drawTime, TextAnimation textAnimation, float startTime, int lineHeight, int offset, String word) {
        int lineForOffset = layout.getLineForOffset(offset);
        float primaryHorizontal = layout.getPrimaryHorizontal(offset);
        // Right edge of the word: its left x plus its measured width.
        float measureText = layout.getPaint().measureText(word) + primaryHorizontal;
        float lineHeightF = lineHeight;
        // Same equal-slot baseline as drawFullText, for the line holding the word's first
        // character; the whole word is drawn on that line.
        float baselineY = (lineHeightF / 2.0f) + (lineHeight * lineForOffset) + baselineOffset;
        // The end uses the configured element duration, not the capped one.
        float endTime = textAnimation.getTransformAnimation().getElementAnimationDuration() + startTime;
        if (drawTime < startTime) {
            if (!FeatureManager.isStartAnimationMode(textAnimation)) {
                layout.getPaint().setAlpha(255);
                canvas.drawText(word, primaryHorizontal, baselineY, layout.getPaint());
            }
        } else if (drawTime >= endTime) {
            if (FeatureManager.isStartAnimationMode(textAnimation)) {
                layout.getPaint().setAlpha(255);
                canvas.drawText(word, primaryHorizontal, baselineY, layout.getPaint());
            }
        } else {
            int lineBottom = layout.getLineBottom(lineForOffset);
            // The pivot's vertical position comes from the layout's own line top and bottom, while
            // the baseline and clip use equal slots.
            float centerY = (layout.getLineTop(lineForOffset) + lineBottom) / 2.0f;
            canvas.save();
            layout.getPaint();
            applyTransform(canvas, drawTime, textAnimation, startTime, (measureText + primaryHorizontal) / 2, centerY);
            // The clip box spans the word's width and its equal-height slot and is set after the
            // transform, so it moves with the word.
            canvas.clipRect(primaryHorizontal, lineForOffset * lineHeightF, measureText, lineHeightF * (lineForOffset + 1));
            canvas.drawText(word, primaryHorizontal, baselineY, layout.getPaint());
            canvas.restore();
        }
    }

    /**
     * Turns the elapsed time of one element into an eased fraction and applies the matching
     * rotation, scale and translation to canvas about (pivotX, pivotY); time is the element's own
     * start. Callers wrap it in save and restore.
     */
    public static void applyTransform(Canvas canvas, float drawTime, TextAnimation textAnimation, float time, float pivotX, float pivotY) {
        float scaleX;
        float scaleY;
        float rotationDegrees;
        float translationX;
        float translationY;
        // Fraction of this element's animation that has elapsed
        float progress = (drawTime - time) / textAnimation.getTransformAnimation().getElementAnimationDuration();
        String timeTransitionType = textAnimation.getTransformAnimation().getTimeTransitionType();
        EasingType easingType = EasingType.LINEAR;
        // A switch on a String throws NullPointerException when the value is null, so the
        // transition type must be set; unknown names keep LINEAR.
        switch (timeTransitionType) {
            case "bounceIn":
                easingType = EasingType.BOUNCEIN;
                break;
            case "sineInOut":
                easingType = EasingType.SINEINOUT;
                break;
            case "quadInOut":
                easingType = EasingType.QUADINOUT;
                break;
            case "backIn":
                easingType = EasingType.BACKIN;
                break;
            case "circIn":
                easingType = EasingType.CIRCIN;
                break;
            case "expoOut":
                easingType = EasingType.EXPOOUT;
                break;
            case "expoIn":
                easingType = EasingType.EXPOIN;
                break;
            case "quartOut":
                easingType = EasingType.QUARTOUT;
                break;
            case "quintInOut":
                easingType = EasingType.QUINTINOUT;
                break;
            case "bounceOut":
                easingType = EasingType.BOUNCEOUT;
                break;
            case "linear":
                easingType = EasingType.LINEAR;
                break;
            case "quintOut":
                easingType = EasingType.QUINTOUT;
                break;
            case "quadIn":
                easingType = EasingType.QUADIN;
                break;
            case "sineIn":
                easingType = EasingType.SINEIN;
                break;
            case "elasticOut":
                easingType = EasingType.ELASTICOUT;
                break;
            case "backOut":
                easingType = EasingType.BACKOUT;
                break;
            case "cubicOut":
                easingType = EasingType.CUBICOUT;
                break;
            case "expoInOut":
                easingType = EasingType.EXPOINOUT;
                break;
            case "quadOut":
                easingType = EasingType.QUADOUT;
                break;
            case "quartIn":
                easingType = EasingType.QUARTIN;
                break;
            case "quintIn":
                easingType = EasingType.QUINTIN;
                break;
            case "elasticIn":
                easingType = EasingType.ELASTICIN;
                break;
            case "circInOut":
                easingType = EasingType.CIRCINOUT;
                break;
            case "circOut":
                easingType = EasingType.CIRCOUT;
                break;
            case "cubicIn":
                easingType = EasingType.CUBICIN;
                break;
            case "quartInOut":
                easingType = EasingType.QUARTINOUT;
                break;
            case "backInOut":
                easingType = EasingType.BACKINOUT;
                break;
            case "cubicInOut":
                easingType = EasingType.CUBICINOUT;
                break;
            case "elasticInOut":
                easingType = EasingType.ELASTICINOUT;
                break;
            case "bounceInOut":
                easingType = EasingType.BOUNCEINOUT;
                break;
            case "sineOut":
                easingType = EasingType.SINEOUT;
                break;
            default:
                break;
        }
        // The starting 1.0 is the result for branches that set nothing at progress 1, such as the
        // exponential and elastic ones, where the formula would give about 0.999 instead.
        float eased = 1.0f;
        // Clamping holds the element at its start values before it begins and at its end values
        // afterwards.
        if (progress > 1.0f) {
            progress = 1.0f;
        } else if (progress < 0.0f) {
            progress = 0.0f;
        }
        // The branches key on the easing type's ordinal; any ordinal without a branch uses
        // progress unchanged.
        switch (easingType.ordinal()) {
            case 1:
                // At progress 0.5 this gives about 0.293 and at 1 exactly 1.
                eased = 1.0f - (float) Math.cos(progress * (Math.PI / 2));
                break;
            case 2:
                eased = (float) Math.sin(progress * (Math.PI / 2));
                break;
            case 3:
                eased = FloatCalc.blend((float) Math.cos(progress * Math.PI), 1.0f, -0.5f, 0.0f);
                break;
            case 4:
                // Cubic curves: progress 0.5 gives 0.125 here and 0.875 in the next branch.
                eased = progress * progress * progress;
                break;
            case 5: {
                float shifted = progress - 1.0f;
                eased = shifted * shifted * shifted + 1.0f;
                break;
            }
            case 6: {
                // In-out forms double the progress and handle each half separately; for this cubic
                // one, progress 0.25 gives 0.0625 and 0.75 gives 0.9375.
                float scaled = progress / 0.5f;
                if (scaled < 1.0) {
                    eased = scaled * scaled * scaled * 0.5f;
                } else {
                    float shifted = scaled - 2.0f;
                    eased = (shifted * shifted * shifted + 2.0f) * 0.5f;
                }
                break;
            }
            case 7:
                eased = progress * progress;
                break;
            case 8:
                // Equals progress times (2 - progress); at 0.5 this is 0.75.
                eased = (progress - 2.0f) * progress * -1.0f;
                break;
            case 9: {
                float scaled = progress / 0.5f;
                if (scaled < 1.0) {
                    eased = scaled * scaled * 0.5f;
                } else {
                    float shifted = scaled - 1.0f;
                    eased = ((shifted - 2.0f) * shifted - 1.0f) * -0.5f;
                }
                break;
            }
            case 10:
                eased = progress * progress * progress * progress;
                break;
            case 11: {
                float shifted = progress - 1.0f;
                eased = (shifted * shifted * shifted * shifted - 1.0f) * -1.0f;
                break;
            }
            case 12: {
                float scaled = progress / 0.5f;
                if (scaled < 1.0) {
                    eased = scaled * scaled * scaled * scaled * 0.5f;
                } else {
                    float shifted = scaled - 2.0f;
                    eased = (shifted * shifted * shifted * shifted - 2.0f) * -0.5f;
                }
                break;
            }
            case 13:
                eased = progress * progress * progress * progress * progress;
                break;
            case 14: {
                float shifted = progress - 1.0f;
                eased = shifted * shifted * shifted * shifted * shifted + 1.0f;
                break;
            }
            case 15: {
                float scaled = progress / 0.5f;
                if (scaled < 1.0) {
                    eased = scaled * scaled * scaled * scaled * scaled * 0.5f;
                } else {
                    float shifted = scaled - 2.0f;
                    eased = (shifted * shifted * shifted * shifted * shifted + 2.0f) * 0.5f;
                }
                break;
            }
            case 16:
                // Zero is special-cased because 2 to the power -10 is about 0.000977, not 0.
                if (progress == 0.0f) {
                    eased = 0.0f;
                } else {
                    eased = (float) Math.pow(2.0, (progress - 1.0) * 10);
                }
                break;
            case 17:
                if (progress != 1.0f) {
                    // At progress 1 this branch is skipped and eased keeps its initial 1.0.
                    eased = 1.0f - (float) Math.pow(2.0, progress * -10.0);
                }
                break;
            case 18:
                if (progress == 0.0f) {
                    eased = 0.0f;
                } else if (progress != 1.0f) {
                    // Progress 0.5 gives scaled 1, handled by the second half: (2 - 1) * 0.5 =
                    // 0.5.
                    float scaled = progress / 0.5f;
                    if (scaled < 1.0) {
                        eased = 0.5f * (float) Math.pow(2.0, (scaled - 1.0) * 10.0);
                    } else {
                        eased = (2.0f - (float) Math.pow(2.0, (scaled - 1.0f) * -10.0)) * 0.5f;
                    }
                }
                break;
            case 19:
                eased = FloatCalc.blend((float) Math.sqrt(1.0f - progress * progress), 1.0f, -1.0f, 0.0f);
                break;
            case 20: {
                float shifted = progress - 1.0f;
                // Quarter circle: at progress 0.5 this gives about 0.866.
                eased = (float) Math.sqrt(1.0f - shifted * shifted);
                break;
            }
            case 21: {
                float scaled = progress / 0.5f;
                if (scaled < 1.0f) {
                    eased = FloatCalc.blend((float) Math.sqrt(1.0f - scaled * scaled), 1.0f, -0.5f, 0.0f);
                } else {
                    float shifted = scaled - 2.0f;
                    eased = ((float) Math.sqrt(1.0f - shifted * shifted) + 1.0f) * 0.5f;
                }
                break;
            }
            case 22:
                // This curve dips below 0 before rising: at progress 0.3 it is about -0.080, so
                // the transform moves past its starting values. The next branch overshoots past 1
                // instead, and the in-out one after it does both.
                eased = progress * progress * (2.70158f * progress - 1.70158f);
                break;
            case 23: {
                float shifted = progress - 1.0f;
                eased = shifted * shifted * (2.70158f * shifted + 1.70158f) + 1.0f;
                break;
            }
            case 24: {
                float scaled = progress / 0.5f;
                if (scaled < 1.0f) {
                    eased = scaled * scaled * (3.5949094f * scaled - 2.5949094f) * 0.5f;
                } else {
                    float shifted = scaled - 2.0f;
                    eased = (shifted * shifted * (3.5949094f * shifted + 2.5949094f) + 2.0f) * 0.5f;
                }
                break;
            }
            case 25:
                if (progress == 0.0f) {
                    eased = 0.0f;
                } else if (progress != 1.0f) {
                    float shifted = progress - 1.0f;
                    double amplitude = Math.pow(2.0, shifted * 10.0);
                    // Elastic branches multiply a sine wave by a power of two, so the value
                    // oscillates and can leave the 0 to 1 range; 0 and 1 are set directly rather
                    // than taken from the formula.
                    eased = (float) -(Math.sin((shifted - 0.075f) * (2 * Math.PI) / 0.3f) * amplitude);
                }
                break;
            case 26:
                if (progress == 0.0f) {
                    eased = 0.0f;
                } else if (progress != 1.0f) {
                    double amplitude = Math.pow(2.0, progress * -10.0);
                    eased = (float) (Math.sin((progress - 0.075f) * (2 * Math.PI) / 0.3f) * amplitude + 1.0);
                }
                break;
            case 27: {
                float scaled = progress / 0.5f;
                // The zero test uses progress while the end test uses the doubled value, which is
                // exactly 2 at progress 1.
                if (progress == 0.0f) {
                    eased = 0.0f;
                } else if (scaled != 2.0f) {
                    float shifted = scaled - 1.0f;
                    if (scaled < 1.0f) {
                        double amplitude = Math.pow(2.0, shifted * 10.0);
                        eased = (float) (Math.sin((shifted - 0.1125f) * (2 * Math.PI) / 0.45f) * amplitude * -0.5);
                    } else {
                        double amplitude = Math.pow(2.0, shifted * -10.0);
                        eased = (float) (Math.sin((shifted - 0.1125f) * (2 * Math.PI) / 0.45f) * amplitude * 0.5 + 1.0);
                    }
                }
                break;
            }
            case 28:
                // The three bounce branches build on Transitions.Companion.bounceOut with
                // arguments 0, 1, t, 1: this one mirrors it as 1 - f(1 - progress), the next uses
                // it directly, and the last joins a mirrored half and a direct half at 0.5.
                eased = 1.0f - Transitions.Companion.bounceOut(0.0f, 1.0f, 1.0f - progress, 1.0f);
                break;
            case 29:
                eased = Transitions.Companion.bounceOut(0.0f, 1.0f, progress, 1.0f);
                break;
            case 30:
                if (progress < 0.5f) {
                    eased = (1.0f - Transitions.Companion.bounceOut(0.0f, 1.0f, 1.0f - progress * 2.0f, 1.0f)) * 0.5f;
                } else {
                    eased = Transitions.Companion.bounceOut(0.0f, 1.0f, progress * 2.0f - 1.0f, 1.0f) * 0.5f + 0.5f;
                }
                break;
            default:
                // Leaves progress as it is.
                eased = progress;
                break;
        }
        // Show animations move from the transform data to identity, hide animations the other way
        TransformData transformData = textAnimation.getTransformAnimation().getTransformData();
        if (FeatureManager.isStartAnimationMode(textAnimation)) {
            // With scaleX 0.5 and eased 0.4, a hide animation gives 1 + (-0.5)(0.4) = 0.8, and a
            // show animation gives 0.5 + 0.5 * 0.4 = 0.7.
            scaleX = transformData.getScaleX() - ((transformData.getScaleX() - 1) * eased);
        } else {
            scaleX = 1.0f + ((transformData.getScaleX() - 1.0f) * eased);
        }
        TransformData transformData2 = textAnimation.getTransformAnimation().getTransformData();
        if (FeatureManager.isStartAnimationMode(textAnimation)) {
            scaleY = transformData2.getScaleY() - ((transformData2.getScaleY() - 1) * eased);
        } else {
            scaleY = 1.0f + ((transformData2.getScaleY() - 1.0f) * eased);
        }
        TransformData transformData3 = textAnimation.getTransformAnimation().getTransformData();
        if (FeatureManager.isStartAnimationMode(textAnimation)) {
            // Show animations start at the configured rotation and reach 0; hide animations start
            // at 0 and reach it. With rotation 90 and eased 0.25 these give 67.5 and 22.5.
            rotationDegrees = (1.0f - eased) * transformData3.getRotation();
        } else {
            rotationDegrees = transformData3.getRotation() * eased;
        }
        TransformData transformData4 = textAnimation.getTransformAnimation().getTransformData();
        if (FeatureManager.isStartAnimationMode(textAnimation)) {
            // Translation follows the same pattern in both axes; a configured 200 with eased 0.5
            // gives 100 either way.
            translationX = (1.0f - eased) * transformData4.getTranslationX();
        } else {
            translationX = transformData4.getTranslationX() * eased;
        }
        TransformData transformData5 = textAnimation.getTransformAnimation().getTransformData();
        if (FeatureManager.isStartAnimationMode(textAnimation)) {
            translationY = (1.0f - eased) * transformData5.getTranslationY();
        } else {
            translationY = transformData5.getTranslationY() * eased;
        }
        // Canvas calls concatenate onto the current matrix, so the translation is applied in the
        // rotated and scaled space: with scale 0.5, a translationX of 100 moves the element 50
        // pixels along its rotated x axis.
        canvas.rotate(rotationDegrees, pivotX, pivotY);
        canvas.scale(scaleX, scaleY, pivotX, pivotY);
        canvas.translate(translationX, translationY);
    }

    @Override
    public final Layout getLayout() {
        // Returns the current layout, which setLayout may have replaced since construction.
        return this.layout2;
    }

    @Override
    public final String getText() {
        // Returns the key given to the constructor, not the layout's text.
        return this.key;
    }

    @Override
    public final void setTextWidth(float value) {
        // Stores the value as posX, the horizontal center drawLayout translates to.
        this.posX = value;
    }

    @Override
    public final void setOffsetX(float value) {
        // Stores the value as lineSpacing2, returned by getOffsetX2.
        this.lineSpacing2 = value;
    }

    @Override
    public final float getTextWidth() {
        // Returns baseline, the field setOffsetY writes.
        return this.baseline;
    }

    @Override
    public final void setTextHeight(float value) {
        // Stores the value as posY, the vertical center drawLayout translates to.
        this.posY = value;
    }

    @Override
    public final void setOffsetY(float value) {
        // Stores the value as baseline, returned by getTextWidth.
        this.baseline = value;
    }

    @Override
    public final void setLayout(StaticLayout staticLayout) {
        // drawLayout centers using this layout's width and height, so a layout of another size
        // still stays centered on (posX, posY).
        this.layout2 = staticLayout;
    }

    @Override
    public final float getTextHeight() {
        // Returns posY, the value setTextHeight writes.
        return this.posY;
    }

    @Override
    public final float getOffsetX2() {
        // Returns lineSpacing2, the value setOffsetX writes.
        return this.lineSpacing2;
    }

    @Override
    public final float getOffsetX() {
        // Returns posX, the value setTextWidth writes.
        return this.posX;
    }

    @Override
    public final float getLineSpacing() {
        // Returns padding, fixed at construction.
        return this.padding;
    }
}
