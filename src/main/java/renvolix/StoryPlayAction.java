/*
 * Runs a story action from the play activity, reading the activity's story data and listener at
 * call time and doing nothing when either is null.
 */
package renvolix;

import com.garrilia.story.bean.MyStoryData;
import com.garrilia.story.share.MyStoryPlayActivity;
import com.tencent.mmkv.MMKV;

/**
 * Mode 0 hands the story to the presenter to edit. Any other mode deletes it.
 */
public final class StoryPlayAction implements ZeroArgFunction {
    public final int mode;
    public final MyStoryPlayActivity activity;

    public StoryPlayAction(MyStoryPlayActivity mystoryplayactivity, int mode) {
        this.mode = mode;
        this.activity = mystoryplayactivity;
    }

    /**
     * Both branches return kotlin.Unit, so callers get no result; the branch is picked by the mode
     * fixed at construction.
     */
    @Override
    public final Object invoke() {
        int m = this.mode;
        kotlin.Unit r = kotlin.Unit.INSTANCE;
        MyStoryPlayActivity activity = this.activity;
        switch (m) {
            case 0:
                // Editing needs only the story and the listener; the entry type matters only on
                // the delete path.
                MyStoryData mystorydata = activity.storyData;
                if (mystorydata != null) {
                    MyStoryDraftPresenter mystorylistener = activity.storyListener;
                    if (mystorylistener != null) {
                        mystorylistener.editStory(mystorydata);
                    }
                }
                return r;
            default:
                mystorydata = activity.storyData;
                if (mystorydata != null) {
                    // Only entry type 0 first stores FALSE in MMKV under the keep-alive export
                    // key; other entry types leave that key untouched.
                    if (activity.entryType == 0) {
                        MMKV mmkv = MmkvStore.store;
                        Boolean bool = Boolean.FALSE;
                        MmkvStore.putValue(bool, "sp_key_keep_alive_export_not_shared");
                    }
                    MyStoryDraftPresenter mystorylistener = activity.storyListener;
                    if (mystorylistener != null) {
                        int i = activity.entryType;
                        // The story is deleted on IO, then the view is told its index on the UI.
                        mystorylistener.deleteStoryData(i, mystorydata);
                    }
                }
                return r;
        }
    }
}
