package com.garrilia.story.widget;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.garrilia.story.android.StringDecoder;

public final class ViewExtensionsKt {
    public static final void setRoundedCorners(final View view, final float radius) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        view.setOutlineProvider((ViewOutlineProvider) new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(outline, StringDecoder.decode(""));
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }

    public static final void setVisibilityIfChanged(View $this$setVisibilityIfChanged, int visibility) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$setVisibilityIfChanged, StringDecoder.decode(""));
        if ($this$setVisibilityIfChanged.getVisibility() != visibility) {
            $this$setVisibilityIfChanged.setVisibility(visibility);
        }

    }
}
