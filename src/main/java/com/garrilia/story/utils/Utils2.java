package com.garrilia.story.utils;

import android.graphics.Paint;

import androidx.core.graphics.PaintCompat;

import java.io.File;

import renvolix.ExperimentConfig;
import renvolix.ResourceHelper2;

/**
 * The fallback font of text stickers and the text editor: the emoji font that the start task
 * (AppStartupTask kind 7) downloads into the resource directory's "font" folder, under the file
 * name of the "emoji.ttf.url" config URL. Text that holds a symbol (emoji) which the chosen font
 * cannot draw is drawn with it.
 */
public final class Utils2 {
    public static final Utils2 INSTANCE = new Utils2();

    private Utils2() {
    }

    /**
     * Whether the text holds a symbol character (Unicode category So, where emoji stand), so that
     * the fallback font may be needed.
     */
    public boolean isValidFontPath(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (Character.getType(codePoint) == Character.OTHER_SYMBOL) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    /** Empty text counts as drawn. */
    public boolean hasGlyphs(String text, Paint paint) {
        return text.length() == 0 || PaintCompat.hasGlyph(paint, text);
    }

    /** The downloaded emoji font's path, or null without a resource directory. */
    public String defaultFontPath() {
        String url = ExperimentConfig.getProperty("story_config.prop", "emoji.ttf.url", "https://static.fonts.example/common/ttf/NotoColorEmojiCompat.ttf");
        if (url == null) {
            url = "https://static.fonts.example/common/ttf/NotoColorEmojiCompat.ttf";
        }
        String dir = ResourceHelper2.getResourceDir();
        if (dir == null || dir.length() == 0) {
            return null;
        }
        return dir + File.separator + "font" + File.separator + url.substring(url.lastIndexOf('/') + 1);
    }
}
