/*
 * Click handler for MakeStoryIntellectActivity: type 0 asks for discard confirmation, and any
 * other type runs the export. The export reads several things from the activity: the current
 * template, the ancestral info, the adapter's stories and selected position, the loadingAD flag
 * and the preview manager. It then records use of the chosen story and starts exporting through
 * either the preview manager or the activity.
 */
package renvolix;

import com.garrilia.story.zennovik.util.AncestralBean;
import android.view.View;

import com.garrilia.story.android.R;
import com.garrilia.story.bean.Story;
import com.garrilia.story.zennovik.MakeStoryIntellectActivity;
import com.garrilia.story.zennovik.adapter.IntellectTemplateAdapter;

import java.util.ArrayList;

public final class IntellectClickListener implements View.OnClickListener {

    public final MakeStoryIntellectActivity activity;

    public final int type;

    public IntellectClickListener(MakeStoryIntellectActivity makeStoryIntellectActivity, int i) {
        this.type = i;
        this.activity = makeStoryIntellectActivity;
    }

    @Override
    public final void onClick(View view) {
        switch(this.type) {
            case 0: {
                MakeStoryIntellectActivity makeStoryIntellectActivity = this.activity;
                boolean debug = MakeStoryIntellectActivity.DEBUG;
                makeStoryIntellectActivity.showDiscardConfirm();
                return;
            }
            default: {
                MakeStoryIntellectActivity makeStoryIntellectActivity2 = this.activity;
                boolean debug = MakeStoryIntellectActivity.DEBUG;
                // Nothing happens unless ClickThrottle.canTrigger() returns true.
                if (ClickThrottle.canTrigger()) {
                    StoryEditor storyEditor = makeStoryIntellectActivity2.getCurrentTemplate();
                    // Without a current template holding a story template the click is ignored,
                    // before any logging is done.
                    if (storyEditor != null && storyEditor.getStoryTemplate() != null) {
                        AncestralBean ancestralInfo = makeStoryIntellectActivity2.getAncestralInfo();
                        // Logging is skipped when there is no ancestral info, but the export still
                        // goes on.
                        if (ancestralInfo != null) {
                            boolean storyDebug = StoryUtils.DEBUG;
                            StoryEditor storyEditor2 = makeStoryIntellectActivity2.getCurrentTemplate();
                            // The template is fetched again here, and a null template gives
                            // getPayCategory a null story.
                            AppUtils7.INSTANCE.logClickEvent(makeStoryIntellectActivity2, R.string.statistics_cl_export_btn, ancestralInfo, null, null, String.valueOf(StoryUtils.getPayCategory(storyEditor2 != null ? storyEditor2.story : null)));
                        }
                        IntellectTemplateAdapter adapter = makeStoryIntellectActivity2.getAdapter();
                        ArrayList stories = adapter.stories;
                        int position;
                        Story selectedStory;
                        // Only a position from 0 to size-1 selects a story. With 3 stories, a
                        // position of 3 or -1 gives null, and the click ends without recording
                        // use.
                        if (!stories.isEmpty() && (position = adapter.selectedPosition) >= 0 && position < stories.size()) {
                            selectedStory = (Story) stories.get(adapter.selectedPosition);
                        } else {
                            selectedStory = null;
                        }
                        if (selectedStory == null) {
                            return;
                        }
                        // Use is recorded before either export branch, so it stays recorded even
                        // if the preview manager turns out to be missing.
                        StoryTermJsonBuilder.recordStoryUse(selectedStory, 0);
                        // Outside the export guide (loadingAD, as MakeStoryActivity.onExportClick
                        // reads it) the export goes to the preview manager's export check, with ratio
                        // mode 2 when there is no template. During the guide it is exported at once in HD.
                        if (!makeStoryIntellectActivity2.loadingAD) {
                            TemplateUseManager templateUseManager = makeStoryIntellectActivity2.getPreviewManager();
                            if (templateUseManager == null) {
                                return;
                            }
                            Pair2 pair = new Pair2(selectedStory, null);
                            StoryEditor currentTemplate = makeStoryIntellectActivity2.getCurrentTemplate();
                            int i = currentTemplate != null ? currentTemplate.ratioMode : 2;
                            templateUseManager.toExportVideo(pair, i, 0L);
                            return;
                        }
                        makeStoryIntellectActivity2.exportStory(0, 4);
                        return;
                    }
                }
                return;
            }
        }
    }

}
