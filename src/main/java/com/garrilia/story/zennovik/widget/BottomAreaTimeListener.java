/*
 * Packages a bottom area, an editor callback and two callbacks taking start and end Long values as
 * a text time-range listener. CropTrimListener reaches onChange through this type.
 */
package com.garrilia.story.zennovik.widget;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BottomAreaTimeListener implements StoryMakeTextTimeView.OnTextTimeRangeListener {
    public final MakeStoryBottomArea bottomArea;
    public final Function0<?> editor;
    public final Function2<? super Long, ? super Long, ?> onStart;
    /**
     * CropTrimListener invokes this with each trimmer start and end.
     */
    public final Function2<? super Long, ? super Long, ?> onChange;

    public BottomAreaTimeListener(MakeStoryBottomArea bottomArea, Function0<?> editor, Function2<? super Long, ? super Long, ?> onStart, Function2<? super Long, ? super Long, ?> onChange) {
        this.bottomArea = bottomArea;
        this.editor = editor;
        this.onStart = onStart;
        this.onChange = onChange;
    }


}
