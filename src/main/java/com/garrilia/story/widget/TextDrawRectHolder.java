/*
 * Holds one TextDrawRect reference given at construction, with no behavior.
 */
package com.garrilia.story.widget;

public final class TextDrawRectHolder {
    public final TextDrawRect drawRect;

    public TextDrawRectHolder(TextDrawRect drawRect) {
        this.drawRect = drawRect;
    }
}
