/*
 * AppCompatTextView subclass whose single protected constructor passes a null Context.
 */
package com.garrilia.story.widget;

import androidx.appcompat.widget.AppCompatTextView;

public final class SubscribeButton extends AppCompatTextView {
    protected SubscribeButton() {
        super(null);
    }
}
