package com.garrilia.story.zennovik.widget;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.Story;
import com.garrilia.story.fragment.TemplateEditFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class FirstTabSelectHandler extends Lambda implements Function1 {
    final TemplateEditFragment fragment;
    final StoryEditTemplateView view;

    FirstTabSelectHandler(TemplateEditFragment fragment, StoryEditTemplateView view) {
        super(1);
        this.fragment = fragment;
        this.view = view;
    }

    public final void onStorySelected(Story story) {
        Intrinsics.checkNotNullParameter(story, StringDecoder.decode("GQY="));
        fragment.clearSelection();
        Function1<Story, Unit> onSelect = view.getOnTemplateSelect();
        if (onSelect == null) return;
        onSelect.invoke(story);
    }

    @Override
    public Object invoke(Object value) {
        onStorySelected((Story) value);
        return Unit.INSTANCE;
    }
}
