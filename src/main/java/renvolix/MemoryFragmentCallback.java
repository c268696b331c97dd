/*
 * Listener for StoryExpertView events on behalf of a MakeStoryMemoryFragment. The end event does
 * nothing. The back event stops the shared NvsStreamingContext and then seeks the fragment's video
 * window to its pendingTimestamp.
 */
package renvolix;

import com.meicam.sdk.NvsStreamingContext;
import com.garrilia.story.fragment.MakeStoryMemoryFragment;
import com.garrilia.story.zennovik.widget.StoryExpertView;

public final class MemoryFragmentCallback implements StoryExpertView.ExpertListener {

    public final MakeStoryMemoryFragment fragment;

    public MemoryFragmentCallback(MakeStoryMemoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onExpertEnd() {
    }

    @Override
    public final void onBack() {
        NvsStreamingContext context = NvsStreamingContext.getInstance();
        // Playback is stopped before the seek. pendingTimestamp is read at the moment back fires.
        context.stop(4);
        FragmentField[] delegates = MakeStoryMemoryFragment.delegates;
        MakeStoryMemoryFragment fragment = this.fragment;
        fragment.getBinding().videoWindow.seekTimeline(fragment.pendingTimestamp);
    }
}
