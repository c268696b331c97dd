package renvolix;

import android.content.Context;

import com.garrilia.story.utils.CartoonFilter;
import com.garrilia.story.zennovik.adapter.EditAlbumAdapter;
import com.garrilia.story.zennovik.data.ClipInfo;
import com.meicam.sdk.NvsLiveWindow;
import com.meicam.sdk.NvsTimeline;

/**
 * The story editor's bottom area hands this to CartoonFilter after a crop or replace, and calls it
 * for each duplicate of the changed clip. A main clip is rebuilt at its index in the timeline; an
 * overlay clip is redrawn as a picture in picture. The album row at indexOfClip is then rebound.
 */
public final class ClipUpdateCallback implements CartoonFilter.ClipCallback {
    public final StoryTimelineBuilder builder;
    public final Context context;
    public final StoryEditor editor;
    public final NvsTimeline timeline;
    public final NvsLiveWindow window;
    public final EditAlbumAdapter adapter;

    public ClipUpdateCallback(StoryTimelineBuilder builder, Context context, StoryEditor editor, NvsTimeline timeline,
            NvsLiveWindow window, EditAlbumAdapter adapter) {
        this.builder = builder;
        this.context = context;
        this.editor = editor;
        this.timeline = timeline;
        this.window = window;
        this.adapter = adapter;
    }

    @Override
    public void onClipProcessed(ClipInfo clip, int index, int indexOfClip) {
        if (clip.getClip() != null && clip.getOverlayClip() == null) {
            builder.updateClip(context, editor, timeline, index, window);
        } else {
            StoryTimelineBuilder.updatePicInPic(context, timeline, clip, window, editor);
        }
        adapter.notifyItemChanged(indexOfClip);
    }
}
