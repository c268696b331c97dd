package renvolix;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.fragment.VideoLocalFragment;

/**
 * What a tapped row of the local video list updates (VideoLocalFragment hands one to its
 * MusicVideoAdapter; MusicItemClickListener reads it): the page that shows the picked file and the
 * list that is redrawn.
 */
public final class MusicVideoHelper {
    public final VideoLocalFragment fragment;
    public final RecyclerView.Adapter adapter;

    public MusicVideoHelper(VideoLocalFragment fragment, RecyclerView.Adapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }
}
